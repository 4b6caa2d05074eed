/*
 * Shows a meeting's details by starting a navigation graph inside its NavHostFragment, passing the
 * launching intent's extras, such as "meeting_arg", as the start arguments.
 */
package com.galnolia.modules.diary.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import com.ixtevo.v1.mcore.ui.FireflyVMActivity
import com.galnolia.modules.diary.R

class LDMeetingDetailActivity : FireflyVMActivity<ViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ld_meeting_detail)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_detail_fragment) as NavHostFragment
        navHostFragment.navController.apply {
            setGraph(R.navigation.meeting_detail_navigation, intent.extras)
        }
        enableBackButton()
    }
}
