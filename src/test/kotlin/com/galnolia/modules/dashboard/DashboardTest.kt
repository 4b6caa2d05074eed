/*
 * Checks that the dashboard opens on the tab named by its extra, the figures and news that home
 * reads from the backend, and the hint shown after location is denied on two screens. Each test
 * opens the dashboard through AppRun and reads texts from the current tab's view. denyLocation
 * answers the screen's last permission request with a denial and waits for the explanation
 * message.
 */
package com.galnolia.modules.dashboard

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import com.galnolia.common.enums.DashboardMenuEnums
import com.galnolia.consolidadachilena.AppRun
import com.galnolia.modules.home.ui.LDHomeFragment
import com.galnolia.modules.notification.ui.LDNotificationFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    companion object {
        /**
         * Reads AppRun.backend once, only for the effect of that first access, before the tests
         * run.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppRun.backend
        }
    }

    @Test
    fun theDashboardOpensOnTheTabItsExtraNames() {
        val screen = AppRun.dashboard(DashboardMenuEnums.NOTIFICATION_ITEM)
        // The selected bottom item and the fragment shown must both follow the NOTIFICATION_ITEM
        // passed when the dashboard opens.
        assertEquals(R.id.notificationFragment, screen.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId)
        val tab = AppRun.tab(screen)
        assertTrue(tab is LDNotificationFragment)
        assertTrue("No tienes notificaciones" in AppRun.texts(tab.requireView()))
    }

    @Test
    fun homeShowsTheNewsAndTheFiguresOfTheStandIn() {
        val home = AppRun.tab(AppRun.dashboard())
        assertTrue(home is LDHomeFragment)
        // The wait requires both a count and a news title, then the view's texts are read again
        // for the other checks.
        AppRun.idleUntil {
            val texts = AppRun.texts(home.requireView())
            "3 Prospectos" in texts && "Nuevo plan de salud familiar" in texts
        }
        val texts = AppRun.texts(home.requireView())
        assertTrue(texts.toString(), "¡Bienvenid@, Carla!" in texts)
        assertTrue(texts.toString(), "1 Entrevistas realizadas" in texts && "2 Entrevistas agendadas" in texts)
    }

    /** Answers the location request the screen made last as denied: the hint to the settings shows. */
    private fun denyLocation(screen: Activity) {
        // lastRequestedPermission is whatever this screen asked for last, so the call must come
        // after the screen's request and before any other request.
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // The denial goes back with the request's own code and permissions, so the screen's
        // handler matches it to its request.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The expected text is taken from the mcore ui resources, so it follows that library's
        // string rather than a copy.
        AppRun.message(screen, screen.getString(com.ixtevo.v1.mcore.ui.R.string.permission_denied_explanation))
    }

    @Test
    fun aDeniedLocationPointsToTheSettingsOnTheScreenThatAsked() {
        // Home asks as an LFireflyFragment, the news list as an LFireflyVMFragment.
        val dashboard = AppRun.dashboard()
        val home = AppRun.tab(dashboard)
        denyLocation(dashboard)
        // The news link on home opens a separate activity, which makes its own location request.
        home.requireView().findViewById<View>(com.galnolia.modules.home.R.id.tvNew).performClick()
        val news = AppRun.open(AppRun.nextScreen(dashboard))
        AppRun.tab(news)
        // The same denial is replayed on the news activity, so the hint is checked on the screen
        // that made the request.
        denyLocation(news)
    }
}
