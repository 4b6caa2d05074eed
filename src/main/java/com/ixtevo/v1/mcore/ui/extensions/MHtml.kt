/*
 * Parses HTML into a Spanned, choosing the fromHtml overload the running API level supports.
 */
package com.ixtevo.v1.mcore.ui.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.mToHtmlSupport(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(this)
