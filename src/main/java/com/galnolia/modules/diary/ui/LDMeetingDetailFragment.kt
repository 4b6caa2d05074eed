/*
 * Shows one meeting (an interview) taken from the fragment arguments and lets the user mark it
 * complete, delete it, edit it, or open the quotation and request screens for its customer.
 * onCreate reads the meeting argument. onViewCreated registers observers on LDDiaryViewModel's
 * LiveData and only then requests the full detail by id, so no result arrives before an observer
 * exists. loadData stores the returned FMeetingDetail in mFMeetingDetail, which every click
 * handler and menu action reads; until it arrives those actions do nothing. The binding is valid
 * only between onCreateView and onDestroyView.
 */
package com.galnolia.modules.diary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ixtevo.v1.mcore.core.extensions.MDate
import com.ixtevo.v1.mcore.core.extensions.mFormatDate
import com.ixtevo.v1.mcore.core.extensions.createFactory
import com.ixtevo.v1.mcore.ui.extensions.mFormatNumber
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.extensions.mToast
import com.ixtevo.v1.mcore.ui.fragment.LFireflyFragment
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.diary.FMeeting
import com.galnolia.common.data.diary.FMeetingDetail
import com.galnolia.common.data.diary.LDDiaryRepository
import com.galnolia.common.data.enums.MeetingEnum
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.common.utils.mDateHour
import com.galnolia.common.utils.mInitialLetter
import com.galnolia.modules.diary.R
import com.galnolia.modules.diary.databinding.FragmentLdMeetingDetailBinding
import com.galnolia.modules.diary.viewmodel.LDDiaryViewModel

class LDMeetingDetailFragment : LFireflyFragment() {

    private var _binding: FragmentLdMeetingDetailBinding? = null
    /**
     * Throws if read outside the view lifecycle, for example after onDestroyView has cleared
     * _binding.
     */
    private val binding get() = _binding!!

    /**
     * The view model is scoped to this fragment and built by createFactory around a new
     * LDDiaryRepository.
     */
    private val viewModel: LDDiaryViewModel by viewModels { LDDiaryViewModel(LDDiaryRepository()).createFactory() }

    /**
     * Only this meeting's id is used, to request the full detail in setUpUI.
     */
    private var mMeeting: FMeeting? = null
    /**
     * Null until retrieveMeetingDetail emits and loadData stores the result; the delete, edit,
     * toggle and navigation actions read it.
     */
    private var mFMeetingDetail: FMeetingDetail? = null

    private var isReloadView = true

