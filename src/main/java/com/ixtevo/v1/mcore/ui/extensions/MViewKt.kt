/*
 * Extension helpers for views and screens: removing layout listeners, setting backgrounds, hiding
 * the keyboard, showing snackbars, logging out, and opening messaging and email apps. Logout and
 * app-launch helpers come as near-identical copies for activity, fragment and dialog types,
 * differing only in how they obtain a context or activity. Logout clears the session held by the
 * preferences from MDataInjector, then navigates with the "firefly.login" key. Launch helpers
 * build an intent and either catch a failed start or check for a handler first.
 */
package com.ixtevo.v1.mcore.ui.extensions

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.ixtevo.v1.mcore.data.di.MDataInjector
import com.ixtevo.v1.mcore.ui.FireflyVMActivity
import com.ixtevo.v1.mcore.ui.dialog.FireflyDialogFragment
import com.ixtevo.v1.mcore.ui.fragment.FireflyBaseFragment
import com.google.android.material.snackbar.Snackbar

/**
 * The listener must be the same instance that was added; the version check only picks which
 * removal method is called.
 */
fun View.mRemoveOnGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        viewTreeObserver.removeOnGlobalLayoutListener(listener)
    } else {
        viewTreeObserver.removeGlobalOnLayoutListener(listener)
    }
}

fun View.mSetBackgroundDrawable(bitmapDrawable: BitmapDrawable) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        setBackgroundDrawable(bitmapDrawable)
    } else {
        background = bitmapDrawable
    }
}

fun View.mSetBackgroundDrawable(drawable: Drawable) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        setBackgroundDrawable(drawable)
    } else {
        background = drawable
    }
}

/**
 * All steps run in order inside one try, so an exception while clearing the session skips the
 * navigation and is only printed.
 */
fun FireflyVMActivity<*>.mOnLogout(message: String = "Error de sesión de usuario", isMessageVisible: Boolean = true) {
    try {
        if (isMessageVisible) mToast(message)
        val preferences = MDataInjector.providePreferences()
        preferences.clearSession()
        navigation.goToActivity(this, "firefly.login", true)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun FireflyBaseFragment.mOnLogout(message: String = "Error de sesión de usuario", isMessageVisible: Boolean = true) {
    try {
        // The toast is skipped when the fragment has no context; requireActivity throws if the
        // fragment is detached, and the catch swallows that after the session is already cleared.
        if (isMessageVisible) context?.let { it.mToast(message) }
        val preferences = MDataInjector.providePreferences()
        preferences.clearSession()
        navigation.goToActivity(requireActivity(), "firefly.login", true)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun FireflyDialogFragment.mOnLogout(message: String = "Error de sesión de usuario", isMessageVisible: Boolean = true) {
    try {
        if (isMessageVisible) context?.let { it.mToast(message) }
        val preferences = MDataInjector.providePreferences()
        preferences.clearSession()
        navigation.goToActivity(requireActivity(), "firefly.login", true)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The number is the country code followed by the phone, e.g. code "51" and phone "123" give
 * "51123"; a failed start, such as the target app being absent, shows errorMessage instead.
 */
fun AppCompatActivity.mOpenWhatsApp(errorMessage: String = "Próximamente", code: String = "51", phone: String) {
    try {
        val formattedNumber = "$code$phone"
        startActivity(buildWhatsAppIntent(formattedNumber))
    } catch (e: Exception) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.mOpenWhatsApp(errorMessage: String = "Próximamente", code: String = "51", phone: String) {
    try {
        val formattedNumber = "$code$phone"
        startActivity(buildWhatsAppIntent(formattedNumber))
    } catch (e: Exception) {
        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
    }
}

fun DialogFragment.mOpenWhatsApp(errorMessage: String = "Próximamente", code: String = "51", phone: String) {
    try {
        val formattedNumber = "$code$phone"
        startActivity(buildWhatsAppIntent(formattedNumber))
    } catch (e: Exception) {
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
    }
}

/**
 * The component and package both pin the intent to one app, so no chooser appears and
 * startActivity throws if that app is missing.
 */
private fun buildWhatsAppIntent(formattedNumber: String): Intent {
    val sendIntent = Intent(Intent.ACTION_MAIN)
    sendIntent.component = ComponentName("com.whatsapp", "com.whatsapp.Conversation")
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.type = "text/plain"
    sendIntent.putExtra(Intent.EXTRA_TEXT, "")
    // The jid extra carries the formatted number followed by a fixed suffix.
    sendIntent.putExtra("jid", "$formattedNumber@s.whatsapp.net")
    sendIntent.setPackage("com.whatsapp")
    return sendIntent
}

fun AppCompatActivity.mOpenEmail(addresses: Array<String>, subject: String) {
    // SENDTO with a bare mailto: URI limits handlers to email apps; EXTRA_EMAIL is read only as a
    // String array.
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, addresses)
        putExtra(Intent.EXTRA_SUBJECT, subject)
    }
    // When no app can handle the intent, nothing happens and the user gets no feedback.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

fun Fragment.mOpenEmail(addresses: Array<String>, subject: String) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, addresses)
        putExtra(Intent.EXTRA_SUBJECT, subject)
    }
    if (intent.resolveActivity(requireActivity().packageManager) != null) {
        startActivity(intent)
    }
}

fun DialogFragment.mOpenEmail(addresses: Array<String>, subject: String) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, addresses)
        putExtra(Intent.EXTRA_SUBJECT, subject)
    }
    if (intent.resolveActivity(requireActivity().packageManager) != null) {
        startActivity(intent)
    }
}

/**
 * Uses this view's window token, so the view must be attached to a window for the keyboard to
 * close.
 */
fun View.mHideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Snackbar.make searches upward from this view for a suitable parent to show in.
 */
fun View.mShowSnackBar(error: String, duration: Int = Snackbar.LENGTH_SHORT) {
    Snackbar.make(this, error, duration).show()
}
