/*
 * Shows the activity_ld_documents layout in a FireflyVMActivity that uses a plain ViewModel, and
 * enables the back button.
 */
package com.galnolia.modules.document.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.ixtevo.v1.mcore.ui.FireflyVMActivity
import com.galnolia.modules.document.R

class LDDocumentsActivity : FireflyVMActivity<ViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ld_documents)
        enableBackButton()
    }
}
