/*
 * Collects an identity document number and asks LDLoginViewModel to generate a recovery code for
 * it, along with an optional Location passed in through the fragment arguments. Send checks the
 * field and then calls generateCode. The view model's loading, error and completion LiveData drive
 * the progress bar, the error display and dismissal. On completion, a host context that implements
 * RecoverPasswordCallback receives the trimmed number before the dialog closes itself.
 */
package com.galnolia.modules.authentication.ui

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.galnolia.common.data.authentication.LDAuthenticationRepository
import com.galnolia.modules.authentication.databinding.DialogLdRecoverPasswordBinding
import com.galnolia.modules.authentication.ui.viewmodel.LDLoginModelFactory
import com.galnolia.modules.authentication.ui.viewmodel.LDLoginViewModel
import com.ixtevo.v1.mcore.ui.dialog.FireflyDialogFragment

class LDRecoverPasswordDialog : FireflyDialogFragment() {

    private var _binding: DialogLdRecoverPasswordBinding? = null
    /**
     * Non-null accessor over _binding; reading it before onCreateView assigns _binding throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment and built by LDLoginModelFactory around a fresh
     * LDAuthenticationRepository.
     */
    private val viewModel: LDLoginViewModel by viewModels {
        LDLoginModelFactory(LDAuthenticationRepository())
    }
    /**
     * Set in onAttach only when the host context implements RecoverPasswordCallback and cleared in
     * onDetach; when it is null, the completion callback is skipped.
     */
    private var onSelectedListener: RecoverPasswordCallback? = null

    /**
     * Creates a separate dialog that carries the location in its arguments; a null location is
     * stored as null and read back as null.
     */
    fun newInstance(location: Location?): LDRecoverPasswordDialog {
        val fragment = LDRecoverPasswordDialog()
        val bundle = Bundle()
        bundle.putParcelable(ARG_LOCATION_RECOVER_DIALOG, location)
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogLdRecoverPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the arguments were never set or held no location.
        val location = arguments?.getParcelable<Location>(ARG_LOCATION_RECOVER_DIALOG)

        viewModel.mIsViewLoading.observe(
            this
        ) { visible ->
            visible?.let {
                // Null emissions are ignored, so the bar keeps its last visibility.
                binding.pb.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        viewModel.onError.observe(this, Observer {
            it?.let {
                mShowBaseError(it, binding.rlContainer)
            }
        })

        viewModel.operationCompleted.observe(this) { operation ->
            operation?.run {
                // The number is read from the field again at completion, so the callback gets the
                // field's current text.
                onSelectedListener?.onSendRecoverPassword(getDNI())
                // Dismisses even if the fragment state has already been saved.
                dismissAllowingStateLoss()
            }
        }

        binding.tvSend.setOnClickListener {
            // Empty input shows an error and sends no request.
            if (validateFields()) {
                viewModel.generateCode(getDNI(), location)
            }
        }

        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns false only when getDNI yields an empty string, after showing the prompt in
     * rlContainer.
     */
    private fun validateFields(): Boolean {
        var cancel = false
        val dni = getDNI()
        if (dni.isEmpty()) {
            cancel = true
            mShowBaseError("Ingrese documento de identidad", binding.rlContainer)
        }
        return !cancel
    }

    private fun getDNI(): String {
        // Whitespace-only text passes this check but trims to an empty string, so validation
        // rejects it; for example, " 123 " becomes "123".
        return if (binding.etDni.text?.isNotEmpty() == true)
            binding.etDni.text.toString().trim()
        else
            ""
    }

    companion object {
        val TAG = LDRecoverPasswordDialog::class.java.simpleName
        /**
         * Bundle key for the location; the send-code dialog uses its own keys.
         */
        private const val ARG_LOCATION_RECOVER_DIALOG = "recover_location_arg"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the attaching context is checked, so a parent fragment that implements the callback
        // is not picked up.
        if (context is RecoverPasswordCallback) {
            onSelectedListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        onSelectedListener = null
    }

}
