/*
 * Shows the vehicular insurance client form, prefilled from a client stored in preferences, and on
 * Next checks the fields, copies them into that client, sends them to the view model and opens the
 * vehicle data screen. The binding is inflated once and reused, and setup runs once per fragment
 * instance, so typed values and listeners survive view recreation. Field getters read the live
 * EditText text on every access.
 */
package com.galnolia.modules.quotation.ui.product.vehicular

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
import com.ixtevo.v1.mcore.ui.extensions.mIsValidEmail
import com.ixtevo.v1.mcore.ui.extensions.mShowSnackBar
import com.ixtevo.v1.mcore.ui.fragment.LFireflyVMFragment
import com.galnolia.common.data.client.LDClientRepository
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.enums.KeyPreferencesEnum
import com.galnolia.common.data.quotation.LDQuotationRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.modules.quotation.R
import com.galnolia.modules.quotation.databinding.FragmentLdVehicularClientBinding
import com.galnolia.modules.quotation.viewmodel.LDQuotationModelFactory
import com.galnolia.modules.quotation.viewmodel.LDQuotationViewModel

class LDVehicularClientFragment : LFireflyVMFragment<ViewModel>() {
    private var _binding: FragmentLdVehicularClientBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    private var mClient: FClient? = null
    private var preferences: MLocalPreferences = MDataInjector.providePreferences() as MLocalPreferences
    /**
     * Starts true and is cleared after the first onViewCreated, so a recreated view is not
     * prefilled again over the user's edits and gets no second listener.
     */
    private var isReloadView = true

    private val viewModel: LDQuotationViewModel by viewModels {
        LDQuotationModelFactory(LDQuotationRepository(), LDClientRepository())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The existing binding is returned on later calls, keeping the same views and their text.
        if (_binding == null) _binding = FragmentLdVehicularClientBinding.inflate(inflater, container, false)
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

    /**
     * Para configurar la vista del cliente
     */
    private fun setUpUI() {
        // Titulo
        setCustomTitle("Seguro vehicular")

        // Null when nothing is stored under DATA_CLIENT; the fields then stay empty and
        // goToVehicleData skips the update.
        mClient = preferences.dynamicProperty(KeyPreferencesEnum.DATA_CLIENT.key, FClient::class.java)
        if (mClient != null) {
            binding.etName.setText(mClient!!.name)
            binding.etLastName.setText(mClient!!.lastName)
            binding.etDni.setText(mClient!!.dni)
            binding.etEmail.setText(mClient!!.email)
            binding.etPhone.setText(mClient!!.phone)
        }
    }

    private fun setUpEvents() {
        binding.btNext.setOnClickListener {
            if (validateFields()) goToVehicleData()
        }
    }

    /**
     * Para validar si los campos de datos se encuentren llenos
     */
    private fun validateFields(): Boolean {
        // Checks run in a fixed order and only the first failure is shown; with empty name and
        // phone, only "Ingrese nombres" appears. The email format is checked only once the email
        // is non-empty.
        if (name.length == 0) showMessageSnackBar("Ingrese nombres")
        else if (lastName.length == 0) showMessageSnackBar("Ingrese apellidos")
        else if (dni.length == 0) showMessageSnackBar("Ingrese Dni")
        else if (phone.length == 0) showMessageSnackBar("Ingrese teléfono")
        else if (email.length == 0) showMessageSnackBar("Ingrese correo electrónico")
        else if (!email.mIsValidEmail()) showMessageSnackBar("Correo electrónico incorrecto")
        else return true
        return false
    }

    /**
     * Devuelve el nombre
     */
    private val name: String
        get() {
            val value = binding.etName.text
            // Null or empty text gives "", otherwise the trimmed text, so a field holding only
            // spaces reads as "" and fails validation.
            return if (value == null || value.isEmpty()) "" else value.toString().trim()
        }

    /**
     * Para leer el apellidos
     */
    private val lastName: String
        get() {
            val value = binding.etLastName.text
            return if (value == null || value.isEmpty()) "" else value.toString().trim()
        }

    /**
     * Para leer el DNI
     */
    private val dni: String
        get() {
            val value = binding.etDni.text
            return if (value == null || value.isEmpty()) "" else value.toString().trim()
        }

    /**
     * Para leer el teléfono
     */
    private val phone: String
        get() {
            val value = binding.etPhone.text
            return if (value == null || value.isEmpty()) "" else value.toString().trim()
        }

    /**
     * Para leer el correo electrónico
     */
    private val email: String
        get() {
            val value = binding.etEmail.text
            return if (value == null || value.isEmpty()) "" else value.toString().trim()
        }

    /**
     * Para mostrar un mensaje corto o snackbar
     */
    private fun showMessageSnackBar(message: String) {
        // The snackbar is attached to rlContainer from the binding.
        val rlContainer = binding.rlContainer
        rlContainer.mShowSnackBar(message)
    }

    /**
     * Para navegar a los datos del vehículo
     */
    private fun goToVehicleData() {
        try {
            if (mClient != null) {
                // Edits the same FClient object that is later put in the bundle, so the next
                // screen gets the edited values; preferences are not rewritten here.
                mClient!!.name = name
                mClient!!.lastName = lastName
                mClient!!.phone = phone
                mClient!!.email = email
                mClient!!.dni = dni

                // Sends the client id, the edited fields, the stored source, sourceName, gender
                // and dateBirth, and mLocation; dni is set only on the object and is not passed
                // here.
                viewModel.onUpdateProspect(
                    mClient!!.id,
                    name,
                    lastName,
                    phone,
                    email,
                    mClient!!.source,
                    mClient!!.sourceName,
                    mClient!!.gender,
                    mClient!!.dateBirth,
                    mLocation,
                )
            }

            // Runs even when mClient is null, passing a null ARG_CLIENT. Any exception from the
            // update or navigation is printed and ignored, leaving the user on this screen.
            navigation.goToView(
                findNavController(),
                R.id.action_LDVehicularClientFragment_to_LDVehicleDataFragment,
                bundleOf(KeyBundleEnum.ARG_CLIENT.key to mClient))
        } catch (ex: Exception) { ex.printStackTrace() }
    }
}
