/*
 * Color string helpers that parse hex strings into color ints and fall back to defaults when
 * parsing fails.
 */
package com.ixtevo.v1.mcore.ui.extensions

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.ixtevo.v1.mcore.ui.R

fun String.mValidColor(context: Context): Int {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        ContextCompat.getColor(context, R.color.colorPrimary)
    }
}

/**
 * Swaps each '#' for the opacity digits, so "#112233" with "CC" gives "CC112233"; the caller adds
 * the '#' back.
 */
private fun String?.colorWithTransparency(opacity: String = "FF") =
    if (this != null && this.contains("#")) this.replace("#", opacity) else this

fun String?.mValidPairColor(defaultColor: String, opacity: String = "CC"): Pair<Int, Int> {
    return try {
        Color.parseColor(this) to Color.parseColor("#${this.colorWithTransparency(opacity)}")
    } catch (e: Exception) {
        Color.parseColor(defaultColor) to Color.WHITE
    }

}
