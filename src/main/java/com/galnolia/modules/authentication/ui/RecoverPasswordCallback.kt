/*
 * Host-side hooks the two dialogs call after each successful step.
 */
package com.galnolia.modules.authentication.ui

interface RecoverPasswordCallback {
    fun onSendRecoverPassword(dni: String)
    fun onValidateCode(dni: String, code: String)
}
