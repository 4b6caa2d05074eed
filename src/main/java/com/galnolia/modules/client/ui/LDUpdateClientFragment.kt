/*
 * Lets the user edit an existing client, whose FClient arrives serialized in the fragment
 * arguments. onViewCreated reads that client, prefills the form, wires the view-model observers
 * and builds the date picker, then asks the view model for the source list. Gender, source and
 * birth date are tracked in fields as the user picks them. The update button validates the fields
 * in order and sends them with the client id to LDClientViewModel.updateClient; the outcome comes
 * back through the observed LiveData.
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
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.client.LDClientRepository
import com.galnolia.common.data.common.LDActionRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.common.utils.mAdapterNotFilter
import com.galnolia.modules.client.R
import com.galnolia.modules.client.databinding.FragmentLdUpdateClientBinding
import com.galnolia.modules.client.viewmodel.LDClientViewModel

class LDUpdateClientFragment : LFireflyFragment() {

  private var _binding: FragmentLdUpdateClientBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
   * the !! assertion.
   */
  private val binding get() = _binding!!

  private var mClient: FClient? = null

  private lateinit var materialPicker: MaterialDatePicker<Long>
  private var mGenderSelected = -1
  private var mSourceSelected = -1
  private var mDateSelected = ""

  private val viewModel: LDClientViewModel by viewModels {
    LDClientViewModel(LDClientRepository(), LDActionRepository()).createFactory()
  }

  // region DEFAULT METHODS
  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    _binding = FragmentLdUpdateClientBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so the fragment holds no view references once its view is destroyed.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    verifyExtras()
    setUpUI()
    setUpEvents()
  }
  // endregion

  // region PRIVATE METHODS
  private fun verifyExtras() {
    // The as? cast yields null when the argument is absent or of another type; the form then stays
    // empty and the update button does nothing.
    mClient = arguments?.getSerializable(KeyBundleEnum.ARG_CLIENT.key) as? FClient
  }

  private fun setUpUI() {
    setCustomTitle("Actualizar Prospecto")

    viewModel.retrieveSource.observe(viewLifecycleOwner) { list ->
      list?.let {
        binding.acFont.setAdapter(requireContext().mAdapterNotFilter(it.map { s -> s.source }))
        // A position in the source list, not an id: -1 when the client's source is not in the
        // list, which blocks validation until the user picks one.
        val plb = it.indexOfFirst { s -> s.id == mClient?.source }
        binding.acFont.setText(mClient?.sourceName ?: "")
        mSourceSelected = plb
      }
    }

    viewModel.updateClientComplete.observe(viewLifecycleOwner) { it?.let { msg -> mShowBaseError(msg, binding.nsContainer) } }
    viewModel.mOnMessageError.observe(viewLifecycleOwner) { it?.let { msg -> mShowBaseError(msg, binding.nsContainer) } }
    viewModel.mIsViewLoading.observe(viewLifecycleOwner) {
      it?.let { show -> binding.pb.visibility = if (show) View.VISIBLE else View.GONE }
    }
    viewModel.mUnAuthorized.observe(viewLifecycleOwner) { it?.let { mOnLogout() } }

    binding.acGender.setAdapter(
        requireContext().mAdapterNotFilter(resources.getStringArray(R.array.gender_array).toList()
        )
    )

    val builder = MaterialDatePicker.Builder.datePicker()
    builder.setTitleText("Seleccionar fecha")
    materialPicker = builder.build()

    // The cancel listener is left empty, so cancelling keeps the previous date.
    materialPicker.addOnCancelListener { }
    materialPicker.addOnNegativeButtonClickListener { materialPicker.dismiss() }
    materialPicker.addOnPositiveButtonClickListener {
      mLog.e("date $it")

      // The picker returns a UTC timestamp in milliseconds. The yyyy-MM-dd form is what gets sent,
      // while the long form is only displayed.
      mDateSelected = it.mFormatDateTimeZoneUTC("yyyy-MM-dd")
      binding.acDate.setText(it.mFormatDateTimeZoneUTC("EEEE, dd MMMM, yyyy"))
    }

    binding.textView.visibility = View.GONE
    binding.ivPhoto.visibility = View.GONE

    mClient?.let { client ->
      binding.etName.setText(client.name)
      binding.etLastName.setText(client.lastName)
      // Passing false skips filtering, so the dropdown does not open or narrow its items while it
      // is being prefilled.
      binding.acGender.setText(client.genderFormat, false)
      binding.etPhone.setText(client.phone)
      binding.etEmail.setText(client.email)
      binding.acDate.setText(client.dateBirthFormat)
      // Starts as the client's stored gender value, but a later pick in the dropdown replaces it
      // with the list position.
      mGenderSelected = client.gender
      mDateSelected = client.dateBirth
    }

    // Requested only after the observer on retrieveSource is attached, so the list that comes back
    // fills the source dropdown.
    viewModel.getSource()
  }

  private fun setUpEvents() {
    binding.acGender.setOnItemClickListener { _, _, i, _ -> mGenderSelected = i }
    // Stores the clicked position, which matches the order of the source list given to the
    // adapter.
    binding.acFont.setOnItemClickListener { _, _, i, _ -> mSourceSelected = i }

    binding.acDate.setOnClickListener {
      // The isAdded check stops a second tap from showing a picker that is already shown, since
      // showNow cannot add the same fragment twice.
      if (!materialPicker.isAdded) materialPicker.showNow(requireActivity().supportFragmentManager, materialPicker.toString())
    }

    binding.btUpdate.setOnClickListener {
      if (validateFields()) {
        mClient?.let {
          viewModel.updateClient(it.id, name, lastName, phone, email, mSourceSelected, mGenderSelected, mDateSelected, mLocation)
        }
      }
    }
  }

  /**
   * Checks run in form order. The first failure shows its message and returns false, so only one
   * error appears at a time.
   */
  private fun validateFields(): Boolean {
    if (name.isEmpty()) {
      mShowBaseError("Ingrese nombres", binding.nsContainer)
      return false
    }
    if (lastName.isEmpty()) {
      mShowBaseError("Ingrese apellidos", binding.nsContainer)
      return false
    }
    if (mGenderSelected == -1) {
      mShowBaseError("Ingrese sexo", binding.nsContainer)
      return false
    }
    if (phone.isEmpty()) {
      mShowBaseError("Ingrese teléfono", binding.nsContainer)
      return false
    }
    if (email.isEmpty()) {
      mShowBaseError("Ingrese correo electrónico", binding.nsContainer)
      return false
    }
    if (!email.mIsValidEmail()) {
      mShowBaseError("Correo electrónico incorrecto", binding.nsContainer)
      return false
    }
    if (mSourceSelected == -1) {
      mShowBaseError("Ingrese fuente", binding.nsContainer)
      return false
    }
    if (mDateSelected.isEmpty()) {
      mShowBaseError("Ingrese fecha de nacimiento", binding.nsContainer)
      return false
    }
    return true
  }
  // endregion

  // region GETTERS FIELDS
  private val name: String get() = if (binding.etName.text.isNullOrEmpty()) "" else binding.etName.text.toString().trim()
  private val lastName: String get() = if (binding.etLastName.text.isNullOrEmpty()) "" else binding.etLastName.text.toString().trim()
  private val phone: String get() = if (binding.etPhone.text.isNullOrEmpty()) "" else binding.etPhone.text.toString().trim()
  private val email: String get() = if (binding.etEmail.text.isNullOrEmpty()) "" else binding.etEmail.text.toString().trim()
  // endregion
}
