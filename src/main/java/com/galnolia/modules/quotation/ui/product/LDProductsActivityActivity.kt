/*
 * Hosts the product screens by putting the product navigation graph into this layout's
 * NavHostFragment and turning on the back button.
 */
package com.galnolia.modules.quotation.ui.product

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import com.ixtevo.v1.mcore.ui.FireflyVMActivity
import com.galnolia.modules.quotation.R

class LDProductsActivityActivity : FireflyVMActivity<ViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ld_products_activity)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_products_fragment)
                as NavHostFragment
        val navController = navHostFragment.navController

        // The launching intent's extras become the arguments of the graph's start destination, so
        // anything passed to this activity reaches the first fragment.
        navController.setGraph(R.navigation.product_navigation, intent.extras)
        enableBackButton()
    }

}
