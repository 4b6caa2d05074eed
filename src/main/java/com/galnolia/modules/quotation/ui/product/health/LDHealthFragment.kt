/*
 * Collects a health insurance applicant's details and any dependents, then sends a plan request to
 * the clinic search screen. The product type is read from the fragment arguments in onCreate. The
 * stored client record prefills the holder fields. Dropdown choices and the picked date are kept
 * in fragment fields rather than read back from the views. The binding is inflated once and
 * reused, and isReloadView makes setup run only on the first view creation. On Next, the holder
 * fields are checked first and then each dependent in order, and only if all pass is the prospect
 * updated and navigation started.
 */
package com.galnolia.modules.quotation.ui.product.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.ixtevo.v1.mcore.core.extensions.mFormatDateTimeZoneUTC
import com.ixtevo.v1.mcore.data.di.MDataInjector
import com.ixtevo.v1.mcore.data.local.MLocalPreferences
import com.ixtevo.v1.mcore.ui.fragment.LFireflyVMFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.galnolia.common.data.client.LDClientRepository
import com.galnolia.common.data.enums.KeyPreferencesEnum
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.quotation.FDependentClient
import com.galnolia.common.data.quotation.FPlanRequest
import com.galnolia.common.data.quotation.FProductType
import com.galnolia.common.data.quotation.LDQuotationRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.common.utils.mAdapterNotFilter
import com.galnolia.modules.quotation.R
import com.galnolia.modules.quotation.databinding.FragmentLdHealthBinding
import com.galnolia.modules.quotation.utils.DependentLayout
import com.galnolia.modules.quotation.viewmodel.LDQuotationModelFactory
import com.galnolia.modules.quotation.viewmodel.LDQuotationViewModel

class LDHealthFragment : LFireflyVMFragment<ViewModel>() {

    private var _binding: FragmentLdHealthBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    private val preferences = MDataInjector.providePreferences() as MLocalPreferences

    private var mFProductType: FProductType? = null
    private var mClient: FClient? = null
    private lateinit var materialPicker: MaterialDatePicker<Long>
    /**
     * Both hold the position in their dropdown's string array, and -1 means nothing chosen yet,
     * which is the value validateFields rejects.
     */
    private var mPolicyTypeSelected = -1
    private var mGenderSelected = -1
    /**
     * Holds the date in yyyy-MM-dd form for the plan request, while the date field shows a long
     * display form, and an empty string means no date.
     */
    private var mDateSelected = ""
    /**
     * Cleared after the first setup, so a recreated view that reuses the same binding keeps its
     * listeners, entered text and added dependents instead of being reset.
     */
    private var isReloadView = true

