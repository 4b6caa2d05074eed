/*
 * Collects a life-quotation client's names, DNI, gender and birth date, prefilled from a client
 * stored in preferences, then moves to the next quotation screen. onCreate reads the product type
 * from the arguments, and onViewCreated wires the UI and listeners only the first time, because
 * the binding is kept when the view is recreated. The chosen gender position and birth date live
 * in fields. Pressing next checks them in a fixed order, copies them into the stored client, sends
 * a prospect update to the view model and navigates with the client and product type.
 */
package com.galnolia.modules.quotation.ui.product.life

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ixtevo.v1.mcore.core.extensions.mFormatDateTimeZoneUTC
import com.ixtevo.v1.mcore.data.di.MDataInjector
import com.ixtevo.v1.mcore.data.local.MLocalPreferences
import com.ixtevo.v1.mcore.ui.extensions.mShowSnackBar
import com.ixtevo.v1.mcore.ui.fragment.LFireflyVMFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.client.LDClientRepository
import com.galnolia.common.data.enums.KeyPreferencesEnum
import com.galnolia.common.data.quotation.FProductType
import com.galnolia.common.data.quotation.LDQuotationRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.common.utils.mAdapterNotFilter
import com.galnolia.modules.quotation.R
import com.galnolia.modules.quotation.databinding.FragmentLdLifeClientBinding
import com.galnolia.modules.quotation.viewmodel.LDQuotationModelFactory
import com.galnolia.modules.quotation.viewmodel.LDQuotationViewModel
import androidx.lifecycle.ViewModel

class LDLifeClientFragment: LFireflyVMFragment<ViewModel>() {
    private var _binding: FragmentLdLifeClientBinding? = null
    /**
     * Throws if read while _binding is null. It is never cleared here, so the same view hierarchy
     * is reused each time the view is created.
     */
    private val binding get() = _binding!!

    private var preferences = MDataInjector.providePreferences() as MLocalPreferences
    private var mClient: FClient? = null

    private lateinit var materialPicker: MaterialDatePicker<Long>

    private val viewModel: LDQuotationViewModel by viewModels { LDQuotationModelFactory(LDQuotationRepository(),LDClientRepository()) }
    /**
     * Guards setUpUI and setUpEvents so that a reused binding does not get its listeners and
     * prefill applied twice when returning to this screen.
     */
    private var isReloadView: Boolean = true
    /**
     * Index into gender_array, with -1 meaning nothing chosen. For example, picking the second
     * entry stores 1.
     */
    private var mGenderSelected = -1
    /**
     * Holds the picker's yyyy-MM-dd value or the stored client's dateBirth. Empty means no date
     * yet, which validateFields rejects.
     */
    private var mDateSelected = ""

    private var mFProductType: FProductType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating only once keeps the typed values when the user navigates back from the next
        // screen.
        if (_binding == null) {
            _binding = FragmentLdLifeClientBinding.inflate(inflater, container, false)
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
        // The safe cast yields null when the argument is missing or of another type, so the title
        // and the forwarded product type may be null.
        mFProductType =
            arguments?.getSerializable(KeyBundleEnum.ARG_PRODUCT_TYPE.key) as? FProductType
    }

    private fun setUpUI() {
        setCustomTitle(mFProductType?.typePlan)

        // May be null. The fields then start empty, and goToNext skips the update but still
        // navigates.
        mClient = preferences.dynamicProperty(
            KeyPreferencesEnum.DATA_CLIENT.key,
            FClient::class.java
        )

        binding.acGender.setAdapter(
            requireContext().mAdapterNotFilter(
                resources.getStringArray(R.array.gender_array).toList()
            )
        )

        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setTitleText("Seleccionar fecha")
        materialPicker = builder.build()

        materialPicker.addOnCancelListener {
            //DO NOTHING
        }

        materialPicker.addOnNegativeButtonClickListener {
            materialPicker.dismiss()
        }


        // The selection is epoch milliseconds. The compact format is kept for sending, and the
        // long format is only shown in the field.
        materialPicker.addOnPositiveButtonClickListener {
            mDateSelected = it.mFormatDateTimeZoneUTC("yyyy-MM-dd")
            binding.acDate.setText(it.mFormatDateTimeZoneUTC("EEEE, dd MMMM, yyyy"))
        }

        mClient?.let {
            binding.etName.setText(it.name)
            binding.etLastName.setText(it.lastName)
            // Passing false stops the dropdown from filtering its list by the prefilled text.
            binding.acGender.setText(it.genderFormat, false)
            binding.etDni.setText(it.dni)
            mGenderSelected = it.gender
            mDateSelected = it.dateBirth
            binding.acDate.setText(it.dateBirthFormat, false)
        }
    }

