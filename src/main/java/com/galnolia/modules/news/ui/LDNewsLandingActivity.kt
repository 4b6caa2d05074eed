/*
 * Hosts the news navigation graph with a back button. Up navigation first lets the nav controller
 * pop its stack and falls back to a back press when it cannot.
 */
package com.galnolia.modules.news.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.navigation.findNavController
import com.ixtevo.v1.mcore.ui.FireflyVMActivity
import com.galnolia.modules.news.R

class LDNewsLandingActivity : FireflyVMActivity<ViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ld_news_landing)
        enableBackButton()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        val mContinueProcess = navController.navigateUp()
        if (!mContinueProcess) onBackPressed()
        // Always reports the event as handled, whichever path was taken.
        return true
    }
}
