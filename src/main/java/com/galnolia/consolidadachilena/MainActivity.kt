/*
 * Shows a splash screen that fades in the logo and waits for the app config to load. When
 * configLoaded turns true, setup starts a timer. After SPLASH_TIME the timer sends the user to the
 * dashboard module if a token is saved and the session is active, and to login otherwise. The
 * timer is cancelled in onDestroy so that no navigation fires after the activity is gone.
 */
package com.galnolia.consolidadachilena

import android.os.Bundle
import android.view.WindowManager
import android.view.animation.AnimationUtils
import com.ixtevo.v1.mcore.data.di.MDataInjector
import com.ixtevo.v1.mcore.data.local.MPreferences
import com.ixtevo.v1.mcore.ui.FireflyActivity
import com.galnolia.consolidadachilena.databinding.ActivityMainBinding
import java.util.Timer
import java.util.TimerTask

class MainActivity : FireflyActivity() {

    companion object {
        /**
         * Delay in milliseconds, so 3000 is 3 seconds. It counts from when the config reports
         * success, not from onCreate.
         */
        const val SPLASH_TIME: Long = 3000
    }

    private lateinit var binding: ActivityMainBinding
    /**
     * Lazy, so the preferences are first fetched when the timer task reads them.
     */
    private val preferences: MPreferences by lazy {
        MDataInjector.instance.providePreferences()
    }

    private var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Fade Animation
        val animation = AnimationUtils.loadAnimation(
            applicationContext,
            R.anim.fade
        )

        binding.ivLogo.startAnimation(animation)

        (application as? ConsolidadaChilenaApp)?.configLoaded?.observe(this, {
            // A false or null value starts no timer, so the splash screen stays.
            if (it == true) {
                setup()
            }
        })

        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    private fun setup() {
        // Cancelling any earlier timer means a second true value restarts the countdown instead of
        // navigating twice.
        timer?.cancel()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            // Runs on the java.util.Timer background thread, not on the main thread.
            override fun run() {
                when {
                    // Both checks must hold. A saved token with an inactive session still goes to
                    // login.
                    preferences.isTokenSaved() && preferences.isActiveSession() -> goToModule()
                    else -> goToLogIn()
                }
            }
        }, SPLASH_TIME)
    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    private fun goToModule() {
        // Navigation errors are only logged, so a failure leaves the user on the splash screen.
        try {
            navigation.goToActivity(this, null, "galnolia.dashboard", true)
        } catch (e: Exception) {
            mLog.d("message " + e.message)
        }
    }

    private val goToLogIn: () -> Unit = {
        try {
            navigation.goToActivity(this, null, "firefly.login", true)
        } catch (e: Exception) {
            mLog.d("message " + e.message)
        }
    }

}
