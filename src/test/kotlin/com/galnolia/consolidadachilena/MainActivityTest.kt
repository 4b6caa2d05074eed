/*
 * Robolectric tests of the splash screen in MainActivity. One checks that a fresh start with no
 * session opens login; the other checks that a splash destroyed before its delay ends starts no
 * screen.
 */
package com.galnolia.consolidadachilena

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Starts the backend before any app is created, so "api.host" is set in time.
            AppRun.backend
        }
    }

    @Test
    fun withNoSessionTheSplashLoadsTheConfigAndOpensLogin() {
        // AppRun.start clears the preferences, so there is no saved session.
        val next = AppRun.start()
        assertEquals("com.galnolia.modules.authentication.ui.LDLoginActivity", next.component?.className)
    }

    @Test
    fun aSplashLeftBeforeItsDelayOpensNoScreen() {
        val app = RuntimeEnvironment.getApplication() as ConsolidadaChilenaApp
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits for the config to load, so that only the splash delay is left pending.
        AppRun.idleUntil { app.configLoaded.value == true }
        splash.pause().stop().destroy()
        // Sleeps past SPLASH_TIME with a 500 ms margin, then runs whatever the main looper has
        // due.
        Thread.sleep(MainActivity.SPLASH_TIME + 500)
        shadowOf(Looper.getMainLooper()).idle()
        // Had the splash still been scheduled to leave, a started activity would be recorded here.
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }
}
