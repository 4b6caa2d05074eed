/*
 * Inflates layouts into a ViewGroup and resolves colors and drawables from the view's context. It
 * also sets backgrounds and loads vector drawables, branching on API level. Each helper is a thin
 * wrapper over LayoutInflater, ContextCompat or AppCompatResources, with no shared state.
 */
package com.ixtevo.v1.mcore.ui.extensions

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

/**
 * With attachToRoot false, the inflated view takes this group's layout params but is not added to
 * it; with true, it is added and this group is returned instead.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

fun ViewGroup.mInflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

/**
 * The default 0 is not a real resource id, so a lookup with it fails; callers must pass an actual
 * id.
 */
fun ViewGroup.mColor(@ColorRes colorResource: Int = 0) =
    ContextCompat.getColor(context, colorResource)

fun ViewGroup.mDrawable(@DrawableRes drawableResource: Int = 0): Drawable? {
    return context?.let { ContextCompat.getDrawable(it, drawableResource) }
}

fun LinearLayout.mColor(@ColorRes colorResource: Int = 0) =
    ContextCompat.getColor(context, colorResource)

fun LinearLayout.mDrawable(@DrawableRes drawableResource: Int = 0): Drawable? {
    return context?.let { ContextCompat.getDrawable(it, drawableResource) }
}

fun LinearLayout.mSetBackgroundDrawable(bitmapDrawable: BitmapDrawable) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        setBackgroundDrawable(bitmapDrawable)
    } else {
        background = bitmapDrawable
    }
}

fun LinearLayout.mSetBackgroundDrawable(drawable: Drawable) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        setBackgroundDrawable(drawable)
    } else {
        background = drawable
    }
}

fun FrameLayout.mVectorDrawable(@DrawableRes drawableResource: Int = 0): Drawable? {
    // On API 23 and below, AppCompatResources loads the drawable, which covers vector resources
    // there; newer versions use ContextCompat directly.
    return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
        AppCompatResources.getDrawable(context, drawableResource)
    } else {
        ContextCompat.getDrawable(context, drawableResource)
    }
}
