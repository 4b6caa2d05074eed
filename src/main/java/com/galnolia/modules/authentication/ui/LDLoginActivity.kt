/*
 * Runs a login screen that checks the user and password fields, fetches the device's Firebase
 * Cloud Messaging token, then passes credentials, token and mLocation to LDLoginViewModel.login.
 * The view model's LiveData drive the screen: operationCompleted opens the dashboard,
 * mIsViewLoading toggles the progress bar and onError shows a message. The activity is also the
 * callback for the password recovery dialogs, leading to LDChangePasswordActivity with the dni and
 * code.
 */
package com.galnolia.modules.authentication.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.ixtevo.v1.mcore.ui.LFireflyVMActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.galnolia.common.data.authentication.LDAuthenticationRepository
import com.galnolia.modules.authentication.databinding.ActivityLdLoginBinding
import com.galnolia.modules.authentication.ui.viewmodel.LDLoginModelFactory
import com.galnolia.modules.authentication.ui.viewmodel.LDLoginViewModel

class LDLoginActivity : LFireflyVMActivity<ViewModel>(), RecoverPasswordCallback {

    private lateinit var binding: ActivityLdLoginBinding

    /**
     * Built lazily through the factory with a new LDAuthenticationRepository; viewModels keeps the
     * instance across configuration changes.
     */
    private val viewModel: LDLoginViewModel by viewModels {
        LDLoginModelFactory(LDAuthenticationRepository())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setUpUI and setUpEvent, which both read it.
        binding = ActivityLdLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpUI()
        setUpEvent()
    }

    private fun setUpUI() {
        hideToolbar()
        setViewContent(binding.nsContainer)

        // Any emitted value, whatever its content, triggers navigation.
        viewModel.operationCompleted.observe(this) {
            goToDashboard()
        }

        viewModel.mIsViewLoading.observe(this) { load ->
            load?.let {
                if (load) {
                    binding.pb.visibility = View.VISIBLE
                } else {
                    binding.pb.visibility = View.GONE
                }
            }
        }
        viewModel.onError.observe(this) { error ->
            error?.let {
                mShowBaseError(error, binding.nsContainer)
            }
        }
    }

    private fun setUpEvent() {
        // btLogout acts as the login button here: it starts the token fetch only when both fields
        // are filled.
        binding.btLogout.setOnClickListener {
            if (validateFields())
                getTokenFCM()
        }
        // No action assigned to the invitation link
        binding.tvInvited.setOnClickListener { }
        binding.tvForgotPassword.setOnClickListener {
            LDRecoverPasswordDialog().newInstance(mLocation).show(supportFragmentManager, LDRecoverPasswordDialog.TAG)
        }
    }

    private fun validateFields(): Boolean {
        // The user is checked first, so with both fields empty only the user message appears.
        if (getUserDni().isEmpty()) {
            mShowBaseError("Ingrese usuario", binding.nsContainer)
            return false
        }
        if (getPassword().isEmpty()) {
            mShowBaseError("Ingrese contraseña", binding.nsContainer)
            return false
        }
        return true
    }

    /**
     * Whitespace-only input trims to "", so validateFields rejects it just like an empty field.
     */
    private fun getUserDni() = if (binding.etUser.text.isNullOrEmpty()) "" else binding.etUser.text.toString().trim()

    private fun getPassword() = if (binding.etPassword.text.isNullOrEmpty()) "" else binding.etPassword.text.toString().trim()

    private fun goToDashboard() {
        try {
            // A navigation failure is only logged, so the screen stays open.
            navigation.goToActivity(this, "galnolia.dashboard", true)
        } catch (e: Exception) {
            mLog.e(e)
        }
    }

    override fun onSendRecoverPassword(dni: String) {
        LDSendCodeDialog().newInstance(dni, mLocation).show(supportFragmentManager, LDSendCodeDialog.TAG)
    }

    override fun onValidateCode(dni: String, code: String) {
        try {
            // The dni and code reach LDChangePasswordActivity under these bundle keys.
            val bundle = Bundle().apply {
                putString("dni_arg", dni)
                putString("code_arg", code)
            }
            navigation.goToActivity(this, bundle, LDChangePasswordActivity::class.java, false)
        } catch (e: Exception) {
            mLog.e(e)
        }
    }

    private fun getTokenFCM() {
        // The callback runs asynchronously and reads the fields again when the token arrives, so
        // edits made while waiting are what get sent.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                mShowBaseError("Error en device!", binding.nsContainer)
                return@OnCompleteListener
            }
            task.result.let { token ->
                mLog.e("Device Token received")
                // A null token shows the same message as a failed task.
                if (token != null) viewModel.login(getUserDni(), getPassword(), token, mLocation)
                else mShowBaseError("Error en device!", binding.nsContainer)
            }
        })
    }


}
