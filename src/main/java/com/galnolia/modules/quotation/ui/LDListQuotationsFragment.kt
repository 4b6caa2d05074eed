/*
 * Shows the saved estimates of the client passed in the fragment arguments and lets the user pick
 * up to three to send in one email request. onCreate reads the client, then onViewCreated
 * registers the view model observers, builds the adapter and starts the fetch for that client. The
 * selection lives only in the isSelected flags of the adapter's items. Selection toggling,
 * validation, building the ID string and clearing after a send all read or write those flags. An
 * options menu entry opens the products screen, and tapping an estimate's request action opens its
 * request detail.
 */
package com.galnolia.modules.quotation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.ixtevo.v1.mcore.data.di.MDataInjector
import com.ixtevo.v1.mcore.data.local.MLocalPreferences
import com.ixtevo.v1.mcore.ui.extensions.mFormatNumber
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.LFireflyVMFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.enums.KeyPreferencesEnum
import com.galnolia.common.data.quotation.FEstimateDetail
import com.galnolia.common.data.quotation.LDQuotationRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.modules.quotation.R
import com.galnolia.modules.quotation.databinding.FragmentLdListQuotationsBinding
import com.galnolia.modules.quotation.ui.adapters.LDEstimateAdapter
import com.galnolia.modules.quotation.ui.product.LDProductsActivityActivity
import com.galnolia.modules.quotation.viewmodel.LDQuotationModelFactory
import com.galnolia.modules.quotation.viewmodel.LDQuotationViewModel

