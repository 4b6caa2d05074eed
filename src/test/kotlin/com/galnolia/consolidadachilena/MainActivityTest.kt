package com.galnolia.consolidadachilena

import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppRun.backend
        }
    }

    @Test
    fun withNoSessionTheSplashLoadsTheConfigAndOpensLogin() {
        val next = AppRun.start()
        assertEquals("com.galnolia.modules.authentication.ui.LDLoginActivity", next.component?.className)
    }
}
