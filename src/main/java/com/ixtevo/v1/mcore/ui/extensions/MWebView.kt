/*
 * Extension functions that set up a WebView: loading an HTML string as UTF-8, toggling a loading
 * indicator from page progress, applying default settings, and sending link taps out through
 * handleUri. mSettingsDefault and mWebViewClient both replace webViewClient, so whichever is
 * called last decides how taps are handled.
 */
package com.ixtevo.v1.mcore.ui.extensions

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

fun WebView.mLoadData(data: String) {
    // From API 26, loadDataWithBaseURL with a null base URL is used. Older levels use loadData
    // with the charset in the MIME type. Both paths decode the string as UTF-8.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        this.loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
    } else {
        this.loadData(data,"text/html; charset=utf-8", "utf-8")
    }
}

fun WebView.mWebChromeClient(viewLoad: View?) {
    this.webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // A null indicator leaves the client inert. Progress 30 shows a GONE indicator.
            // Progress 100 sets it VISIBLE and then GONE in the same call.
            if(viewLoad != null) {
                if(viewLoad.visibility  == View.GONE) viewLoad.visibility = View.VISIBLE
                if (newProgress  == 100) viewLoad.visibility = View.GONE
            }
        }
    }
}

fun WebView.mSettingsDefault() {
    this.settings.loadWithOverviewMode = true
    this.settings.useWideViewPort = true
    this.settings.javaScriptEnabled = true
    this.settings.defaultTextEncodingName = "utf-8"
    this.settings.setSupportZoom(true)
    this.settings.builtInZoomControls = true
    this.settings.displayZoomControls = true
    this.webViewClient = object : WebViewClient() {
        // Both overloads return true, so the WebView never loads the requested URL itself.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            return true
        }
    }
}

fun WebView.mWebViewClient(context: Context)  {
    this.webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return handleUri(url, context)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val uri = request.url.toString()
            return handleUri(uri, context)
        }
    }
}

/**
 * Always returns true. An exception from mOpenWebPage is logged and shown as a short toast rather
 * than propagated.
 */
private fun handleUri(uri: String, context: Context): Boolean {
    try {
        Intent().mOpenWebPage(uri, context)
    } catch(error: Exception) {
        error.printStackTrace()
        Toast.makeText(context, "Próximamente", Toast.LENGTH_SHORT).show()
    }
    return true
}
