/*
 * Hosts the quotation screens by loading their navigation graph into the layout's nav host
 * fragment. It passes the launching intent's extras to the graph, so the start destination
 * receives them as its arguments.
 */
package com.galnolia.modules.quotation.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import com.ixtevo.v1.mcore.ui.FireflyVMActivity
import com.galnolia.modules.quotation.R

class LDListQuotationsActivity() : FireflyVMActivity<ViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ld_list_quotations)

        //Grafico de navegación de la actividad
        val host =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The intent extras become the start destination's arguments. LDListQuotationsFragment
        // reads the client from these arguments in verifyExtras.
        host.navController.setGraph(R.navigation.quotation_navigation, intent.extras)
        //Habilitar el botón regresar de la toolbar default
        enableBackButton()
    }

}
