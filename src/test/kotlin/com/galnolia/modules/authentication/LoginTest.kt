/*
 * Robolectric tests of the login module that run against the BackendStub started by
 * AppRun.backend: a seeded user logging in, a wrong password being rejected, and the full
 * password-recovery flow. Each test starts with AppRun.start, which clears preferences, and drives
 * screens by setting text and clicking views, then waits with AppRun.idleUntil for the app's
 * background work.
 */
package com.galnolia.modules.authentication

import android.app.Activity
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galnolia.consolidadachilena.AppRun
import com.galnolia.modules.authentication.ui.LDChangePasswordActivity
import com.galnolia.modules.authentication.ui.LDLoginActivity
import com.galnolia.modules.authentication.ui.LDRecoverPasswordDialog
import com.galnolia.modules.authentication.ui.LDSendCodeDialog
import com.galnolia.stub.codes
import com.ixtevo.v1.mcore.data.di.MDataInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppRun.backend
        }
    }

    /**
     * Fails early if the first screen after the splash is not the login screen.
     */
    private fun loginScreen(): Activity {
        val next = AppRun.start()
        assertEquals(LDLoginActivity::class.java.name, next.component?.className)
        return AppRun.open(next)
    }

    /**
     * Dialogs are shown through fragment transactions, so this waits until the fragment with the
     * tag exists and has created its view.
     */
    private fun dialog(screen: Activity, tag: String): DialogFragment {
        var found: DialogFragment? = null
        AppRun.idleUntil {
            // A fragment under that tag that is not a DialogFragment would throw
            // ClassCastException here.
            found = (screen as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
            found?.view != null
        }
        return found!!
    }

    @Test
    fun aSeededUserLogsInAndReachesTheDashboard() {
        val screen = loginScreen()
        // These are the seeded credentials, the same defaults AppRun.loggedIn uses.
        AppRun.logIn(screen, "12345678", "clave123")
        val next = AppRun.nextScreen(screen)
        assertEquals("com.galnolia.modules.dashboard.LDDashboardActivity", next.component?.className)
        // The login stored a token and an active session whose name comes from the seeded user.
        val preferences = MDataInjector.providePreferences()
        assertTrue(preferences.isTokenSaved() && preferences.isActiveSession())
        assertEquals("Carla", preferences.session().name)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndStays() {
        val screen = loginScreen()
        AppRun.logIn(screen, "12345678", "otra")
        // Waits until the server's error message appears on the login screen.
        AppRun.idleUntil { "DNI o contraseña incorrectos" in AppRun.texts(screen.window.decorView) }
        // Drains every started intent. Permission requests have no component, so only a real
        // screen would fail this check.
        assertFalse(generateSequence { shadowOf(screen).nextStartedActivity }.any { it.component != null })
        // The rejected login saved no token.
        assertFalse(MDataInjector.providePreferences().isTokenSaved())
    }

    @Test
    fun aRecoveredPasswordLogsIn() {
        val screen = loginScreen()
        screen.findViewById<android.view.View>(R.id.tvForgotPassword).performClick()
        val recover = dialog(screen, LDRecoverPasswordDialog.TAG)
        recover.requireView().findViewById<EditText>(R.id.etDni).setText("33333333")
        recover.requireView().findViewById<android.view.View>(R.id.tvSend).performClick()

        val send = dialog(screen, LDSendCodeDialog.TAG)
        // The backend records the code sent to each DNI, so the test reads the one for "33333333".
        send.requireView().findViewById<EditText>(R.id.etCode).setText(AppRun.backend.codes.getValue("33333333"))
        send.requireView().findViewById<android.view.View>(R.id.tvSend).performClick()

        // A valid code opens the change-password screen.
        val change = AppRun.nextScreen(screen)
        assertEquals(LDChangePasswordActivity::class.java.name, change.component?.className)
        val changeScreen = AppRun.open(change)
        // Both fields hold the same new password, so the update can proceed.
        changeScreen.findViewById<EditText>(R.id.etNewPassword).setText("nueva789")
        changeScreen.findViewById<EditText>(R.id.etRepeatNewPassword).setText("nueva789")
        changeScreen.findViewById<android.view.View>(R.id.btUpdate).performClick()
        // The screen finishing is the sign that the change went through.
        AppRun.idleUntil { changeScreen.isFinishing }

        // Logging in on the original screen with the new password confirms the backend stored it.
        AppRun.logIn(screen, "33333333", "nueva789")
        assertEquals("com.galnolia.modules.dashboard.LDDashboardActivity", AppRun.nextScreen(screen).component?.className)
    }
}