class LDListQuotationsFragment
    : LFireflyVMFragment<ViewModel>() {

    private var _binding: FragmentLdListQuotationsBinding? = null
    // Valid only between onCreateView and onDestroyView. Reading it outside that window throws,
    // because _binding is null there.
    private val binding get() = _binding!!
    private var mClient: FClient? = null
    private lateinit var adapter: MRecyclerViewAdapter<FEstimateDetail>
    // Used only to store the client under DATA_CLIENT before opening the products activity.
    private var preferences: MLocalPreferences = MDataInjector.providePreferences() as MLocalPreferences
    private val viewModel: LDQuotationViewModel by viewModels {
        LDQuotationModelFactory(LDQuotationRepository())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so mClient is already set when setUpUI reads it in onViewCreated.
        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLdListQuotationsBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view is not kept while the fragment instance
        // lives on, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
        setUpEvents()
    }


    private fun verifyExtras() {
        // Verificar extra de bundle
        mClient = arguments?.getSerializable(KeyBundleEnum.ARG_CLIENT.key) as? FClient
    }

    private fun setUpUI() {
        setCustomTitle("Cotizaciones")
        // The products menu is offered only when the client's state is false.
        if (!mClient!!.state) setHasOptionsMenu(true)
        viewModel.retrieveEstimateDetail.observe(
            viewLifecycleOwner,
            {
                // Each emission replaces the whole list and recomputes the header count.
                it?.let { list ->
                    binding.tvCountQuotes.text = getTextEstimatesFormat(list.size)
                    adapter.update(list)
                }
            }
        )

        // After a send result, the message is shown and every selection is cleared, so the next
        // request starts empty.
        viewModel.sentRequestEmailComplete.observe(
            viewLifecycleOwner,
            {
                it?.let {
                    mShowBaseError(it, binding.clContainer)
                    clearDataSelected()
                }
            }
        )

        viewModel.mOnMessageError.observe(
            viewLifecycleOwner,
            { msj ->
                msj?.let {
                    mShowBaseError(it, binding.clContainer)
                }
            }
        )

        viewModel.mIsViewLoading.observe(
            viewLifecycleOwner,
            { isLoading ->
                isLoading?.let {
                    if (it) binding.pb.visibility = View.VISIBLE
                    else binding.pb.visibility = View.GONE
                }
            }
        )

        viewModel.mUnAuthorized.observe(viewLifecycleOwner, {
            it?.let {
                mOnLogout()
            }
        })

        // The observers above use adapter, so this lateinit must be assigned before getEstimates
        // is started below.
        adapter = LDEstimateAdapter().getAdapter(

            goToItemView = { item, index ->
                changeStatusSelected(item, index)
            },
            goToRequest = {
                goToRequest(it)
            }
        )

        binding.rvQuotations.adapter = adapter
        // No fetch happens when the client or its id is null.
        mClient?.id?.let { viewModel.getEstimates(it, mLocation) }
    }

    private fun setUpEvents() {
        binding.btSendQuotations.setOnClickListener {
            // Sends only when validateFields finds at least one selected estimate.
            if (validateFields()) viewModel.sendRequestEmail(
                getSelectedEstimate(),
                mLocation
            )
        }
    }

    private fun validateFields(): Boolean {
        var response = true
        when {

            // For example, with three loaded estimates all unselected, this shows the error and
            // returns false. With no estimates loaded at all, all is also true and the send is
            // refused.
            adapter.data.all { it.isSelected.not() } -> {
                response = false
                mShowBaseError(
                    "Seleccione una cotización",
                    binding.clContainer
                )
            }
        }

        return response
    }

    // Turns the selected IDs into a comma-separated string. For example, IDs 12 and 15 give the
    // list text "[12, 15]", which becomes "12, 15" once the brackets are removed.
    private fun getSelectedEstimate() = adapter.data.filter { it.isSelected }
        .map { it.id }.toString()
        .replace("[", "")
        .replace("]", "")

    private fun changeStatusSelected(item: FEstimateDetail, index: Int) {
        when {

            // Deselecting is always allowed. Selecting is capped at three, so with three already
            // selected a fourth tap only shows the error and changes nothing.
            adapter.data[index].isSelected -> {
                adapter.data[index].isSelected = item.isSelected.not()
                adapter.notifyItemChanged(index)
            }

            else -> {
                if (adapter.data.filter { it.isSelected }.size >= 3) {
                    mShowBaseError("Seleccione maximo 3", binding.clContainer)
                    return
                }
                adapter.data[index].isSelected = item.isSelected.not()
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.quotation_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    // Returns true when the quote entry is handled here. Other items are handled by the
    // superclass.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        var isOk = false
        when (id) {
            R.id.menu_quote -> {
                gotoViewProduct()
                isOk = true
            }
            else -> isOk = super.onOptionsItemSelected(item)
        }
        return isOk
    }

    private fun gotoViewProduct() {
        try {
            // Nothing happens when there is no client. The client travels through preferences, and
            // the activity is started with a null bundle.
            mClient?.let { client ->
                this.preferences.saveDynamicProperty(
                    KeyPreferencesEnum.DATA_CLIENT.key, client
                )
                navigation.goToActivity(
                    requireContext(),
                    null,
                    LDProductsActivityActivity::class.java,
                    false
                )
            }
        } catch (ex: Exception) {
            // Any failure is only logged, and no navigation happens.
            mLog.e(ex.toString())
        }
    }

    // Only sizes above 1 use the plural label. For example, 5 gives the plural text, while both 1
    // and 0 give the singular one.
    private fun getTextEstimatesFormat(size: Int): String =
       when(size > 1) {
           true -> size.mFormatNumber() + " " + "Cotizaciones guardadas"
           false -> size.mFormatNumber() + " " + "Cotizacion guardada"
       }


    private fun clearDataSelected() {
        // Only rows that were selected are reset and redrawn.
        adapter.data.forEachIndexed { index: Int, item: FEstimateDetail ->
            when{
                item.isSelected -> {
                    adapter.data[index].isSelected = false
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    private fun goToRequest(entity: FEstimateDetail) {
        try {
            mClient?.let {
                val bundle = Bundle()
                bundle.putSerializable(
                    KeyBundleEnum.ARG_ESTIMATE.key,
                    entity
                )
                bundle.putBoolean(
                    KeyBundleEnum.ARG_REQUEST_IS_CREATE.key,
                    true
                )

                // Opens the request detail by its route name. It passes the tapped estimate and a
                // create flag of true, and it does so only when a client is present.
                navigation.goToActivity(requireContext(), bundle, "galnolia.request.detail", false)
            }
        } catch (ex: Exception) {
            mLog.e(ex.toString())
        }
    }

}
