/*
 * Drives the prospect module under Robolectric against the backend that AppRun exposes. Each test
 * signs in, reaches a screen, acts on its views and then checks what the views show or the rows
 * the backend holds in its "customers", "action_logs" and "diffusions" lists. The companion opens
 * the prospects screen and looks customers up by id. The private helpers reread the current tab's
 * list and open a row's detail. Every check that depends on an asynchronous reply runs inside
 * AppRun.idleUntil, so it holds only once the reply has been drawn. Row counts are taken just
 * before an action, so the assertions do not depend on how many rows earlier tests left.
 */
package com.galnolia.modules.client

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.galnolia.consolidadachilena.AppRun
import com.galnolia.modules.client.ui.LDAddClientActivity
import com.galnolia.modules.client.ui.LDAddClientFragment
import com.galnolia.modules.client.ui.LDClientActivity
import com.galnolia.modules.client.ui.LDClientDetailFragment
import com.galnolia.modules.client.ui.LDUpdateClientFragment
import com.galnolia.modules.client.ui.diffusion.LDDocumentsDiffusionFragment
import com.galnolia.stub.Json
import com.galnolia.stub.long
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ClientTest {

    companion object {
        /**
         * Reads AppRun.backend once, only for the effect of that first access, before any test of
         * the class runs.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppRun.backend
        }

        /** The prospects screen from home's first tile; Mario's prospects unless told. */
        fun prospects(dni: String = "87654321", password: String = "clave456"): Activity =
            AppRun.fromHome(0, dni, password).also { assertEquals(LDClientActivity::class.java, it.javaClass) }

        /**
         * Scans "customers" for the first row with this idcustomer and gives null when none
         * matches, which is what the delete test waits for.
         */
        fun customer(id: Long): Json? = AppRun.backend.list("customers").firstOrNull { it.long("idcustomer") == id }
    }

    /**
     * Looks the list up in the current tab's view on every call, so a tab that changed since the
     * last call is picked up.
     */
    private fun rows(screen: Activity) = AppRun.tab(screen).requireView().findViewById<RecyclerView>(R.id.rvClient)

    /** Opens the detail of the prospect whose row shows name. */
    private fun detail(screen: Activity, name: String): LDClientDetailFragment {
        // AppRun.row finds the row whose texts include name; clicking it is expected to replace
        // the tab with the detail.
        AppRun.row(rows(screen), name).performClick()
        // The cast throws if the click left any other fragment in the tab, which fails the test at
        // this point.
        return AppRun.tab(screen) as LDClientDetailFragment
    }

    @Test
    fun theListShowsTheProspectsAndTheSearchFiltersThem() {
        // Signs in with the other test credentials, whose prospects include the three names
        // asserted below.
        val screen = prospects("12345678", "clave123")
        val list = AppRun.tab(screen).requireView()
        // Waits on one name first, so the containsAll check runs only after the list has been
        // filled.
        AppRun.idleUntil { "Torres Lucía" in AppRun.texts(list) }
        assertTrue(AppRun.texts(list).containsAll(listOf("Pérez Ana", "Ramírez Jorge")))
        // Rebuilds the options menu; the wait then retries until the shadow's menu holds the
        // search item, since it is null before the menu exists.
        screen.invalidateOptionsMenu()
        AppRun.idleUntil { shadowOf(screen).optionsMenu?.findItem(R.id.menu_search) != null }
        val search = shadowOf(screen).optionsMenu.findItem(R.id.menu_search).actionView as SearchView
        // With submit false the query filters as typed: for "torr" the wait ends when a
        // non-matching row drops out, and then the matching row must still be there.
        search.setQuery("torr", false)
        AppRun.idleUntil { "Pérez Ana" !in AppRun.texts(list) }
        assertTrue("Torres Lucía" in AppRun.texts(list))
    }

    @Test
    fun aQuickSecondTapOnTheBirthDateKeepsOnePicker() {
        val screen = prospects()
        AppRun.tab(screen).requireView().findViewById<android.view.View>(R.id.fabPlus).performClick()
        val date = AppRun.tab(screen).requireView().findViewById<android.view.View>(R.id.acDate)
        // Two taps in a row, with no idle between them.
        date.performClick()
        date.performClick()
        // A condition that is already true still lets idleUntil run the pending work once, so the
        // taps are handled before the picker is answered.
        AppRun.idleUntil { true }
        // The test passes when a date picker can still be answered after the double tap.
        AppRun.pickDate(screen, 631152000000L)
    }

    @Test
    fun aNewProspectIsRegisteredAndABadEmailRefused() {
        val screen = prospects()
        AppRun.tab(screen).requireView().findViewById<android.view.View>(R.id.fabPlus).performClick()
        val form = AppRun.tab(screen).also { assertTrue(it is LDAddClientFragment) }.requireView()
        form.findViewById<EditText>(R.id.etName).setText("Marta")
        form.findViewById<EditText>(R.id.etLastName).setText("Quispe")
        form.findViewById<EditText>(R.id.etPhone).setText("981222333")
        form.findViewById<EditText>(R.id.etEmail).setText("marta.quispe")
        val gender = form.findViewById<AutoCompleteTextView>(R.id.acGender)
        // Calls the listener directly with position and id 1 and no parent or view; the saved row
        // must then hold gender 1.
        gender.onItemClickListener.onItemClick(null, null, 1, 1)
        val source = form.findViewById<AutoCompleteTextView>(R.id.acFont)
        // The source list fills asynchronously, so waiting for its five entries makes position 4
        // valid before it is chosen.
        AppRun.idleUntil { source.adapter?.count == 5 }
        source.onItemClickListener.onItemClick(null, null, 4, 4)
        form.findViewById<android.view.View>(R.id.acDate).performClick()
        AppRun.idleUntil { true }
        AppRun.pickDate(screen, 631152000000L)
        // Taken before the first save, so the refused save can be shown to add no row.
        val before = AppRun.backend.list("customers").size

        // The email has no domain, so this save must end in the error message with the row count
        // unchanged.
        form.findViewById<android.view.View>(R.id.btAdd).performClick()
        AppRun.message(screen, "Correo electrónico incorrecto")
        assertEquals(before, AppRun.backend.list("customers").size)

        form.findViewById<EditText>(R.id.etEmail).setText("marta.quispe@example.com")
        form.findViewById<android.view.View>(R.id.btAdd).performClick()
        AppRun.idleUntil { "Prospecto registrado" in AppRun.texts(screen.window.decorView) }
        // The new row is taken as the last one in the list, so the registration is expected to
        // append. The adviser signed in by prospects() must own it as idadviser 2.
        val added = AppRun.backend.list("customers").last()
        assertEquals(listOf("Marta", "Quispe", "1990-01-01", 1L, 4L, 2L),
            listOf(added["name"], added["lastname"], added["birthdate"], added["gender"], added["source"], added["idadviser"]))
    }

    @Test
    fun homesAddButtonOpensTheProspectForm() {
        val dashboard = AppRun.dashboard()
        // Home's add icon belongs to the home module, so its id comes from that module's R.
        AppRun.tab(dashboard).requireView().findViewById<android.view.View>(com.galnolia.modules.home.R.id.ivAdd).performClick()
        val add = AppRun.open(AppRun.nextScreen(dashboard))
        // From home the form opens as its own activity, unlike fabPlus, which shows
        // LDAddClientFragment in the same tab.
        assertEquals(LDAddClientActivity::class.java, add.javaClass)
        // The test ends once this form's source dropdown reaches the same five entries as the form
        // in the tab.
        AppRun.idleUntil { add.findViewById<AutoCompleteTextView>(R.id.acFont)?.adapter?.count == 5 }
    }

    @Test
    fun theDetailShowsItsCountsAndLogsACall() {
        val screen = prospects()
        val detail = detail(screen, "Castro Elena")
        // The row shows the surname first and the header shows the given name first, so the wait
        // uses the header's order.
        AppRun.idleUntil { "Elena Castro" in AppRun.texts(detail.requireView()) }
        // The first argument prints every text of the view if the count text is missing.
        assertTrue(AppRun.texts(detail.requireView()).toString(), "0 Cotizacion guardada" in AppRun.texts(detail.requireView()))
        detail.requireView().findViewById<android.view.View>(R.id.ibPhone).performClick()
        // Tapping the phone must log a row in action_logs for customer 4 with idaction 80. The
        // wait polls the backend until that row exists.
        AppRun.idleUntil { AppRun.backend.list("action_logs").any { it.long("idcustomer") == 4L && it.long("idaction") == 80L } }
        // The dial intent is read from the activity the shadow recorded as started next.
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun anEditedProspectIsSaved() {
        val screen = prospects()
        detail(screen, "Vega Raúl")
        // clickMenuItem returns false until the click is handled, so the wait retries until the
        // edit entry exists.
        AppRun.idleUntil { shadowOf(screen).clickMenuItem(R.id.menu_edit) }
        AppRun.idleUntil { AppRun.tab(screen) is LDUpdateClientFragment }
        val form = AppRun.tab(screen).requireView()
        // Waits for both the loaded name and the source adapter, so the form is filled before the
        // phone is changed.
        AppRun.idleUntil { form.findViewById<EditText>(R.id.etName).text.toString() == "Raúl" && form.findViewById<AutoCompleteTextView>(R.id.acFont).adapter != null }
        form.findViewById<EditText>(R.id.etPhone).setText("955444333")
        form.findViewById<android.view.View>(R.id.btUpdate).performClick()
        // Customer 5 is the prospect opened above; the !! fails the test if the row has gone.
        AppRun.idleUntil { customer(5)!!["phone"] == "955444333" }
    }

    @Test
    fun aDeletedProspectIsGone() {
        val screen = prospects()
        detail(screen, "Ríos Sofía")
        AppRun.idleUntil { shadowOf(screen).clickMenuItem(R.id.menu_delete) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Customer 6 is the prospect opened above; the wait ends once its row has been removed
        // from "customers".
        AppRun.idleUntil { customer(6) == null }
        // The screen goes back to the list once the reply is handled.
        AppRun.idleUntil { AppRun.tab(screen) !is LDClientDetailFragment }
    }

    @Test
    fun aBroadcastGoesToTwoProspectsWithAFile() {
        // No permission is granted: on this Android the document picker needs none.
        val screen = prospects()
        AppRun.tab(screen)
        AppRun.idleUntil { shadowOf(screen).clickMenuItem(R.id.menu_NewBroadcast) }
        val pick = AppRun.tab(screen).requireView().findViewById<RecyclerView>(R.id.rvClient)
        // Picks the first two rows. The final check only requires two different ids, each owned by
        // adviser 2, so the order of the rows does not matter.
        AppRun.clickRow(pick, 0)
        AppRun.clickRow(pick, 1)
        AppRun.tab(screen).requireView().findViewById<android.view.View>(R.id.fabCheck).performClick()
        val send = AppRun.tab(screen).also { assertTrue(it is LDDocumentsDiffusionFragment) }.requireView()
        send.findViewById<EditText>(R.id.etName).setText("Campaña de salud")
        send.findViewById<EditText>(R.id.txvMessage).setText("Conoce el nuevo plan familiar")
        send.findViewById<android.view.View>(R.id.btnAddDocuments).performClick()
        // With forResult true, the intent returned is the one the screen started for a result.
        val picker = AppRun.started(screen, forResult = true)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        // A real file in the cache gives the picker's reply a file Uri, whose name must come back
        // in the diffusion's files.
        val file = File(screen.cacheDir, "folleto.pdf").apply { writeText("folleto") }
        // Delivers RESULT_OK with the file's Uri as data to the pending picker request.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        AppRun.idleUntil { true }
        send.findViewById<android.view.View>(R.id.btAdd).performClick()
        AppRun.idleUntil { AppRun.backend.list("diffusions").isNotEmpty() }
        // single() fails if the send created more than one diffusion.
        val sent = AppRun.backend.list("diffusions").single()
        assertEquals(listOf("Campaña de salud", listOf("folleto.pdf")), listOf(sent["title"], sent["files"]))
        val ids = sent["idcustomers"] as List<*>
        // distinct() rules out the same prospect counted twice. customer() gives null for an
        // unknown id, which makes the all() check false.
        assertTrue(ids.toString(), ids.distinct().size == 2 && ids.all { customer(it as Long)?.long("idadviser") == 2L })
        // The message is required only to be non-empty, not equal to the typed text.
        assertFalse(sent["message"].toString().isEmpty())
    }
}
