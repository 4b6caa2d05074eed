/*
 * Hosts the client screens: on creation it inflates the activity_ld_client layout and turns on the
 * back button, using a plain ViewModel.
 */
package com.galnolia.modules.client.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.ixtevo.v1.mcore.ui.LFireflyVMActivity
import com.galnolia.modules.client.R

class LDClientActivity : LFireflyVMActivity<ViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ld_client)
        enableBackButton()
    }
}
