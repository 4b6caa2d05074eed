/*
 * Runs a form for entering a new prospect: names, gender, phone, email, source and a birth date
 * from a date picker. setUpUI subscribes to the view model's LiveData and then requests the source
 * list. setUpEvents wires the dropdowns, the date field and the add button. Dropdown positions and
 * the formatted date are kept in fields and sent to addClient with the trimmed text, but only
 * after validateFields passes. A save result clears the form.
 */
package com.galnolia.modules.client.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixtevo.v1.mcore.core.extensions.createFactory
import com.ixtevo.v1.mcore.core.extensions.mFormatDateTimeZoneUTC
import com.ixtevo.v1.mcore.ui.extensions.mIsValidEmail
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.LFireflyFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.galnolia.common.data.client.LDClientRepository
import com.galnolia.common.data.common.LDActionRepository
import com.galnolia.common.utils.mAdapterNotFilter
import com.galnolia.modules.client.R
import com.galnolia.modules.client.databinding.FragmentLdAddClientBinding
import com.galnolia.modules.client.viewmodel.LDClientViewModel

class LDAddClientFragment : LFireflyFragment() {

    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws on null, so it
     * must not be read outside that span.
     */
    private var _binding: FragmentLdAddClientBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment; the lambda builds the factory from a new LDClientViewModel wired to
     * its client and action repositories.
     */
    private val viewModel: LDClientViewModel by viewModels {
        LDClientViewModel(
            LDClientRepository(),
            LDActionRepository()
        ).createFactory()
    }

