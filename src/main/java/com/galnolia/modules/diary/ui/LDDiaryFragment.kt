/*
 * Shows a month calendar of meetings and, beneath it, the meetings of the selected day. setUpUI
 * styles the calendar, registers the view model observers, builds the list adapter and requests
 * the meetings. Each result from retrieveMeeting passes to loadDataMeeting(list), which keeps the
 * full list, marks event days on the calendar and selects the default day through onSelectedDate.
 * onSelectedDate filters the kept list down to that day and hands the result to the two-argument
 * loadDataMeeting, which fills the adapter. Tapping a meeting opens its detail screen, and the
 * plus button opens the add-meeting screen.
 */
package com.galnolia.modules.diary.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ixtevo.v1.mcore.components.calendar.MCCalendarPikerListener
import com.ixtevo.v1.mcore.components.calendar.models.MCDay
import com.ixtevo.v1.mcore.core.extensions.createFactory
import com.ixtevo.v1.mcore.core.extensions.mDateTextFormat
import com.ixtevo.v1.mcore.core.extensions.mToDate
import com.ixtevo.v1.mcore.ui.extensions.mColor
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.LFireflyFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.galnolia.common.data.diary.FMeeting
import com.galnolia.common.data.diary.LDDiaryRepository
import com.galnolia.common.utils.mShowIconMenu
import com.galnolia.modules.diary.R
import com.galnolia.modules.diary.databinding.FragmentLdDiaryBinding
import com.galnolia.modules.diary.ui.adapters.LDMeetingAdapter
import com.galnolia.modules.diary.viewmodel.LDDiaryViewModel
import java.util.Calendar

class LDDiaryFragment : LFireflyFragment(), MCCalendarPikerListener {

    private var _binding: FragmentLdDiaryBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so it must only be read while the
     * view exists.
     */
    private val binding get() = _binding!!

    /**
     * The factory lambda runs only when no view model of this type is already stored for the
     * fragment, so the repository is created once per stored instance.
     */
    private val viewModel: LDDiaryViewModel by viewModels {
        LDDiaryViewModel(LDDiaryRepository()).createFactory()
    }

    /**
     * Holds every meeting from the last fetch; onSelectedDate always filters this list rather than
     * asking for the data again.
     */
    private var mListEvent: MutableList<FMeeting> = arrayListOf()
    private var mListAdapterMeeting: List<FMeeting> = emptyList()
    private lateinit var adapter: MRecyclerViewAdapter<FMeeting>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLdDiaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
        setUpEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    private fun setUpUI() {
        binding.calendarBarView.setUpCalendar(binding.calendarView)
        with(binding.calendarView) {
            // Set drawables elements
            setBackgroundDefault(R.drawable.ic_f_circle_today)
            setBackgroundSelected(R.drawable.ic_rp_circle_selected_day)
            // Set colors elements
            setTextColorUnSelected(requireContext().mColor(R.color.mColorGrey27))
            setTextColorNameWeek(requireContext().mColor(R.color.mColorGrey27))
            // Set name of week in spanish
            setTitleWeek("DOM", "LUN", "MAR", "MIÉ", "JUE", "VIE", "SÁB")
            setUp()
            // Set calendar listener
            setListener(this@LDDiaryFragment)
            setTypeValidation(0)
        }

        // Observers are tied to viewLifecycleOwner, so they stop before the binding is cleared;
        // null emissions are ignored.
        viewModel.retrieveMeeting.observe(viewLifecycleOwner, { list ->
            list?.let {
                loadDataMeeting(list)
            }
        })
        viewModel.mOnMessageError.observe(viewLifecycleOwner, { message ->
            message?.let {
                mShowBaseError(message, binding.rlContainer)
            }
        })
        viewModel.mIsViewLoading.observe(viewLifecycleOwner, { isLoading ->
            isLoading?.let {
                if (isLoading) binding.pb.visibility = View.VISIBLE else binding.pb.visibility = View.GONE
            }
        })
        // Any non-null emission, whether true or false, triggers logout.
        viewModel.mUnAuthorized.observe(viewLifecycleOwner, { isUnAuthorized ->
            isUnAuthorized?.let { mOnLogout() }
        })

        // The adapter is assigned after the observers are registered, but still before any result
        // arrives, because LiveData only delivers once the view lifecycle has started. The second
        // callback receives both the meeting and its row view, which anchors the popup menu.
        adapter = LDMeetingAdapter().getAdapter({ goToDetail(it) },
                { entity, viewContainer -> showMenu(entity, viewContainer) })
        binding.rvMeeting.adapter = adapter
        // The result comes back through retrieveMeeting, not as a return value.
        viewModel.getMeeting(mLocation)
    }

    private fun setUpEvents() {
        binding.fabPlus.setOnClickListener { goToAddMeeting() }
    }

    private fun loadDataMeeting(list: List<FMeeting>) {
        // Set list events to temp list
        mListEvent = list.toMutableList()
        // Set events to  calendar
        binding.calendarView.setListEvents(viewModel.eventsToDays(list).toMutableList())
        // Show default day selected
        binding.calendarView.getItemDefault()?.let { onSelectedDate(it) }
    }

    /**
     * Matches meetings by date, month and year only, so a meeting at 14:30 belongs to its day's
     * cell whatever its time. Days without an event skip the scan.
     */
    override fun onSelectedDate(day: MCDay) {
        if (day.hasEvent) {
            val meeting: MutableList<FMeeting> = mutableListOf()
            // map is used only to iterate; its result is discarded.
            mListEvent.map {
                try {
                    // A null dateStart or a failed parse leaves calendar null, and that meeting is
                    // skipped.
                    val calendar = it.dateStart?.mToDate()?.let { start ->
                        Calendar.getInstance().apply { time = start }
                    }
                    calendar?.let { date ->
                        if (date.get(Calendar.DATE) == day.calendar?.get(Calendar.DATE)
                                && date.get(Calendar.MONTH) == day.calendar?.get(Calendar.MONTH)
                                && date.get(Calendar.YEAR) == day.calendar?.get(Calendar.YEAR))
                            meeting.add(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            loadDataMeeting(meeting, day)
        } else
            loadDataMeeting(arrayListOf(), day)
    }

    /**
     * Updates the header, the adapter and the switch between list and empty text together, so all
     * three always show the same day.
     */
    private fun loadDataMeeting(meetings: MutableList<FMeeting>, day: MCDay) {
        mListAdapterMeeting = meetings
        binding.tvDateSelected.text = day.calendar?.mDateTextFormat()
        adapter.update(meetings)
        if (meetings.isEmpty()) {
            binding.rvMeeting.visibility = View.GONE
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            binding.rvMeeting.visibility = View.VISIBLE
            binding.tvEmpty.visibility = View.GONE
        }
    }

    private fun goToAddMeeting() {
        try {
            // Opens the screen without extras; errors are printed rather than crashing the
            // fragment.
            navigation.goToActivity(requireContext(), null, LDAddMeetingActivity::class.java, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showMenu(entity: FMeeting, viewContainer: View) {
        val menu = PopupMenu(requireContext(), viewContainer)
        menu.menuInflater.inflate(R.menu.diary_option_menu, menu.menu)
        menu.mShowIconMenu()
        menu.setOnMenuItemClickListener { true }
        menu.show()
    }

    private fun goToDetail(entity: FMeeting) {
        try {
            // The meeting goes under "meeting_arg", which the detail activity passes on as its
            // navigation graph's arguments.
            navigation.goToActivity(requireContext(), bundleOf("meeting_arg" to entity), LDMeetingDetailActivity::class.java, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
