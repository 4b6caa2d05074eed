/*
 * Hosts the request detail screen by inflating a layout with a navigation host and installing the
 * detail graph on it, with the activity's intent extras as the start destination's arguments.
 */
package com.galnolia.modules.requests.ui

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment

import com.ixtevo.v1.mcore.ui.FireflyVMActivity
import com.galnolia.modules.requests.R

class LDRequestDetailActivity : FireflyVMActivity<ViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ld_request_detail)

        // setContentView must run first so this fragment exists, and the cast fails if the
        // container holds anything but a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_detail_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        navController.setGraph(R.navigation.request_detail_navigation, intent.extras)

        enableBackButton()
    }

}