    private val viewModel: LDQuotationViewModel by viewModels {
        LDQuotationModelFactory(
            LDQuotationRepository(),
            LDClientRepository()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reusing the existing binding is what lets the view state survive a return from the next
        // screen.
        if (_binding == null) {
            _binding = FragmentLdHealthBinding.inflate(inflater, container, false)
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
        mFProductType = arguments?.getSerializable(KeyBundleEnum.ARG_PRODUCT_TYPE.key) as? FProductType
    }

    private fun setUpUI() {
        setCustomTitle("Seguro de Salud - " + mFProductType?.typePlan)
        mClient = preferences.dynamicProperty(KeyPreferencesEnum.DATA_CLIENT.key, FClient::class.java)
        // Clears any dependent rows, so setup always starts with only the holder.
        binding.lyContentDependent.removeAllViews()

        binding.acPolicyType.setAdapter(
            requireContext().mAdapterNotFilter(
                resources.getStringArray(R.array.policy_type_array).toList()
            )
        )

        binding.acGender.setAdapter(
            requireContext().mAdapterNotFilter(
                resources.getStringArray(R.array.gender_array).toList()
            )
        )

        materialPicker =
            MaterialDatePicker.Builder.datePicker().setTitleText("Seleccionar fecha").build()
        materialPicker.addOnCancelListener {
            // nothing to do on cancel
        }
        materialPicker.addOnNegativeButtonClickListener {
            materialPicker.dismiss()
        }
        materialPicker.addOnPositiveButtonClickListener {
            // Both texts come from the same UTC millisecond value returned by the picker, so the
            // stored date and the displayed date match.
            mDateSelected = it.mFormatDateTimeZoneUTC("yyyy-MM-dd")
            binding.acDate.setText(it.mFormatDateTimeZoneUTC("EEEE, dd MMMM, yyyy"))
        }

        // Prefilling sets mGenderSelected and mDateSelected too, so validation passes for those
        // without touching the widgets. Policy type is never prefilled and must always be chosen.
        mClient?.let { client ->
            binding.etName.setText(client.name)
            binding.etLastName.setText(client.lastName)
            binding.acGender.setText(client.genderFormat, false)
            binding.acDate.setText(client.dateBirthFormat)
            mGenderSelected = client.gender
            mDateSelected = client.dateBirth
        }
    }

    private fun setUpEvents() {
        binding.acPolicyType.setOnItemClickListener { _, _, position, _ ->
            mPolicyTypeSelected = position
        }
        binding.acGender.setOnItemClickListener { _, _, position, _ ->
            mGenderSelected = position
        }
        binding.acDate.setOnClickListener {
            // The isAdded check keeps a quick second tap from showing the same picker fragment
            // twice.
            if (!materialPicker.isAdded) materialPicker.showNow(
                requireActivity().supportFragmentManager,
                materialPicker.toString()
            )
        }
        binding.groupTitle.setOnClickListener {
            if (binding.groupTitular.visibility == View.VISIBLE) {
                hideTitularData()
            } else {
                showTitularData()
            }
        }
        binding.tvAddDependent.setOnClickListener {
            addDependent()
        }
        binding.btNext.setOnClickListener {
            if (validateFields() && validateDependents()) {
                goToProvider()
            }
        }
    }

    private fun addDependent() {
        var layout: DependentLayout?

        if (binding.groupTitular.visibility == View.VISIBLE) {
            hideTitularData()
        }

        // Collapses the most recently added dependent, so only the new one starts expanded.
        if (binding.lyContentDependent.childCount > 0) {
            (binding.lyContentDependent.getChildAt(binding.lyContentDependent.childCount - 1) as? DependentLayout)?.hideDataContent()
        }

        layout = DependentLayout(requireContext())

        // Numbers the new row from the current count, e.g. with two rows present it is titled 3.
        val orderDependent = binding.lyContentDependent.childCount + 1
        layout.loadTitle(orderDependent)

        layout.loadWidget(requireActivity()) {
            // The index is looked up when the delete button is clicked, not when the row is
            // created, so the dialog names the row's current position after earlier removals.
            mShowBaseDialog(
                "¿Eliminar Dependiente ${binding.lyContentDependent.indexOfChild(layout) + 1}?",
                "La información del dependiente será eliminada permanentemente.",
                "Aceptar",
                { dialogInterface, i ->
                    binding.lyContentDependent.removeView(layout)
                    // Renumbers the remaining rows by position, e.g. removing row 1 of 3 turns
                    // rows 2 and 3 into 1 and 2.
                    changeTitle()
                },
                "Cancelar",
                null
            )
        }

        binding.lyContentDependent.addView(layout)
    }

    fun changeTitle() {
        // Titles use each child's index among all children of the container.
        for (i in 0 until binding.lyContentDependent.childCount) {
            if (binding.lyContentDependent.getChildAt(i) is DependentLayout) {
                (binding.lyContentDependent.getChildAt(i) as DependentLayout).loadTitle(i + 1)
            }
        }
    }

    private fun hideTitularData() {
        binding.groupTitular.visibility = View.GONE
        binding.ivArrow.rotation = 0F
    }

    private fun showTitularData() {
        binding.groupTitular.visibility = View.VISIBLE
        binding.ivArrow.rotation = 180F
    }

    private fun validateFields(): Boolean {
        // Checks run in a fixed order and stop at the first failure, so only one error message is
        // shown at a time.
        if (getName().isEmpty()) {
            mShowBaseError("Ingrese nombres", binding.rlContent)
            return false
        }
        if (getLastName().isEmpty()) {
            mShowBaseError("Ingrese apellidos", binding.rlContent)
            return false
        }
        if (mGenderSelected == -1) {
            mShowBaseError("Ingrese sexo", binding.rlContent)
            return false
        }
        if (mPolicyTypeSelected == -1) {
            mShowBaseError("Ingrese tipo de póliza", binding.rlContent)
            return false
        }
        if (mDateSelected.isEmpty()) {
            mShowBaseError("Ingrese fecha de nacimiento", binding.rlContent)
            return false
        }
        return true
    }

    private fun getName(): String {
        // The text is trimmed, so a name made only of spaces becomes empty and fails validation.
        return if (binding.etName.text.isNullOrEmpty()) "" else binding.etName.text.toString()
            .trim()
    }

    private fun getLastName(): String {
        return if (binding.etLastName.text.isNullOrEmpty()) "" else binding.etLastName.text.toString()
            .trim()
    }

    private fun validateDependents(): Boolean {
        for (i in 0 until binding.lyContentDependent.childCount) {
            if (binding.lyContentDependent.getChildAt(i) is DependentLayout) {
                // Each layout reports its own message through the callback, and the loop stops at
                // the first invalid dependent.
                val valid = (binding.lyContentDependent.getChildAt(i) as DependentLayout).validateFields {
                    mShowBaseError(
                        it,
                        binding.rlContent
                    )
                }
                if (!valid) return false
            }
        }
        return true
    }

    /**
     * Dependents are collected in container order, so the list matches the numbering shown on
     * screen.
     */
    private fun getDataDependent(): MutableList<FDependentClient> {
        val list = mutableListOf<FDependentClient>()
        for (i in 0 until binding.lyContentDependent.childCount) {
            if (binding.lyContentDependent.getChildAt(i) is DependentLayout) {
                list.add((binding.lyContentDependent.getChildAt(i) as DependentLayout).getDependent())
            }
        }
        return list
    }

    private fun goToProvider() {
        try {
            // The prospect update only runs when a stored client exists, but navigation goes ahead
            // either way.
            mClient?.let {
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
                    mLocation,
                )
            }

            // A missing product type is sent as id -1 and an empty plan type.
            val bundle = bundleOf(
                KeyBundleEnum.ARG_PLAN_REQUEST.key to FPlanRequest(
                    mDateSelected, mPolicyTypeSelected, mFProductType?.id ?: -1, mFProductType?.typePlan ?: "",
                    getDataDependent(),
                )
            )

            navigation.goToView(
                findNavController(),
                R.id.action_LDHealthFragment_to_LDSearchClinicFragment,
                bundle
            )

        } catch (e: Exception) {
            // A failure in the update or in navigation is only printed, and the user stays on this
            // screen with no message.
            e.printStackTrace()
        }
    }

}
