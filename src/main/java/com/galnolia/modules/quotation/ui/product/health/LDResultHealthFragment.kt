/*
 * Shows a list of health plan quotes for the plan request passed in the fragment arguments, and
 * lets the user search, filter, open one plan or compare two. The view model's search results fill
 * both the full list and the RecyclerView adapter. Search text and filter results then replace
 * only the adapter contents, each time starting again from the full list. Selection for comparison
 * is tracked in a separate list capped at two entries. The filter screen returns its parameters
 * through a fragment result, which loadFilter applies.
 */
package com.galnolia.modules.quotation.ui.product.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.ixtevo.v1.mcore.ui.extensions.mHideKeyboard
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.LFireflyVMFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.galnolia.common.data.quotation.FPlanRequest
import com.galnolia.common.data.quotation.FResultHealthPlan
import com.galnolia.common.data.quotation.FVMFilterHealthPlan
import com.galnolia.common.data.quotation.FVMFilterPlanParameters
import com.galnolia.common.data.quotation.LDQuotationRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.common.enums.PriceRangeEnum
import com.galnolia.modules.quotation.R
import com.galnolia.modules.quotation.databinding.FragmentLdResultHealthBinding
import com.galnolia.modules.quotation.ui.adapters.LDResultHealthAdapter
import com.galnolia.modules.quotation.viewmodel.LDQuotationModelFactory
import com.galnolia.modules.quotation.viewmodel.LDQuotationViewModel
import kotlin.math.roundToInt

class LDResultHealthFragment : LFireflyVMFragment<ViewModel>() {

    /**
     * The factory builds the view model with a new repository; viewModels keeps one instance for
     * the fragment's lifetime.
     */
    private val viewModel: LDQuotationViewModel by viewModels {
        LDQuotationModelFactory(LDQuotationRepository())
    }

    private var _binding: FragmentLdResultHealthBinding? = null
    /**
     * Throws if read before onCreateView has set the binding.
     */
    private val binding get() = checkNotNull(_binding)

    private var mFPlanRequest: FPlanRequest? = null
    /**
     * Starts true and is cleared after the first setup, so observers, the adapter and the initial
     * search run only once per fragment instance.
     */
    private var isReloadView = true

    /**
     * Holds at most two plans, enforced in changeStateItem; the compare button requires exactly
     * two.
     */
    private var listSelected: MutableList<FResultHealthPlan> = mutableListOf()
    /**
     * Always the unfiltered search result; search and filters read from it and never overwrite it.
     */
    private var listHealthPlan: List<FResultHealthPlan> = mutableListOf()

    /**
     * Last filter chosen, sent back to the filter screen so it can show the current choices.
     */
    private var mFFilterPlanParameters = FVMFilterPlanParameters()

    private lateinit var adapter: MRecyclerViewAdapter<FResultHealthPlan>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verifyExtras()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses the existing binding when the view is recreated from the back stack, which is why
        // setup can be skipped on later passes.
        val single = _binding ?: FragmentLdResultHealthBinding.inflate(inflater, container, false)
        _binding = single
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpReturn()

