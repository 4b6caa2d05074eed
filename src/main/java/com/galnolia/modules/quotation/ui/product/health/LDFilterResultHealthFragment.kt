/*
 * Shows a filter screen for health plans and returns the chosen sort order, price range and
 * insurers to the previous screen. onCreate reads the incoming FVMFilterHealthPlan, and
 * onViewCreated then builds the range dropdown and insurer list and copies the earlier filter into
 * the working fields mOrder, mRange and listIdSelected. Taps change those three fields, the
 * restore menu item resets them, and the save button packs them into FVMFilterPlanParameters as a
 * fragment result before navigating up. The order matters: the plan must be read before setUpUI,
 * and the adapter must exist before loadDataFilter runs.
 */
package com.galnolia.modules.quotation.ui.product.health

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

import com.ixtevo.v1.mcore.ui.extensions.mColor
import com.ixtevo.v1.mcore.ui.fragment.FireflyVMFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.galnolia.common.data.quotation.FVMFilterHealthPlan
import com.galnolia.common.data.quotation.FVMFilterPlanParameters
import com.galnolia.common.enums.PriceRangeEnum
import com.galnolia.common.utils.mAdapterNotFilter
import com.galnolia.modules.quotation.R
import com.galnolia.modules.quotation.databinding.FragmentLdFilterResultHealthBinding
import com.galnolia.modules.quotation.ui.adapters.LDFilterInsuranceAdapter
import com.galnolia.modules.quotation.ui.adapters.VMFilterInsurance

class LDFilterResultHealthFragment : FireflyVMFragment<ViewModel>() {

    private var _binding: FragmentLdFilterResultHealthBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var adapterInsurance: MRecyclerViewAdapter<VMFilterInsurance>
    private var mFVMFilterHealthPlan: FVMFilterHealthPlan? = null

