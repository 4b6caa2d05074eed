/*
 * Lets the user create a new meeting or edit an existing one, choosing a client, date, time, type,
 * and either an address or a link. Each time the view is created, onViewCreated registers the
 * client-result listener and the LiveData observers. Arguments are read, the form is filled and
 * click handlers are attached only on the first pass, guarded by isReloadView. The pickers, the
 * type tabs and the client search screen write into mClient, mDateSelected, mTimeSelected and
 * mType. The add button validates these and sends them to LDDiaryViewModel, whose completion,
 * error, loading and unauthorized streams then drive navigation, messages and the progress bar.
 */
package com.galnolia.modules.diary.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ixtevo.v1.mcore.core.extensions.MDate
import com.ixtevo.v1.mcore.core.extensions.createFactory
import com.ixtevo.v1.mcore.core.extensions.mFormatDate
import com.ixtevo.v1.mcore.core.extensions.mFormatDateTimeZoneUTC
import com.ixtevo.v1.mcore.ui.extensions.mColor
import com.ixtevo.v1.mcore.ui.extensions.mFormatTime
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.extensions.mToast
import com.ixtevo.v1.mcore.ui.fragment.LFireflyFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.diary.FMeetingDetail
import com.galnolia.common.data.diary.LDDiaryRepository
import com.galnolia.common.enums.DashboardMenuEnums
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.common.utils.mDateHour
import com.galnolia.modules.diary.R
import com.galnolia.modules.diary.databinding.FragmentLdAddMeetingBinding
import com.galnolia.modules.diary.viewmodel.LDDiaryViewModel

class LDAddMeetingFragment : LFireflyFragment() {

    /**
     * The request key is shared with the client search screen so it can return the chosen client.
     * FaceToFace and Virtual are the type codes stored in mType and compared with the appointment
     * type.
     */
    companion object {
        const val ARG_CLIENT_REQUEST_KEY = "client_request_key_arg"
        const val FaceToFace = 0
        const val Virtual = 1
    }

