/*
 * Context extensions that load drawables and colors, show short toasts, and open a URL or the
 * dialer, turning any launch exception into a toast.
 */
package com.ixtevo.v1.mcore.ui.extensions

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

fun Context.mVectorDrawable(@DrawableRes drawableResource: Int = 0): Drawable? {
    // API 23 and lower go through AppCompatResources, which can inflate vector drawables there.
    return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
        AppCompatResources.getDrawable(this, drawableResource)
    } else {
        ContextCompat.getDrawable(this, drawableResource)
    }
}

fun Context.mColor(@ColorRes colorResource: Int = 0): Int{
    return ContextCompat.getColor(this, colorResource)
}

fun Context.mToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context?.mOpenWebPage(url: String?, message: String = "Próximamente") {
    try {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        // A null receiver skips the launch silently; only a thrown exception reaches the toast.
        this?.startActivity(intent)
    } catch (e: Exception) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

fun Context?.mOpenCall(number: String, errorMessage: String = "Próximamente") {
    // An empty number shows the error toast and never builds the dial intent; a null receiver does
    // nothing.
    if (number.isEmpty()) return this?.let { Toast.makeText(it, errorMessage, Toast.LENGTH_SHORT).show() } ?: Unit
    try {
        this?.startActivity(buildCallIntent(number))
    } catch (e: Exception) {
        e.printStackTrace()
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }
}
