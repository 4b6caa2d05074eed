/*
 * Shows one health insurance plan's details and lets the user save it. The plan and request arrive
 * as serializable arguments in onCreate. setUpUI then registers LiveData observers on the view
 * model and asks it to fetch the plan, and each fetched result goes through loadData, which fills
 * the text fields and two label/value lists. The save button sends the stored request and current
 * plan back to the view model. The binding is kept across view recreations, and setup runs only on
 * the first onViewCreated.
 */
package com.galnolia.modules.quotation.ui.product.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.ixtevo.v1.mcore.core.config.media.MAppImageLoader
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.LFireflyVMFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.galnolia.common.data.quotation.FPlanRequest
import com.galnolia.common.data.quotation.FResultHealthPlan
import com.galnolia.common.data.quotation.LDQuotationRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.common.utils.mCurrency
import com.galnolia.common.utils.mDeductibles
import com.galnolia.modules.quotation.databinding.FragmentLdHealthPlanBinding
import com.galnolia.modules.quotation.ui.adapters.LDPlanPairAdapter
import com.galnolia.modules.quotation.viewmodel.LDQuotationModelFactory
import com.galnolia.modules.quotation.viewmodel.LDQuotationViewModel

/**
 * A simple [Fragment] subclass.
 */
class LDHealthPlanFragment : LFireflyVMFragment<ViewModel>() {
    private val viewModel: LDQuotationViewModel by viewModels(
        factoryProducer = {
            LDQuotationModelFactory(repository = LDQuotationRepository())
        }
    )

    /**
     * Both adapters are assigned only in setUpUI. loadData uses them, and it only runs from an
     * observer registered in that same method, after they are set.
     */
    private lateinit var adapterPrice: MRecyclerViewAdapter<Pair<String?, String?>>
    private lateinit var adapterPayConsultation: MRecyclerViewAdapter<Pair<String?, String?>>

    private var mFPlanRequest: FPlanRequest? = null
    /**
     * Replaced by each fetched result in loadData, so a later save sends the refreshed plan rather
     * than the copy read from the arguments.
     */
    private var mFPlan: FResultHealthPlan? = null

    /**
     * True until the first onViewCreated finishes setup. Because _binding is only created when
     * null, a recreated view reuses the same views, adapters and observers, so setup is skipped
     * instead of registering everything twice.
     */
    private var isReloadView: Boolean = true

    private var _binding: FragmentLdHealthPlanBinding? = null
    private val binding: FragmentLdHealthPlanBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verifyExtras()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Reusing the existing binding keeps the already-configured views, so the isReloadView
        // guard can safely skip setup.
        if (_binding == null)
            _binding = FragmentLdHealthPlanBinding.inflate(inflater, container, false)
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
        // The safe casts give null for a missing or wrongly typed argument, in which case both the
        // fetch in setUpUI and the save click do nothing.
        mFPlan =  arguments?.getSerializable(KeyBundleEnum.ARG_PLAN.key) as? FResultHealthPlan
        mFPlanRequest =  arguments?.getSerializable(KeyBundleEnum.ARG_PLAN_REQUEST.key) as? FPlanRequest
    }

    private fun setUpUI() {
        setCustomTitle(mFPlan?.plan ?: "")
        // The observers use the fragment itself as lifecycle owner, so they stay active across
        // view recreations and match the single setup pass.
        viewModel.retrieveHealthPlan.observe(this, Observer {
            it?.let { loadData(it) }
        })
        viewModel.saveHealthPlanComplete.observe(this, Observer {
            it?.let { error -> mShowBaseError(error, binding.rlContainer) }
        })
        viewModel.mOnMessageError.observe(this, Observer {
            it?.let { error -> mShowBaseError(error, binding.rlContainer) }
        })

        viewModel.mIsViewLoading.observe(this, Observer {
            it?.let { if (it) binding.pb.visibility = View.VISIBLE else binding.pb.visibility = View.GONE }
        })

        viewModel.mUnAuthorized.observe(this, Observer { error ->
            error?.let { mOnLogout() }
        })

        adapterPrice = LDPlanPairAdapter().getAdapter()
        binding.rvPrices.adapter = adapterPrice

        adapterPayConsultation = LDPlanPairAdapter().getAdapter()
        binding.rvPayConsultation.adapter = adapterPayConsultation


        // The fetch starts only when both the plan and the request were supplied.
        mFPlan?.let { pPlan ->
            mFPlanRequest?.let { pRequest ->
                viewModel.getHealthPlan(idPlan = pPlan.id.toInt(), request = pRequest, mLocation)
            }
        }
    }

    private fun setUpEvents() {
        binding.btSavePlan.setOnClickListener {
            mFPlan?.let { pPlan ->
                mFPlanRequest?.let { pRequest ->
                    viewModel.saveHealthPlan(request = pRequest, plan = pPlan, mLocation)
                }
            }
        }
    }

    private fun loadData(item: FResultHealthPlan) {
        mFPlan = item

        MAppImageLoader.load(imageView = binding.ivPlan, viewLoading = binding.pbImg, path = item.logoInsuranceCarrier)

        val mCurrency = item.currency.mCurrency()

        binding.tvPrice.text = "$mCurrency ${item.rateMonth}"
        binding.tvAverageQuery.text = "$mCurrency ${item.avgCoverage}"
        binding.tvCoverageMedicine.text = "${item.coverMedications.toString()}%"
        binding.tvCoverageM.text = "$mCurrency ${item.maxCoverage}"

        adapterPrice.update(getToDataPrice(item))
        adapterPayConsultation.update(getToPayConsultation(item))
    }

    private fun getToDataPrice(data: FResultHealthPlan): List<Pair<String, String?>> {
        val listPairs = mutableMapOf<String, String?>()
        // "Titular" is inserted first, so it is always the top row, with dependents following in
        // list order.
        listPairs.put("Titular", "${data.currency.mCurrency()} ${data.rateMonthHolder}")

        // Labels are map keys, so two identical labels keep only the last value. The 1-based index
        // usually keeps them apart; for example, the second dependent with relation "hijo" becomes
        // "Dependiente 2 (Hijo)".
        listPairs.putAll(
                data.dependents.mapIndexed { index, dependent ->
                    Pair(
                            "Dependiente ${(index + 1)} (${dependent.relation.capitalize()})",
                            "${data.currency.mCurrency()} ${dependent.rateMonth}"
                    )
                }
        )
        // mutableMapOf keeps insertion order, so the resulting list follows the order the rows
        // were added.
        return listPairs.toList()
    }

    private fun getToPayConsultation(data: FResultHealthPlan): List<Pair<String, String>> {
        val listPairs = mutableMapOf<String, String>()

        // Suppliers with the same name overwrite earlier entries, so only the last deductible for
        // each supplier name is shown.
        listPairs.putAll(
                data.suppliers.map {
                    Pair(it.supplier, it.deductible.mDeductibles(it.currency))
                }
        )

        return listPairs.toList()
    }
}
