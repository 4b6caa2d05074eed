/*
 * Shows a searchable list of health providers, lets the user pick at most three, and passes their
 * ids on to the result screen inside the plan request. The request is read from the fragment
 * arguments in onCreate. One-time setup then registers the view-model observers and the adapter,
 * loads the unfiltered list, and re-queries as the search text changes. Each result list goes
 * through renderProvider, which merges in the picks held in listSelected so they stay visible
 * across searches. Taps update listSelected through changeStateAdapter, and the next button turns
 * those picks into an id string and navigates.
 */
package com.galnolia.modules.quotation.ui.product.health

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.LFireflyVMFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.galnolia.common.data.quotation.FPlanRequest
import com.galnolia.common.data.quotation.FProvider
import com.galnolia.common.data.quotation.LDQuotationRepository
import com.galnolia.common.enums.DefaultDataEnums.PROVIDERS
import com.galnolia.common.enums.KeyBundleEnum.ARG_PLAN_REQUEST
import com.galnolia.modules.quotation.R
import com.galnolia.modules.quotation.databinding.FragmentLdSearchClinicsBinding
import com.galnolia.modules.quotation.ui.adapters.LDProviderSelectedAdapter
import com.galnolia.modules.quotation.viewmodel.LDQuotationModelFactory
import com.galnolia.modules.quotation.viewmodel.LDQuotationViewModel

class LDSearchClinicFragment : LFireflyVMFragment<ViewModel>() {

    private var _binding: FragmentLdSearchClinicsBinding? = null
    /**
     * Only valid after onCreateView has inflated the layout; reading it earlier throws.
     */
    private val binding get() = _binding!!
    private var mFPlanRequest: FPlanRequest? = null
    private val viewModel: LDQuotationViewModel by viewModels { LDQuotationModelFactory(LDQuotationRepository()) }
    private lateinit var adapter: MRecyclerViewAdapter<FProvider>
    private val listSelected: MutableList<FProvider> = mutableListOf()
    /**
     * Keeps observers, listeners and the initial fetch from being set up again when the view is
     * recreated, since onCreateView reuses the existing binding.
     */
    private var isReloadView = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verifyExtras()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (_binding == null) {
            _binding = FragmentLdSearchClinicsBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isReloadView) {
            setUpUI()
            setUpEvents()
            isReloadView = false
        }
    }

    private fun verifyExtras() {
        // Left null when the argument is missing or has another type; later uses go through ?.
        mFPlanRequest = arguments?.getSerializable(ARG_PLAN_REQUEST.key) as? FPlanRequest
    }

    //region ========== UI Generals ==========
    private fun setUpUI() {
        setCustomTitle("Seguro de Salud - ${mFPlanRequest?.plantType}")
        viewModel.retrieveProviders.observe(this) { renderProvider(it ?: return@observe) }
        viewModel.mOnMessageError.observe(this) { mShowBaseError(it ?: return@observe, binding.lyContainer) }
        viewModel.mIsViewLoading.observe(this) {
            it ?: return@observe
            binding.pb.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.mUnAuthorized.observe(this) { it ?: return@observe
            mOnLogout()
        }


        // The adapter reports each tap with the tapped entity and its position, which
        // changeStateAdapter uses to index adapter.data.
        adapter = LDProviderSelectedAdapter().getAdapter { entity, i ->
            changeStateAdapter(entity, i)
        }
        adapter.let { binding.rvClinic.adapter = it }
        // An empty query loads the full, unfiltered provider list.
        viewModel.getProvides("", mLocation)
    }

    private fun setUpEvents() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Each edit cancels the pending provider request before issuing a new one. Text of
                // two characters or fewer, such as "cl", falls back to the empty query, so
                // clearing the field restores the full list.
                viewModel.cancelOperationProvides()
                if (s.length > 2) viewModel.getProvides(s.toString(), mLocation) else viewModel.getProvides("", mLocation)
            }
        })
        binding.btNext.setOnClickListener {
            goToResult()
        }
    }

    private fun renderProvider(listProvider: List<FProvider>) {
        adapter.reset()
        val list = mutableListOf<FProvider>()
        list.addAll(listProvider)
        list.addAll(listSelected)
        // Picks are appended after the results. For example, results A and B plus a picked B give
        // A, B, B(selected); the loop removes the unselected B, leaving A and B(selected).
        if (listSelected.isNotEmpty()) {
            // Drop the unselected duplicate of every provider already selected
            listSelected.forEach { item ->
                val index = list.indexOfFirst { it.id == item.id && !it.isSelected }
                if (index >= 0) list.removeAt(index)
            }
        }

        if (list.size > 1) {
            // Stable sort, so picked providers move to the top and keep their relative order.
            list.sortByDescending { it.isSelected }
        }
        adapter.update(list)
    }

    /**
     * Deselecting always succeeds. Selecting stops at three picks, and a fourth tap only shows the
     * error. The counter text is refreshed after every tap.
     */
    private fun changeStateAdapter(entity: FProvider, index: Int) {
        if (entity.isSelected) {
            listSelected.remove(entity)
            adapter.data[index].isSelected = false
            adapter.notifyItemChanged(index)
        } else {
            if (listSelected.size < 3) {
                entity.isSelected = true
                listSelected.add(entity)
                adapter.data[index].isSelected = true
                adapter.notifyItemChanged(index)
            } else mShowBaseError("Seleccione max 3 clínicas", binding.lyContainer)
        }
        binding.tvCountClinicsSelected.text = "${listSelected.size} clínicas seleccionadas"
    }

    /**
     * Joins the picked ids with commas, so ids 4 and 9 give "4,9". With no picks, it returns the
     * PROVIDERS default.
     */
    private fun getProvider(): String {
        var listClinic: String = ""
        listSelected.forEachIndexed { index, entity ->
            listClinic = if (index != listSelected.size - 1) listClinic + "${entity.id}," else listClinic + "${entity.id}"
        }
        return listClinic.ifEmpty { PROVIDERS.value }
    }

    private fun goToResult() {
        try {
            // Changes the shared request object in place before it is serialized into a new bundle
            // under the same key.
            mFPlanRequest?.idsupplier = getProvider()
            val bundle = Bundle()
            bundle.putSerializable(ARG_PLAN_REQUEST.key, mFPlanRequest)
            navigation.goToView(findNavController(), R.id.action_LDSearchClinicFragment_to_LDResultHealthFragment, bundle)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
