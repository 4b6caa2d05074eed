/*
 * Collects vehicle details for a vehicle insurance quote and submits them together with the client
 * passed in the fragment arguments. onCreate reads the client, and onCreateView inflates the
 * binding once and then reuses it. onViewCreated wires observers and listeners only the first time
 * a view is created. The Next button runs validateFields over the trimmed text getters and the
 * chosen use index, then calls saveVehicular. The view model's LiveData then drives a dialog that
 * pops back to the products screen, snackbar errors, the progress bar and logout.
 */
package com.galnolia.modules.quotation.ui.product.vehicular

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.extensions.mShowSnackBar
import com.ixtevo.v1.mcore.ui.fragment.LFireflyVMFragment
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.client.LDClientRepository
import com.galnolia.common.data.quotation.LDQuotationRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.common.utils.mAdapterNotFilter
import com.galnolia.modules.quotation.R
import com.galnolia.modules.quotation.databinding.FragmentLdVehicleDataBinding
import com.galnolia.modules.quotation.viewmodel.LDQuotationModelFactory
import com.galnolia.modules.quotation.viewmodel.LDQuotationViewModel

class LDVehicleDataFragment : LFireflyVMFragment<ViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read before any view exists, so mClient is ready by submit time. If the
        // argument is missing or not an FClient, mClient stays null and every client field is sent
        // as an empty string.
        verifyExtras()
    }

    private var _binding: FragmentLdVehicleDataBinding? = null
    /**
     * Throws if read while _binding is null. Nothing here clears it, so this can only happen
     * before the first onCreateView.
     */
    private val binding get() = _binding!!

    /**
     * The factory builds new repositories, and viewModels scopes the resulting view model to this
     * fragment.
     */
    private val viewModel: LDQuotationViewModel by viewModels {
        LDQuotationModelFactory(
            LDQuotationRepository(),
            LDClientRepository()
        )
    }

    private var mClient: FClient? = null

    // The binding is kept between view recreations, so the UI is set up only once
    private var isReloadView = true

    /**
     * Dropdown position of the chosen use. -1 means nothing is chosen yet, which validateFields
     * rejects.
     */
    private var mUseTypeSelected = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reusing the existing binding keeps the same views, with their typed text and attached
        // listeners, when the view is created again.
        if (_binding == null) {
            _binding = FragmentLdVehicleDataBinding.inflate(
                inflater,
                container,
                false
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Since the views are reused, running setup a second time would register duplicate
        // observers and listeners on them.
        if (isReloadView) {
            setUpUI()
            setUpEvents()
            isReloadView = false
        }
    }

    private fun verifyExtras() {
        mClient = arguments?.getSerializable(KeyBundleEnum.ARG_CLIENT.key) as? FClient
    }

    private fun setUpUI() {
        setCustomTitle("Seguro vehicular")
        // Observers use the fragment, not its view lifecycle, as owner, so registering them once
        // keeps them active across view recreations.
        viewModel.saveVehicularComplete.observe(this) {
            it?.let {
                // Accepting the dialog pops back to LDProductsFragment without removing it from
                // the stack.
                mShowBaseDialog(
                    null,
                    it,
                    "Aceptar",
                    DialogInterface.OnClickListener { _, _ ->
                        findNavController().popBackStack(R.id.LDProductsFragment, false)
                    },
                    null,
                    null
                )
            }
        }

        viewModel.mOnMessageError.observe(this) {
            it?.let {
                showMessageSnackBar(it)
            }
        }

        viewModel.mIsViewLoading.observe(this) {
            it?.let {
                // Null values are ignored; true shows the progress bar and false hides it.
                if (it) binding.pb.visibility = View.VISIBLE
                else binding.pb.visibility = View.GONE
            }
        }

        viewModel.mUnAuthorized.observe(this) {
            it?.let {
                mOnLogout()
            }
        }

        // Entries come from use_vehicle_array, so that array's order defines the use positions.
        binding.acUse.setAdapter(
            requireContext().mAdapterNotFilter(resources.getStringArray(R.array.use_vehicle_array).toList()
            )
        )

    }

    private fun setUpEvents() {
        // The raw position is stored and later sent as use. For example, picking the second entry
        // sends 1.
        binding.acUse.setOnItemClickListener { _, _, i, _ ->
            mUseTypeSelected = i
        }

        binding.btNext.setOnClickListener {
            if (validateFields()) {
                viewModel.saveVehicular(
                    dni = mClient?.dni.orEmpty(),
                    names = mClient?.name.orEmpty(),
                    lastName = mClient?.lastName.orEmpty(),
                    email = mClient?.email.orEmpty(),
                    phone = mClient?.phone.orEmpty(), brand = getMark(), model = getModel(),
                    year = getYearProduction(),
                    plate = getLicensePlate(),
                    value = getValue(),
                    use = mUseTypeSelected,
                    location = mLocation
                )
            }
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, so only one message shows. With
     * both mark and model empty, only "Ingrese marca" appears. Only presence is checked, not the
     * format of year or value.
     */
    private fun validateFields(): Boolean {
        if (getMark().isEmpty()) {
            showMessageSnackBar("Ingrese marca")
            return false
        }

        if (getModel().isEmpty()) {
            showMessageSnackBar("Ingrese modelo")
            return false
        }

        if (getYearProduction().isEmpty()) {
            showMessageSnackBar("Ingrese año de fabricación")
            return false
        }

        if (getLicensePlate().isEmpty()) {
            showMessageSnackBar("Ingrese placa")
            return false
        }

        if (getValue().isEmpty()) {
            showMessageSnackBar("Ingrese valor del vehiculo")
            return false
        }

        if (mUseTypeSelected == -1) {
            showMessageSnackBar("Seleccionar uso")
            return false
        }

        return true
    }

    /**
     * Returns the trimmed text, or an empty string when the text is null or empty. A field
     * containing only spaces yields an empty string and fails validation. The four getters below
     * follow the same pattern.
     */
    private fun getMark() = binding.etMark.text?.let {
        if (it.isNotEmpty()) binding.etMark.text.toString().trim() else ""
    } ?: run { "" }

    private fun getModel() = binding.etModel.text?.let {
        if (it.isNotEmpty()) binding.etModel.text.toString().trim() else ""
    } ?: run { "" }

    private fun getYearProduction() = binding.etYearProduction.text?.let {
        if (it.isNotEmpty()) binding.etYearProduction.text.toString()
            .trim() else ""
    } ?: run { "" }

    private fun getLicensePlate() = binding.etLicensePlate.text?.let {
        if (it.isNotEmpty()) binding.etLicensePlate.text.toString()
            .trim() else ""
    } ?: run { "" }

    private fun getValue() = binding.etValue.text?.let {
        if (it.isNotEmpty()) binding.etValue.text.toString().trim() else ""
    } ?: run { "" }

    /**
     * Messages are anchored to rlContainer.
     */
    private fun showMessageSnackBar(message: String) {
        binding.rlContainer.mShowSnackBar(message)
    }
}
