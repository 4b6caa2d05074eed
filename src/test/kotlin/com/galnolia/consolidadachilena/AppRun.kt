package com.galnolia.consolidadachilena

import android.app.Activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.timepicker.MaterialTimePicker
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.galnolia.common.enums.DashboardMenuEnums
import com.galnolia.common.enums.KeyBundleEnum
import android.widget.TextView
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import com.galnolia.stub.BackendStub
import com.ixtevo.v1.mcore.ui.location.ForegroundOnlyLocationService
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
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

    /**
     * Robolectric connects bound services with a null binder unless told which one: the screens'
     * location service is bound to its real binder, as Android would.
     */
    private fun bindLocationService() {
        // Robolectric posts onServiceDisconnected for the screens a previous test left bound, with
        // no component: that leftover is dropped before this test's app starts.
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        val app = RuntimeEnvironment.getApplication()
        val component = ComponentName(app, ForegroundOnlyLocationService::class.java)
        val service = Robolectric.setupService(ForegroundOnlyLocationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent().setComponent(component)))
    }

    /**
     * Starts WorkManager as the InitializationProvider of the app's manifest does on a device
     * (Robolectric does not run the provider's initializers).
     */
    fun startWorkManager() {
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer::class.java)
    }

    /**
     * Material keeps one SnackbarManager a process, and Robolectric drops the timeout of a snackbar
     * a previous test left showing: it would stay current, and the next message, held weakly while
     * queued behind it, could be collected unseen. The app starts without one, as a new process.
     */
    private fun dropSnackbarManager() {
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    /**
     * Waits for the message a screen shows, then lets it run out as on a device, so that a later
     * message is shown rather than queued behind it (the clock stands still between frames here).
     */
    fun message(screen: Activity, text: String) {
        idleUntil { text in texts(screen.window.decorView) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    }

    /**
     * Starts MainActivity as on a new install (Robolectric keeps preferences cached between tests)
     * and waits for the splash to open the next screen: its Intent.
     */
    fun start(): Intent {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().clear().commit()
        dropSnackbarManager()
        bindLocationService()
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return nextScreen(splash)
    }

    /** The next screen of the app that from starts (a permission request is not one). */
    fun nextScreen(from: Activity): Intent {
        var next: Intent? = null
        idleUntil {
            next = shadowOf(from).nextStartedActivity
            while (next != null && next!!.component == null) next = shadowOf(from).nextStartedActivity
            next != null
        }
        return next!!
    }

    /** The next Intent screen started (for a result when forResult), past its permission requests. */
    fun started(screen: Activity, forResult: Boolean = false): Intent {
        var next: Intent? = null
        idleUntil {
            next = generateSequence { if (forResult) shadowOf(screen).nextStartedActivityForResult?.intent else shadowOf(screen).nextStartedActivity }
                .firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
            next != null
        }
        return next!!
    }

    /** Opens the screen an Intent names. */
    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Types dni and password on the login screen and taps its button. */
    fun logIn(screen: Activity, dni: String, password: String) {
        screen.findViewById<EditText>(com.galnolia.modules.authentication.R.id.etUser).setText(dni)
        screen.findViewById<EditText>(com.galnolia.modules.authentication.R.id.etPassword).setText(password)
        screen.findViewById<View>(com.galnolia.modules.authentication.R.id.btLogout).performClick()
    }

    /** From the start, logs a seeded user in: the Intent of the dashboard that login opens. */
    fun loggedIn(dni: String = "12345678", password: String = "clave123"): Intent {
        val login = open(start())
        logIn(login, dni, password)
        return nextScreen(login)
    }

    /** The dashboard after a login, on the tab the extra names (none: home). */
    fun dashboard(item: DashboardMenuEnums? = null, dni: String = "12345678", password: String = "clave123"): Activity {
        val intent = loggedIn(dni, password)
        item?.let { intent.putExtra(KeyBundleEnum.ARG_DASHBOARD_MENU_ITEM.key, it.item) }
        return open(intent)
    }

    /** The fragment a screen's navigation host shows, once its view is made. */
    fun tab(screen: Activity): Fragment {
        val host = (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        var shown: Fragment? = null
        idleUntil {
            shown = host.childFragmentManager.primaryNavigationFragment
            shown?.view != null
        }
        return shown!!
    }

    /** The screen that home's module tile opens (0 prospects, 1 marketing, 2 documents, 3 requests). */
    fun fromHome(tile: Int, dni: String = "12345678", password: String = "clave123"): Activity {
        val dashboard = dashboard(null, dni, password)
        val modules = tab(dashboard).requireView().findViewById<RecyclerView>(com.galnolia.modules.home.R.id.rvModules)
        idleUntil { modules.childCount > tile }
        modules.getChildAt(tile).performClick()
        return open(nextScreen(dashboard))
    }

    /** Clicks row index of a list once it shows. */
    fun clickRow(list: RecyclerView, index: Int) {
        idleUntil { list.childCount > index }
        list.getChildAt(index).performClick()
    }

    /** The row of a list that shows text, once it shows. */
    fun row(list: RecyclerView, text: String): View {
        var row: View? = null
        idleUntil {
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
            row != null
        }
        return row!!
    }

    /** Answers the picker the screen opened with a PNG image named name (small unless sized), as the document picker would. */
    fun answerPicker(screen: Activity, name: String, width: Int = 4, height: Int = 4) {
        val file = File(screen.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(screen).receiveResult(started(screen, forResult = true), Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Picks a date in the screen's MaterialDatePicker as its confirm button would hand it on. */
    @Suppress("UNCHECKED_CAST")
    fun pickDate(screen: Activity, utcMillis: Long) {
        val picker = (screen as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<MaterialDatePicker<*>>().single() as MaterialDatePicker<Long>
        val field = MaterialDatePicker::class.java.getDeclaredField("onPositiveButtonClickListeners").apply { isAccessible = true }
        (field.get(picker) as Set<MaterialPickerOnPositiveButtonClickListener<Long>>).forEach { it.onPositiveButtonClick(utcMillis) }
    }

    /** Confirms the time the screen's MaterialTimePicker shows. */
    fun confirmTime(screen: Activity) {
        var picker: MaterialTimePicker? = null
        idleUntil {
            picker = (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MaterialTimePicker>().firstOrNull()
            picker?.view != null
        }
        picker!!.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
    }

    /** Taps a button of the screen's fragment view from: the view of the fragment it navigates to. */
    fun next(screen: Activity, from: View, button: Int): View {
        val shown = tab(screen)
        from.findViewById<View>(button).performClick()
        idleUntil { tab(screen) !== shown }
        return tab(screen).requireView()
    }

    /** Selects row index of a dropdown once it has it, as a tap on the row does. */
    fun choose(view: AutoCompleteTextView, index: Int) {
        idleUntil { (view.adapter?.count ?: 0) > index }
        view.setText(view.adapter.getItem(index).toString(), false)
        view.onItemClickListener?.onItemClick(null, view, index, index.toLong())
    }

    /** Every view of type T under root. */
    inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

    fun allViews(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()

    /** The texts a screen shows, in order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
