/*
 * Base activity for screens tied to a ViewModel type, holding a nullable ViewModel slot, the
 * shared logger and navigation singletons, and helpers for dialogs, snack bars, the action bar and
 * gradient drawables. onCreate must run before showBaseDialog, because the themed dialog builder
 * is created there. That one builder is reused for every dialog, so a title or button set by an
 * earlier call stays on it when a later call passes null for that part.
 */
package com.ixtevo.v1.mcore.ui

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.ixtevo.v1.mcore.core.logging.MGlobalLog
import com.ixtevo.v1.mcore.core.navigation.MAppNavigationEngine
import com.ixtevo.v1.mcore.ui.extensions.mToHtmlSupport
import com.google.android.material.snackbar.Snackbar

@Deprecated(
    message = "We are going to replace with FireflyActivity",
    replaceWith = ReplaceWith(expression = "FireflyActivity", imports = ["com.ixtevo.v1.mcore.ui.FireflyActivity"]),
    level = DeprecationLevel.WARNING
)
abstract class FireflyVMActivity<T : ViewModel> : AppCompatActivity() {

    companion object {

        private const val DEFAULT_VIEW_NAME = "Firefly View"

    }

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var dialogBuilder: AlertDialog.Builder
    /**
     * Stays null unless a subclass assigns it.
     */
    protected var mViewModel: T? = null
    /**
     * Both singletons are fetched on first access, not at construction.
     */
    val mLog by lazy { MGlobalLog.getInstance() }
    val navigation by lazy { MAppNavigationEngine.getInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogBuilder = AlertDialog.Builder(this, R.style.MAlertDialogTheme)
    }

    /**
     *
     * Show base dialog
     */
    protected fun showBaseDialog(
        title: String?,
        message: String?,
        positiveName: String?,
        okListener: DialogInterface.OnClickListener?,
        negativeName: String?,
        cancelListener: DialogInterface.OnClickListener?,
        cancelable: Boolean = false,
        messageHtmlFormat: Boolean = false
    ) {

        // Skips the dialog when the activity is finishing, since its window is going away.
        if (isFinishing) {
            return
        }
        title?.let { dialogBuilder.setTitle(it) }
        // With messageHtmlFormat true the text goes through mToHtmlSupport; a null message stays
        // null either way.
        dialogBuilder.setMessage(
            if (messageHtmlFormat) message?.let { it.mToHtmlSupport() }
            else message
        )
        dialogBuilder.setCancelable(cancelable)
        // A button is added only when its label is non-null; its listener may be null.
        negativeName?.let { dialogBuilder.setNegativeButton(it, cancelListener) }
        positiveName?.let { dialogBuilder.setPositiveButton(it, okListener) }
        dialogBuilder.show()
    }

    /**
     * Show base error in a snack bar
     *
     * @param error Error string
     * @param snackContainer View to show the snack bar, if you don't pass this parameter it will take the root of this class.
     * @param duration Duration to show the snack bar
     */
    protected fun mShowBaseError(error: String, snackContainer: View? = null, duration: Int = -1) {

        // With no container passed, the window's root decor view is used.
        val container = snackContainer ?: window.decorView.rootView ?: null
        container?.let {
            // The default duration of -1 equals Snackbar.LENGTH_SHORT.
            Snackbar.make(container, error, duration).show()
        }
    }

    /**
     * Maps the action bar up arrow to the back action and returns true to mark it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Does nothing when the activity has no support action bar.
     */
    protected fun enableBackButton(){
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    protected fun setActionBarTitle(title: String) {
        supportActionBar?.title = title
    }

    protected fun hideToolbar(){
        supportActionBar?.hide()
    }

    /**
     * Builds a two-stop linear gradient; for example, Pair(red, blue) with TOP_BOTTOM runs red at
     * the top to blue at the bottom.
     */
    protected fun mGradientDrawable(pairColor: Pair<Int, Int>, orientation: GradientDrawable.Orientation) : GradientDrawable{
        return GradientDrawable(orientation, intArrayOf(pairColor.first, pairColor.second))
    }

    /**
     * Subclasses override this to name the screen; otherwise it returns "Firefly View".
     */
    protected open fun viewName(): String {
        return DEFAULT_VIEW_NAME
    }

    /**
     * Builds a radial gradient of the given colors with the radius in pixels; the orientation is
     * applied only when one is passed.
     */
    protected fun mRadialGradientDrawable(colorArray: IntArray, radius: Float, orientation: GradientDrawable.Orientation? = null): GradientDrawable {
        val mGradient = GradientDrawable()
        mGradient.gradientType = GradientDrawable.RADIAL_GRADIENT
        orientation?.let { mGradient.orientation = it }
        mGradient.colors = colorArray
        mGradient.gradientRadius = radius
        return mGradient
    }

}
