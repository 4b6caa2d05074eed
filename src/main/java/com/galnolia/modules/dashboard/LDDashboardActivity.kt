/*
 * Hosts the dashboard. It inflates the view binding, reads an optional menu-item number from the
 * launching intent, connects the bottom navigation bar to the nav host's controller, rounds the
 * bar's top corners and then selects the requested tab. The extras are read before any UI setup so
 * that the selection step has its value.
 */
package com.galnolia.modules.dashboard

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.ixtevo.v1.mcore.ui.FireflyVMActivity
import com.ixtevo.v1.mcore.ui.extensions.getMPx
import com.google.android.material.shape.MaterialShapeDrawable
import com.galnolia.common.enums.DashboardMenuEnums
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.modules.dashboard.databinding.ActivityLdDashboardBinding

class LDDashboardActivity : FireflyVMActivity<ViewModel>() {
    private lateinit var binding: ActivityLdDashboardBinding

    /**
     * This is null only when the intent is null, and -1 when the extra is absent.
     */
    private var mSelectItem: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLdDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run before setUpUI, which reads mSelectItem.
        verifyExtras()
        setUpUI()
    }

    private fun verifyExtras() {
        mSelectItem = if (intent != null) {
            // An absent extra yields -1 rather than null, so the let block below still runs; -1
            // selects a tab only if some menu enum item equals it.
            intent.getIntExtra(KeyBundleEnum.ARG_DASHBOARD_MENU_ITEM.key, -1)
        } else {
            null
        }
    }

    private fun setUpUI() {
        // Hide the Toolbar
        hideToolbar()

        //Configuration of navigation system
        setUpNavigation()
        // The cast requires the bar's background to be a MaterialShapeDrawable. Both top corners
        // get corner family 0 (rounded) with size getMPx(22), and the bottom corners keep their
        // existing shape.
        binding.bottomNavView.background.apply {
            (this as MaterialShapeDrawable).shapeAppearanceModel =
                this.shapeAppearanceModel.toBuilder()
                    .setTopRightCorner(0, getMPx(22))
                    .setTopLeftCorner(0, getMPx(22))
                    .build()
        }
        //Select the menu item requested in the extras
        mSelectItem?.let {
            // A value that matches none of the four enum items leaves the selection as
            // setupWithNavController set it.
            when (it) {
                DashboardMenuEnums.HOME_ITEM.item -> {
                    setItemSelectedId(R.id.homeFragment)
                }
                DashboardMenuEnums.NOTIFICATION_ITEM.item -> {
                    setItemSelectedId(R.id.notificationFragment)
                }
                DashboardMenuEnums.DIARY_ITEM.item -> {
                    setItemSelectedId(R.id.dailyFragment)
                }
                DashboardMenuEnums.PROFILE_ITEM.item -> {
                    setItemSelectedId(R.id.profileFragment)
                }
            }
        }

    }

    private fun setUpNavigation() {
        // This requires a NavHostFragment with id nav_host_fragment in the layout set in onCreate;
        // otherwise the cast throws.
        val host: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = host.navController

        // After this call, changing selectedItemId navigates through the controller, which is why
        // navigation is set up before the tab selection.
        binding.bottomNavView.setupWithNavController(navController)
    }

    private fun setItemSelectedId(idItemSelected: Int) {
        binding.bottomNavView.apply {
            selectedItemId = idItemSelected
        }
    }


}
