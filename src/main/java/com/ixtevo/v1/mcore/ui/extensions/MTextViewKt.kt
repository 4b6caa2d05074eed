/*
 * Adds clickable links to a TextView's text and applies text appearance styles, with an optional
 * relayout.
 */
package com.ixtevo.v1.mcore.ui.extensions

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Patterns
import android.widget.TextView
import androidx.core.widget.TextViewCompat

fun TextView.mAutoLink(
    scheme: String = "tel:"
) {
    Linkify.addLinks(this, Linkify.ALL)
    // Phone matches get the given scheme as their URL prefix, and the movement method set below
    // makes the links tappable.
    Linkify.addLinks(this, Patterns.PHONE, scheme,
        Linkify.sPhoneNumberMatchFilter, Linkify.sPhoneNumberTransformFilter)
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.mApplyStyle(styleId: Int, refreshUI: Boolean = true) {
    TextViewCompat.setTextAppearance(this, styleId)
    if (refreshUI) {
        invalidate()
        requestLayout()
    }
}
