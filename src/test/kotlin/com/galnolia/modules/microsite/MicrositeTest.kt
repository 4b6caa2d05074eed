/*
 * Tests the adviser microsite: showing a saved site and copying its link, creating a site through
 * three steps, and editing a saved one. Before the class runs, a finished site for adviser 1 is
 * written into the backend's sites map under key 1. It holds location ids, a section-1 photo and
 * one review, and its photo URLs are built from the backend URL so they can be compared exactly
 * later. microsite() signs in, opens the profile tab and taps its microsite button. edit() enters
 * step one from the menu. pick, choose and saved wrap the image picker, a dropdown and the dialog
 * after a save. The assertions read the sites map back: the created site under key 2 and the
 * edited one under key 1.
 */
package com.galnolia.modules.microsite

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.galnolia.common.components.attached.LDFileImagePreview
import com.galnolia.common.enums.DashboardMenuEnums
import com.galnolia.consolidadachilena.AppRun
import com.galnolia.modules.microsite.ui.LDMicroSiteActivity
import com.galnolia.modules.microsite.ui.LDMicroSiteUpdateStepOneFragment
import com.galnolia.modules.microsite.utils.LDMicroSiteClientView
import com.galnolia.stub.sites
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MicrositeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Carla's microsite, created before this session.
            AppRun.backend.sites[1L] = linkedMapOf("valida" to 1L, "info" to linkedMapOf<String, Any?>(
                "idadviser" to 1L, "dni" to "12345678", "subdomain" to "as-001", "whatsapp" to "987654321", "phonecode" to "+51",
                "name" to "Carla Rojas", "phrase" to "Tu tranquilidad primero", "occupation" to "Asesora de seguros",
                "description" to "Diez años asesorando familias", "idlocation" to 4L, "idpais" to 1L, "idepartamento" to 2L,
                "idprovincia" to 3L, "iddistrito" to 4L, "email" to "carla.rojas@example.com", "photos" to listOf(mapOf("idsection" to 1L, "image" to "${AppRun.backend.url}photos/carla.png")),
                "abilities" to listOf(1L), "specialties" to listOf(2L), "redes" to emptyList<Any>(),
                "reviews" to listOf(mapOf("idreview" to 1L, "name" to "Ana Pérez", "text" to "Muy atenta", "photo" to "${AppRun.backend.url}photos/ana.png", "docnumber" to "40111222"))))
        }
    }

    /** The microsite screen, reached from the profile's button. */
    private fun microsite(dni: String = "12345678", password: String = "clave123"): LDMicroSiteActivity {
        val dashboard = AppRun.dashboard(DashboardMenuEnums.PROFILE_ITEM, dni, password)
        // The button is searched for across the whole window, and the wait below lets it attach
        // before it is tapped.
        val profile = AppRun.views<View>(dashboard.window.decorView).first { it.id == com.galnolia.modules.profile.R.id.btMicroWeb }
        AppRun.idleUntil { profile.isAttachedToWindow }
        profile.performClick()
        return AppRun.open(AppRun.nextScreen(dashboard)) as LDMicroSiteActivity
    }

    @Test
    fun theMicrositeShowsWhatTheStandInHoldsAndCopiesItsLink() {
        val screen = microsite()
        val view = AppRun.tab(screen).requireView()
        AppRun.idleUntil { view.findViewById<EditText>(R.id.etName).text.toString() == "Carla Rojas" }
        // District id 4 is expected to show as its name once the location data has loaded.
        AppRun.idleUntil { view.findViewById<EditText>(R.id.acDistrict).text.toString() == "Miraflores" }
        // Either the testimony or the reviewer's name must appear, and any{} also accepts the name
        // inside a longer text.
        assertTrue(AppRun.texts(view).toString(), "Muy atenta" in AppRun.texts(view) || AppRun.texts(view).any { "Ana Pérez" in it })
        view.findViewById<View>(R.id.btLink).performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The link copied to the clipboard is the site's subdomain.
        assertEquals("as-001", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** Opens the steps through the menu's edit, once the site and its form data have loaded. */
    private fun edit(screen: LDMicroSiteActivity): View {
        AppRun.tab(screen)
        // Clicks edit on every pass until step one is the tab, so a click made before the data
        // loaded is retried.
        AppRun.idleUntil { shadowOf(screen).clickMenuItem(R.id.menu_side_edit); AppRun.tab(screen) is LDMicroSiteUpdateStepOneFragment }
        return AppRun.tab(screen).requireView()
    }

    /** Taps the picker and hands it back an image file, as the document picker would. */
    private fun pick(screen: LDMicroSiteActivity, picker: View, name: String) {
        // clAdjunct is the tap target inside the picker component. AppRun.answerPicker then
        // replies with an image file of that name.
        picker.findViewById<View>(com.galnolia.common.components.R.id.clAdjunct).performClick()
        AppRun.answerPicker(screen, name)
    }

    /**
     * Picks the entry at index in the dropdown with that id inside the given step view.
     */
    private fun choose(step: View, dropdown: Int, index: Int) = AppRun.choose(step.findViewById(dropdown), index)

    /** Waits for the dialog the save shows. */
    private fun saved(message: String) =
        AppRun.idleUntil { ShadowDialog.getLatestDialog()?.let { message in AppRun.texts(it.window!!.decorView) } == true }

    @Test
    fun theThreeStepsCreateTheSiteAfterStepOneRefusesAMissingPhoto() {
        // The permissions are granted on the application before the screen opens, so its requests
        // are answered as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Signs in as adviser 2, who has no site yet, so saving must create one under key 2.
        val screen = microsite("87654321", "clave456")
        val one = edit(screen)
        assertEquals("Mario Soto", one.findViewById<EditText>(R.id.etName).text.toString())
        one.findViewById<EditText>(R.id.etOccupation).setText("Asesor")
        one.findViewById<View>(R.id.btNext).performClick()
        // Next without the first adviser photo must be refused with this message.
        AppRun.message(screen, "Ingrese foto asesor 1")

        pick(screen, one.findViewById(R.id.fiAssessor1), "asesor.png")
        one.findViewById<EditText>(R.id.etPhrase).setText("Siempre cerca")
        one.findViewById<EditText>(R.id.etDescription).setText("Asesor de familias")
        // Takes the first ability and the last specialty. The saved lists must then hold ids 1 and
        // 3.
        AppRun.views<CheckBox>(one.findViewById(R.id.lyAbilities)).first().isChecked = true
        AppRun.views<CheckBox>(one.findViewById(R.id.lySpecialties)).last().isChecked = true
        // AppRun.next taps the given button and returns the next step's view.
        val two = AppRun.next(screen, one, R.id.btNext)

        // Step two refuses a client without a photo.
        val client = AppRun.views<LDMicroSiteClientView>(two).single()
        // The first three EditTexts of the client view are taken in order as name, document and
        // testimony. Fewer than three makes the destructuring throw.
        val (name, doc, testimony) = AppRun.views<EditText>(client)
        name.setText("Lucía Vega"); doc.setText("40999888"); testimony.setText("Me ayudó con mi seguro")
        two.findViewById<View>(R.id.btNext).performClick()
        // Without the client's photo the step stays and asks for an image.
        AppRun.idleUntil { "Adjuntar imagen" in AppRun.texts(screen.window.decorView) }
        pick(screen, AppRun.views<LDFileImagePreview>(client).single(), "lucia.png")
        val three = AppRun.next(screen, two, R.id.btNext)

        // Country, department and province take entry 0 and district takes entry 1, which must be
        // saved as iddistrito 5 with idpais 1.
        choose(three, R.id.acCountry, 0)
        choose(three, R.id.acDepartment, 0)
        choose(three, R.id.acProvince, 0)
        choose(three, R.id.acDistrict, 1)
        three.findViewById<EditText>(R.id.etPhone).setText("912345678")
        choose(three, R.id.acCountryCode, 0)
        three.findViewById<View>(R.id.btSave).performClick()
        saved("Micrositio creado")

        @Suppress("UNCHECKED_CAST")
        val info = AppRun.backend.sites[2L]!!.let { assertEquals(1L, it["valida"]); it["info"] as Map<String, Any?> }
        assertEquals(listOf("Asesor", "Siempre cerca", 5L, 1L, "+51", listOf(1L), listOf(3L)),
            listOf(info["occupation"], info["phrase"], info["iddistrito"], info["idpais"], info["phonecode"], info["abilities"], info["specialties"]))
        @Suppress("UNCHECKED_CAST")
        val review = (info["reviews"] as List<Map<String, Any?>>).single()
        assertEquals("Lucía Vega", review["name"])
        // The saved photo reference must contain the picked file's name.
        assertTrue(review["photo"].toString().contains("lucia.png"))
        @Suppress("UNCHECKED_CAST")
        assertTrue((info["photos"] as List<Map<String, Any?>>).single { it["idsection"] == 1L }["image"].toString().contains("asesor.png"))
    }

    @Test
    fun anEditUpdatesTheSite() {
        val screen = microsite()
        val one = edit(screen)
        one.findViewById<EditText>(R.id.etPhrase).setText("Contigo siempre")
        // The saved photo and client are kept: each step passes with what the site holds.
        val three = AppRun.next(screen, AppRun.next(screen, one, R.id.btNext), R.id.btNext)
        // Waits for the district to load before saving, so the saved location is the site's own.
        AppRun.idleUntil { three.findViewById<EditText>(R.id.acDistrict).text.toString() == "Miraflores" }
        three.findViewById<View>(R.id.btSave).performClick()
        saved("Micrositio actualizado")

        @Suppress("UNCHECKED_CAST")
        val info = AppRun.backend.sites[1L]!!["info"] as Map<String, Any?>
        // Only the phrase changes: idlocation stays 4, and both photo URLs stay as written before
        // the class.
        assertEquals(listOf("Contigo siempre", 4L, "${AppRun.backend.url}photos/carla.png", "${AppRun.backend.url}photos/ana.png"),
            listOf(info["phrase"], info["idlocation"], (info["photos"] as List<Map<String, Any?>>).single { it["idsection"] == 1L }["image"],
                (info["reviews"] as List<Map<String, Any?>>).single()["photo"]))
    }
}
