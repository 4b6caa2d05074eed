/*
 * Shows one news item. The fragment reads an FNew from its arguments, asks LDNewsViewModel for the
 * full detail by the item's id and mLocation, and observes LiveData for the detail, errors and
 * loading state. The detail it receives fills in the image, title and, when present, HTML content
 * in a WebView. The binding exists only between onCreateView and onDestroyView.
 */
package com.galnolia.modules.news.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.ixtevo.v1.mcore.core.config.media.MAppImageLoader
import com.ixtevo.v1.mcore.domain.FNew
import com.ixtevo.v1.mcore.ui.extensions.mLoadData
import com.ixtevo.v1.mcore.ui.extensions.mSettingsDefault
import com.ixtevo.v1.mcore.ui.extensions.mWebChromeClient
import com.ixtevo.v1.mcore.ui.extensions.mWebViewClient
import com.ixtevo.v1.mcore.ui.fragment.LFireflyVMFragment
import com.galnolia.common.data.new_.LDNewRepository
import com.galnolia.modules.news.databinding.FragmentLdNewDetailBinding
import com.galnolia.modules.news.viewmodel.LDNewsModelFactory
import com.galnolia.modules.news.viewmodel.LDNewsViewModel

class LDNewDetailFragment : LFireflyVMFragment<ViewModel>() {

    private var _binding: FragmentLdNewDetailBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /** Entidad de Notícia */
    private var mFNew: FNew? = null

    /**
     * The factory builds the view model with a new repository; the view model is scoped to this
     * fragment.
     */
    private val viewModel: LDNewsViewModel by viewModels {
        LDNewsModelFactory(LDNewRepository())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLdNewDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // verifyExtras must run first, because setUpUI uses mFNew to request the detail.
        verifyExtras()
        setUpUI()
    }

    private fun verifyExtras() {
        // The safe cast yields null when the key is missing or holds another type, in which case
        // no detail request is made.
        mFNew = arguments?.getSerializable(ARG_NEW_ENTITY) as? FNew
    }

    private fun setUpUI() {

        setCustomTitle("Comunicación interna")

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed; null
        // emissions are ignored.
        viewModel.newDetail.observe(viewLifecycleOwner) {
            it?.let { new ->
                loadDataNew(new)
            }
        }

        viewModel.mOnMessageError.observe(viewLifecycleOwner) {
            it?.let { error ->
                mShowBaseError(error)
            }
        }

        viewModel.mIsViewLoading.observe(viewLifecycleOwner) { isViewLoading ->
            isViewLoading?.let {
                // The same progress bar is also handed to the WebView's chrome client below.
                binding.pb.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        mFNew?.let {
            viewModel.retrieveNewDetail(it.idNews, mLocation)
        }
    }

    private fun loadDataNew(mFNew: FNew) {
        // The fetched detail replaces the entity passed in the arguments.
        this.mFNew = mFNew

        MAppImageLoader.load(
            binding.ivNew,
            binding.pbImgNew,
            mFNew.image
        )
        binding.tvTitleNew.text = mFNew.tittle

        // With empty content the WebView is left at its layout visibility and loads nothing.
        if (mFNew.content.isNotEmpty()) {
            binding.wbNew.mSettingsDefault()
            binding.wbNew.settings.useWideViewPort = true
            binding.wbNew.settings.loadWithOverviewMode = true
            binding.wbNew.settings.displayZoomControls = false
            binding.wbNew.mWebViewClient(requireContext())
            binding.wbNew.mLoadData(mFNew.content)
            binding.wbNew.mWebChromeClient(binding.pb)
            binding.wbNew.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * The activity forwards its intent extras as arguments, so callers must put the FNew under
         * this key.
         */
        const val ARG_NEW_ENTITY = "new_entity_arg"
    }
}
