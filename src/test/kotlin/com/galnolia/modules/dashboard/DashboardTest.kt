package com.galnolia.modules.dashboard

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

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppRun.backend
        }
    }

    @Test
    fun theDashboardOpensOnTheTabItsExtraNames() {
        val screen = AppRun.dashboard(DashboardMenuEnums.NOTIFICATION_ITEM)
        assertEquals(R.id.notificationFragment, screen.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId)
        val tab = AppRun.tab(screen)
        assertTrue(tab is LDNotificationFragment)
        assertTrue("No tienes notificaciones" in AppRun.texts(tab.requireView()))
    }

    @Test
    fun homeShowsTheNewsAndTheFiguresOfTheStandIn() {
        val home = AppRun.tab(AppRun.dashboard())
        assertTrue(home is LDHomeFragment)
        AppRun.idleUntil {
            val texts = AppRun.texts(home.requireView())
            "3 Prospectos" in texts && "Nuevo plan de salud familiar" in texts
        }
        val texts = AppRun.texts(home.requireView())
        assertTrue(texts.toString(), "¡Bienvenid@, Carla!" in texts)
        assertTrue(texts.toString(), "1 Entrevistas realizadas" in texts && "2 Entrevistas agendadas" in texts)
    }
}