    /**
     * Dropdown positions of the chosen gender and source, or -1 while none is picked; only item
     * clicks set them, so typed text leaves them at -1.
     */
    private var mGenderSelected = -1
    private var mSourceSelected = -1
    /**
     * Birth date as yyyy-MM-dd for addClient; empty means no date was chosen, which validateFields
     * rejects.
     */
    private var mDateSelected: String = ""
    private lateinit var materialPicker: MaterialDatePicker<Long>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLdAddClientBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
        setUpEvents()
    }

    private fun setUpUI() {
        setCustomTitle("Nuevo Prospecto")

        // Each emitted source list replaces the dropdown adapter with the source names in list
        // order, so mSourceSelected is a position in that list.
        viewModel.retrieveSource.observe(viewLifecycleOwner) { list ->
            list?.run {
                binding.acFont.setAdapter(
                    requireContext().mAdapterNotFilter(
                        map { it.source })
                )
            }
        }
        // A non-null save result is shown as a message and the form is reset for another entry.
        viewModel.addClientComplete.observe(viewLifecycleOwner) { mResponse ->
            mResponse?.run {
                mShowBaseError(mResponse, binding.nsContainer)
                clearData()
            }
        }
        viewModel.mOnMessageError.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.run {
                mShowBaseError(this, binding.nsContainer)
            }
        }
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) { isViewLoading ->
            isViewLoading?.run {
                binding.pb.visibility = if (isViewLoading) View.VISIBLE else View.GONE
            }
        }
        viewModel.mUnAuthorized.observe(viewLifecycleOwner) { sessionToken ->
            sessionToken?.run {
                mOnLogout()
            }
        }

        binding.textView.visibility = View.GONE
        binding.ivPhoto.visibility = View.GONE

        binding.acGender.setAdapter(
            requireContext().mAdapterNotFilter(
                resources.getStringArray(R.array.gender_array).toList()
            )
        )

        // Built once per view; its selection is a Long in UTC milliseconds, hence the UTC
        // formatting below.
        materialPicker = MaterialDatePicker.Builder.datePicker().apply {
            setTitleText("Seleccionar fecha")
        }.build()
        materialPicker.addOnCancelListener {}
        materialPicker.addOnNegativeButtonClickListener {
            materialPicker.dismiss()
        }
        // Stores the machine form and shows a readable one: a pick of 5 March 1990 stores
        // 1990-03-05 and displays text such as Monday, 05 March, 1990.
        materialPicker.addOnPositiveButtonClickListener { utc ->
            mDateSelected = utc.mFormatDateTimeZoneUTC("yyyy-MM-dd")
            binding.acDate.setText(utc.mFormatDateTimeZoneUTC("EEEE, dd MMMM, yyyy"))
        }

        // Requested after the observers are registered, so the result fills the source dropdown.
        viewModel.getSource()
    }

    private fun setUpEvents() {

        binding.acGender.setOnItemClickListener { _, _, position, _ ->
            mGenderSelected = position
        }

        binding.acFont.setOnItemClickListener { _, _, position, _ ->
            mSourceSelected = position
        }

        binding.acDate.setOnClickListener {
            // showNow adds the dialog synchronously, so isAdded is already true on a second quick
            // tap and the picker is not shown twice.
            if (!materialPicker.isAdded) {
                materialPicker.showNow(requireActivity().supportFragmentManager, materialPicker.toString())
            }
        }

        binding.btAdd.setOnClickListener {
            if (validateFields()) {
                viewModel.addClient(
                    name,
                    lastName,
                    phone,
                    email,
                    mSourceSelected,
                    mGenderSelected,
                    mDateSelected,
                    mLocation
                )
            }
        }
    }

    private fun validateFields(): Boolean {
        // Checks run in a fixed order and stop at the first failure, so only one message shows:
        // with a name entered but no last name and no gender, only Ingrese apellidos appears.
        when {
            name.isEmpty() -> {
                mShowBaseError("Ingrese nombres", binding.nsContainer)
                return false
            }
            lastName.isEmpty() -> {
                mShowBaseError("Ingrese apellidos", binding.nsContainer)
                return false
            }
            mGenderSelected == -1 -> {
                mShowBaseError("Ingrese sexo", binding.nsContainer)
                return false
            }
            phone.isEmpty() -> {
                mShowBaseError("Ingrese teléfono", binding.nsContainer)
                return false
            }
            email.isEmpty() -> {
                mShowBaseError("Ingrese correo electrónico", binding.nsContainer)
                return false
            }
            !email.mIsValidEmail() -> {
                mShowBaseError("Correo electrónico incorrecto", binding.nsContainer)
                return false
            }
            mSourceSelected == -1 -> {
                mShowBaseError("Ingrese fuente", binding.nsContainer)
                return false
            }
            mDateSelected.isEmpty() -> {
                mShowBaseError("Ingrese fecha de nacimiento", binding.nsContainer)
                return false
            }
            else -> return true
        }
    }

    /**
     * Returns the trimmed text, or an empty string when the field is empty; a field of only spaces
     * trims to empty and fails validation.
     */
    private val name: String
        get() {
            return if (binding.etName.text != null && !binding.etName.text.isNullOrEmpty())
                binding.etName.text.toString().trim()
            else ""
        }

    private val lastName: String
        get() {
            return if (binding.etLastName.text != null && !binding.etLastName.text.isNullOrEmpty())
                binding.etLastName.text.toString().trim()
            else ""
        }

    private val phone: String
        get() {
            return if (binding.etPhone.text != null && !binding.etPhone.text.isNullOrEmpty())
                binding.etPhone.text.toString().trim()
            else ""
        }

    private val email: String
        get() {
            return if (binding.etEmail.text != null && !binding.etEmail.text.isNullOrEmpty())
                binding.etEmail.text.toString().trim()
            else ""
        }

    /**
     * Resets every input together with its backing selection, so the -1 and empty sentinels again
     * match the blank fields.
     */
    private fun clearData() {
        with(binding) {
            etName.setText("")
            etLastName.setText("")
            mGenderSelected = -1
            acGender.setText("")
            etPhone.setText("")
            etEmail.setText("")
            mSourceSelected = -1
            acFont.setText("")
            mDateSelected = ""
            acDate.setText("")
            // Rebuilds the source dropdown from the view model's mListSource after its text is
            // cleared.
            acFont.setAdapter(requireContext().mAdapterNotFilter(viewModel.mListSource.map { it.source }))
        }
    }
}
