package com.galnolia.modules.dashboard

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.galnolia.common.enums.DashboardMenuEnums
import com.galnolia.common.enums.KeyBundleEnum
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

        /** The dashboard after a login, on the tab the extra names (none: home). */
        fun dashboard(item: DashboardMenuEnums? = null): LDDashboardActivity {
            val intent = AppRun.loggedIn()
            item?.let { intent.putExtra(KeyBundleEnum.ARG_DASHBOARD_MENU_ITEM.key, it.item) }
            return AppRun.open(intent) as LDDashboardActivity
        }

        fun LDDashboardActivity.tab(): Fragment {
            val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            AppRun.idleUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
            return host.childFragmentManager.primaryNavigationFragment!!
        }
    }

    @Test
    fun theDashboardOpensOnTheTabItsExtraNames() {
        val screen = dashboard(DashboardMenuEnums.NOTIFICATION_ITEM)
        assertEquals(R.id.notificationFragment, screen.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId)
        val tab = screen.tab()
        assertTrue(tab is LDNotificationFragment)
        assertTrue("No tienes notificaciones" in AppRun.texts(tab.requireView()))
    }

    @Test
    fun homeShowsTheNewsAndTheFiguresOfTheStandIn() {
        val screen = dashboard()
        val home = screen.tab()
        assertTrue(home is LDHomeFragment)
        AppRun.idleUntil {
            val texts = AppRun.texts(home.requireView())
            "3 Prospectos" in texts && "Nuevo plan de salud familiar" in texts
        }
        val texts = AppRun.texts(home.requireView())
        assertTrue(texts.toString(), "Hola Carla" in texts.joinToString() || texts.any { "Carla" in it })
        assertTrue(texts.toString(), "1 Entrevistas realizadas" in texts && "2 Entrevistas agendadas" in texts)
    }
}
