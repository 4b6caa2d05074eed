/*
 * Hosts the add-meeting flow. It sets the layout, finds the nav host and installs the meeting
 * navigation graph, passing the launching intent's extras as arguments to the graph's start
 * destination.
 */
package com.galnolia.modules.diary.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import com.ixtevo.v1.mcore.ui.FireflyVMActivity
import com.galnolia.modules.diary.R

class LDAddMeetingActivity : FireflyVMActivity<ViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ld_add_meeting)
        // This must follow setContentView so that the fragment exists.
        val host: NavHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = host.navController

        navController.setGraph(
            R.navigation.meeting_navigation,
            intent.extras
        )

        // Header
        enableBackButton()
    }

}
