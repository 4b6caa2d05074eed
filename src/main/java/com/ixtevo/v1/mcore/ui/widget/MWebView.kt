package com.ixtevo.v1.mcore.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The framework's WebView, set up by the WebView extensions (mSettingsDefault, mWebViewClient,
 * mLoadData, mWebChromeClient).
 */
class MWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
