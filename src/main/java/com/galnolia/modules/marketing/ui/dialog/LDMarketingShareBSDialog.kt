/*
 * Shows a bottom sheet with two share options for a marketing entry: generating a link or sharing
 * a micro-site. The entry travels in the fragment arguments. onViewCreated reads it back and
 * colours the micro-site state dot green only for a shared micro-site. Each option calls the
 * registered LDMarketingListener before closing the sheet. The listener comes from setListener or
 * from a host context that implements the interface.
 */
package com.galnolia.modules.marketing.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galnolia.common.data.marketing.LDMarketing
import com.galnolia.modules.marketing.R
import com.galnolia.modules.marketing.databinding.DialogPSLdMarketingShareBinding
import com.galnolia.modules.marketing.utils.LDMarketingListener

class LDMarketingShareBSDialog : BottomSheetDialogFragment() {

    private var _binding: DialogPSLdMarketingShareBinding? = null
    /**
     * Throws if it is read before onCreateView has set the binding.
     */
    private val binding get() = _binding!!

    private var mListener: LDMarketingListener? = null

    /**
     * Returns a separate fragment that carries the entity, and leaves the instance it is called on
     * unchanged.
     */
    fun newInstance(entity: LDMarketing): LDMarketingShareBSDialog {
        val fragment = LDMarketingShareBSDialog()
        val args = bundleOf(
            ARG_MARKETING_DIALOG to entity
        )
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPSLdMarketingShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // as? yields null when the argument is missing or of another type, and that case falls
        // into the white-dot branch.
        val entity = arguments?.getSerializable(ARG_MARKETING_DIALOG) as? LDMarketing

        if (entity != null && entity.isSharedMicroSite()) {
            binding.ivStateMicroSide.setImageResource(R.drawable.ic_ld_oval_green)
        } else {
            binding.ivStateMicroSide.setImageResource(R.drawable.ic_ld_oval_white)
        }

        // With no listener, a tap only closes the sheet.
        binding.cvGenerateLink.setOnClickListener {
            mListener?.onGenerateLink()
            dismissAllowingStateLoss()
        }

        binding.cvMicroSide.setOnClickListener {
            mListener?.onShareMicroSite()
            dismissAllowingStateLoss()
        }
    }

    fun setListener(listener: LDMarketingListener) {
        mListener = listener
    }

    /**
     * A host that implements the interface replaces any listener given earlier through
     * setListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LDMarketingListener) {
            mListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The listener is cleared on detach, so it must be set again before the sheet is used
        // after reattaching.
        mListener = null
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    companion object {
        val TAG: String = LDMarketingShareBSDialog::class.java.simpleName

        private const val ARG_MARKETING_DIALOG = "marketing_dialog_arg"
    }
}