    private var mOrder = MinMax
    /**
     * -1 means no range chosen; otherwise it is a position in R.array.range_array.
     */
    private var mRange = -1
    /**
     * Business ids of the selected insurers, sent unchanged in the result.
     */
    private var listIdSelected: MutableList<Int> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLdFilterResultHealthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the adapter, which is kept as a fragment field, so it stops holding the
        // destroyed RecyclerView.
        binding.rvInsurance.adapter = null
        _binding = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
        setUpEvents()
    }

    private fun verifyExtras() {
        // The safe cast gives null when the argument is missing or has another type, and setUpUI
        // then skips loadDataFilter.
        mFVMFilterHealthPlan = arguments?.getSerializable(ARG_DATA_FILTER) as? FVMFilterHealthPlan
    }

    private fun setUpUI() {
        setCustomTitle("Filtros")
        setHasOptionsMenu(true)
        // Dropdown positions match the indices of range_array, which is why mRange can store a
        // position.
        binding.acRange.setAdapter(
            requireContext().mAdapterNotFilter(
                resources.getStringArray(R.array.range_array).toList()
            )
        )
        adapterInsurance = LDFilterInsuranceAdapter().getAdapter { entity, position ->
            changeStateItem(entity, position)
        }
        binding.rvInsurance.adapter = adapterInsurance
        // Without a plan, mOrder stays MinMax but neither order button is highlighted.
        mFVMFilterHealthPlan?.let {
            loadDataFilter(it)
        }
    }

    private fun setUpEvents() {
        binding.btSave.setOnClickListener {
            returnResultFilter()
        }

        binding.tvLowerHigher.setOnClickListener {
            changeOrderBy(MinMax, binding.tvLowerHigher, binding.tvHigherLower)
        }

        binding.tvHigherLower.setOnClickListener {
            changeOrderBy(MaxMin, binding.tvHigherLower, binding.tvLowerHigher)
        }

        // Only the position is stored, and the dropdown shows the text itself.
        binding.acRange.setOnItemClickListener { _, _, position, _ ->
            mRange = position
        }
    }

    private fun changeOrderBy(
        typeOrderBy: Int,
        selected: TextView,
        unSelected: TextView
    ) {
        mOrder = typeOrderBy
        selected.setTextColor(
            requireContext().mColor(
                R.color.mColorOrangeDe
            )
        )
        // SRC_IN recolors the background drawable's shape with the tint while keeping its
        // transparency.
        selected.background.setColorFilter(
            PorterDuffColorFilter(
                requireContext().mColor(
                    R.color.mColorTangerine33
                ), PorterDuff.Mode.SRC_IN
            )
        )
        unSelected.setTextColor(
            requireContext().mColor(
                R.color.mColorGrey27
            )
        )
        unSelected.background.setColorFilter(
            PorterDuffColorFilter(
                requireContext().mColor(
                    R.color.mColorGreyF1
                ), PorterDuff.Mode.SRC_IN
            )
        )
    }

    private fun changeStateItem(entity: VMFilterInsurance, position: Int) {
        // Toggles one row. For example, tapping a selected insurer with id 7 removes 7 from
        // listIdSelected and clears its check, and tapping again adds it back.
        if (entity.isSelected) {
            // This calls remove(element), not removeAt, so the first matching id is dropped.
            listIdSelected.remove(entity.id)
            adapterInsurance.data[position].isSelected = false
            adapterInsurance.notifyItemChanged(position)
        } else {
            entity.isSelected = true
            listIdSelected.add(entity.id)
            adapterInsurance.data[position].isSelected = true
            adapterInsurance.notifyItemChanged(position)
        }
    }

    private fun loadDataFilter(dataFilter: FVMFilterHealthPlan) {
        // Any order value other than 0 or 1 leaves mOrder unchanged and no button highlighted.
        when (dataFilter.filterParameter.order) {
            MinMax -> changeOrderBy(
                MinMax,
                binding.tvLowerHigher,
                binding.tvHigherLower
            )
            MaxMin -> changeOrderBy(
                MaxMin,
                binding.tvHigherLower,
                binding.tvLowerHigher
            )
        }

        // The stored range is used both as the enum match and as the adapter position. A value
        // matching no enum entry, such as -1, leaves the field blank and mRange at -1.
        when (dataFilter.filterParameter.range) {
            PriceRangeEnum.RANGE_10_99.range -> {
                // Passing false stops the AutoCompleteTextView from filtering or opening its
                // popup.
                binding.acRange.setText(
                    binding.acRange.adapter.getItem(PriceRangeEnum.RANGE_10_99.range).toString(),
                    false
                )
                mRange = PriceRangeEnum.RANGE_10_99.range
            }
            PriceRangeEnum.RANGE_100_149.range -> {
                binding.acRange.setText(
                    binding.acRange.adapter.getItem(PriceRangeEnum.RANGE_100_149.range).toString(),
                    false
                )
                mRange = PriceRangeEnum.RANGE_100_149.range
            }
            PriceRangeEnum.RANGE_150_249.range -> {
                binding.acRange.setText(
                    binding.acRange.adapter.getItem(PriceRangeEnum.RANGE_150_249.range).toString(),
                    false
                )
                mRange = PriceRangeEnum.RANGE_150_249.range
            }
            PriceRangeEnum.RANGE_250_MORE.range -> {
                binding.acRange.setText(
                    binding.acRange.adapter.getItem(PriceRangeEnum.RANGE_250_MORE.range).toString(),
                    false
                )
                mRange = PriceRangeEnum.RANGE_250_MORE.range
            }
        }

        // A fresh list keeps ids from an earlier load from being counted twice.
        listIdSelected = mutableListOf()
        // One entry per insurance carrier, all unselected at first
        val listInsurance =
            dataFilter.data.distinctBy { it.businessId }.map {
                VMFilterInsurance(
                    it.businessId,
                    it.logoInsuranceCarrier,
                    false
                )
            }
        // Only ids that match a listed insurer are selected. Saved ids with no matching row are
        // dropped from listIdSelected.
        if (dataFilter.filterParameter.listCompany.isNotEmpty()) {
            listInsurance.forEachIndexed { i, entity ->
                val idCompany =
                    dataFilter.filterParameter.listCompany.firstOrNull { it == entity.id }
                if (idCompany != null) {
                    listInsurance[i].isSelected = true
                    listIdSelected.add(idCompany)
                }
            }
        }
        adapterInsurance.update(listInsurance)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.filter_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_restore -> {
                restoreFilter()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun restoreFilter() {
        mRange = -1
        binding.acRange.setText("", false)
        // Goes through the click listener, so mOrder and both button colors return to MinMax.
        binding.tvLowerHigher.performClick()
        listIdSelected = mutableListOf()
        for (i in adapterInsurance.data.indices) {
            adapterInsurance.data[i].isSelected = false
        }
        // Every row may have changed, so the whole list is redrawn.
        adapterInsurance.notifyDataSetChanged()
    }

    private fun returnResultFilter() {
        // The previous screen reads FVMFilterPlanParameters under ARG_PARAMETERS_FILTER from a
        // listener registered for ARG_FILTER_REQUEST_KEY.
        setFragmentResult(
            ARG_FILTER_REQUEST_KEY,
            bundleOf(
                ARG_PARAMETERS_FILTER to FVMFilterPlanParameters(
                    mOrder,
                    mRange,
                    listIdSelected
                )
            )
        )
        // The result is delivered once the previous destination is started again.
        findNavController().navigateUp()
    }

    companion object {
        const val ARG_DATA_FILTER = "data_filter_arg"
        /**
         * Sort codes, matched against filterParameter.order and returned as mOrder.
         */
        const val MinMax = 0
        const val MaxMin = 1
        const val ARG_FILTER_REQUEST_KEY = "filter_request_key_arg"
        const val ARG_PARAMETERS_FILTER = "parameters_filter_arg"
    }


}
