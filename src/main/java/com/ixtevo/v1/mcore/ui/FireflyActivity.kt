/*
 * Abstract base activity that gives subclasses one shared dialog builder, lazily fetched
 * navigation and logging singletons, snackbar errors, action bar helpers and gradient drawable
 * factories. The dialog builder is created in onCreate, so the dialog helper must not run before
 * super.onCreate.
 */
package com.ixtevo.v1.mcore.ui

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.ixtevo.v1.mcore.core.logging.MGlobalLog
import com.ixtevo.v1.mcore.core.navigation.MAppNavigationEngine
import com.ixtevo.v1.mcore.ui.extensions.mToHtmlSupport
import com.google.android.material.snackbar.Snackbar

abstract class FireflyActivity : AppCompatActivity() {

    /**
     * The same builder is reused for every dialog, so a title or button set by an earlier call
     * stays when a later call passes null. Reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogBuilder: AlertDialog.Builder

    /**
     * Resolved on first access, not when the activity is constructed.
     */
    val navigation: MAppNavigationEngine
            by lazy {
                MAppNavigationEngine.getInstance()
            }

    val mLog: MGlobalLog
            by lazy {
                MGlobalLog.getInstance()
            }

    companion object {
        private const val DEFAULT_VIEW_NAME = "Firefly View"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogBuilder = AlertDialog.Builder(this, R.style.MAlertDialogTheme)

    }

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
        // No dialog is shown once the activity is finishing.
        if (isFinishing) return

        title?.let {
            dialogBuilder.setTitle(title)
        }

        // With messageHtmlFormat the text goes through mToHtmlSupport. A null message stays null
        // either way.
        dialogBuilder.setMessage(if (messageHtmlFormat) message?.mToHtmlSupport() else message)
        dialogBuilder.setCancelable(cancelable)

        if (negativeName != null) {
            dialogBuilder.setNegativeButton(negativeName, cancelListener)
        }

        if (positiveName != null) {
            dialogBuilder.setPositiveButton(positiveName, okListener)
        }

        dialogBuilder.show()
    }

    protected fun mShowBaseError(
        error: String,
        snackContainer: View? = null,
        duration: Int = Snackbar.LENGTH_SHORT
    ) {
        // With no container given, the snackbar is attached to the window's root decor view.
        val mSnackContainer = snackContainer ?: window.decorView.rootView
        mSnackContainer?.let {
            Snackbar.make(it, error, duration).show()
        }
    }

    /**
     * The toolbar's Up arrow behaves like the back button, and returning true marks the event as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    protected fun enableBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    protected fun setActionBarTitle(title: String) {
        supportActionBar?.title = title
    }

    /**
     * Subclasses override this to name themselves. The default is "Firefly View".
     */
    protected open fun viewName(): String {
        return DEFAULT_VIEW_NAME
    }

    protected fun hideToolbar(){
        supportActionBar?.hide()
    }

    /**
     * Linear two-stop gradient running from first to second along the orientation. For example,
     * Pair(red, blue) with TOP_BOTTOM gives red at the top fading to blue at the bottom.
     */
    protected fun mGradientDrawable(
        pairColor: Pair<Int, Int>,
        orientation: GradientDrawable.Orientation
    ): GradientDrawable {
        return GradientDrawable(
            orientation,
            intArrayOf(pairColor.first, pairColor.second)
        )
    }

    protected fun mRadialGradientDrawable(
        colorArray: IntArray,
        radius: Float,
        orientation: GradientDrawable.Orientation? = null
    ): GradientDrawable {
        // Radial gradient whose colors run from the center outward. Orientation is applied only
        // when given, and the radius is in pixels.
        return GradientDrawable().apply {
            gradientType = GradientDrawable.RADIAL_GRADIENT
            orientation?.let {
                setOrientation(orientation)
            }
            colors = colorArray
            gradientRadius = radius
        }
    }


}
