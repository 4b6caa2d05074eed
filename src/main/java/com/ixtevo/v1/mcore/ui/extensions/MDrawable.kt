/*
 * Sets a drawable's color filter from a color and blend mode through the compat factory, replacing
 * any filter already set.
 */
package com.ixtevo.v1.mcore.ui.extensions

import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

fun Drawable.mColorFilter(@ColorInt color: Int, blendModeCompat: BlendModeCompat) {
    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, blendModeCompat)
}
