/*
 * Hosts the marketing screen: it inflates activity_l_d_marketing as its layout and turns on the
 * back button, keeping no state of its own.
 */
package com.galnolia.modules.marketing.ui

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.ixtevo.v1.mcore.ui.FireflyVMActivity
import com.galnolia.modules.marketing.R

class LDMarketingActivity : FireflyVMActivity<ViewModel>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_l_d_marketing)
        enableBackButton()

    }
}
