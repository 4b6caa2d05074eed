/*
 * Renders one collapsible form for a dependent and turns what was entered into an
 * FDependentClient. The constructor inflates and binds the views and wires the date picker, the
 * dropdown adapters and the expand arrow. The host then calls loadWidget to hook up delete and the
 * date picker, and loadTitle to number the block. Gender and policy type are kept as picked list
 * positions and the birth date as its own string, and validateFields and getDependent read that
 * state.
 */
package com.galnolia.modules.quotation.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.ixtevo.v1.mcore.core.extensions.mFormatDateTimeZoneUTC
import com.google.android.material.datepicker.MaterialDatePicker
import com.galnolia.common.data.quotation.FDependentClient
import com.galnolia.common.utils.mAdapterNotFilter
import com.galnolia.modules.quotation.R

class DependentLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var tvNumberDependent: TextView
    private lateinit var ivDelete: ImageView
    private lateinit var ivArrow: ImageView
    private lateinit var clContent: ConstraintLayout

    private lateinit var etNameDependent: EditText
    private lateinit var etLastNameDependent: EditText
    private lateinit var acRelationshipDependent: AutoCompleteTextView
    private lateinit var acGenderDependent: AutoCompleteTextView
    private lateinit var acDateDependent: AutoCompleteTextView
    private lateinit var acPolicyTypeDependent: AutoCompleteTextView
    private lateinit var materialPicker: MaterialDatePicker<Long>

    /**
     * -1 means no entry has been picked. Only a click on a dropdown item changes it; typing in the
     * field does not.
     */
    private var mGenderSelected = -1
    private var mPolicyTypeSelected: Int = -1
    /**
     * Holds the yyyy-MM-dd form of the picked date while the field shows a longer form. It stays
     * empty until the picker's positive button is pressed.
     */
    private var mDateSelected: String = ""

    init {
        val view = View.inflate(context, R.layout.layout_dependent, this)
        initComponents(view)
        with(materialPicker) {
            addOnCancelListener { }
            addOnNegativeButtonClickListener { dismiss() }
            // The picker delivers milliseconds, which are formatted twice, once for storage and
            // once for display, so validation never has to parse the shown text.
            addOnPositiveButtonClickListener {
                mDateSelected = it.mFormatDateTimeZoneUTC("yyyy-MM-dd")
                acDateDependent.setText(it.mFormatDateTimeZoneUTC("EEEE, dd MMMM, yyyy"))
            }
        }
        resources.getStringArray(R.array.gender_array)
            .let { acGenderDependent.setAdapter(context.mAdapterNotFilter(it.toList())) }
        // Stores the zero-based position in gender_array, so the second entry gives 1.
        acGenderDependent.setOnItemClickListener { _, _, position, _ ->
            mGenderSelected = position
        }
        resources.getStringArray(R.array.relationship_array)
            .let { acRelationshipDependent.setAdapter(context.mAdapterNotFilter(it.toList())) }
        resources.getStringArray(R.array.policy_type_array)
            .let { arrayPolicyType ->
                acPolicyTypeDependent.setAdapter(
                    context.mAdapterNotFilter(
                        arrayPolicyType.toList()
                    )
                )
            }
        acPolicyTypeDependent.setOnItemClickListener { _, _, position, _ ->
            mPolicyTypeSelected = position
        }
        ivArrow.setOnClickListener {
            showContent()
        }
    }

    /**
     * Until this runs, the delete icon and the date field do nothing, because showing the picker
     * needs the activity's fragment manager.
     */
    fun loadWidget(activity: FragmentActivity, actionDelete: () -> Unit) {
        ivDelete.setOnClickListener { actionDelete() }
        acDateDependent.setOnClickListener {
            // Skipping an already-added picker keeps a second tap, made while the dialog is open,
            // from adding the same fragment again.
            if (!materialPicker.isAdded) materialPicker.showNow(activity.supportFragmentManager, materialPicker.toString())
        }
    }

    /**
     * Toggles the body: if it is visible, hideDataContent collapses it and resets the arrow to 0°.
     * Otherwise the arrow turns to 180° and the body is shown.
     */
    private fun showContent() {
        if (clContent.visibility == View.VISIBLE) {
            hideDataContent()
        } else {
            ivArrow.rotation = 180f
            clContent.visibility = View.VISIBLE
        }
    }

    fun hideDataContent() {
        ivArrow.rotation = 0f
        clContent.visibility = View.GONE
    }

    private fun initComponents(view: View) {
        tvNumberDependent = view.findViewById(R.id.tvNumberDependent)
        ivDelete = view.findViewById(R.id.ivDelete)
        ivArrow = view.findViewById(R.id.ivArrow)
        clContent = view.findViewById(R.id.clContent)

        etNameDependent = view.findViewById(R.id.etNameDependent)
        etLastNameDependent = view.findViewById(R.id.etLastNameDependent)
        acRelationshipDependent = view.findViewById(R.id.acRelationshipDependent)
        acGenderDependent = view.findViewById(R.id.acGenderDependent)
        acDateDependent = view.findViewById(R.id.acDateDependent)
        acPolicyTypeDependent = view.findViewById(R.id.acPolicyTypeDependent)
        // Each layout builds one picker and reuses it for every opening, so the listeners attached
        // in init stay in place.
        materialPicker = MaterialDatePicker.Builder.datePicker().apply {
            setTitleText("Seleccionar fecha")
        }.build()
    }

    /**
     * Several of these layouts can sit in one hierarchy. Each input gets a newly generated id so
     * the copies don't collide on the layout file's ids, which view state saving keys on. The
     * title set here is also appended to every validation message.
     */
    fun loadTitle(position: Int) {
        tvNumberDependent.text = "Dependiente  $position"
        etNameDependent.id = generateViewId()
        etLastNameDependent.id = generateViewId()
        acRelationshipDependent.id = generateViewId()
        acGenderDependent.id = generateViewId()
        acDateDependent.id = generateViewId()
        acPolicyTypeDependent.id = generateViewId()
    }

    /**
     * Checks the fields in a fixed order and reports only the first failure through messageError
     * before returning false. It returns true only if all six pass.
     */
    fun validateFields(messageError: (String) -> Unit): Boolean {
        if (name.isEmpty()) {
            messageError("Ingrese nombres ${tvNumberDependent.text}")
            return false
        }
        if (lastName.isEmpty()) {
            messageError("Ingrese apellidos ${tvNumberDependent.text}")
            return false
        }
        if (relationship.isEmpty()) {
            messageError("Ingrese parentesco${tvNumberDependent.text}")
            return false
        }
        if (gender == -1) {
            messageError("Ingrese  sexo${tvNumberDependent.text}")
            return false
        }
        if (date.isEmpty()) {
            messageError("Ingrese fecha de nacimiento ${tvNumberDependent.text}")
            return false
        }
        if (policyType == -1) {
            messageError("Ingrese tipo de póliza ${tvNumberDependent.text}")
            return false
        }
        return true
    }

    /**
     * Blank input is reduced to empty: "  " trims to "" and fails the name check.
     */
    private val name: String get() = etNameDependent.text.takeIf { !it.isNullOrEmpty() }?.toString()?.trim() ?: ""
    private val lastName: String get() = etLastNameDependent.text.takeIf { !it.isNullOrEmpty() }?.toString()?.trim() ?: ""
    private val relationship: String get() = acRelationshipDependent.text.takeIf { !it.isNullOrEmpty() }?.toString()?.trim() ?: ""
    private val gender get() = mGenderSelected
    private val date: String get() = mDateSelected
    private val policyType get() = mPolicyTypeSelected

    /**
     * Reads the same getters as validateFields, so an unchecked call sends -1 for unpicked lists
     * and an empty date.
     */
    fun getDependent(): FDependentClient {
        return FDependentClient(name, lastName, relationship, gender, date, policyType)
    }
}
