/*
 * Intent helpers that open a URL or the dialer through a nullable context, showing a toast when
 * launching fails.
 */
package com.ixtevo.v1.mcore.ui.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

fun Intent.mOpenWebPage(
    url: String?,
    context: Context?,
    message: String = "Próximamente"
) {
    try {
        // Mutates the receiver, replacing its action and data.
        action = Intent.ACTION_VIEW
        data = Uri.parse(url)
        context?.startActivity(this)
    } catch (e: Exception) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * ACTION_DIAL only opens the dialer prefilled, e.g. "555" becomes tel:555, needing no call
 * permission.
 */
fun buildCallIntent(number: String) =
    Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$number") }

fun Intent.mOpenCall(number: String, context: Context?, errorMessage: String = "Próximamente") {
    if (number.isEmpty()) return Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    try {
        context?.startActivity(buildCallIntent(number))
    } catch (e: Exception) {
        e.printStackTrace()
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }
}