        // The binding is kept across view recreations, so the UI is set up only once
        if (isReloadView) {
            setUpUI()
            setUpEvents()
            isReloadView = false
        }
    }

    /**
     * Registered on every onViewCreated; a new listener for the same key replaces the previous
     * one.
     */
    private fun setUpReturn() = setFragmentResultListener("filter_request_key_arg") { _, bundle ->
        bundle.getSerializable("parameters_filter_arg")?.let { loadFilter(it as FVMFilterPlanParameters) }
    }

    private fun verifyExtras() {
        // A missing or wrongly typed argument leaves the request null, and setUpUI then skips the
        // search.
        mFPlanRequest = arguments?.getSerializable(KeyBundleEnum.ARG_PLAN_REQUEST.key) as? FPlanRequest
    }

    private fun setUpUI() {
        setCustomTitle("Resultados")
        setHasOptionsMenu(true)

        // Observers use the fragment as lifecycle owner, so they are added once together with the
        // one-time setup.
        viewModel.retrieveResult.observe(this) {
            it?.let { data ->
                listHealthPlan = data.toMutableList()
                adapter.update(data)
            }
        }
        viewModel.mOnMessageError.observe(this) { message ->
            message?.let { mShowBaseError(it, binding.clContainer) }
        }
        viewModel.mIsViewLoading.observe(this) { value ->
            value?.let { if (it) binding.pb.visibility = View.VISIBLE else binding.pb.visibility = View.GONE }
        }
        viewModel.mUnAuthorized.observe(this) { message ->
            message?.let {
                mOnLogout()
            }
        }

        // The first callback handles an item click, and the second handles the selection toggle
        // with the item's position in the adapter.
        adapter = LDResultHealthAdapter().getAdapter(
            { goToDetail(it) },
            { entity, i -> changeStateItem(entity, i) }
        )

        binding.rvResult.adapter = adapter

        // Starts the search only when a request arrived; results come back through retrieveResult.
        mFPlanRequest?.let { viewModel.searchHealthPlan(it, mLocation) }
    }

    private fun setUpEvents() {
        binding.btCompare.setOnClickListener {
            if (listSelected.size == 2) goToComparator() else mShowBaseError("Seleccione 2 planes", binding.clContainer)
        }
    }

    /**
     * Deselecting always works; selecting is silently ignored once two plans are chosen.
     */
    private fun changeStateItem(entity: FResultHealthPlan, index: Int) {
        if (entity.isSelected) {
            listSelected.remove(entity)
            adapter.data[index].isSelected = false
            adapter.notifyItemChanged(index)
        } else {
            if (listSelected.size < 2) {
                entity.isSelected = true
                listSelected.add(entity)
                adapter.data[index].isSelected = true
                adapter.notifyItemChanged(index)
            }
        }
    }

    private fun goToDetail(entity: FResultHealthPlan) {
        val bundle = Bundle()
        bundle.putSerializable(KeyBundleEnum.ARG_PLAN.key, entity)
        bundle.putSerializable(KeyBundleEnum.ARG_PLAN_REQUEST.key, mFPlanRequest)
        gotoView(R.id.action_LDResultHealthFragment_to_LDHealthPlanFragment, bundle)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.result_health_plan_menu, menu)
        val searchViewItemPurchases = menu.findItem(R.id.menu_search)
        val searchView = searchViewItemPurchases.actionView as SearchView
        searchView.setOnQueryTextListener(searchQueryListener())
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun searchQueryListener(): SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(qString: String): Boolean {
            when {
                // Queries of one or two characters leave the current list unchanged; clearing the
                // text restores the full list.
                qString.length > 2 -> filterResults(qString)
                qString.isEmpty() -> setListAdapter(listHealthPlan)
            }
            return true
        }

        override fun onQueryTextSubmit(qString: String): Boolean {
            view?.mHideKeyboard()
            return true
        }

    }

    private fun filterResults(query: String) {
        // Matches anywhere in the plan name, ignoring case, so "sal" matches "Plan Salud".
        val listForQuery = listHealthPlan.filter { it.plan.contains(query, true) }
        setListAdapter(listForQuery)
    }

    private fun setListAdapter(listPlan: List<FResultHealthPlan>) {
        adapter.update(listPlan)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.menu_filter -> {
                gotoFilter()
                true
            }
            // Consumes the click without any action.
            R.id.menu_more -> {
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    private fun goToComparator() {
        // Called only after the size check, so both entries are present in selection order.
        val planA = listSelected.getOrNull(0)
        val planB = listSelected.getOrNull(1)
        val bundle = Bundle().apply {
            putSerializable("plan_a_arg", planA)
            putSerializable("plan_b_arg", planB)
            putSerializable(KeyBundleEnum.ARG_PLAN_REQUEST.key, mFPlanRequest)
        }
        gotoView(R.id.action_LDResultHealthFragment_to_LDHealthComparatorFragment, bundle)
    }

    private fun gotoFilter() {
        val bundle = Bundle().apply {
            // Sends the full result list with the current parameters, so the filter screen can
            // build its choices from every plan.
            putSerializable("data_filter_arg", FVMFilterHealthPlan(listHealthPlan, mFFilterPlanParameters))
        }
        gotoView(R.id.action_LDResultHealthFragment_to_LDFilterResultHealthFragment, bundle)
    }

    /**
     * Navigation errors are caught and printed, so a failed navigation leaves the user on this
     * screen.
     */
    private fun gotoView(actionId: Int, bundle: Bundle? = null) {
        try {
            navigation.goToView(this.findNavController(), actionId, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadFilter(filterPlanParameters: FVMFilterPlanParameters) {
        mFFilterPlanParameters = filterPlanParameters
        var query: List<FResultHealthPlan>

        // Order 0 sorts by ascending rounded monthly rate and 1 by descending; any other value
        // keeps the search order.
        query = when (mFFilterPlanParameters.order) {
            0 -> listHealthPlan.sortedBy { it.rateMonth.toFloat().roundToInt() }
            1 -> listHealthPlan.sortedByDescending { it.rateMonth.toFloat().roundToInt() }
            else -> listHealthPlan
        }

        // Compares the chosen range with each enum's range value; no match means no price filter.
        // Rates are rounded first, so 99.6 becomes 100 and falls into the 100 to 149 range, while
        // 9.4 rounds to 9 and fits no bounded range.
        when (mFFilterPlanParameters.range) {
            PriceRangeEnum.RANGE_10_99.range -> query =
                query.filter { it.rateMonth.toFloat().roundToInt() in 10..99 }
            PriceRangeEnum.RANGE_100_149.range -> query =
                query.filter { it.rateMonth.toFloat().roundToInt() in 100..149 }
            PriceRangeEnum.RANGE_150_249.range -> query =
                query.filter { it.rateMonth.toFloat().roundToInt() in 150..249 }
            PriceRangeEnum.RANGE_250_MORE.range -> query =
                query.filter { it.rateMonth.toFloat().roundToInt() >= 250 }
        }

        // Company ids are stored as strings and converted to Int before matching businessId; an
        // empty list means no company filter.
        if (mFFilterPlanParameters.listCompany.isNotEmpty()) {
            mFFilterPlanParameters.listCompany.map { it.toInt() }.let { listId ->
                query = query.filter { it.businessId in listId }
            }
        }

        // Replaces any search results in the adapter; the search text is not reapplied.
        setListAdapter(query)
    }
}
