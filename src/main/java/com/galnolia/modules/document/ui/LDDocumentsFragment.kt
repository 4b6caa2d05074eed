/*
 * Shows documents loaded through LDDocumentViewModel in a recycler view, along with a progress
 * bar, error messages and a logout when access is unauthorized. setUpUI registers the view model
 * observers, builds the adapter and then asks the view model to load, so results go from
 * getDocument through retrieveDocument into adapter.update. Selecting a row toggles its expanded
 * flag in place, and a row's action opens its url as a web page.
 */
package com.galnolia.modules.document.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.ixtevo.v1.mcore.ui.extensions.mOpenWebPage
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.FireflyVMFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.galnolia.common.data.documents.FDocument
import com.galnolia.common.data.documents.LDDocumentsRepository
import com.galnolia.modules.document.databinding.FragmentLdDocumentsBinding
import com.galnolia.modules.document.ui.adapters.LDDocumentAdapter
import com.galnolia.modules.document.viewmodel.LDDocumentModelFactory
import com.galnolia.modules.document.viewmodel.LDDocumentViewModel

class LDDocumentsFragment : FireflyVMFragment<ViewModel>() {

    private var _binding: FragmentLdDocumentsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * The factory builds the view model with a new repository; viewModels keeps one instance for
     * this fragment across configuration changes.
     */
    private val viewModel: LDDocumentViewModel by viewModels {
        LDDocumentModelFactory(
            LDDocumentsRepository()
        )
    }

    private lateinit var adapter: MRecyclerViewAdapter<FDocument>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLdDocumentsBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
    }

    private fun setUpUI() {

        setCustomTitle("Documentos")

        viewModel.run {

            // LiveData delivers to these observers only once the view lifecycle is started, which
            // is after setUpUI returns, so adapter is already assigned when update runs.
            retrieveDocument.observe(viewLifecycleOwner) { item ->
                item?.let {
                    adapter.update(it)
                }
            }

            mOnMessageError.observe(viewLifecycleOwner){ item ->
                item?.let { item ->
                    mShowBaseError(item, binding.clContainer)
                }
            }

            mIsViewLoading.observe(viewLifecycleOwner){ item ->
                item?.let{ isLoading ->
                    if (isLoading) { binding.pb.visibility = View.VISIBLE } else { binding.pb.visibility = View.GONE }
                }
            }

            // Tied to the view's lifecycle, like the other observers.
            mUnAuthorized.observe(viewLifecycleOwner){ item ->
                item?.let{
                    mOnLogout()
                }
            }

        }

        adapter = LDDocumentAdapter().getAdapter(
            selection = {
                setExpandable(it)
            },
            action = {
                Intent().mOpenWebPage(it.url, requireContext())
            }
        )
        binding.rvDocuments.adapter = adapter

        // Called last so the observers and adapter exist before any results arrive.
        viewModel.getDocument()

    }

    /**
     * index is the row position given by the adapter's selection callback; flipping isExpandable
     * changes the item in place, and notifyItemChanged redraws only that row.
     */
    private fun setExpandable(index: Int) {
        adapter.data[index].isExpandable = !adapter.data[index].isExpandable
        adapter.notifyItemChanged(index)
    }

}
