/*
 * Shows clients in a RecyclerView, filters them by name from a toolbar search box, and navigates
 * to detail, add-client and broadcast screens. On view creation, setUpUI observes the view model's
 * client list, error, loading and unauthorized streams, attaches the adapter and then asks the
 * view model to load clients for mLocation, while setUpEvents wires the add button. Each loaded
 * list is cached in mListClient, and every filter reads from that cache, so searching never
 * narrows an already filtered result. All navigation goes through gotoView, which logs exceptions
 * instead of throwing them.
 */
package com.galnolia.modules.client.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ixtevo.v1.mcore.core.extensions.createFactory
import com.ixtevo.v1.mcore.ui.extensions.mHideKeyboard
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.LFireflyFragment
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.client.LDClientRepository
import com.galnolia.common.data.common.LDActionRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.modules.client.R
import com.galnolia.modules.client.databinding.FragmentLdClientBinding
import com.galnolia.modules.client.ui.adapters.LDClientAdapter
import com.galnolia.modules.client.viewmodel.LDClientViewModel
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter

class LDClientFragment : LFireflyFragment() {

    /**
     * Set only between onCreateView and onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: FragmentLdClientBinding? = null
    private lateinit var adapter: MRecyclerViewAdapter<FClient>

    private val binding get() = _binding!!

    private val viewModel: LDClientViewModel by viewModels {
        LDClientViewModel(LDClientRepository(), LDActionRepository()).createFactory()
    }

    /**
     * Last full list received from the view model; both filtering and clearing the query start
     * from it.
     */
    private var mListClient : List<FClient>  = listOf()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        _binding = FragmentLdClientBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
        setUpEvents()

    }

    private fun setUpUI() {
        setCustomTitle("Gestión de Clientes")
        setHasOptionsMenu(true)
        viewModel.retrieveClient.observe(viewLifecycleOwner) { listResult ->
            listResult?.let {
                // Only non-null results replace the cache and refresh the adapter, so a null
                // emission keeps the current list.
                mListClient = listResult
                setListAdapter(mListClient)
            }
        }

        //Set error message
        viewModel.mOnMessageError.observe(viewLifecycleOwner) {
            it?.let {
                mShowBaseError(it, binding.nsContainer)
            }
        }
        //Set progress bar Visibility
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) { mShowLoader ->
            mShowLoader?.let {
                if (mShowLoader) {
                    binding.pb.isVisible = true
                } else {
                    binding.pb.isVisible = false
                }
            }
        }

        //Set logout
        viewModel.mUnAuthorized.observe(viewLifecycleOwner) { logOut ->
            logOut?.let {
                // Any non-null emission triggers logout, whatever its value.
                mOnLogout()
            }
        }
        // Tapping a row passes that row's client to goToDetailView.
        adapter = LDClientAdapter().getAdapter {
            goToDetailView(it)
        }
        binding.rvClient.adapter = adapter
        // Requested after the adapter is attached, so the retrieveClient observer always has an
        // adapter to update.
        viewModel.getClient(mLocation)
    }

    private fun setUpEvents() {
        binding.fabPlus.setOnClickListener {
            goToAddClient()
        }
    }


    private fun setListAdapter(listClient: List<FClient>) {
        // Replaces the adapter contents with the given list, either the full cache or a filtered
        // subset.
        adapter.update(listClient)
    }

    private fun goToDetailView(entity: FClient) {
        gotoView(
            R.id.action_LDClientFragment_to_LDClientDetailFragment,
            bundleOf(KeyBundleEnum.ARG_CLIENT.key to entity)
        )
    }

    private fun goToAddClient() {
        gotoView(R.id.action_LDClientFragment_to_LDAddClientFragment)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.client_menu, menu)
        val menuItem = menu.findItem(R.id.menu_search)
        // The cast assumes the menu_search item's action view is a SearchView.
        val searchView = menuItem.actionView as SearchView

        //listeners
        searchView.setOnQueryTextListener(searchQueryListener())

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_NewBroadcast -> {
                gotoView(R.id.action_LDClientFragment_to_LDAddDiffusionFragment)
                true
            }
            R.id.menu_Record -> {
                mLog.e("menu_Record")
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }


    private fun searchQueryListener() = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(qString: String): Boolean {
            // Submitting only hides the keyboard, because filtering already happens as the text
            // changes; returning true marks the submit as handled.
            view?.mHideKeyboard()
            return true
        }

        override fun onQueryTextChange(qString: String): Boolean {
            // One- or two-character queries leave the shown list unchanged, three or more filter,
            // and an empty query restores the full list; for example, "An" keeps the previous
            // result, while "Ana" filters.
            if (qString.length > 2) {
                filterClient(qString)
            } else if (qString.isEmpty()) {
                setListAdapter(mListClient)
            }
            return true
        }
    }

    /**
     * Matches case-insensitively against the name and last name joined by a space, so a query can
     * span both fields; for example, name "Ana" and lastName "Ruiz" give "Ana Ruiz", which matches
     * the query "na ru".
     */
    private fun filterClient(query: String) {
        val result = mListClient.filter { client ->
            val names = "${client.name} ${client.lastName}"
            names.contains(query, ignoreCase = true)
        }
        setListAdapter(result)
    }

    /**
     * Any exception from navigation is logged and swallowed, so a failed navigation leaves the
     * user on this screen.
     */
    private fun gotoView(actionId: Int, arg: Bundle? = null) {
        try {
            navigation.goToView(findNavController(), actionId, arg)
        } catch (e: Exception) {
            mLog.e(e.toString())
        }
    }


}
