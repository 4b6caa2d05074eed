/*
 * Lists requests in a recycler view. onCreate reads an optional client from the arguments. Once
 * the view exists, observers are attached to the view model's request list, error message, loading
 * flag and unauthorized signal. The fragment then asks for that client's requests, or for the
 * adviser's requests when no client was passed. Tapping an item navigates to the detail
 * destination with the item bundled, and the binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.galnolia.modules.requests.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.LFireflyVMFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.client.FRequest
import com.galnolia.common.data.requests.LDRequestsRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.modules.requests.R
import com.galnolia.modules.requests.databinding.FragmentLdRequestsBinding
import com.galnolia.modules.requests.ui.adapters.LDRequestsAdapter
import com.galnolia.modules.requests.viewmodel.LDRequestsModelFactory
import com.galnolia.modules.requests.viewmodel.LDRequestsViewModel

class LDRequestsFragment : LFireflyVMFragment<ViewModel>() {

    /**
     * The view model is created lazily through the factory with a new repository and is scoped to
     * this fragment.
     */
    private val viewModel: LDRequestsViewModel by viewModels {
        LDRequestsModelFactory(LDRequestsRepository())
    }

    /**
     * It is assigned in setUpUI after the list observer is registered, and LiveData delivers
     * values only once the view lifecycle starts, which happens after setUpUI returns.
     */
    private lateinit var adapter: MRecyclerViewAdapter<FRequest>

    private var mClient: FClient? = null

    private var _binding: FragmentLdRequestsBinding? = null
    /**
     * Reading this outside the view's lifetime throws, because _binding is null there.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLdRequestsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
    }

    private fun verifyExtras(){
        // The safe cast yields null when the argument is missing or is not an FClient, and that
        // selects the adviser path in setUpUI.
        mClient = arguments?.getSerializable(KeyBundleEnum.ARG_CLIENT.key) as? FClient
    }

    private fun setUpUI() {
        setCustomTitle("Solicitudes")

        viewModel.retrieveRequest.observe(viewLifecycleOwner) {
            it?.let {
                adapter.update(it)
            }
        }
        viewModel.mOnMessageError.observe(viewLifecycleOwner) {
            it?.let { msg ->
                mShowBaseError(msg, binding.clContainer)
            }
        }
        viewModel.mIsViewLoading.observe(viewLifecycleOwner){
            it?.let {
                if(it) binding.pb.visibility = View.VISIBLE
                else binding.pb.visibility = View.GONE
            }
        }
        // Any non-null emission logs out, whatever its value.
        viewModel.mUnAuthorized.observe(viewLifecycleOwner){
            it?.let {
                mOnLogout()
            }
        }
        adapter = LDRequestsAdapter().getAdapter{
            goToDetail(it)
        }
        binding.rvRequest.adapter = adapter

        // With a client argument, its id and mLocation load that client's requests; with none, the
        // adviser's requests load instead.
        mClient?.let {
            viewModel.getRequestClient(it.id, mLocation)
        }?: viewModel.getRequestAdviser(mLocation)

    }

    private fun goToDetail(item: FRequest) {
        // Any exception from navigation is printed and otherwise ignored, so a failed navigation
        // leaves the list on screen.
        try {
            navigation.goToView(
                findNavController(),
                R.id.action_LDRequestsFragment_to_LDRequestDetailFragment,
                bundleOf(KeyBundleEnum.ARG_REQUEST.key to item)
            )
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
