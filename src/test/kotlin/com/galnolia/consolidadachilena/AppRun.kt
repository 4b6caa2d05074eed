package com.galnolia.consolidadachilena

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galnolia.stub.BackendStub
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app as its launcher does, against the backend stand-in: the tests and the start
 * command share it.
 */
object AppRun {

    /** Started before the app is created, since the app reads "api.host" when it starts. */
    val backend: BackendStub by lazy {
        BackendStub(File(System.getProperty("backend.data", "stubs/backend/data.json"))).start().also {
            System.setProperty("api.host", it.url)
        }
    }

    /** Runs the main looper until done() holds, while the app's background work finishes. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Starts MainActivity and waits for the splash to open the next screen: its Intent. */
    fun start(): Intent {
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return nextScreen(splash)
    }

    fun nextScreen(from: Activity): Intent {
        var next: Intent? = null
        idleUntil { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Opens the screen an Intent names. */
    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The texts a screen shows, in order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
