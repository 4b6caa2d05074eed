/*
 * Lets the user pick clients from a loaded list into a second "selected" list and then opens the
 * next screen with that selection. onViewCreated runs setUpUI, which observes the view model's
 * LiveData, builds both adapters and asks the view model for clients. Loaded FClient items are
 * wrapped as unselected FClientSelected entries, kept in mListClient and shown. Tapping a row in
 * the first list flags it and appends it to mListSelected. Tapping a row in the second list
 * removes it and clears its flag. The search box filters mListClient by full name, and the check
 * button passes mListSelected on through navigation.
 */
package com.galnolia.modules.client.ui.diffusion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ixtevo.v1.mcore.core.extensions.createFactory
import com.ixtevo.v1.mcore.ui.extensions.mHideKeyboard
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.LFireflyFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.client.FClientSelected
import com.galnolia.common.data.client.FMyClientSelected
import com.galnolia.common.data.client.LDClientRepository
import com.galnolia.common.data.common.LDActionRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.modules.client.R
import com.galnolia.modules.client.databinding.FragmentLdAddDiffusionBinding
import com.galnolia.modules.client.ui.adapters.LDClientSelectAdapter
import com.galnolia.modules.client.ui.adapters.LDClientSelectedAdapter
import com.galnolia.modules.client.viewmodel.LDClientViewModel

class LDAddDiffusionFragment: LFireflyFragment() {

    private var _binding: FragmentLdAddDiffusionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !! on a null _binding.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: MRecyclerViewAdapter<FClientSelected>
    private lateinit var adapterSelected: MRecyclerViewAdapter<FClientSelected>
    private val viewModel by viewModels<LDClientViewModel> {
        LDClientViewModel(LDClientRepository(), LDActionRepository()).createFactory()
    }
    /**
     * Full, unfiltered client list that filterClient and the empty-query reset read from, so the
     * first adapter may be showing only a subset of it. filterClient passes these same item
     * objects on.
     */
    private var mListClient: List<FClientSelected> = emptyList()
    /**
     * Selection in tap order; the isSelected check in addClientSelected stops the same item being
     * added twice.
     */
    private val mListSelected: MutableList<FClientSelected> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLdAddDiffusionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
        setUpEvents()
    }

    private fun setUpUI() {
        // The list is a fragment property that survives view recreation, so it is emptied before a
        // new view is set up.
        mListSelected.clear()
        setCustomTitle("Nueva Difusión")
        setHasOptionsMenu(true)
        // Each delivered list replaces mListClient entirely, with every isSelected flag reset to
        // false.
        viewModel.retrieveClient.observe(viewLifecycleOwner){
            it?.let { list-> parseClientToClientSelected(list) }
        }
        viewModel.mOnMessageError.observe(viewLifecycleOwner){
            it?.let { error-> mShowBaseError(error, binding.clContainer) }
        }

        viewModel.mIsViewLoading.observe(viewLifecycleOwner){
            it?.let {show->
                if(show) binding.pb.visibility = View.VISIBLE else binding.pb.visibility = View.GONE
            }
        }
        viewModel.mUnAuthorized.observe(viewLifecycleOwner){
            it?.let {
                mOnLogout()
            }
        }

        // The callback gets the tapped item and its adapter position, which indexes the list
        // currently shown, filtered or not.
        adapter = LDClientSelectAdapter().getAdapter{ item, int ->
            addClientSelected(item, int)
        }
        binding.rvClient.adapter = adapter

        adapterSelected = LDClientSelectedAdapter().getAdapter{ item ->
            removeClientSelected(item)
        }

        binding.rvClientSelected.adapter = adapterSelected

        // Starts the load; results and errors arrive through the observers registered above.
        viewModel.getClient(mLocation)
    }

    private fun setUpEvents() {
        binding.fabCheck.setOnClickListener {
            goToDocumentsDiffusion()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        val menuItem = menu.findItem(R.id.menu_search)
        val searchView = menuItem.actionView as SearchView
        searchView.setOnQueryTextListener(searchQueryListener())
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun searchQueryListener(): SearchView.OnQueryTextListener {
        return object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(qString: String): Boolean {
                view?.mHideKeyboard()
                return true
            }

            override fun onQueryTextChange(qString: String): Boolean {
                mLog.e("onQueryTextChange ->  $qString")
                // Queries of one or two characters leave the list as it is. For example, deleting
                // back from "ana" to "an" still shows the "ana" results. Only an empty query
                // restores the full list.
                if (qString.length > 2) {
                    filterClient(qString)
                }else if (qString.isEmpty()){
                    setListAdapter(mListClient)
                }
                return true
            }
        }
    }

    private fun filterClient(query: String) {
        val listFilter = mutableListOf<FClientSelected>()
        for (item in mListClient) {
            // Matching is case-insensitive on "name lastName", so "ez ma" matches name "Lopez"
            // with last name "Martin".
            val fullName = "${item.client.name} ${item.client.lastName}"
            if (fullName.contains(query, true)) {
                listFilter.add(item)
            }
        }
        setListAdapter(listFilter)
    }

    private fun setListAdapter(listClient: List<FClientSelected>) {
        adapter.update(listClient)
    }

    private fun setListAdapterSelected() {
        adapterSelected.update(mListSelected)
    }

    private fun addClientSelected(item: FClientSelected, index: Int){
        // Repeated taps on an already selected row do nothing, which keeps mListSelected free of
        // duplicates.
        if(item.isSelected) return
        item.isSelected = true
        adapter.data[index].isSelected = true
        // Redraws only the tapped row instead of rebinding the whole list.
        adapter.notifyItemChanged(index)
        mListSelected.add(item)
        setListAdapterSelected()
    }

    private fun removeClientSelected(item: FClientSelected){
        mListSelected.remove(item)
        adapterSelected.update(mListSelected)
        // Clears the flag in the full list as well, so the row shows as unselected once the search
        // filter is removed.
        mListClient[mListClient.indexOf(item)].isSelected = false
        val index = adapter.data.indexOf(item)
        // The item may be hidden by the current search filter
        if (index >= 0) {
            adapter.data[index].isSelected = false
            adapter.notifyItemChanged(index)
        }
    }

    private fun goToDocumentsDiffusion() {
        try{
            // With nothing selected the button does nothing.
            if(mListSelected.size== 0) return
            // The selection is sent inside an FMyClientSelected under the ARR_DIFFUSION_SELECT
            // key. Any exception thrown here is logged and not rethrown.
            navigation.goToView(
                findNavController(),
                R.id.LDDocumentsDiffusionFragment,
                bundleOf(
                    KeyBundleEnum.ARR_DIFFUSION_SELECT.key to
                            FMyClientSelected("","","", mListSelected, mutableListOf())
                )
            )
        }catch (e: Exception){
            mLog.e(e.toString())
        }
    }
    /**
     * Wraps each FClient as unselected and shows the whole result, dropping any active search
     * filter from the display.
     */
    private fun parseClientToClientSelected(list: List<FClient>){
        val cSelected = mutableListOf<FClientSelected>()
        list.forEach { item ->
            cSelected.add(FClientSelected(false, item))
        }
        mListClient = cSelected
        setListAdapter(cSelected)
    }
}
