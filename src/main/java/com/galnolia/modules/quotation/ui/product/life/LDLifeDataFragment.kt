/*
 * Collects a contract term and an insured sum for a life product, then opens the result screen
 * with a request built from them. The client and product type are read from the arguments in
 * onCreate. Checking a term radio button clears the chosen sum and asks the view model for the
 * coverages for that term. The coverage LiveData then fills the sum dropdown, and picking an item
 * stores that coverage. The next button checks both values before navigating, and setup runs only
 * on the first onViewCreated because the binding is reused.
 */
package com.galnolia.modules.quotation.ui.product.life

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.extensions.mShowSnackBar
import com.ixtevo.v1.mcore.ui.fragment.LFireflyVMFragment
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.client.LDClientRepository
import com.galnolia.common.data.quotation.FCoveragesLife
import com.galnolia.common.data.quotation.FPLifePlanRequest
import com.galnolia.common.data.quotation.FProductType
import com.galnolia.common.data.quotation.LDQuotationRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.common.utils.mAdapterNotFilter
import com.galnolia.common.utils.mCurrency
import com.galnolia.modules.quotation.R
import com.galnolia.modules.quotation.databinding.FragmentLdLifeDataBinding
import com.galnolia.modules.quotation.viewmodel.LDQuotationModelFactory
import com.galnolia.modules.quotation.viewmodel.LDQuotationViewModel

class LDLifeDataFragment : LFireflyVMFragment<ViewModel>() {

    private var _binding: FragmentLdLifeDataBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<LDQuotationViewModel> {
        LDQuotationModelFactory(LDQuotationRepository(), LDClientRepository())
    }

    private var mClient: FClient? = null
    private var mFProductType: FProductType? = null

    /**
     * Starts true and is cleared after the first setup, so observers and listeners are not
     * attached again when the reused view is shown once more.
     */
    private var isReloadView: Boolean = true

    private var mYears: String = ""
    private var mInsuranceSum: String = ""
    /**
     * Keeps the same order as the dropdown entries built in loadDataCoverageLife, so a dropdown
     * position indexes straight into this list.
     */
    private var mListCoverageLife: List<FCoveragesLife> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only once, so a recreated view returns the same widgets with their listeners
        // and entered state.
        if (_binding == null) {
            _binding = FragmentLdLifeDataBinding.inflate(inflater, container, false)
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
        // as? yields null when the argument is missing or of another type, and the later uses read
        // these fields through ?.
        mClient = arguments?.getSerializable(KeyBundleEnum.ARG_CLIENT.key) as? FClient
        mFProductType =
            arguments?.getSerializable(KeyBundleEnum.ARG_PRODUCT_TYPE.key) as? FProductType
    }

    private fun setUpUI() {
        setCustomTitle(mFProductType?.typePlan)

        // Each new coverage list replaces the stored one and rebuilds the dropdown adapter.
        viewModel.retrieveCoveragesLife.observe(this) {
            it?.let { retrieveCoverage ->
                mListCoverageLife = retrieveCoverage
                loadDataCoverageLife()
            }
        }
        viewModel.mOnMessageError.observe(this) {
            it?.let { msgError ->
                showMessageSnackBar(msgError)
            }
        }
        // The progress bar beside the sum field follows the view model's loading flag.
        viewModel.mIsViewLoading.observe(this) {
            it?.let { isLoading ->
                if (isLoading)
                    binding.pbInsuranceSum.visibility = View.VISIBLE
                else
                    binding.pbInsuranceSum.visibility = View.GONE
            }
        }
        viewModel.mUnAuthorized.observe(this) {
            it?.let {
                mOnLogout()
            }
        }

        //Validando producto
        mFProductType?.id?.let { idProduct ->
            if (idProduct == 12) {
                // Product id 12 shows the extra 25-year option and relabels the term title.
                binding.run {
                    rb25Years.visibility = View.VISIBLE
                    tvContractTimeTitle.text = "Años a proteger"
                }
            }
        }
    }

    private fun setUpEvents() {
        binding.run {
            // Maps the checked button to a term string, for example checking rb15Years calls
            // getDataSum("15").
            rgContractTime.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == rb10Years.id) {
                    getDataSum("10")
                } else if (checkedId == rb15Years.id) {
                    getDataSum("15")
                } else if (checkedId == rb20Years.id) {
                    getDataSum("20")
                } else if (checkedId == rb25Years.id) {
                    getDataSum("25")
                }
            }
            acInsuranceSum.setOnItemClickListener { _, _, position, _ ->
                if (position >= 0) {
                    // Stores the raw coverage value rather than the displayed text, for example
                    // position 1 saves the coverage of the second list entry without its currency
                    // prefix.
                    mInsuranceSum = mListCoverageLife[position].coverage.toString()
                }
            }
            btNext.setOnClickListener {
                if (validateFields()) {
                    goToResultLife()
                }
            }
        }
    }

    private fun validateFields(): Boolean {

        // The term is checked first, so with neither value chosen only the term message appears,
        // and its wording depends on whether the product id is 12.
        if (mYears.isEmpty()) {
            if (mFProductType?.id == 12) {
                showMessageSnackBar("Selecciona años a proteger")
            } else {
                showMessageSnackBar("Selecciona tiempo de contrato")
            }
            return false
        }
        if (mInsuranceSum.isEmpty()) {
            showMessageSnackBar("Selecciona suma aseguradora")
            return false
        }

        return true
    }

    private fun getDataSum(years: String) {
        mYears = years
        // A sum from an earlier term is cleared because a new term loads a new coverage list, and
        // the user must pick a sum again.
        mInsuranceSum = ""
        binding.acInsuranceSum.setText("", false)
        // Any pending coverage request is cancelled before the one for the newly chosen term
        // starts.
        viewModel.cancelOperationCoveragesLife()
        viewModel.getCoveragesLife(
            idPlanType = mFProductType?.id.toString(),
            years = this.mYears,
            birthDate = mClient?.dateBirth.orEmpty(),
            location = mLocation
        )
    }

    private fun showMessageSnackBar(message: String) {
        binding.run {
            rlContainer.mShowSnackBar(message)
        }
    }

    private fun loadDataCoverageLife() {
        // Each entry reads as the currency's formatted form, a space, then the coverage amount.
        val listCoverageInfo = mListCoverageLife.map {
            "${it.currency.mCurrency()} ${it.coverage}"
        }
        binding.acInsuranceSum.setAdapter(
            this.requireContext().mAdapterNotFilter(
                listCoverageInfo
            )
        )
    }

    private fun goToResultLife() {
        // Any exception from building the request or from navigating is printed and swallowed,
        // which leaves the user on this screen.
        try {
            val requestPlan =
                FPLifePlanRequest(mClient, mFProductType, mYears, mInsuranceSum)
            navigation.goToView(
                findNavController(),
                R.id.action_LDLifeDataFragment_to_LDLifeResultFragment,
                bundleOf(
                    KeyBundleEnum.ARG_LIFE_PLAN_REQUEST.key to requestPlan
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
