/*
 * Lists products for quotation and sends the user from a chosen product type to that type's
 * quotation flow. onCreate reads the stored client from preferences. The first onViewCreated
 * connects the view model's LiveData to the adapter, the progress bar, error messages and logout,
 * and then asks the view model for products. Tapping a row expands or collapses a product that has
 * plans. Tapping a product type opens either a navigation action or an activity, and both carry
 * the type in the arguments bundle.
 */
package com.galnolia.modules.quotation.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.ixtevo.v1.mcore.data.di.MDataInjector
import com.ixtevo.v1.mcore.data.local.MLocalPreferences
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.LFireflyVMFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.enums.KeyPreferencesEnum
import com.galnolia.common.data.quotation.FProduct
import com.galnolia.common.data.quotation.FProductType
import com.galnolia.common.data.quotation.LDQuotationRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.modules.quotation.R
import com.galnolia.modules.quotation.databinding.FragmentLdProductsBinding
import com.galnolia.modules.quotation.ui.adapters.LDProductAdapter
import com.galnolia.modules.quotation.viewmodel.LDQuotationModelFactory
import com.galnolia.modules.quotation.viewmodel.LDQuotationViewModel

class LDProductsFragment : LFireflyVMFragment<ViewModel>() {

    private var _binding: FragmentLdProductsBinding? = null
    /**
     * Throws if read while _binding is still null, that is, before onCreateView has inflated the
     * layout.
     */
    private val binding get() = _binding!!
    private val viewModel: LDQuotationViewModel by viewModels { LDQuotationModelFactory(LDQuotationRepository()) }
    private var mClient: FClient? = null
    private lateinit var adapter: MRecyclerViewAdapter<FProduct>
    private val preferences = MDataInjector.providePreferences() as MLocalPreferences
    /**
     * Cleared after the first setUpUI, so later onViewCreated calls do not register the observers
     * again or build a new adapter.
     */
    private var isReloadView = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is kept when the view is created again, so the same view tree and adapter
        // come back instead of a fresh inflate with an empty list.
        if (_binding == null)
            _binding = FragmentLdProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle("Productos")
        if (isReloadView) {
            setUpUI()
            isReloadView = false
        }
    }

    private fun verifyExtras() {
        // Reads the client saved under the DATA_CLIENT key as an FClient; mClient holds whatever
        // the call returns, which may be null.
        mClient = preferences.dynamicProperty(
            KeyPreferencesEnum.DATA_CLIENT.key,
            FClient::class.java
        )
    }

    private fun setUpUI() {
        viewModel.retrieveProducts.observe(this) { products ->
            products?.let { adapter.update(products) }
        }
        viewModel.mOnMessageError.observe(this) { msg ->
            msg?.let { showMessageBase(msg) }
        }
        // Null values are ignored; true shows the progress bar, and false hides it with GONE so it
        // takes no layout space.
        viewModel.mIsViewLoading.observe(this) { isLoading ->
            isLoading?.let {
                if (it) binding.pb.visibility = View.VISIBLE
                else binding.pb.visibility = View.GONE
            }
        }
        viewModel.mUnAuthorized.observe(this) { unauthorized ->
            unauthorized?.let { mOnLogout() }
        }
        // The first callback receives a tapped product row with its position, and the second
        // receives a tapped product type.
        adapter = LDProductAdapter().getAdapter(
            { product, position -> productSelected(product, position) },
            { product -> productTypeSelected(product) })
        binding.rvProducts.adapter = adapter
        // Results come back through the retrieveProducts observer above, which replaces the
        // adapter's data.
        viewModel.getProducts(mLocation)
    }

    private fun productSelected(product: FProduct, position: Int) {
        // Products without plans cannot expand, so tapping them does nothing.
        if (product.typePlan.isNotEmpty()) {
            // Flips the flag on the item the adapter holds at that position (false becomes true)
            // and redraws only that row.
            with((adapter.data[position] as FProduct)) {
                isExpandable = !product.isExpandable
                adapter.notifyItemChanged(position)
            }
        }
    }

    // Routes each product type id to its quotation flow; unknown ids open their own activity
    private fun productTypeSelected(type: FProductType) {
        // For example, id 12 opens the health fragment and id 9 goes to goToViewFunctionality.
        when (type.id) {
            8 -> goToActionId(R.id.action_LDProductsFragment_to_LDLifeClientFragment, type)
            10,
            11,
            12,
            17 -> goToActionId(R.id.action_LDProductsFragment_to_LDHealthFragment, type)
            13 -> goToActionId(R.id.action_LDProductsFragment_to_LDVehicularClientFragment, type)
            else -> goToViewFunctionality(type)
        }
    }

    private fun goToActionId(actionId: Int, type: FProductType) {
        try {
            // The product type travels under the ARG_PRODUCT_TYPE key so the target can read it;
            // any exception while navigating is logged and shown as a "Próximamente" message.
            navigation.goToView(
                findNavController(),
                actionId,
                bundleOf(
                    Pair(
                        KeyBundleEnum.ARG_PRODUCT_TYPE.key,
                        type
                    )
                )
            )
        } catch (e: Exception) {
            mLog.e(e.toString())
            showMessageBase("Próximamente")
        }
    }

    private fun goToViewFunctionality(type: FProductType) {
        try {
            // Passes the type id and false to goToActivity, which chooses what to open; failures
            // are handled the same way as in goToActionId.
            navigation.goToActivity(
                requireContext(),
                bundleOf(
                    Pair(
                        KeyBundleEnum.ARG_PRODUCT_TYPE.key,
                        type
                    )
                ),
                type.id,
                false
            )
        } catch (e: Exception) {
            mLog.e(e.toString())
            showMessageBase("Próximamente")
        }
    }

    private fun showMessageBase(message: String) {
        // The error is shown inside clContainer, so this needs the binding to be inflated.
        mShowBaseError(message, binding.clContainer)
    }

}
