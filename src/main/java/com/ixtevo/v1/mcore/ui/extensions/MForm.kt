/*
 * Form input checks that test a string against a regex or length bounds.
 */
package com.ixtevo.v1.mcore.ui.extensions

import android.util.Patterns

import java.util.regex.Pattern

fun String.mIsValidEmail() = this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
fun String.mIsValidUsername(regex: String = "^[a-zA-Z0-9._-]{3,20}\$") = Pattern.matches(regex, this)
fun String.mIsValidMobile(regex: String = "^[0-9]{10}\$") = Pattern.matches(regex, this)
/**
 * Both bounds are exclusive, so lengths 7 to 29 pass.
 */
fun String.mIsValidPassword() = this.length > 6 && this.length < 30

fun String.mIsStrongPassword(): Boolean {
    // Lookaheads require a digit, a lowercase letter, an uppercase letter and a listed symbol,
    // with length at least six.
    return Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[-@%\\\\[\\\\}+'!/#\$^?:;,\\\\(\\\"\\\\)~`.*=&\\\\{>\\\\]<_])(?=\\S+\$).{6,}\$").matcher(this).matches()
}
