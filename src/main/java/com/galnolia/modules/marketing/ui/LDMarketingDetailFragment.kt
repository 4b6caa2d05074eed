/*
 * Shows one marketing item passed in the fragment arguments, requests its full detail from
 * LDMarketingViewModel and renders the image, title, discount and HTML description. User actions
 * (the download button, the share menu and the share dialog callbacks) call view-model methods
 * with the item's ids and mLocation. Each result returns through a LiveData observer that opens a
 * page, sends a share intent or updates the microsite label. mMarketing is the shared state: it
 * starts as the argument, loadData replaces it with the fetched detail, and every action does
 * nothing while it is null.
 */
package com.galnolia.modules.marketing.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.ixtevo.v1.mcore.core.extensions.createFactory
import com.ixtevo.v1.mcore.core.config.media.MAppImageLoader
import com.ixtevo.v1.mcore.ui.extensions.mLoadData
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.extensions.mOpenWebPage
import com.ixtevo.v1.mcore.ui.extensions.mSettingsDefault
import com.ixtevo.v1.mcore.ui.extensions.mWebChromeClient
import com.ixtevo.v1.mcore.ui.extensions.mWebViewClient
import com.ixtevo.v1.mcore.ui.fragment.LFireflyFragment
import com.galnolia.common.data.marketing.LDMarketing
import com.galnolia.common.data.marketing.LDMarketingRepository
import com.galnolia.common.data.microsite.LDMicroSiteDoc
import com.galnolia.modules.marketing.R
import com.galnolia.modules.marketing.databinding.FragmentLdMarketingDetailBinding
import com.galnolia.modules.marketing.ui.dialog.LDMarketingShareBSDialog
import com.galnolia.modules.marketing.utils.LDMarketingListener
import com.galnolia.modules.marketing.viewmodel.LDMarketingViewModel

class LDMarketingDetailFragment : LFireflyFragment(),LDMarketingListener {

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared on destroy so the
     * fragment does not keep the old view tree.
     */
    private var _binding: FragmentLdMarketingDetailBinding? = null

    private val viewModel by viewModels<LDMarketingViewModel> {
        LDMarketingViewModel(LDMarketingRepository()).createFactory()
    }

