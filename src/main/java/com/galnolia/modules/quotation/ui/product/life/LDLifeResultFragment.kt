/*
 * Shows the life-plan quote results. onCreate reads a serialized FPLifePlanRequest from the
 * arguments. On the first view creation, setUpUI registers LiveData observers, builds the adapter
 * and asks the view model to search plans. Results from retrieveResultLife are kept in
 * listLifePlan as the full list and pushed to the adapter, and the search view filters that copy
 * locally by plan name. Tapping a row opens the detail screen with the plan and the request.
 * Because the binding is reused and isReloadView is cleared, setup runs once per fragment instance
 * even when the view is recreated.
 */
package com.galnolia.modules.quotation.ui.product.life

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.ixtevo.v1.mcore.ui.extensions.mHideKeyboard
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.extensions.mShowSnackBar
import com.ixtevo.v1.mcore.ui.fragment.LFireflyVMFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.galnolia.common.data.quotation.FPLifePlanRequest
import com.galnolia.common.data.quotation.FResultLifePlan
import com.galnolia.common.data.quotation.LDQuotationRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.modules.quotation.R
import com.galnolia.modules.quotation.databinding.FragmentLdLifeResultBinding
import com.galnolia.modules.quotation.ui.adapters.LDResultLifeAdapter
import com.galnolia.modules.quotation.viewmodel.LDQuotationModelFactory
import com.galnolia.modules.quotation.viewmodel.LDQuotationViewModel

class LDLifeResultFragment : LFireflyVMFragment<ViewModel>() {

    /**
     * Scoped to this fragment and created by the factory with a new repository.
     */
    private val viewModel: LDQuotationViewModel by viewModels {
        LDQuotationModelFactory(LDQuotationRepository())
    }

    private var _binding: FragmentLdLifeResultBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in setUpUI, so any use before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MRecyclerViewAdapter<FResultLifePlan>
    private var mFPLifePlanRequest: FPLifePlanRequest? = null

    /**
     * Stays true until the first setUpUI, so the observers and the search are not repeated when
     * the view is created again.
     */
    private var isReloadView = true
    /**
     * Holds the full unfiltered result set. Search filters from it, and an empty query restores
     * it.
     */
    private var listLifePlan: MutableList<FResultLifePlan> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating only when null keeps the same view tree, and with it the adapter and the
        // loaded rows, when the view is created again.
        if (_binding == null) {
            _binding = FragmentLdLifeResultBinding.inflate(inflater, container, false)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isReloadView) {
            setUpUI()
            isReloadView = false
        }

    }

    private fun verifyExtras() {
        // Stays null if the argument is missing or of another type, and then setUpUI starts no
        // search.
        mFPLifePlanRequest =
            arguments?.getSerializable(KeyBundleEnum.ARG_LIFE_PLAN_REQUEST.key) as? FPLifePlanRequest
    }

    private fun setUpUI() {

        setCustomTitle("Resultados")
        setHasOptionsMenu(true)

        this.viewModel.apply {

            // Observers use the fragment as lifecycle owner and are registered once. Null
            // emissions are ignored.
            retrieveResultLife.observe(this@LDLifeResultFragment, { listLife ->
                listLife?.let {
                    listLifePlan = listLife.toMutableList()
                    adapter.update(listLife)
                }
            })


            mOnMessageError.observe(this@LDLifeResultFragment, {
                it?.let {
                    showMessageSnackBar(it)
                }
            })

            mIsViewLoading.observe(this@LDLifeResultFragment, {
                it?.let {
                    // The progress bar is shown only while the view model reports loading.
                    binding.pb.visibility = if (it) View.VISIBLE else View.GONE
                }
            })

            mUnAuthorized.observe(this@LDLifeResultFragment, {
                it?.let {
                    mOnLogout()
                }
            })
        }

        adapter = LDResultLifeAdapter().getAdapter {
            goToDetail(it)
        }

        binding.rvResult.adapter = adapter

        // A missing client turns each client value into the text "null" through toString. For
        // example, client == null sends "null" as the id, name and dni.
        mFPLifePlanRequest?.let {
            viewModel.searchLifePlan(
                it.client?.id.toString(),
                it.productType?.id.toString(),
                it.client?.name.toString(),
                it.client?.lastName.toString(),
                it.client?.gender.toString(),
                it.client?.dni.toString(),
                it.insuranceSum,
                it.contractTime,
                it.client?.dateBirth.toString(),
                mLocation
            )
        }

    }

    private fun goToDetail(lifePlanSelected: FResultLifePlan) {

        // Sends the selected plan together with the request this screen received.
        val bundle = Bundle().apply {
            putSerializable(KeyBundleEnum.ARG_PLAN.key, lifePlanSelected)
            putSerializable(KeyBundleEnum.ARG_LIFE_PLAN_REQUEST.key, mFPLifePlanRequest)
        }

        gotoView(
            R.id.action_LDLifeResultFragment_to_LDLifePlanFragment,
            bundle
        )

    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.result_life_plan_menu, menu)
        val menuItem: MenuItem = menu.findItem(R.id.menu_search)

        // The cast fails with ClassCastException if the item's action view is not an androidx
        // SearchView.
        val searchView = menuItem.actionView as SearchView
        searchView.setOnQueryTextListener(searchQueryListener())
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun searchQueryListener(): SearchView.OnQueryTextListener {
        return object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(qString: String): Boolean {
                // Submit only hides the keyboard, because filtering already happens as the text
                // changes.
                view?.let {
                    it.mHideKeyboard()
                }
                return true
            }

            override fun onQueryTextChange(qString: String): Boolean {
                // Queries of one or two characters leave the list as it is. For example, "vi"
                // keeps the previous rows, "vid" filters, and clearing the text restores the full
                // list.
                if (qString.length > 2) {
                    filterResults(qString)
                } else if (qString.isEmpty()) {
                    setListAdapter(listLifePlan)
                }
                return true
            }
        }
    }


    private fun filterResults(query: String) {
        // The match ignores case, and listLifePlan itself is never changed by filtering.
        val listFiltered =
            listLifePlan.filter { it.plan.contains(query, true) }
        setListAdapter(listFiltered)
    }


    private fun setListAdapter(listPlanRequest: List<FResultLifePlan>) {
        adapter.update(listPlanRequest)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // menu_more is consumed with no action.
            item.itemId == R.id.menu_more -> {
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showMessageSnackBar(message: String) {
        binding.clContainer.mShowSnackBar(
            message
        )
    }

    private fun gotoView(id: Int, bundle: Bundle? = null) {
        // Any exception from navigation is printed and swallowed, so a failed navigation leaves
        // the user on this screen.
        try {
            navigation.goToView(findNavController(), id, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
