/*
 * A bottom sheet for editing a client. It reads the client from its arguments bundle, fills six
 * text fields with its values and waits for the user. On OK it validates the fields, writes the
 * trimmed values back onto that same client object, hands it to the callback and closes. The
 * callback comes from the host context at attach time or from setListener, and it is cleared on
 * detach. The binding is set in onCreateView, so every field getter and setup step must run after
 * that.
 */
package com.galnolia.modules.requests.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtevo.v1.mcore.ui.extensions.mIsValidEmail
import com.ixtevo.v1.mcore.ui.extensions.mToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galnolia.common.data.client.FClient
import com.galnolia.modules.requests.databinding.DialogBsProspectBinding

class ProspectBSDialog : BottomSheetDialogFragment() {

    private var _binding: DialogBsProspectBinding? = null
    /**
     * Non-null access to the binding, which throws if it is read before onCreateView has inflated
     * it.
     */
    private val binding get() = _binding!!
    private var mClient = FClient()

    private var onSelectedListener: RequestDetailCallback? = null

    /**
     * Each getter reads its field again on every access and returns the trimmed text, or an empty
     * string when the field is empty. A field holding only spaces therefore gives "" and fails
     * validation.
     */
    private val name: String get() = if (binding.etName.text.isNullOrEmpty()) "" else binding.etName.text.toString().trim()
    private val lastName: String get() = if (binding.etLastName.text.isNullOrEmpty()) "" else binding.etLastName.text.toString().trim()
    private val dni: String get() = if (binding.etDni.text.isNullOrEmpty()) "" else binding.etDni.text.toString().trim()
    private val phone: String get() = if (binding.etPhone.text.isNullOrEmpty()) "" else binding.etPhone.text.toString().trim()
    private val email: String get() = if (binding.etEmail.text.isNullOrEmpty()) "" else binding.etEmail.text.toString().trim()
    private val address: String get() = if (binding.etAddress.text.isNullOrEmpty()) "" else binding.etAddress.text.toString().trim()

    /**
     * The client goes into the arguments under ARG_PROSPECT, where onViewCreated reads it back, so
     * FClient must be Serializable.
     */
    fun newInstance(client: FClient): ProspectBSDialog {
        val fragment = ProspectBSDialog()
        val bundle = Bundle()
        bundle.putSerializable(ARG_PROSPECT, client)
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogBsProspectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This replaces the default empty client before the fields are filled, so setUpUI must
        // come after this line.
        mClient = arguments?.getSerializable(ARG_PROSPECT) as FClient
        setUpUI()
        setUpEvents()
    }

    private fun setUpUI() {
        with(binding) {
            etName.setText(mClient.name)
            etLastName.setText(mClient.lastName)
            etDni.setText(mClient.dni)
            etPhone.setText(mClient.phone)
            etEmail.setText(mClient.email)
            etAddress.setText(mClient.address)
        }
    }

    private fun setUpEvents() {
        binding.btOk.setOnClickListener {
            if (validateFields()) {
                // Inside with, name and the other bare names refer to the client's properties, so
                // the dialog's getters must be qualified with this@ProspectBSDialog.
                with (mClient) {
                    name = this@ProspectBSDialog.name
                    lastName = this@ProspectBSDialog.lastName
                    dni = this@ProspectBSDialog.dni
                    phone = this@ProspectBSDialog.phone
                    email = this@ProspectBSDialog.email
                    address = this@ProspectBSDialog.address
                }

                // If no listener was attached, the edit stays only on the local client object and
                // the dialog still closes.
                onSelectedListener?.onSetDataProspect(mClient)
                dismissAllowingStateLoss()
            }
        }

        binding.ivDismiss.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    fun setListener(listener: RequestDetailCallback) {
        this.onSelectedListener = listener
    }

    /**
     * Fields are checked in order and the first failure shows a toast and stops. The email is
     * checked for emptiness first and only then for format.
     */
    private fun validateFields(): Boolean {
        if (name.isEmpty()) {
            requireContext().mToast("Ingrese nombres")
            return false
        }

        if (lastName.isEmpty()) {
            requireContext().mToast("Ingrese apellidos")
            return false
        }

        if (dni.isEmpty()) {
            requireContext().mToast("Ingrese Dni")
            return false
        }

        if (phone.isEmpty()) {
            requireContext().mToast("Ingrese teléfono")
            return false
        }

        if (email.isEmpty()) {
            requireContext().mToast("Ingrese correo electrónico")
            return false
        }

        if (!email.mIsValidEmail()) {
            requireContext().mToast("Correo electrónico incorrecto")
            return false
        }

        if (address.isEmpty()) {
            requireContext().mToast("Ingrese dirección")
            return false
        }

        return true
    }

    /**
     * A host context that implements the callback replaces any listener given earlier through
     * setListener, because attach happens when the dialog is shown.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RequestDetailCallback) {
            onSelectedListener = context
        }
    }

    /**
     * Dropping the listener on detach keeps the dialog from calling back into a host it has left.
     */
    override fun onDetach() {
        super.onDetach()
        onSelectedListener = null
    }

    companion object {
        val TAG: String = ProspectBSDialog::class.java.simpleName
        private const val ARG_PROSPECT = "prospect_dialog"
    }
}
