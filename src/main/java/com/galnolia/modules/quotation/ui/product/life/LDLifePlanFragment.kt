/*
 * Shows one life-insurance plan passed in the fragment arguments and lets the user open its
 * coverage, benefit or additional-coverage details or save the plan. Arguments are read once in
 * onCreate. The binding, plan fields and click listeners are set up only on the first view
 * creation. The ViewModel observers are attached on every view creation. Saving goes through
 * LDQuotationViewModel, which reports back its completion message, errors, loading state and
 * unauthorized responses.
 */
package com.galnolia.modules.quotation.ui.product.life

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ixtevo.v1.mcore.core.config.media.MAppImageLoader
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.extensions.mShowSnackBar
import com.ixtevo.v1.mcore.ui.fragment.LFireflyVMFragment
import com.galnolia.common.data.quotation.FPLifePlanRequest
import com.galnolia.common.data.quotation.FResultLifePlan
import com.galnolia.common.data.quotation.LDQuotationRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.common.enums.TypeCoverageEnum
import com.galnolia.common.utils.mCurrency
import com.galnolia.modules.quotation.R
import com.galnolia.modules.quotation.databinding.FragmentLdLifePlanBinding
import com.galnolia.modules.quotation.viewmodel.LDQuotationModelFactory
import com.galnolia.modules.quotation.viewmodel.LDQuotationViewModel
import androidx.lifecycle.ViewModel

class LDLifePlanFragment : LFireflyVMFragment<ViewModel>() {

    private var _binding: FragmentLdLifePlanBinding? = null
    private val binding
        get() = _binding!!
    private var mLifePlan: FResultLifePlan? = null
    private var mLifePlanRequest: FPLifePlanRequest? = null
    private val viewModel: LDQuotationViewModel by viewModels {
        LDQuotationModelFactory(LDQuotationRepository())
    }
    /**
     * Starts true and is cleared after the first setUpUI and setUpEvents, so returning to this
     * fragment keeps the existing views, text and listeners instead of binding them again.
     */
    private var isReloadView = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only when no binding exists, so a recreated view reuses the same root with its
        // earlier state.
        if (_binding == null) _binding = FragmentLdLifePlanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isReloadView) {
            setUpUI()
            setUpEvents()
            isReloadView = false
        }
        // Runs on every view creation because the observers are tied to viewLifecycleOwner, which
        // changes with each new view.
        setUpObserves()
    }

    private fun verifyExtras() {
        arguments?.let { bundle ->
            mLifePlan = bundle.getSerializable(KeyBundleEnum.ARG_PLAN.key) as? FResultLifePlan
            mLifePlanRequest =
                bundle.getSerializable(KeyBundleEnum.ARG_LIFE_PLAN_REQUEST.key) as? FPLifePlanRequest
        }
    }

    private fun setUpUI() {
        // With no plan the title is set to an empty string.
        setCustomTitle(mLifePlan?.plan ?: "")
        mLifePlan?.let { plan ->
            MAppImageLoader.load(this.binding.ivPlan, this.binding.pbImg, plan.insuranceCarrierImg)
            val currency = plan.currency.mCurrency()
            binding.tvFullPayment.text = "$currency ${plan.fullRefund}"
            // For example, yearsCoverage 20 displays as "20 años".
            binding.tvPaymentDeadline.text = "${plan.yearsCoverage} años"
            binding.tvMonthlyPayment.text = "$currency ${plan.rateMonth}"
            // The price field shows the same monthly rate as tvMonthlyPayment.
            binding.tvPrice.text = "$currency ${plan.rateMonth}"
        }
    }

    private fun setUpObserves() {
        viewModel.saveLifePlanComplete.observe(viewLifecycleOwner) { message ->
            message?.let { this.showMessageSnackBar(message) }
        }
        viewModel.mOnMessageError.observe(viewLifecycleOwner) { message ->
            message?.let { this.showMessageSnackBar(message) }
        }
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let {
                // A null loading value is ignored, leaving the progress bar as it was.
                if (isLoading) {
                    this.binding.pb.visibility = View.VISIBLE
                } else {
                    this.binding.pb.visibility = View.GONE
                }
            }
        }
        // Any non-null value logs the user out, whatever the message says.
        viewModel.mUnAuthorized.observe(viewLifecycleOwner) { message ->
            message?.let { this.mOnLogout() }
        }
    }

    private fun showMessageSnackBar(message: String) {
        binding.rlContainer.mShowSnackBar(message)
    }

    private fun setUpEvents() {
        binding.btCoverage.setOnClickListener { goToView(TypeCoverageEnum.COVERAGES.type) }
        binding.btBenefit.setOnClickListener { goToView(TypeCoverageEnum.BENEFITS.type) }
        binding.btAdditional.setOnClickListener { goToView(TypeCoverageEnum.ADDITIONAL.type) }
        binding.btSavePlan.setOnClickListener {
            // Saving needs both the plan and the request from the arguments, otherwise the tap
            // does nothing.
            mLifePlan?.let { plan ->
                mLifePlanRequest?.let { request ->
                    viewModel.saveLifePlan(request, plan, mLocation)
                }
            }
        }
    }

    /**
     * Sends the plan and the chosen coverage type to the coverage screen. Any navigation exception
     * is caught and printed, so the click does not crash the app.
     */
    private fun goToView(type: Int) {
        try {
            navigation.goToView(
                findNavController(),
                R.id.action_LDLifePlanFragment_to_LDLifeCoverageFragment,
                bundleOf(
                    KeyBundleEnum.ARG_PLAN.key to mLifePlan,
                    "life_type_coverage_arg" to type,
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
