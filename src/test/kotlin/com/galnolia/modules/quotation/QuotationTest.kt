package com.galnolia.modules.quotation

import android.app.Activity
import android.content.Intent
import com.galnolia.common.data.client.FClient
import com.galnolia.common.enums.KeyBundleEnum
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.galnolia.consolidadachilena.AppRun
import com.galnolia.modules.client.ClientTest
import com.galnolia.modules.quotation.ui.LDListQuotationsActivity
import com.galnolia.modules.quotation.ui.product.LDProductsActivityActivity
import com.galnolia.modules.quotation.ui.product.health.LDHealthFragment
import com.galnolia.modules.quotation.ui.product.life.LDLifeClientFragment
import com.galnolia.modules.quotation.ui.product.vehicular.LDVehicularClientFragment
import com.galnolia.stub.sentEstimateMails
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuotationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppRun.backend
        }
    }

    /** Ana Pérez's quotations, from her detail's quotes row. */
    private fun quotations(): Activity {
        val prospects = ClientTest.prospects("12345678", "clave123")
        val list = AppRun.tab(prospects).requireView().findViewById<RecyclerView>(com.galnolia.modules.client.R.id.rvClient)
        AppRun.idleUntil { (0 until list.childCount).any { "Pérez Ana" in AppRun.texts(list.getChildAt(it)) } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Pérez Ana" in AppRun.texts(it) }.performClick()
        val detail = AppRun.tab(prospects).requireView()
        AppRun.idleUntil { "03 Cotizaciones guardadas" in AppRun.texts(detail) }
        detail.findViewById<View>(com.galnolia.modules.client.R.id.lyQuotes).performClick()
        return AppRun.open(AppRun.nextScreen(prospects)).also { assertEquals(LDListQuotationsActivity::class.java, it.javaClass) }
    }

    @Test
    fun aClientsQuotationsAreListedAndTwoEmailed() {
        val screen = quotations()
        val view = AppRun.tab(screen).requireView()
        val list = view.findViewById<RecyclerView>(R.id.rvQuotations)
        AppRun.idleUntil { AppRun.texts(list).containsAll(listOf("Salud Plus", "Vida Segura", "Auto Total")) }
        list.getChildAt(0).findViewById<View>(R.id.ibAdd).performClick()
        list.getChildAt(1).findViewById<View>(R.id.ibAdd).performClick()
        view.findViewById<View>(R.id.btSendQuotations).performClick()
        AppRun.idleUntil { AppRun.backend.sentEstimateMails.isNotEmpty() }
        assertEquals(1L to listOf(1L, 2L), AppRun.backend.sentEstimateMails.last())
    }

    @Test
    fun productsAreRoutedByPlanType() {
        // Opened as a meeting's detail opens it: the quote menu is offered for that client.
        val dashboard = AppRun.dashboard()
        val quotations = AppRun.open(Intent(dashboard, LDListQuotationsActivity::class.java)
            .putExtra(KeyBundleEnum.ARG_CLIENT.key, FClient(id = 1, name = "Ana", lastName = "Pérez", dateBirth = "1985-04-12", dni = "40111222")))
        AppRun.tab(quotations)
        AppRun.idleUntil { shadowOf(quotations).clickMenuItem(R.id.menu_quote) }
        val products = AppRun.open(AppRun.nextScreen(quotations))
        assertEquals(LDProductsActivityActivity::class.java, products.javaClass)
        for ((product, type, screen) in listOf(Triple("Salud", "Salud familiar", LDHealthFragment::class.java),
                Triple("Vida", "Vida individual", LDLifeClientFragment::class.java),
                Triple("Vehicular", "Vehicular todo riesgo", LDVehicularClientFragment::class.java))) {
            val list = AppRun.tab(products).requireView().findViewById<RecyclerView>(R.id.rvProducts)
            AppRun.idleUntil { (0 until list.childCount).any { product in AppRun.texts(list.getChildAt(it)) } }
            val row = (0 until list.childCount).map { list.getChildAt(it) }.first { product in AppRun.texts(it) }
            if (AppRun.views<TextView>(row).none { it.text == type && it.isShown }) row.findViewById<View>(R.id.clItem).performClick()
            AppRun.idleUntil { AppRun.views<TextView>(list).any { it.text == type && it.isShown } }
            AppRun.views<TextView>(list).first { it.text == type }.performClick()
            AppRun.idleUntil { screen.isInstance(AppRun.tab(products)) }
            AppRun.tab(products).findNavController().popBackStack()
        }
    }
}
