/*
 * Base dialog fragment that gives subclasses a shared navigation engine and a way to show error
 * text in a snackbar.
 */
package com.ixtevo.v1.mcore.ui.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.snackbar.Snackbar
import com.ixtevo.v1.mcore.core.navigation.MAppNavigationEngine

abstract class FireflyDialogFragment : DialogFragment() {

    /**
     * MAppNavigationEngine.getInstance() is first called when navigation is first read, not when
     * the fragment is created.
     */
    val navigation by lazy { MAppNavigationEngine.getInstance() }

    protected fun mShowBaseError(error: String,
                                 snackContainer: View? = null,
                                 duration: Int = Snackbar.LENGTH_SHORT) {
        // Falls back to the dialog's root view; with neither, no snackbar is shown.
        val snackBarContainer = snackContainer ?: view
        // The error text is shown exactly as given.
        if (snackBarContainer != null) Snackbar.make(snackBarContainer, error, duration).show()
    }
}
