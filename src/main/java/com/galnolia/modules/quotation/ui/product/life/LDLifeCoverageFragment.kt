package com.galnolia.modules.quotation.ui.product.life

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.extensions.mShowSnackBar
import com.ixtevo.v1.mcore.ui.fragment.LFireflyVMFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.galnolia.common.data.quotation.FLifeCoverageType
import com.galnolia.common.data.quotation.FResultLifePlan
import com.galnolia.common.data.quotation.LDQuotationRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.common.enums.TypeCoverageEnum
import com.galnolia.modules.quotation.databinding.FragmentLdLifeCoverageBinding
import com.galnolia.modules.quotation.ui.adapters.LDLifeCoverageTypeAdapter
import com.galnolia.modules.quotation.viewmodel.LDQuotationModelFactory
import com.galnolia.modules.quotation.viewmodel.LDQuotationViewModel

class LDLifeCoverageFragment: LFireflyVMFragment<ViewModel>() {

    /* BINDING */
    private var _binding: FragmentLdLifeCoverageBinding? = null
    /**
     * Throws if used before onCreateView has assigned the binding.
     */
    private val binding get() = _binding!!

    /* ADAPTER FOR COVERAGE TYPE */
    private lateinit var adapter: MRecyclerViewAdapter<FLifeCoverageType>

    /* PLAN RECEIVED IN THE FRAGMENT ARGUMENTS */
    private var mLifePlan: FResultLifePlan? = null

    /* VALIDATION TO RELOAD OR NOT THE VIEW */
    private var isReloadView = true

    /**
     * Stays -1 when there are no arguments, which gives an empty title.
     */
    private var mLifeTypeCoverage: Int = -1

    /* VIEWMODEL */
    private val viewModel: LDQuotationViewModel by viewModels {
        // The factory is only used when the fragment-scoped ViewModel is first created.
        LDQuotationModelFactory(LDQuotationRepository())
    }

    /* ON CREATE EVENT */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Verifying extras of the fragment
        verifyExtras()
    }

    /* ON CREATE VIEW */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once and is not cleared in the code here, so a recreated
        // view reuses the same root.
        if (_binding == null) {
            _binding = FragmentLdLifeCoverageBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    /* ON VIEW CREATED */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Verifying if the view was created earlier
        if(isReloadView) {
            setUpUI()
            isReloadView = false
        }
    }

    /* VERIFY EXTRAS OF THE FRAGMENT */
    private fun verifyExtras() {
        arguments?.let{
            // Verification of the extras from the fragment arguments
            mLifePlan = it.getSerializable(KeyBundleEnum.ARG_PLAN.key) as? FResultLifePlan
        }

        // Bundle.getInt returns 0 when the key is missing, so a missing key gives 0, not -1.
        arguments?.let {
            // Setting the life type coverage
            mLifeTypeCoverage = it.getInt(ARG_LIFE_TYPE_COVERAGE)
        }
    }

    /* LOCAL FUNCTION FOR SETTING THE VIEW AND THEIR VIEWMODEL */
    private fun setUpUI() {
        // Setting the custom title of the view
        setCustomTitle(getTitleType())

        // Setting the coverage type
        viewModel.retrieveLifeCoveragesType.observe(this, {
            it?.let {
                // Updating the status of the adapter
                adapter.update(it)
            }
        })

        // If there was an error, handle it
        viewModel.mOnMessageError.observe(this, {
            it?.let {
                showMessageSnackBar(it)
            }
        })

        // If the fragment is loading
        viewModel.mIsViewLoading.observe(this, { isLoadingView ->
            isLoadingView?.let {
                if (it) {
                    binding.pb.visibility = View.VISIBLE
                } else {
                    binding.pb.visibility = View.GONE
                }
            }
        })

        // When the session is expired
        viewModel.mUnAuthorized.observe(this) {
            it?.let {
                // Logout event
                mOnLogout()
            }
        }

        // Initializing the adapter; clicking an item toggles its expanded state
        adapter = LDLifeCoverageTypeAdapter()
            .getAdapter { position ->
                adapter.data[position].isExpandable = !adapter.data[position].isExpandable
                // The click lambda reads adapter only on a click, after the adapter has been
                // assigned below.
                adapter.notifyItemChanged(position)
            }

        // Added the adapter to the recycler view
        binding.rvCoverage.adapter = adapter

        // Validating if a plan was received
        mLifePlan?.let {
            // Retrieving the coverage types of the plan
            viewModel.getLifeCoverageType(it.id.toString(), it.planType.toString(), mLifeTypeCoverage.toString(), mLocation)
        }
    }

    // Funcion para obtener el tipo de coberturas
    private fun getTitleType(): String {
        // Any value other than the three known types gives an empty title.
        return when (mLifeTypeCoverage) {
            TypeCoverageEnum.COVERAGES.type -> {
                "Cobertura"
            }
            TypeCoverageEnum.BENEFITS.type -> {
                "Beneficios"
            }
            TypeCoverageEnum.ADDITIONAL.type -> {
                "Adicionales"
            }
            else -> {
                ""
            }
        }
    }

    /* FUNCTION TO SHOW CUSTOM SNACKBAR */
    private fun showMessageSnackBar(message: String) {
        binding.clContainer.mShowSnackBar(message)
    }

    companion object {
        /**
         * Key for the coverage type int in the fragment arguments.
         */
        const val ARG_LIFE_TYPE_COVERAGE = "life_type_coverage_arg"
    }
}
