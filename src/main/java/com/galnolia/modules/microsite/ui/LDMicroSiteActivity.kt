/*
 * Sets the activity_ld_micro_site layout on create and shows the back button for the microsite
 * screens.
 */
package com.galnolia.modules.microsite.ui

import android.os.Bundle
import com.ixtevo.v1.mcore.ui.FireflyActivity
import com.galnolia.modules.microsite.R

class LDMicroSiteActivity: FireflyActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ld_micro_site)
        enableBackButton()
    }
}