    private fun setUpEvents() {
        binding.acGender.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                mGenderSelected = position
            }

        binding.acDate.setOnClickListener {
            // Checking isAdded stops a second tap from adding the picker again. showNow commits at
            // once, so isAdded is already true by the next tap.
            if (!materialPicker.isAdded) materialPicker.showNow(requireActivity().supportFragmentManager, materialPicker.toString())
        }

        binding.btNext.setOnClickListener {
            if(validateFields()) {
                goToNext()
            }
        }
    }

    private fun validateFields(): Boolean {
        // Checks run in order, and only the first failing field gets a snackbar.
        return when {
            getName().isEmpty() -> {
                showMessageSnackBar("Ingrese nombres")
                false
            }
            getLastName().isEmpty() -> {
                showMessageSnackBar("Ingrese apellidos")
                false
            }
            getDni().isEmpty() -> {
                showMessageSnackBar("Ingrese Dni")
                false
            }
            mGenderSelected == -1 -> {
                showMessageSnackBar("Ingrese sexo")
                false
            }
            mDateSelected.isEmpty() -> {
                showMessageSnackBar("Ingrese fecha de nacimiento")
                false
            }
            else -> true
        }
    }

    private fun getName(): String {
        val charSequence = binding.etName.text

        // Trimming means input made only of spaces becomes empty and fails validation.
        return if (charSequence == null || charSequence.isEmpty()) "" else charSequence.toString().trim()
    }

    private fun getLastName(): String {
        val charSequence = binding.etLastName.text

        return if (charSequence == null || charSequence.isEmpty()) "" else charSequence.toString().trim()
    }

    private fun getDni(): String {
        val charSequence = binding.etDni.text

        return if (charSequence == null || charSequence.isEmpty()) "" else charSequence.toString().trim()
    }

    private fun showMessageSnackBar(
        message: String
    ) {
        binding.rlContent.mShowSnackBar(message)
    }

    companion object {
        const val TYPE_UNIVERSITY = 12
    }

    private fun goToNext() {
        try {
            // The client is changed in place, so the same object sent in the bundle carries the
            // edited values.
            mClient?.let {
                it.name = getName()
                it.lastName = getLastName()
                it.dni = getDni()
                it.gender = mGenderSelected
                it.dateBirth = mDateSelected
                // The name getters read and trim the fields again, giving the same values just
                // assigned to the client.
                viewModel.onUpdateProspect(
                    it.id,
                    getName(),
                    getLastName(),
                    it.phone,
                    it.email,
                    it.source,
                    it.sourceName,
                    mGenderSelected,
                    mDateSelected,
                    mLocation
                )
            }

            // Runs whether or not a client was loaded, so the next screen may receive a null
            // client.
            super.navigation.goToView(
                findNavController(),
                R.id.action_LDLifeClientFragment_to_LDLifeDataFragment,
                bundleOf(
                    KeyBundleEnum.ARG_CLIENT.key to mClient,
                    KeyBundleEnum.ARG_PRODUCT_TYPE.key to mFProductType
                )
            )
        } catch (ex: Exception) {
            // Any failure in the update or the navigation is only printed, and the user stays on
            // this screen with no message.
            ex.printStackTrace()
        }
    }
}