    private var _binding: FragmentLdAddMeetingBinding? = null
    /**
     * Non-null accessor, valid only after onCreateView has inflated _binding.
     */
    private val binding get() = _binding!!
    /**
     * The view model is built through createFactory with a new LDDiaryRepository and is scoped to
     * this fragment.
     */
    private val viewModel by viewModels<LDDiaryViewModel> { LDDiaryViewModel(LDDiaryRepository()).createFactory() }
    /**
     * Built in setUpUI, so setUpUI must run before the date field's click handler can read it.
     */
    private lateinit var materialPicker: MaterialDatePicker<Long>
    private var mFMeeting: FMeetingDetail? = null
    private var mClient: FClient? = null
    /**
     * Set to true only when a new meeting starts from a client passed in the arguments. A
     * successful add then opens the dashboard instead of showing a toast and going back.
     */
    private var isReturnDashboard = false
    /**
     * The default 0 equals FaceToFace until changeType sets it.
     */
    private var mType = 0
    /**
     * Empty means the user has not chosen a value, and validateFields rejects it. dateComplete
     * joins this date with the time below.
     */
    private var mDateSelected = ""
    private var mTimeSelected = ""
    /**
     * Stays true until the first setup finishes. Because the binding is kept, later view
     * recreations skip refilling, so user edits and a client returned from the search are not
     * overwritten.
     */
    private var isReloadView = true
    /**
     * True means face to face, so an address is required; false means virtual, so a link is
     * required. setUpUI and the type tabs keep it in step with mType.
     */
    private var typeEvent = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept so the view state survives returning from the client search
        if (_binding == null) {
            _binding = FragmentLdAddMeetingBinding.inflate(inflater, container, false)
        }
        val root: View = binding.root
        return root
    }

    /**
     * Observers bound to viewLifecycleOwner end with each view, so setUpReturn and setUpObserves
     * run on every creation, unlike the guarded block.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpReturn()
        setUpObserves()
        if (isReloadView) {
            verifyExtras()
            setUpUI()
            setUpEvents()
            isReloadView = false
        }
    }

    /**
     * Setting up return.
     * */
    private fun setUpReturn() {
        //Listen data return
        setFragmentResultListener(ARG_CLIENT_REQUEST_KEY) { _, bundle ->
            bundle.getSerializable(KeyBundleEnum.ARG_CLIENT.key)?.let { data ->
                loadDataClient(data as FClient)
            }
        }
    }

    /**
     * Both are safe casts, so a missing or wrongly typed argument gives null. A null meeting means
     * create mode.
     */
    private fun verifyExtras() {
        mFMeeting = arguments?.getSerializable("meeting_arg") as? FMeetingDetail
        mClient = arguments?.getSerializable(KeyBundleEnum.ARG_CLIENT.key) as? FClient
    }

    private fun setUpObserves() {
        // The emitted value is shown as toast text unless the screen returns to the dashboard.
        viewModel.addMeetingComplete.observe(viewLifecycleOwner) {
            it?.let {
                if (isReturnDashboard) {
                    goToDashboard()
                } else {
                    requireContext().mToast(it)
                    requireActivity().onBackPressed()
                }
            }
        }
        // A finished update is reported through mShowBaseError like an error message, and the
        // screen stays open.
        viewModel.updateMeetingComplete.observe(viewLifecycleOwner) {
            it?.let {
                mShowBaseError(it, binding.rlContainer)
            }
        }
        viewModel.mOnMessageError.observe(viewLifecycleOwner) {
            it?.let {
                mShowBaseError(it, binding.rlContainer)
            }
        }
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) {
            it?.let {
                if (it) binding.pb.visibility = View.VISIBLE
                else binding.pb.visibility = View.GONE
            }
        }
        viewModel.mUnAuthorized.observe(viewLifecycleOwner) {
            it?.let {
                mOnLogout()
            }
        }
    }

    /**
     * In edit mode, mClient is rebuilt from the appointment's customer fields, with defaults for
     * nulls. For example, a null customerId gives id -1, which still passes validateFields and is
     * sent.
     */
    private fun setUpUI() {
        mFMeeting?.appointment?.let {
            setCustomTitle("Editar entrevista")
            val localType = it.type
            // Any type value other than Virtual is treated as face to face, both here and in the
            // when below.
            typeEvent = localType != Virtual
            when (localType) {
                Virtual -> {
                    changeType(Virtual, binding.tvVirtual, binding.tvFaceToFace)
                }
                else -> {
                    changeType(FaceToFace, binding.tvFaceToFace, binding.tvVirtual)
                }
            }
            mClient = FClient(
                id = it.customerId?.toInt() ?: -1,
                name = it.customerName ?: "",
                lastName = it.customerLastName ?: "",
                phone = it.customerPhone ?: "",
                email = it.customerEmail ?: "",
                dateBirth = it.customerBirthDate ?: "",
                dni = it.customerDni ?: "",
                gender = it.customerGender ?: 0,
                source = it.customerSource ?: 0,
                sourceName = it.customerSourceName ?: "",
                address = it.address ?: "",
                state = false
            )
            binding.apply {
                acName.setText(it.getFullNameCustomer(), false)
                // dateStart is parsed once for the time part and once for the date part. These are
                // the same two pieces that dateComplete later joins with a space.
                val time =  it.dateStart?.mDateHour(MDate.yyyyMMddHHmmss.value, MDate.HHmmss.value) ?: ""
                mTimeSelected = time
                acTime.setText(time, false)
                mDateSelected = it.dateStart?.mFormatDate(MDate.yyyyMMddHHmmss.value, MDate.yyyyMMDD.value) ?: ""
                // Only the display text uses the long date pattern. mDateSelected holds the value
                // that is sent.
                acDate.setText(it.dateStart?.mFormatDate(MDate.yyyyMMddHHmmss.value, MDate.EEEEddMMMMyyyy.value) ?: "", false)
                etAddress.setText(it.address)
                etLink.setText(it.url)
                etNote.setText(it.notes)
                btAdd.text = "Actualizar entrevista"
            }
        } ?: kotlin.run {
            setCustomTitle("Nueva entrevista")
            mClient?.let {
                binding.apply {
                    acName.setText(it.fullName, false)
                    ilName.isEnabled = false
                    isReturnDashboard = true
                }
            }
        }
        // The positive listener receives milliseconds, which are formatted in UTC, so the picked
        // day does not shift with the device's time zone.
        materialPicker = MaterialDatePicker.Builder.datePicker().apply {
            setTitleText("Seleccionar fecha")
        }.build()
        materialPicker.apply {
            addOnCancelListener { }
            addOnNegativeButtonClickListener { materialPicker.dismiss() }
            addOnPositiveButtonClickListener { date: Long ->
                mDateSelected = date.mFormatDateTimeZoneUTC(MDate.yyyyMMDD.value)
                binding.acDate.setText(date.mFormatDateTimeZoneUTC(MDate.EEEEddMMMMyyyy.value))
            }
        }
    }

    private fun setUpEvents() {
        binding.acName.setOnClickListener {
            gotoFilterClient()
        }
        binding.acTime.setOnClickListener {
            showTimePiker()
        }
        binding.acDate.setOnClickListener {
            // The isAdded check keeps repeated taps from adding the same picker instance again.
            if (!materialPicker.isAdded) materialPicker.showNow(requireActivity().supportFragmentManager, materialPicker.toString())
        }
        // An update needs both a client id and an appointment id. If either is null, the tap sends
        // nothing and shows no message.
        binding.btAdd.setOnClickListener {
            if (validateFields()) {
                if (mFMeeting == null) {
                    mClient?.id?.let {
                        viewModel.addMeeting(mType, it, dateComplete, address, link, note, mLocation)
                    }
                } else {
                    mClient?.id?.let {
                        mFMeeting?.appointment?.id?.let {  idAppointment ->
                            viewModel.updateMeeting(idAppointment, mType, it, dateComplete, address, link, note, mLocation)
                        }
                    }
                }
            }
        }
        binding.tvFaceToFace.setOnClickListener {
            typeEvent = true
            changeType(FaceToFace, binding.tvFaceToFace, binding.tvVirtual)
        }
        binding.tvVirtual.setOnClickListener {
            typeEvent = false
            changeType(Virtual, binding.tvVirtual, binding.tvFaceToFace)
        }
    }

    /**
     * Checks run in this order: client, time, date, then address or link depending on typeEvent.
     * The first failure shows its message and returns false, so only one message appears at a
     * time.
     */
    private fun validateFields(): Boolean {
        mClient ?: kotlin.run {
            mShowBaseError("Agregar prospecto", binding.rlContainer)
            return false
        }
        if (mTimeSelected.isEmpty()) {
            mShowBaseError("Ingrese hora", binding.rlContainer)
            return false
        }
        if (mDateSelected.isEmpty()) {
            mShowBaseError("Ingrese fecha", binding.rlContainer)
            return false
        }
        if (typeEvent) {
            if (address.isEmpty()) {
                mShowBaseError("Ingrese ubicación", binding.rlContainer)
                return false
            }
        } else {
            if (binding.etLink.text?.isEmpty() == true) {
                mShowBaseError("Ingrese Vínculo", binding.rlContainer)
                return false
            }
        }
        return true
    }

    /**
     * Returns the trimmed text, or "" when the field's text is null or empty. For example, " abc "
     * becomes "abc".
     */
    private val address: String get() = binding.etAddress.text?.let {
        if (it.isEmpty()) "" else it.toString().trim()
    } ?: run {
        ""
    }

    private val link: String get() = binding.etLink.text?.let {
        if (it.isEmpty()) "" else it.toString().trim()
    } ?: run {
        ""
    }

    private val note: String get() = binding.etNote.text?.let {
        if (it.isEmpty()) "" else it.toString().trim()
    } ?: run {
        ""
    }

    /**
     * Validation requires both parts to be set, so a leading or trailing space never reaches the
     * view model.
     */
    private val dateComplete: String get() = "$mDateSelected $mTimeSelected"

    /**
     * A new picker is built on each tap. The clock shows 12-hour format, but hour is read on a
     * 0–23 scale. For example, 2:05 PM yields hour 14 and minute 5, which are passed through
     * mFormatTime and completed with ":00" seconds.
     */
    private fun showTimePiker() {
        val materialTime = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setTitleText("Seleccionar hora").build()
        materialTime.addOnCancelListener { }
        materialTime.addOnNegativeButtonClickListener { materialTime.dismiss() }
        materialTime.addOnPositiveButtonClickListener{
            mLog.e("Time $it")
            mLog.e("Time hour ${materialTime.hour}")
            mLog.e("Time minute ${materialTime.minute}")
            mTimeSelected = "${materialTime.hour.mFormatTime()}:${materialTime.minute.mFormatTime()}:00"
            binding.acTime.setText(mTimeSelected, false)
        }
        materialTime.show(requireActivity().supportFragmentManager, materialTime.toString())
    }

    /**
     * Sets mType and recolors both tabs. SRC_IN keeps each background's shape from its alpha while
     * replacing its colors with the tint.
     */
    private fun changeType(typeOrderBy: Int, selected: TextView, unSelected: TextView) {
        mType = typeOrderBy
        selected.setTextColor(requireContext().mColor(R.color.mColorOrangeDe))
        val unwrappedDrawable = selected.background
        unwrappedDrawable.colorFilter = PorterDuffColorFilter(
            requireContext().mColor(R.color.mColorTangerine33),
            PorterDuff.Mode.SRC_IN
        )
        unSelected.setTextColor(requireContext().mColor(R.color.mColorGrey27))
        val unwrappedDrawable1 = unSelected.background
        unwrappedDrawable1.colorFilter = PorterDuffColorFilter(
            requireContext().mColor(R.color.mColorGreyF1),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * The chosen client comes back through ARG_CLIENT_REQUEST_KEY to the listener in setUpReturn.
     * Navigation exceptions are printed and not rethrown.
     */
    private fun gotoFilterClient() {
        try {
            navigation.goToView(findNavController(), R.id.action_LDAddMeetingFragment_to_LDSearchClientFragment, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the dashboard activity, clearing the stack, with the diary item selected.
     * @see DashboardMenuEnums
     * */
    private fun goToDashboard() {
        try {
            // The dashboard receives which menu item to select under the ARG_DASHBOARD_MENU_ITEM
            // key.
            val bundle = bundleOf(KeyBundleEnum.ARG_DASHBOARD_MENU_ITEM.key to DashboardMenuEnums.DIARY_ITEM.item)
            navigation.goToClearActivity(requireContext(), bundle, "galnolia.dashboard")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * In edit mode, this replaces only the client. The appointment id used for updateMeeting stays
     * the same.
     */
    private fun loadDataClient(data: FClient) {
        mClient = data
        binding.acName.setText(data.fullName, false)
    }
}
