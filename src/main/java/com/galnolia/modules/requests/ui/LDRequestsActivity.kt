/*
 * Hosts the requests screen by inflating a layout with a navigation host and installing the
 * request graph on it, so the start destination gets the intent extras.
 */
package com.galnolia.modules.requests.ui

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment

import com.ixtevo.v1.mcore.ui.FireflyVMActivity
import com.galnolia.modules.requests.R

class LDRequestsActivity : FireflyVMActivity<ViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ld_requests)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // Setting the graph in code rather than in the layout lets the intent extras reach the
        // start destination as its arguments.
        navController.setGraph(R.navigation.request_navigation, intent.extras)

        enableBackButton()
    }

}
