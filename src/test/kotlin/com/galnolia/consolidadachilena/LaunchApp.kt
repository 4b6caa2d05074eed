package com.galnolia.consolidadachilena

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (see README): runs the app from its launcher against the backend stand-in,
 * lets the splash pass and prints the screen it reaches with its texts. Not a test: surefire runs
 * it only when named.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppRun.backend
        }
    }

    @Test
    fun launch() {
        val next = AppRun.start()
        println("Screen: ${next.component?.className}")
        val screen = try {
            AppRun.open(next)
        } catch (e: ClassNotFoundException) {
            println("(not built yet)")
            return
        }
        AppRun.idleUntil { true }
        AppRun.texts(screen.window.decorView).forEach { println("  $it") }
    }
}
