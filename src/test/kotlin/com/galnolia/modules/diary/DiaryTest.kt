/*
 * Exercises the agenda: the calendar's day marks, scheduling a meeting for a client picked in a
 * search, editing a note, marking a meeting done and deleting it, plus one calendar bar attribute.
 * Before the class runs, a prospect 30 for adviser 3 and two appointments on days 3 and 20 of the
 * current month are inserted. The insert is guarded so it happens once. agenda() opens the diary
 * tab with this class's credentials. day() waits for an enabled calendar cell that has an event.
 * editNote goes from detail to edit to save and waits until the backend holds the new note.
 * Meetings are read back from "appointments" by id.
 */
package com.galnolia.modules.diary

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.galnolia.common.enums.DashboardMenuEnums
import com.galnolia.consolidadachilena.AppRun
import com.galnolia.modules.diary.ui.LDAddMeetingActivity
import com.galnolia.modules.diary.ui.LDDiaryFragment
import com.galnolia.modules.diary.ui.LDMeetingDetailActivity
import com.galnolia.stub.Json
import com.galnolia.stub.long
import com.ixtevo.v1.mcore.components.calendar.DayLayout
import com.ixtevo.v1.mcore.components.calendar.MCCalendarBarView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DiaryTest {

    companion object {
        /** Rosa (adviser 3) has her own prospect and meetings, on days of this month. */
        private const val DNI = "11111111"
        /**
         * Gives the same "yyyy-MM-dd HH:mm:ss" shape as the startdate values compared below.
         * Locale.US keeps the digits ASCII.
         */
        private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

        /**
         * For example, dayOfThisMonth(20, 9) gives the current year and month, day 20, "09:00:00",
         * in the default time zone. Calendar is lenient by default, so a day past the month's end
         * rolls into the next month.
         */
        private fun dayOfThisMonth(day: Int, hour: Int): String =
            format.format(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, day); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }.time)

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val backend = AppRun.backend
            // The insert happens only when customer 30 is absent, and the appointments are added
            // in the same branch, so a second call adds nothing.
            if (backend.list("customers").none { it.long("idcustomer") == 30L }) {
                backend.list("customers").add(linkedMapOf("idcustomer" to 30L, "idadviser" to 3L, "name" to "Diego", "lastname" to "Flores",
                    "phone" to "987000123", "email" to "diego.flores@example.com", "birthdate" to "1988-02-10", "gender" to 0L, "source" to 0L))
                // Appointment 30 falls on day 3 and 31 on day 20, both at 9:00. Address and notes
                // are built from the day, for example "Av. Grau 20", which the done-and-delete
                // test waits for.
                for ((id, day) in listOf(30L to 3, 31L to 20)) {
                    backend.list("appointments").add(linkedMapOf("idappointment" to id, "idowner" to 5L, "idadviser" to 3L, "idcustomer" to 30L,
                        "startdate" to dayOfThisMonth(day, 9), "address" to "Av. Grau $day", "state" to 0L, "typeappointment" to 0L, "url" to "", "notes" to "Visita $day"))
                }
            }
        }

        /**
         * Gives null once the appointment has been removed, which the delete test waits for.
         */
        fun meeting(id: Long): Json? = AppRun.backend.list("appointments").firstOrNull { it.long("idappointment") == id }
    }

    private fun agenda(): Pair<Activity, LDDiaryFragment> {
        val dashboard = AppRun.dashboard(DashboardMenuEnums.DIARY_ITEM, DNI, "clave111")
        // The cast fails the test if the diary item does not open LDDiaryFragment.
        return dashboard to AppRun.tab(dashboard) as LDDiaryFragment
    }

    private fun day(fragment: LDDiaryFragment, day: Int): DayLayout {
        var found: DayLayout? = null
        AppRun.idleUntil {
            // Only enabled cells with the day number count. found is reassigned on each pass, so
            // the cell returned is the one from the last pass.
            found = AppRun.views<DayLayout>(fragment.requireView()).firstOrNull { it.getItemDay().dia == day && it.getItemDay().enable }
            // The wait ends only once the cell shows an event mark, so the !! below cannot meet
            // null.
            found?.getItemDay()?.hasEvent == true
        }
        return found!!
    }

    @Test
    fun theAgendaMarksTheDaysWithMeetingsAndListsADays() {
        val (_, agenda) = agenda()
        val third = day(agenda, 3)
        // containsAll lets other days be marked too, as long as both inserted days are.
        val marked = AppRun.views<DayLayout>(agenda.requireView()).filter { it.getItemDay().enable && it.getItemDay().hasEvent }.map { it.getItemDay().dia }
        assertTrue(marked.toString(), marked.containsAll(listOf(3, 20)))
        // lyCustomDay is the clickable area inside a cell; its id comes from the mcore components
        // R.
        third.findViewById<View>(com.ixtevo.v1.mcore.components.R.id.lyCustomDay).performClick()
        AppRun.idleUntil { "Diego Flores" in AppRun.texts(agenda.requireView()) }
    }

    @Test
    fun aMeetingIsScheduledForAClientPickedInTheSearchAndEdited() {
        val (dashboard, agenda) = agenda()
        agenda.requireView().findViewById<View>(R.id.fabPlus).performClick()
        val add = AppRun.open(AppRun.nextScreen(dashboard))
        assertEquals(LDAddMeetingActivity::class.java, add.javaClass)
        var form = AppRun.tab(add).requireView()
        form.findViewById<View>(R.id.acName).performClick()
        // The search list shows in the add screen's tab; its first row is expected to be prospect
        // 30.
        AppRun.clickRow(AppRun.tab(add).requireView().findViewById(R.id.rvClient), 0)
        // If the form is not back yet, the nullable lookup makes the text "null", so the wait
        // keeps polling.
        AppRun.idleUntil { AppRun.tab(add).requireView().findViewById<EditText?>(R.id.acName)?.text.toString() == "Diego Flores" }
        // Rereads the form after the search, so later taps go to the view the tab shows now.
        form = AppRun.tab(add).requireView()
        form.findViewById<View>(R.id.acDate).performClick()
        AppRun.idleUntil { true }
        // The date is built in UTC for 5 March 2030 at 00:00:00. The millisecond field keeps its
        // current value. The saved startdate must read "2030-03-05 00:00:00".
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { set(2030, Calendar.MARCH, 5, 0, 0, 0) }.timeInMillis
        AppRun.pickDate(add, utc)
        form.findViewById<View>(R.id.acTime).performClick()
        AppRun.confirmTime(add)
        form.findViewById<EditText>(R.id.etAddress).setText("Av. Larco 500")
        form.findViewById<EditText>(R.id.etNote).setText("Primera visita")
        val before = AppRun.backend.list("appointments").size
        form.findViewById<View>(R.id.btAdd).performClick()
        // Waits for exactly one more row than before the save.
        AppRun.idleUntil { AppRun.backend.list("appointments").size == before + 1 }
        // last() takes the newly appended row, whose id the edit then uses.
        val added = AppRun.backend.list("appointments").last()
        assertEquals(listOf(30L, "2030-03-05 00:00:00", "Av. Larco 500", "Primera visita"),
            listOf(added["idcustomer"], added["startdate"], added["address"], added["notes"]))

        editNote(add, added.long("idappointment"), "Diego Flores", "Primera visita", "Llevar cotización")
    }

    /** Opens meeting id's edit form from its detail's menu, changes only its note and saves it. */
    private fun editNote(from: Activity, id: Long, client: String, note: String, newNote: String) {
        // Starts the detail directly with a meeting built from an empty FMeetingDTO that carries
        // only the id. The wait on the client's name below shows that the rest has loaded.
        val detail = AppRun.open(android.content.Intent(from, LDMeetingDetailActivity::class.java).putExtra("meeting_arg",
            com.galnolia.common.data.diary.FMeetingDTO().copy(idappointment = id).toMeeting()))
        AppRun.idleUntil { client in AppRun.texts(AppRun.tab(detail).requireView()) }
        // Retries the click until the detail's menu handles the edit entry.
        AppRun.idleUntil { shadowOf(detail).clickMenuItem(R.id.menu_diary_edit) }
        val edit = AppRun.open(AppRun.nextScreen(detail))
        val editForm = AppRun.tab(edit).requireView()
        // Waiting for the saved note means the form is filled before the note is replaced, so the
        // other fields go out as they were.
        AppRun.idleUntil { editForm.findViewById<EditText>(R.id.etNote).text.toString() == note }
        editForm.findViewById<EditText>(R.id.etNote).setText(newNote)
        editForm.findViewById<View>(R.id.btAdd).performClick()
        // !! fails the test if the meeting has been removed.
        AppRun.idleUntil { meeting(id)!!["notes"] == newNote }
    }

    @Test
    fun aVirtualMeetingIsSavedAsVirtualWhenOnlyItsNoteChanges() {
        // Meeting 2 is in the backend's own data, not in this class's insert, and is opened with
        // the dashboard's default sign-in.
        editNote(AppRun.dashboard(), 2L, "Jorge Ramírez", "Seguro vehicular", "Enviar el enlace")
        // The URL must be unchanged after a save that edited only the note.
        assertEquals("https://meet.example/abc", meeting(2L)!!["url"])
    }

    @Test
    fun aMeetingsDetailIsMarkedDoneThenDeleted() {
        val (dashboard, agenda) = agenda()
        // Day 20 holds appointment 31 from startBackend, which the state and delete waits use.
        day(agenda, 20).findViewById<View>(com.ixtevo.v1.mcore.components.R.id.lyCustomDay).performClick()
        val list = agenda.requireView().findViewById<RecyclerView>(R.id.rvMeeting)
        AppRun.idleUntil { "Diego Flores" in AppRun.texts(list) }
        AppRun.clickRow(list, 0)
        val detail = AppRun.open(AppRun.nextScreen(dashboard))
        val view = AppRun.tab(detail).requireView()
        AppRun.idleUntil { "Av. Grau 20" in AppRun.texts(view) }
        // Tapping the interview view must set the meeting's state to 1 in the backend.
        view.findViewById<View>(R.id.tvInterview).performClick()
        AppRun.idleUntil { meeting(31)!!.long("state") == 1L }
        AppRun.idleUntil { shadowOf(detail).clickMenuItem(R.id.menu_diary_delete) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait ends once appointment 31 is gone from "appointments".
        AppRun.idleUntil { meeting(31) == null }
    }

    @Test
    fun aWhiteTitleGivenToTheCalendarBarIsApplied() {
        // Builds an attribute set with the mcore textColor at opaque white and creates the bar on
        // the application context, with no activity.
        val attrs = Robolectric.buildAttributeSet().addAttribute(com.ixtevo.v1.mcore.components.R.attr.textColor, "#FFFFFFFF").build()
        val bar = MCCalendarBarView(RuntimeEnvironment.getApplication(), attrs)
        // The title view's text colour must be Color.WHITE.
        assertEquals(Color.WHITE, bar.findViewById<TextView>(com.ixtevo.v1.mcore.components.R.id.mTextViewTitle).currentTextColor)
    }
}
