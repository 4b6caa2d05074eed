/*
 * Takes a code for a document number passed in the fragment arguments and asks LDLoginViewModel to
 * verify it with sendCode, along with an optional Location. Send checks the code field, and the
 * view model's loading, error and completion LiveData drive the progress bar, error display and
 * dismissal. On completion, the host's RecoverPasswordCallback receives the stored number and the
 * current code. onViewCreated must copy the number into mDNI before any click or completion reads
 * it.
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
import com.galnolia.modules.authentication.databinding.DialogLdSendCodeBinding
import com.galnolia.modules.authentication.ui.viewmodel.LDLoginModelFactory
import com.galnolia.modules.authentication.ui.viewmodel.LDLoginViewModel
import com.ixtevo.v1.mcore.ui.dialog.FireflyDialogFragment

class LDSendCodeDialog : FireflyDialogFragment() {

    private var _binding: DialogLdSendCodeBinding? = null
    /**
     * Non-null accessor over _binding; reading it before onCreateView assigns _binding throws.
     */
    private val binding get() = _binding!!

    /**
     * A separate fragment-scoped instance, so it does not share state with the recover dialog's
     * view model.
     */
    private val viewModel: LDLoginViewModel by viewModels {
        LDLoginModelFactory(LDAuthenticationRepository())
    }
    /**
     * Assigned only when the host context implements RecoverPasswordCallback and cleared on
     * detach; when it is null, completion just dismisses.
     */
    private var onSelectedListener: RecoverPasswordCallback? = null
    /**
     * Empty until onViewCreated reads the argument, and stays empty if that argument is missing.
     */
    private var mDNI: String = ""

    /**
     * Stores the number and the location under separate keys for onViewCreated to read back.
     */
    fun newInstance(dni: String, location: Location?): LDSendCodeDialog {
        val fragment = LDSendCodeDialog()
        val bundle = Bundle()
        bundle.putString(ARG_DNI_CODE_DIALOG, dni)
        bundle.putParcelable(ARG_LOCATION_CODE_DIALOG, location)
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogLdSendCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val location = arguments?.getParcelable<Location>(ARG_LOCATION_CODE_DIALOG)
        // A missing argument falls back to an empty string, which is then sent as-is.
        mDNI = arguments?.getString(ARG_DNI_CODE_DIALOG) ?: ""

        viewModel.mIsViewLoading.observe(
            this
        ) { visible ->
            visible?.let {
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
                // The code is read from etCode again at completion time, while the number comes
                // from the stored argument.
                onSelectedListener?.onValidateCode(mDNI, getCode())
                dismissAllowingStateLoss()
            }
        }

        binding.tvSend.setOnClickListener {
            if (validateFields()) {
                // The argument order is code, number, location.
                viewModel.sendCode(getCode(), mDNI, location)
            }
        }

        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns false only when the trimmed code is empty, after showing the prompt in rlContainer.
     */
    private fun validateFields(): Boolean {
        var cancel = false
        val dni = getCode()
        if (dni.isEmpty()) {
            cancel = true
            mShowBaseError("Ingrese código", binding.rlContainer)
        }
        return !cancel
    }

    private fun getCode(): String {
        // Whitespace-only input trims to an empty string and fails validation; for example, " 4821
        // " becomes "4821".
        return if (binding.etCode.text?.isNotEmpty() == true)
            binding.etCode.text.toString().trim()
        else
            ""
    }

    companion object {
        val TAG: String = LDSendCodeDialog::class.java.simpleName
        /**
         * Distinct from the location key, so both values coexist in one bundle.
         */
        private const val ARG_DNI_CODE_DIALOG = "dni_location_arg"
        private const val ARG_LOCATION_CODE_DIALOG = "code_location_arg"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the attaching context is checked, not a parent fragment.
        if (context is RecoverPasswordCallback) {
            onSelectedListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so a detached dialog no longer calls it.
        onSelectedListener = null
    }

}
