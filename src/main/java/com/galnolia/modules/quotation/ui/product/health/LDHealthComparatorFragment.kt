/*
 * Shows a side-by-side comparison of two health plans passed in through the fragment arguments.
 * The arguments are read in onCreate, before any view exists. Once the view is created, setUpUI
 * registers the view model observers, installs two list adapters, fills in each plan's logo and
 * name, and asks the view model to compare the plans. Comparison results arrive through
 * retrieveComparator and become two row lists, clinic deductibles and coverage, which replace each
 * adapter's contents.
 */
package com.galnolia.modules.quotation.ui.product.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixtevo.v1.mcore.core.config.media.MAppImageLoader
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.LFireflyVMFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.galnolia.common.data.quotation.FComparatorPlan
import com.galnolia.common.data.quotation.FPlanRequest
import com.galnolia.common.data.quotation.FResultHealthPlan
import com.galnolia.common.data.quotation.FVMComparator
import com.galnolia.common.data.quotation.LDQuotationRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.common.utils.mCovered
import com.galnolia.common.utils.mDeductibles
import com.galnolia.modules.quotation.databinding.FragmentLdHealthComparatorBinding
import com.galnolia.modules.quotation.ui.adapters.LDComparatorAdapter
import com.galnolia.modules.quotation.viewmodel.LDQuotationModelFactory
import com.galnolia.modules.quotation.viewmodel.LDQuotationViewModel
import androidx.lifecycle.ViewModel

class LDHealthComparatorFragment : LFireflyVMFragment<ViewModel>() {

    companion object {
        /**
         * Bundle keys the caller must use for the two plans; the plan request is read under a key
         * from KeyBundleEnum instead.
         */
        const val ARG_PLAN_A = "plan_a_arg"
        const val ARG_PLAN_B = "plan_b_arg"
    }

    private var _binding: FragmentLdHealthComparatorBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, because _binding is null
     * there.
     */
    private val binding get() = _binding!!
    private var mPlanA: FResultHealthPlan? = null
    private var mPlanB: FResultHealthPlan? = null
    private var mFPlanRequest: FPlanRequest? = null

    private lateinit var adapterAveragePay: MRecyclerViewAdapter<FVMComparator>
    private lateinit var adapterAverageCoverage: MRecyclerViewAdapter<FVMComparator>

    /**
     * Scoped to this fragment and built on first access, with a new repository handed to the
     * factory.
     */
    private val viewModel: LDQuotationViewModel by viewModels {
        LDQuotationModelFactory(LDQuotationRepository())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the arguments here guarantees both plans are set before setUpUI runs from
        // onViewCreated.
        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLdHealthComparatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance survives.
        _binding = null
    }

    private fun verifyExtras() {
        // The safe cast yields null for a missing or mistyped argument, and setUpUI then skips the
        // matching display and the comparison.
        mPlanA = arguments?.getSerializable(ARG_PLAN_A) as? FResultHealthPlan
        mPlanB = arguments?.getSerializable(ARG_PLAN_B) as? FResultHealthPlan
        mFPlanRequest =
            arguments?.getSerializable(KeyBundleEnum.ARG_PLAN_REQUEST.key) as? FPlanRequest
    }

    private fun setUpUI() {
        setCustomTitle("Comparador")

        // Every observer is bound to viewLifecycleOwner, so it stops once the view is destroyed;
        // null emissions are ignored.
        viewModel.retrieveComparator.observe(viewLifecycleOwner, { data ->
            data?.let(::loadDataComparator)
        })

        viewModel.mOnMessageError.observe(viewLifecycleOwner) { message ->
            message?.let {
                mShowBaseError(message, binding.clContainer)
            }
        }

        viewModel.mIsViewLoading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let {
                binding.pb.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        viewModel.mUnAuthorized.observe(viewLifecycleOwner) { message ->
            message?.let { mOnLogout() }
        }
        
        // The adapters are lateinit and loadDataComparator reads them, so they are assigned in the
        // same call that registers the observer and before comparePlans is requested.
        adapterAveragePay = LDComparatorAdapter().getAdapter()
        binding.rvAveragePay.adapter = adapterAveragePay
        adapterAverageCoverage = LDComparatorAdapter().getAdapter()
        binding.rvAverageCoverage.adapter = adapterAverageCoverage

        // A comparison is requested only when plan A, plan B, the plan request and its idsupplier
        // are all non-null. mLocation comes from the plan request through apply. If plan A is
        // present but something later is missing, only part of the header is filled and no rows
        // load.
        mPlanA?.let { planA ->
            MAppImageLoader.load(binding.ivPlanA, binding.pbImgPlanA, planA.logoInsuranceCarrier)
            binding.tvPLanA.text = planA.plan
            mPlanB?.let { planB ->

                MAppImageLoader.load(
                    binding.ivPlanB,
                    binding.pbImgPlanB,
                    planB.logoInsuranceCarrier
                )
                binding.tvPLanB.text = planB.plan
                mFPlanRequest?.apply {
                    idsupplier?.let { idSupplier ->
                        viewModel.comparePlans(
                            planA.id,
                            planB.id,
                            idSupplier,
                            mLocation
                        )
                    }
                }
            }
        }
    }

    /**
     * Payment rows are never truncated. Coverage is capped, so nine coverage rows from the server
     * leave six on screen.
     */
    private fun loadDataComparator(data: FComparatorPlan) {
        val listAveragePay = getListPaymentConsultation(data)
        var listAverageCoverage = getCoverage(data)
        // Only the first six coverage rows are shown
        if (listAverageCoverage.size > 6) {
            listAverageCoverage = listAverageCoverage.subList(0, 6)
        }
        adapterAveragePay.update(listAveragePay)
        adapterAverageCoverage.update(listAverageCoverage)
    }

    /**
     * Only the first averageClinics entry is read, and a null or empty list gives no rows. Each
     * clinic becomes one row titled by its supplier, with plan A's deductible taken from value1
     * and currency1 and plan B's from value2 and currency2.
     */
    private fun getListPaymentConsultation(comparator: FComparatorPlan): List<FVMComparator> {
        val list = mutableListOf<FVMComparator>()
        if (comparator.averageClinics.isNullOrEmpty()) return list
        val dataComparatorClinics = comparator.averageClinics.firstOrNull()?.data?.clinics ?: listOf()
        dataComparatorClinics.forEach { data ->
            list.add(
                FVMComparator(
                    title = data.supplier,
                    valuePlanA = data.data.deductible.value1.mDeductibles(
                        data.data.deductible.currency1
                    ),
                    valuePlanB = data.data.deductible.value2.mDeductibles(
                        data.data.deductible.currency2
                    )
                )
            )
        }
        return list
    }

    private fun getCoverage(comparator: FComparatorPlan): List<FVMComparator> {
        val list = mutableListOf<FVMComparator>()
        // Builds one row per averageCovered entry, titled by its service, with plan A from value1
        // and plan B from value2. The cap on row count is applied by the caller, not here.
        comparator.averageCovered.forEach { data ->
            list.add(
                FVMComparator(
                    title = data.service,
                    valuePlanA = data.data.value1.mCovered(),
                    valuePlanB = data.data.value2.mCovered()
                )
            )
        }
        return list
    }
}
