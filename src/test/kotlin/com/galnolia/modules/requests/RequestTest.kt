/*
 * Tests the requests module in three ways. It lists requests from the home entry and for one
 * client. It shows a request's detail with back navigation that stays inside the screen. It
 * creates a request from a saved quotation. The creation test fills bottom sheets opened by rows
 * of the form, tries to send before the required document is attached, then attaches it. It then
 * checks the backend's record and the size of the uploaded PNG. The list helpers turn each row
 * into its texts, so checks compare the first two texts: state then plan.
 */
package com.galnolia.modules.requests

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.galnolia.common.components.attached.FLayoutAdjunct
import com.galnolia.consolidadachilena.AppRun
import com.galnolia.common.data.client.FClient
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.modules.quotation.QuotationTest
import com.galnolia.modules.requests.ui.LDRequestDetailActivity
import com.galnolia.modules.requests.ui.LDRequestsActivity
import com.galnolia.stub.Json
import com.galnolia.stub.photos
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RequestTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppRun.backend
        }
    }

    /**
     * Reads the list inside whichever fragment is currently the screen's tab.
     */
    private fun rows(screen: Activity): RecyclerView = AppRun.tab(screen).requireView().findViewById(R.id.rvRequest)

    /** The rows a requests list shows, once it has loaded. */
    private fun shown(screen: Activity): List<List<String>> {
        val list = rows(screen)
        AppRun.idleUntil { list.childCount > 0 }
        // Only attached rows are read, not the adapter's full item count.
        return (0 until list.childCount).map { AppRun.texts(list.getChildAt(it)) }
    }

    /** Ana Pérez's requests, opened from a screen as her detail's requests row opens them. */
    private fun anasRequests(from: Activity): Activity = AppRun.open(Intent(from, LDRequestsActivity::class.java)
        .putExtra(KeyBundleEnum.ARG_CLIENT.key, FClient(1, "Ana", "Pérez")))

    @Test
    fun theAdvisersAndAClientsRequestsAreListed() {
        // fromHome(3) must open LDRequestsActivity for the logged-in adviser.
        val adviser = AppRun.fromHome(3)
        assertEquals(LDRequestsActivity::class.java, adviser.javaClass)
        val all = shown(adviser)
        // The adviser's list must hold both an approved Salud Plus and a pending Vida Segura.
        assertTrue(all.toString(), listOf("Aprobada", "Salud Plus") in all.map { it.take(2) } && listOf("Pendiente", "Vida Segura") in all.map { it.take(2) })

        val ana = shown(anasRequests(adviser))
        // Every row in Ana's list must show Salud Plus as its plan.
        assertTrue(ana.toString(), ana.all { it[1] == "Salud Plus" })
    }

    @Test
    fun aRequestsDetailShowsItsState() {
        val screen = AppRun.fromHome(3)
        val row = AppRun.row(rows(screen), "Vida Segura")
        // The list fragment is kept to detect both the switch to the detail and the later return
        // to it.
        val shownList = AppRun.tab(screen)
        row.performClick()
        AppRun.idleUntil { AppRun.tab(screen) !== shownList }
        val detail = AppRun.tab(screen).requireView()
        AppRun.idleUntil { detail.findViewById<android.widget.TextView>(R.id.tvState).text == "Pendiente" }
        assertEquals("Vida Segura", detail.findViewById<android.widget.TextView>(R.id.tvPlan).text)
        // A pending request keeps its plan's prices hidden.
        assertFalse(detail.findViewById<View>(R.id.tvPrice).isShown)
        // Back returns to the list, not out of the screen.
        screen.onBackPressed()
        AppRun.idleUntil { AppRun.tab(screen) === shownList }
        assertFalse(screen.isFinishing)
    }

    /** The bottom sheet the request screen shows, once its view is made. */
    private fun sheet(screen: Activity, row: Int): View {
        val form = AppRun.tab(screen)
        form.requireView().findViewById<View>(row).performClick()
        var dialog: DialogFragment? = null
        AppRun.idleUntil {
            // The sheet is searched among the form fragment's children and accepted only once its
            // view exists, so requireView below holds.
            dialog = form.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.view != null }
            dialog != null
        }
        return dialog!!.requireView()
    }

    @Test
    fun aRequestIsCreatedFromAQuotationAndListed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val quotations = QuotationTest.quotations()
        val list = AppRun.tab(quotations).requireView().findViewById<RecyclerView>(com.galnolia.modules.quotation.R.id.rvQuotations)
        // btSolicit on the Salud Plus row must start LDRequestDetailActivity.
        AppRun.row(list, "Salud Plus").findViewById<View>(com.galnolia.modules.quotation.R.id.btSolicit).performClick()
        val screen = AppRun.open(AppRun.nextScreen(quotations))
        assertEquals(LDRequestDetailActivity::class.java, screen.javaClass)

        val type = sheet(screen, R.id.lyTypeRequest)
        // Type index 1 is later expected to be stored as type 1L.
        AppRun.choose(type.findViewById(R.id.acType), 1)
        type.findViewById<View>(R.id.btSave).performClick()

        val prospect = sheet(screen, R.id.lyProspect)
        // The prospect sheet must arrive with the DNI already filled in as 40111222.
        assertEquals("40111222", prospect.findViewById<EditText>(R.id.etDni).text.toString())
        prospect.findViewById<EditText>(R.id.etAddress).setText("Av. Arequipa 123")
        prospect.findViewById<View>(R.id.btOk).performClick()

        // The plan asks for a required copy of the DNI: the request is not sent without it.
        AppRun.tab(screen).requireView().findViewById<View>(R.id.btSend).performClick()
        AppRun.idleUntil { "Complete documentación digital" in AppRun.texts(screen.window.decorView) }

        // The copy of the DNI is attached; the optional form is not.
        val documents = sheet(screen, R.id.lyDocuments)
        // The first attachment slot is the DNI copy. The second stays empty and is stored as an
        // empty medical_form.
        val (dni, _) = AppRun.views<FLayoutAdjunct>(documents)
        dni.performClick()
        // Answers the file picker with a 2048×1024 image named dni.png.
        AppRun.answerPicker(screen, "dni.png", 2048, 1024)
        documents.findViewById<View>(R.id.btOk).performClick()

        // The count taken before sending lets the wait detect the new record even though earlier
        // ones exist.
        val before = AppRun.backend.list("requests").size
        AppRun.tab(screen).requireView().findViewById<View>(R.id.btSend).performClick()
        AppRun.idleUntil { AppRun.backend.list("requests").size > before }
        val sent = AppRun.backend.list("requests").last()
        @Suppress("UNCHECKED_CAST")
        val attached = (sent["dataattached"] as List<Json>).associate { it["parametername"] to it["parametervalue"].toString() }
        // Expected values are client 1, type 1 and state 0. The list check at the end shows this
        // record as Pendiente.
        assertEquals(listOf(1L, 1L, 0L), listOf(sent["idcustomer"], sent["type"], sent["state"]))
        assertTrue(attached.toString(), attached["dni_copy"]!!.endsWith("dni.png") && attached["medical_form"] == "")
        // The image is sent 1024 wide with its aspect ratio kept (a PNG's header holds its width, then its height).
        val png = AppRun.backend.photos[attached["dni_copy"]!!.substringAfterLast("/")]!!
        // Offset 16 skips the 8-byte signature and the IHDR length and type fields. ByteBuffer
        // reads big-endian by default, as PNG stores them, so 2048×1024 scaled to width 1024 gives
        // height 512.
        assertEquals(listOf(1024, 512), listOf(ByteBuffer.wrap(png, 16, 4).int, ByteBuffer.wrap(png, 20, 4).int))

        val ana = shown(anasRequests(screen))
        // The new request must appear in Ana's list as a pending Salud Plus.
        assertTrue(ana.toString(), listOf("Pendiente", "Salud Plus") in ana.map { it.take(2) })
    }
}
