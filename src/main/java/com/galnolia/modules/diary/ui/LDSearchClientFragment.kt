/*
 * Shows a searchable list of clients and hands the one the user taps back to the previous screen.
 * On view creation it registers LiveData observers on the diary view model, builds the list
 * adapter and asks the view model for clients at mLocation. Each non-null list that arrives is
 * stored in mListClient and shown. Search text narrows that stored list, and tapping a client sets
 * a fragment result and pops back.
 */
package com.galnolia.modules.diary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ixtevo.v1.mcore.core.extensions.createFactory
import com.ixtevo.v1.mcore.ui.extensions.mHideKeyboard
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.LFireflyFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.client.LDClientRepository
import com.galnolia.common.data.diary.LDDiaryRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.modules.diary.R
import com.galnolia.modules.diary.databinding.FragmentLDSearchClientBinding
import com.galnolia.modules.diary.ui.adapters.LDSearchClientAdapter
import com.galnolia.modules.diary.viewmodel.LDDiaryViewModel

class LDSearchClientFragment : LFireflyFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: FragmentLDSearchClientBinding? = null

    private val viewModel: LDDiaryViewModel by viewModels {
        LDDiaryViewModel(LDDiaryRepository(), LDClientRepository()).createFactory()
    }
    private val binding: FragmentLDSearchClientBinding get() = _binding!!

    /**
     * Holds the last full list received, and every filter starts from it, so shortening the query
     * widens the results again.
     */
    private var mListClient = emptyList<FClient>()
    private lateinit var adapter: MRecyclerViewAdapter<FClient>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLDSearchClientBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setUpUI() {
        setCustomTitle("Clientes")
        setHasOptionsMenu(true)

        // A null emission is ignored and the list already shown stays.
        viewModel.retrieveClient.observe(viewLifecycleOwner) {
            if (it != null) {
                mListClient = it
                setListAdapter(mListClient)
            }
        }

        viewModel.mOnMessageError.observe(viewLifecycleOwner) {
            it?.let {
                mShowBaseError(it, binding.clContainer)
            }
        }

        viewModel.mIsViewLoading.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it) {
                    binding.pb.visibility = View.VISIBLE
                } else {
                    binding.pb.visibility = View.GONE
                }
            }
        }

        // Any non-null value, true or false, logs the user out.
        viewModel.mUnAuthorized.observe(viewLifecycleOwner) {
            if (it != null) {
                mOnLogout()
            }
        }

        // LiveData only delivers once the view lifecycle is started, which is after this method
        // returns, so the adapter exists before the first setListAdapter call.
        adapter = LDSearchClientAdapter().getAdapter { clientSelected -> returnResultFilter(clientSelected) }
        binding.rvClient.adapter = adapter
        viewModel.getClient(mLocation)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.diary_search_menu, menu)
        (menu.findItem(R.id.menu_search).actionView as SearchView).setOnQueryTextListener(
            searchQueryListener()
        )
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun searchQueryListener(): SearchView.OnQueryTextListener {
        return object : SearchView.OnQueryTextListener {

            override fun onQueryTextChange(qString: String): Boolean {
                // One or two characters leave the current list unchanged, and an empty query
                // restores the full list. For example "a" and "an" change nothing, while "ana"
                // filters.
                if (qString.length > 2) {
                    filterClient(qString)
                } else if (qString.isEmpty()) {
                    setListAdapter(mListClient)
                }

                return true
            }

            override fun onQueryTextSubmit(qString: String): Boolean {
                val localView = view
                // Submitting only hides the keyboard, because filtering has already run on each
                // text change.
                localView?.mHideKeyboard()

                return true
            }
        }
    }

    private fun filterClient(query: String) {
        // Name and last name are joined with a space and matched ignoring case, so "ana r" matches
        // a client named Ana with last name Ruiz.
        setListAdapter(mListClient.filter { client ->
            "${client.name} ${client.lastName}".contains(
                query,
                ignoreCase = true
            )
        })
    }

    private fun setListAdapter(listClient: List<FClient>) {
        adapter.update(listClient)
    }

    private fun returnResultFilter(clientSelected: FClient) {
        // The previous screen must listen with this same request key. bundleOf only accepts
        // FClient if it is a type a Bundle can hold.
        setFragmentResult(
            "client_request_key_arg",
            bundleOf(KeyBundleEnum.ARG_CLIENT.key to clientSelected)
        )
        findNavController().navigateUp()
    }
}
