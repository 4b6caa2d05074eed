/*
 * Deprecated fragment base that copies the fragment arguments in onCreate and, once the view
 * exists, calls showCustomHeader when the MARG_HEADER flag is set.
 */
package com.ixtevo.v1.mcore.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModel

@Deprecated(
    "We are going to replace with FireflyFragment",
    ReplaceWith("FireflyFragment", "com.ixtevo.v1.mcore.ui.fragment.FireflyFragment"),
    DeprecationLevel.WARNING
)
abstract class FireflyVMFragment<T: ViewModel>: FireflyBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the default empty Bundle. mArguments is null when the fragment has no
        // arguments.
        mArguments = arguments
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key both default to false, so no header is shown.
        if (mArguments != null && mArguments!!.getBoolean(MARG_HEADER, false)) showCustomHeader()
    }
}