    companion object {
        /**
         * The key is used both to read the incoming argument and to pass the loaded detail to
         * LDAddMeetingActivity.
         */
        const val ARG_MEETING = "meeting_arg"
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
        _binding = FragmentLdMeetingDetailBinding.inflate(inflater, container, false)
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

    private fun verifyExtras() {
        // The safe cast gives null when the argument is missing or of another type, and then
        // setUpUI makes no detail request.
        mMeeting = arguments?.getSerializable(ARG_MEETING) as? FMeeting
    }

    private fun setUpUI() {
        setCustomTitle("Entrevista")
        setHasOptionsMenu(true)

        viewModel.retrieveMeetingDetail.observe(viewLifecycleOwner) {
            it?.let { meeting ->
                loadData(meeting)
            }
        }

        viewModel.deleteMeetingComplete.observe(viewLifecycleOwner) {
            it?.let { success ->
                requireContext().mToast(success)
                // After the success toast, the screen is closed by going back, since the meeting
                // no longer exists.
                requireActivity().onBackPressed()
            }
        }


        viewModel.sendMeetingComplete.observe(viewLifecycleOwner) {
            it?.let {
                // The server has confirmed the toggle, so the state is flipped locally instead of
                // reloading. A state of 1 becomes 0, and any other value, such as 0 or 2, becomes
                // 1.
                if (mFMeetingDetail != null && mFMeetingDetail?.appointment != null) {
                    mFMeetingDetail?.appointment?.state =
                        if (mFMeetingDetail?.appointment?.state == 1) 0 else 1
                }
                loadStateCheck()
            }
        }

        viewModel.mOnMessageError.observe(viewLifecycleOwner) {
            it?.let { error ->
                mShowBaseError(error, binding.nsContainer)
            }
        }

        viewModel.mIsViewLoading.observe(viewLifecycleOwner) {
            it?.let {
                // The progress bar follows the view model's loading flag. A null emission leaves
                // its visibility as it is.
                binding.pb.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        // Tied to the view's lifecycle, like the other observers.
        viewModel.mUnAuthorized.observe(viewLifecycleOwner) {
            it?.let {
                mOnLogout()
            }
        }

        // This request is made only after every observer above is registered, so its result and
        // any error reach the UI. mLocation is passed along unchanged.
        mMeeting?.id?.let {
            viewModel.getDetailMeeting(it, mLocation)
        }

    }

    private fun setUpEvents() {

        binding.lyQuotes.setOnClickListener {
            if (mFMeetingDetail?.appointment != null) {

                val customer = mFMeetingDetail?.appointment

                // Copies the appointment's customer fields into an FClient for the next screen.
                // Missing values fall back to -1 for the id, "" for text and 0 for gender and
                // source, and state is always false.
                val mClient = FClient(
                    id = customer?.customerId?.toInt() ?: -1,
                    name = customer?.customerName ?: "",
                    lastName = customer?.customerLastName ?: "",
                    phone = customer?.customerPhone ?: "",
                    email = customer?.customerEmail ?: "",
                    dateBirth = customer?.customerBirthDate ?: "",
                    dni = customer?.customerDni ?: "",
                    gender = customer?.customerGender ?: 0,
                    source = customer?.customerSource ?: 0,
                    sourceName = customer?.customerSourceName ?: "",
                    address = customer?.address ?: "",
                    state = false
                )

                // The target activity is resolved from this string id by the navigation helper.
                goToActivity(
                    "galnolia.quotation",
                    bundleOf(KeyBundleEnum.ARG_CLIENT.key to mClient)
                )
            }
        }


        // Builds the same FClient as the quotes handler but opens the request screen. loadData
        // disables this view when there are no requests, and a disabled view ignores taps.
        binding.lyRequests.setOnClickListener {

            if (mFMeetingDetail?.appointment != null) {

                val customer = mFMeetingDetail?.appointment

                val mClient = FClient(
                    id = customer?.customerId?.toInt() ?: -1,
                    name = customer?.customerName ?: "",
                    lastName = customer?.customerLastName ?: "",
                    phone = customer?.customerPhone ?: "",
                    email = customer?.customerEmail ?: "",
                    dateBirth = customer?.customerBirthDate ?: "",
                    dni = customer?.customerDni ?: "",
                    gender = customer?.customerGender ?: 0,
                    source = customer?.customerSource ?: 0,
                    sourceName = customer?.customerSourceName ?: "",
                    address = customer?.address ?: "",
                    state = false
                )

                goToActivity(
                    "galnolia.request",
                    bundleOf(KeyBundleEnum.ARG_CLIENT.key to mClient)
                )

            }


        }

        // Asks the server to toggle completion. The checkbox icon changes only when
        // sendMeetingComplete emits, not on the tap itself.
        binding.tvInterview.setOnClickListener {
            mFMeetingDetail?.appointment?.id?.let {
                viewModel.setCompleteMeeting(it, mLocation)
            }
        }
    }


    private fun loadData(meeting: FMeetingDetail) {
        mFMeetingDetail = meeting
        // Reformats the start date from the yyyyMMddHHmmss pattern to ddMMMMyyyy. A null dateStart
        // sets null text, which shows as empty.
        binding.tvDate.text = meeting.appointment.dateStart?.let {
            it.mFormatDate(MDate.yyyyMMddHHmmss.value, MDate.ddMMMMyyyy.value
            )
        }
        binding.tvName.text = meeting.appointment.getFullNameCustomer()
        binding.tvInitialName.text = meeting.appointment.customerName?.let {
            it.mInitialLetter()
        } ?: ""
        binding.tvHour.text = meeting.appointment.dateStart?.let { it.mDateHour() } ?: ""
        binding.tvNote.text = meeting.appointment.notes

        // Link meetings show their URL with the link icon; every other type shows the street
        // address with the place icon.
        if (meeting.appointment.type == MeetingEnum.LINK.type) {
            binding.ivIcon.setImageResource(R.drawable.ic_f_link)
            binding.tvAddress.text = meeting.appointment.url
        } else {
            binding.ivIcon.setImageResource(R.drawable.ic_f_place)
            binding.tvAddress.text = meeting.appointment.address
        }

        if (meeting.requests.isEmpty()) {
            binding.lyRequests.isEnabled = false
        }

        binding.tvCountQuotes.text = getTextEstimatesFormat(meeting.estimates.size)
        binding.tvCountRequests.text = getTextRequestFormat(meeting.requests.size)

        loadStateCheck()
    }

    private fun loadStateCheck() {
        // The icon is drawn at the end (right) of tvInterview. Only a state of exactly 1 shows the
        // checked box.
        val resIcon = if (mFMeetingDetail?.appointment?.state == 1) {
            R.drawable.ic_f_check_box_on
        } else {
            R.drawable.ic_f_check_box_off
        }
        binding.tvInterview.setCompoundDrawablesWithIntrinsicBounds(0, 0, resIcon, 0)
    }

    private fun getTextEstimatesFormat(itemCount: Int): String {
        // The plural form is used only for counts above 1, so 0 and 1 both take the singular. For
        // example, 0 gives "0 Cotizacion guardada" and 3 gives "3 Cotizaciones guardadas", with
        // the number formatted by mFormatNumber.
        return if (itemCount > 1) {
            "${itemCount.mFormatNumber()} " + "Cotizaciones guardadas"
        } else {
            "${itemCount.mFormatNumber()} " + "Cotizacion guardada"
        }
    }

    /**
     * Uses the same rule as for estimates: 1 gives "1 Solicitud" and 2 gives "2 Solicitudes".
     */
    private fun getTextRequestFormat(itemCount: Int): String {
        return if (itemCount > 1) {
            "${itemCount.mFormatNumber()} " + "Solicitudes"
        } else {
            "${itemCount.mFormatNumber()} " + "Solicitud"
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // This menu appears only because setUpUI calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.diary_option_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the item as handled. Unknown items go to the superclass.
            R.id.menu_diary_edit -> {
                goToUpdateMeeting()
                true
            }
            R.id.menu_diary_delete -> {
                showAlertDelete()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showAlertDelete() {
        // Confirming deletes by appointment id, and deleteMeetingComplete then closes the screen.
        // Cancel has no listener and only dismisses the dialog.
        mShowBaseDialog(
            "¿Eliminar entrevista?",
            "La entrevista será eliminada permanentemente.",
            "Aceptar",
            { _, _ ->
                mFMeetingDetail?.appointment?.id?.let {
                    viewModel.deleteMeeting(it, mLocation)
                }
            },
            "Cancelar",
            null
        )
    }

    private fun goToActivity(idView: String, bundle: Bundle? = null) {
        // Navigation exceptions are printed and swallowed, so a failed launch leaves the user on
        // this screen.
        try {
            navigation.goToActivity(requireContext(), bundle, idView, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun goToUpdateMeeting() {
        try {
            // Passes the whole loaded FMeetingDetail, which may be null if the detail never
            // arrived, under ARG_MEETING to the edit activity.
            navigation.goToActivity(
                requireContext(), bundleOf(
                    ARG_MEETING to mFMeetingDetail
                ),
                LDAddMeetingActivity::class.java,
                false
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
