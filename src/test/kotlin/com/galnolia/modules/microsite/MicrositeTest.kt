package com.galnolia.modules.microsite

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import com.galnolia.common.enums.DashboardMenuEnums
import com.galnolia.consolidadachilena.AppRun
import com.galnolia.modules.microsite.ui.LDMicroSiteActivity
import com.galnolia.modules.microsite.ui.LDMicroSiteUpdateStepOneFragment
import com.galnolia.stub.sites
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
                "idprovincia" to 3L, "iddistrito" to 4L, "email" to "carla.rojas@example.com", "photos" to emptyList<Any>(),
                "abilities" to listOf(1L), "specialties" to listOf(2L), "redes" to emptyList<Any>(),
                "reviews" to listOf(mapOf("idreview" to 1L, "name" to "Ana Pérez", "text" to "Muy atenta", "photo" to "", "docnumber" to "40111222"))))
        }
    }

    /** The microsite screen, reached from the profile's button. */
    private fun microsite(dni: String = "12345678", password: String = "clave123"): LDMicroSiteActivity {
        val dashboard = AppRun.dashboard(DashboardMenuEnums.PROFILE_ITEM, dni, password)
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
        AppRun.idleUntil { view.findViewById<EditText>(R.id.acDistrict).text.toString() == "Miraflores" }
        assertTrue(AppRun.texts(view).toString(), "Muy atenta" in AppRun.texts(view) || AppRun.texts(view).any { "Ana Pérez" in it })
        view.findViewById<View>(R.id.btLink).performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("as-001", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun stepOneRefusesAMissingAdviserPhoto() {
        val screen = microsite("87654321", "clave456")
        AppRun.tab(screen)
        // The edit opens once the site and its form data have loaded.
        AppRun.idleUntil { shadowOf(screen).clickMenuItem(R.id.menu_side_edit); AppRun.tab(screen) is LDMicroSiteUpdateStepOneFragment }
        val view = AppRun.tab(screen).requireView()
        view.findViewById<EditText>(R.id.etName).setText("Mario Soto")
        view.findViewById<EditText>(R.id.etOccupation).setText("Asesor")
        view.findViewById<View>(R.id.btNext).performClick()
        AppRun.idleUntil { "Ingrese foto asesor 1" in AppRun.texts(screen.window.decorView) }
        assertEquals(0L, AppRun.backend.sites[2L]!!["valida"])
    }
}
