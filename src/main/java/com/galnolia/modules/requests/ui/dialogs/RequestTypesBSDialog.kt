/*
 * A bottom sheet that lets the user pick a request type from a dropdown, where the list position
 * serves as the type value. The starting choice comes from saved state, then from the arguments,
 * and otherwise is -1, meaning nothing is chosen. The choice is written back in
 * onSaveInstanceState so it survives recreation. Save refuses -1, and otherwise it sends the
 * position to the callback and closes.
 */
package com.galnolia.modules.requests.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtevo.v1.mcore.ui.extensions.mToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galnolia.common.enums.RequestTypeEnum
import com.galnolia.common.utils.mAdapterNotFilter
import com.galnolia.modules.requests.R
import com.galnolia.modules.requests.databinding.DialogBsRequestTypeBinding

class RequestTypesBSDialog : BottomSheetDialogFragment() {

    private var _binding: DialogBsRequestTypeBinding? = null
    private val binding get() = _binding!!

    private var mTypeSelected: Int = -1

    private var onSelectedListener: RequestDetailCallback? = null

    fun newInstance(type: Int = mTypeSelected): RequestTypesBSDialog {
        val fragment = RequestTypesBSDialog()
        val bundle = Bundle()
        bundle.putInt(ARG_TYPE_REQUEST, type)
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogBsRequestTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state is checked before the argument, so a recreated dialog keeps the user's
        // latest pick rather than the initial type.
        mTypeSelected = savedInstanceState?.getInt(ARG_TYPE_REQUEST) ?: arguments?.getInt(ARG_TYPE_REQUEST) ?: -1

        // The dropdown items are the strings of request_type_array, in resource order, so that
        // order must match the type values.
        binding.acType.setAdapter(
            requireContext().mAdapterNotFilter(resources.getStringArray(R.array.request_type_array).toList()
            )
        )

        // The request type value doubles as the item position in the adapter
        if (mTypeSelected == RequestTypeEnum.LETTER_APPOINTMENT.type) {
            // Passing false sets the text without filtering the dropdown. Any preset type other
            // than these two leaves the field blank while mTypeSelected still holds the value.
            binding.acType.setText(binding.acType.adapter.getItem(RequestTypeEnum.LETTER_APPOINTMENT.type).toString(), false)
        } else if (mTypeSelected == RequestTypeEnum.NEW_SALE.type) {
            binding.acType.setText(binding.acType.adapter.getItem(RequestTypeEnum.NEW_SALE.type).toString(), false)
        }

        setUpEvents()
    }

    private fun setUpEvents() {
        // The clicked position is stored as is, so picking the second item selects type 1.
        binding.acType.setOnItemClickListener { adapterView, view, pos, id ->
            mTypeSelected = pos
        }

        binding.btSave.setOnClickListener {
            if (validateFields()) {
                // Only a chosen type reaches the callback. With no listener, the dialog just
                // closes.
                onSelectedListener?.onSetTypeRequest(mTypeSelected)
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

    private fun validateFields(): Boolean {
        if (mTypeSelected == -1) {
            requireContext().mToast("Elija un tipo de solicitud")
            return false
        }
        return true
    }

    /**
     * The current pick, including -1, is saved under the same key that onViewCreated reads first.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_TYPE_REQUEST, mTypeSelected)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that implements the callback overrides a listener set earlier through
        // setListener.
        if (context is RequestDetailCallback) {
            onSelectedListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        onSelectedListener = null
    }

    companion object {
        val TAG: String = RequestTypesBSDialog::class.java.simpleName
        private const val ARG_TYPE_REQUEST = "type_request_dialog"
    }
}
