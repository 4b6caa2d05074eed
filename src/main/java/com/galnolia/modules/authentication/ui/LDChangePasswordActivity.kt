/*
 * Lets a user set a new password using a DNI and a code passed in as intent extras. onCreate reads
 * the extras, wires the view model observers, then hooks up the update button. The button
 * validates the two password fields and only then asks LDLoginViewModel to update the password
 * with the DNI, the code, the new password and mLocation. The view model's loading, error and
 * completion events drive the progress bar, an error view, and a toast followed by finish.
 */
package com.galnolia.modules.authentication.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.ixtevo.v1.mcore.ui.LFireflyVMActivity
import com.ixtevo.v1.mcore.ui.extensions.mToast
import com.galnolia.common.data.authentication.LDAuthenticationRepository
import com.galnolia.modules.authentication.databinding.ActivityLdChangePasswordBinding
import com.galnolia.modules.authentication.ui.viewmodel.LDLoginModelFactory
import com.galnolia.modules.authentication.ui.viewmodel.LDLoginViewModel

class LDChangePasswordActivity : LFireflyVMActivity<ViewModel>() {

    companion object {
        /**
         * Callers must put the DNI and the code under these keys, or both values stay empty.
         */
        const val ARG_DNI = "dni_arg"
        const val ARG_CODE = "code_arg"
    }

    private lateinit var binding: ActivityLdChangePasswordBinding
    private val viewModel: LDLoginViewModel by viewModels {
        LDLoginModelFactory(LDAuthenticationRepository())
    }

    /**
     * Falls back to an empty string when the extra is absent. The value is sent as it stands.
     */
    private var mDni = ""
    private var mCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLdChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extras are read before the button is wired, so every click sends the values from the
        // intent.
        verifyExtras()
        setUpUI()
        setUpEvents()
    }

    private fun verifyExtras() {
        mDni = intent.extras?.getString(ARG_DNI) ?: ""
        mCode = intent.extras?.getString(ARG_CODE) ?: ""
    }

    private fun setUpUI() {
        setActionBarTitle("Cambia tu contraseña")
        enableBackButton()
        setViewContent(binding.nsContainer)

        viewModel.updatePasswordComplete.observe(this, {
            // A non-null message means success: it is shown as a toast and the screen closes.
            it?.let {
                mToast(it)
                finish()
            }
        })

        viewModel.mIsViewLoading.observe(this, {
            it?.let {
                // Shows or hides the progress bar. Null values are ignored.
                binding.pb.visibility = if (it) View.VISIBLE else View.GONE
            }
        })

        viewModel.onError.observe(this, {
            it?.let {
                mShowBaseError(it, binding.nsContainer)
            }
        })
    }

    private fun setUpEvents() {
        binding.btUpdate.setOnClickListener {
            // Nothing is sent when validation fails, because validateFields has already shown the
            // error.
            when (validateFields()) {
                true -> viewModel.updatePassword(
                    mDni,
                    mCode,
                    getNewPassword(),
                    mLocation
                )
                false -> {}
            }

        }
    }

    /**
     * Runs the checks in order and reports only the first failure: an empty new password, then an
     * empty repeat, then a mismatch. For example, "abc " and "abc" pass, since both values are
     * trimmed before they are compared.
     */
    private fun validateFields(): Boolean {
        when (getNewPassword().isEmpty()) {
            true -> {
                mShowBaseError("Ingrese nueva contraseña", binding.nsContainer)
                return false
            }
            false -> {}
        }

        when (getRepeatNewPassword().isEmpty()) {
            true -> {
                mShowBaseError("Repetir nueva contraseña", binding.nsContainer)
                return false
            }
            false -> {}
        }

        when (getNewPassword() != getRepeatNewPassword()) {
            true -> {
                mShowBaseError("Contraseñas no coinciden ", binding.nsContainer)
                return false
            }
            false -> {}
        }

        return true
    }

    private fun getNewPassword(): String {
        // Returns the trimmed text, or an empty string when the field has no text, so input made
        // only of spaces counts as empty.
        return when (!binding.etNewPassword.text.isNullOrEmpty()) {
            true -> binding.etNewPassword.text.toString().trim()
            else -> ""
        }
    }

    private fun getRepeatNewPassword(): String {
        // Applies the same rule as getNewPassword to the confirmation field.
        return when (!binding.etRepeatNewPassword.text.isNullOrEmpty()) {
            true -> binding.etRepeatNewPassword.text.toString().trim()
            else -> ""
        }
    }
}
