/*
 * Lets the user change their password from a screen with three text fields. Tapping the button
 * validates the fields locally, and only if every check passes does it send the old password, the
 * new password and mLocation to the view model. Results come back through the LiveData observers
 * registered in setUpUI: a completion message is shown and the fields are cleared, the loading
 * flag toggles the progress bar, error messages are shown, and an unauthorized signal calls
 * mOnLogout. The binding must be inflated in onCreate before setUpUI and setUpEvents run, since
 * both read it.
 */
package com.galnolia.modules.profile.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.ixtevo.v1.mcore.data.MLocalRepository
import com.ixtevo.v1.mcore.ui.FireflyVMActivity
import com.ixtevo.v1.mcore.ui.LFireflyVMActivity
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.galnolia.common.data.profile.LDProfileRepository
import com.galnolia.modules.profile.databinding.ActivityLdUpdatePasswordBinding
import com.galnolia.modules.profile.viewmodel.LDProfileModelFactory
import com.galnolia.modules.profile.viewmodel.LDProfileViewModel

class LDUpdatePasswordActivity : LFireflyVMActivity<ViewModel>() {

    /**
     * The factory builds the view model lazily with new repository instances, on first access from
     * setUpUI.
     */
    private val viewModel: LDProfileViewModel by viewModels {
        LDProfileModelFactory(
            LDProfileRepository(),
            MLocalRepository()
        )
    }

    private var _binding: ActivityLdUpdatePasswordBinding? = null
    /**
     * Non-null accessor that throws if it is read before onCreate assigns _binding.
     */
    private val binding: ActivityLdUpdatePasswordBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before setContentView and the setup calls, because every property
        // below reads binding.
        _binding = ActivityLdUpdatePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpUI()
        setUpEvents()
    }

    private fun setUpUI() {
        setActionBarTitle("Cambia tu contraseña")
        enableBackButton()
        setViewContent(binding.nsContainer)

        // A non-null message means the update finished; it is shown the same way as errors, and
        // then all three fields are emptied.
        viewModel.updatePasswordCompleted.observe(this) { sMessage ->
            sMessage?.let {
                mShowBaseError(sMessage, binding.nsContainer)
                clearData()
            }
        }

        // Null loading values are ignored, which leaves the progress bar as it was.
        viewModel.mIsViewLoading.observe(this) { isLoading ->
            isLoading?.let {
                binding.pb.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }

        viewModel.mOnMessageError.observe(this) { sMessage ->
            if (sMessage != null) {
                mShowBaseError(sMessage, binding.nsContainer)
            }
        }

        // Any non-null value logs the user out; the message text itself is not used.
        viewModel.mUnAuthorized.observe(this) { sMessage ->
            if (sMessage != null) {
                mOnLogout()
            }
        }
    }


    private fun setUpEvents() {
        binding.btUpdate.setOnClickListener {
            if (validateFields()) {
                viewModel.updatePassword(
                    oldPassword,
                    newPassword,
                    mLocation
                )
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one message shows; for example,
     * an empty old password plus mismatched new ones shows only "Ingrese contraseña actual".
     */
    private fun validateFields(): Boolean {
        return when {
            oldPassword.isEmpty() -> {
                mShowBaseError("Ingrese contraseña actual", binding.nsContainer)
                false
            }
            newPassword.isEmpty() -> {
                mShowBaseError("Ingrese nueva contraseña", binding.nsContainer)
                false
            }
            repeatNewPassword.isEmpty() -> {
                mShowBaseError("Repetir nueva contraseña", binding.nsContainer)
                false
            }
            // The comparison uses trimmed text, so "abc " and "abc" count as matching.
            newPassword != repeatNewPassword -> {
                mShowBaseError("Contraseñas no coinciden ", binding.nsContainer)
                false
            }
            else -> true
        }
    }

    /**
     * Null or empty text gives ""; otherwise surrounding whitespace is trimmed, so a field holding
     * only spaces reads as empty and fails validation.
     */
    private val oldPassword: String get() = if (binding.etOldPassword.text.isNullOrEmpty()) "" else binding.etOldPassword.text.toString().trim()

    private val newPassword: String get() = if (binding.etNewPassword.text.isNullOrEmpty()) "" else binding.etNewPassword.text.toString().trim()

    private val repeatNewPassword: String get() = if (binding.etRepeatNewPassword.text.isNullOrEmpty()) "" else binding.etRepeatNewPassword.text.toString().trim()

    private fun clearData() {
        binding.etOldPassword.setText("")
        binding.etNewPassword.setText("")
        binding.etRepeatNewPassword.setText("")
    }
}