    /**
     * Throws a NullPointerException if read outside that window, which is why the observers use
     * viewLifecycleOwner and stop before the view is gone.
     */
    private val binding get() = _binding!!
    private var mMarketing: LDMarketing? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLdMarketingDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        verifyExtras()
        setUpUI()
    }

    private fun verifyExtras() {
        // The safe cast yields null when the argument is missing or of another type; the detail
        // request, download and share actions then do nothing.
        mMarketing = arguments?.getSerializable("marketing_entity_arg") as? LDMarketing
    }

    private fun setUpUI() {
        setCustomTitle("Marketing")
        setHasOptionsMenu(true)
        // Observers are attached before the detail request so that its result reaches loadData.
        setUpObservers()
        setUpEvents()
        mMarketing?.contentId?.let {
            viewModel.retrieveMarketingDetail(it, mLocation)
        }
    }

    private fun setUpObservers() {
        //region [DETAIL MARKETING]
        viewModel.marketingDetail.observe(viewLifecycleOwner) { entity ->
            entity?.let {
                loadData(it)
            }
        }
        //endregion

        //region [MARKETING DOWNLOAD]
        viewModel.linkDownloader.observe(viewLifecycleOwner) { entity ->
            entity?.let {
                requireContext().mOpenWebPage(it.url)
            }
        }
        //endregion

        //region [MARKETING SHARE]
        viewModel.sentShared.observe(viewLifecycleOwner) {
            // The received value is passed straight to mShowBaseError. Then state flips: 1 becomes
            // 0 and any other value, including 0, becomes 1. Finally the microsite label is
            // recomputed.
            it?.let { success ->
                mShowBaseError(success)
                // Toggle the shared state between 1 and 0
                mMarketing?.let { marketing ->
                    marketing.state = if (marketing.state == 1) 0 else 1
                }
                loadStateShared()
            }
        }
        //endregion

        //region [MARKETING GENERATE LINK]
        viewModel.retrieveLinkShare.observe(viewLifecycleOwner) { entity ->
            entity?.let {
                sendActionShare(it)
            }
        }
        //endregion

        //region [MAIN ACTIVITY]
        viewModel.mOnMessageError.observe(viewLifecycleOwner) {
            it?.let { mShowBaseError(it) }
        }
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) {
            // Null or false hides the progress bar; only true shows it.
            binding.pb.visibility = if (it == true)VISIBLE else GONE
        }
        viewModel.mUnAuthorized.observe(viewLifecycleOwner) {
            // Any non-null emission logs the user out, whatever its value.
            it?.let { mOnLogout() }
        }
        //endregion
    }

    private fun setUpEvents() {
        binding.btDownLoader.setOnClickListener {
            mMarketing?.let {
                // The response arrives on linkDownloader, whose url is opened with mOpenWebPage.
                viewModel.getMarketingDownload(it.contentId, mLocation)
            }
        }
    }

    private fun loadData(entity: LDMarketing) {
        // Replacing the argument entity means that later download and share calls use the ids from
        // the fetched detail.
        mMarketing = entity

        MAppImageLoader.load(binding.ivHeader,binding.pbHeader,entity.image)
        binding.tvTitle.text = entity.title

        // A discount of exactly "0" (letter case ignored) hides the label; its text is still set
        // below.
        if (entity.discount.equals("0", ignoreCase = true)) {
            binding.tvDiscount.visibility = View.GONE
        }
        binding.tvDiscount.text = entity.discount
        loadStateShared()

        binding.wvDetail.mSettingsDefault()
        binding.wvDetail.settings.useWideViewPort = true
        binding.wvDetail.settings.loadWithOverviewMode = true
        binding.wvDetail.settings.displayZoomControls = false
        binding.wvDetail.mWebViewClient(requireContext())
        binding.wvDetail.mLoadData(entity.description)
        binding.wvDetail.mWebChromeClient(binding.pbWebView)

    }

    private fun loadStateShared(){
        // Compares with true because the safe call yields null when mMarketing is null, and that
        // case hides the label.
        if (mMarketing?.isSharedMicroSite() == true) {
            binding.tvViewMicroSide.visibility = VISIBLE
        } else {
            binding.tvViewMicroSide.visibility = GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.marketing_share_option_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only menu_share is handled here; other items go to the superclass.
        return if (item.itemId == R.id.menu_share) {
            showDialogShared()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun showDialogShared(){
        mMarketing?.let {entity->
            val dialogBS = LDMarketingShareBSDialog().newInstance(entity)
            dialogBS.show(childFragmentManager, LDMarketingShareBSDialog.TAG)
            // This fragment becomes the dialog's LDMarketingListener, which is how
            // onShareMicroSite and onGenerateLink below are reached.
            dialogBS.setListener(this)
        }
    }

    override fun onShareMicroSite() {
        mMarketing?.let {
            // The response comes back through sentShared, which flips state.
            viewModel.setMarketingShare(it.adviserId,it.contentId, mLocation)
        }
    }

    override fun onGenerateLink() {
        mMarketing?.let {
            // The generated link arrives through retrieveLinkShare and is passed to
            // sendActionShare.
            viewModel.getLinkShare(it.contentId, mLocation)
        }
    }

    private fun sendActionShare(entity: LDMicroSiteDoc){
        val mIntent = Intent()
        mIntent.action = Intent.ACTION_SEND
        mIntent.putExtra(Intent.EXTRA_TEXT, entity.url)
        mIntent.type = "text/plain"
        // Wraps the plain-text url in a chooser titled with the item's title; the title is null
        // when mMarketing is null.
        startActivity(Intent.createChooser(mIntent, mMarketing?.title))
    }
}
