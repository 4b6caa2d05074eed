/*
 * Covers quotation flows for two clients. For Ana Pérez, it lists and emails her saved quotations.
 * For Jorge Ramírez, it routes products to the health, life and vehicle screens and completes each
 * quote. products() opens his quotation list and presses the quote menu to reach the products
 * activity. quote() expands a product row, taps a plan type and returns the view of the fragment
 * it navigates to. Most steps swap fragments within one activity, so the tests wait for AppRun.tab
 * to return a different fragment before using its view. Outcomes are checked against what the
 * backend records: estimates, sent mails and vehicle quotes.
 */
package com.galnolia.modules.quotation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.galnolia.common.data.client.FClient
import com.galnolia.common.enums.KeyBundleEnum
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.galnolia.consolidadachilena.AppRun
import com.galnolia.modules.client.ClientTest
import com.galnolia.modules.quotation.ui.LDListQuotationsActivity
import com.galnolia.modules.quotation.ui.product.LDProductsActivityActivity
import com.galnolia.modules.quotation.ui.product.LDProductsFragment
import com.galnolia.modules.quotation.ui.product.health.LDHealthFragment
import com.galnolia.modules.quotation.ui.product.life.LDLifeClientFragment
import com.galnolia.modules.quotation.ui.product.vehicular.LDVehicularClientFragment
import com.galnolia.common.enums.PriceRangeEnum
import com.galnolia.modules.quotation.ui.product.health.LDFilterResultHealthFragment
import com.galnolia.modules.quotation.utils.DependentLayout
import com.galnolia.stub.sentEstimateMails
import com.galnolia.stub.vehicleQuotes
import java.time.LocalDate
import java.time.Period
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class QuotationTest {

    @Test
    fun aClientsQuotationsAreListedAndTwoEmailed() {
        val screen = quotations()
        val view = AppRun.tab(screen).requireView()
        val list = view.findViewById<RecyclerView>(R.id.rvQuotations)
        AppRun.idleUntil { AppRun.texts(list).containsAll(listOf("Salud Plus", "Vida Segura", "Auto Total")) }
        // Rows 0 and 1 are marked with their add buttons. The mail record must pair client 1 with
        // quotations 1 and 2, so the list order must put those ids first.
        list.getChildAt(0).findViewById<View>(R.id.ibAdd).performClick()
        list.getChildAt(1).findViewById<View>(R.id.ibAdd).performClick()
        view.findViewById<View>(R.id.btSendQuotations).performClick()
        AppRun.idleUntil { AppRun.backend.sentEstimateMails.isNotEmpty() }
        assertEquals(1L to listOf(1L, 2L), AppRun.backend.sentEstimateMails.last())
    }

    /** The products screen for Jorge Ramírez, opened as a meeting's detail opens his quotations. */
    private fun products(): Activity {
        val dashboard = AppRun.dashboard()
        // The list is opened directly with a client extra built as a meeting's detail would pass
        // it. JORGE_BIRTH feeds both this client and the age used in the price check.
        val quotations = AppRun.open(Intent(dashboard, LDListQuotationsActivity::class.java).putExtra(KeyBundleEnum.ARG_CLIENT.key,
            FClient(2, "Jorge", "Ramírez", "987333444", "jorge.ramirez@example.com", JORGE_BIRTH, "40333444", 0, 1)))
        AppRun.tab(quotations)
        // The menu click is retried inside the wait. clickMenuItem returns false until the options
        // menu can handle the item.
        AppRun.idleUntil { shadowOf(quotations).clickMenuItem(R.id.menu_quote) }
        return AppRun.open(AppRun.nextScreen(quotations)).also { assertEquals(LDProductsActivityActivity::class.java, it.javaClass) }
    }

    /** Taps a product's plan type: the view of the screen it routes to. */
    private fun quote(products: Activity, product: String, type: String): View {
        val list = AppRun.tab(products).requireView().findViewById<RecyclerView>(R.id.rvProducts)
        val row = AppRun.row(list, product)
        // The row is tapped to expand only when the plan type is not already shown, so a row left
        // open by an earlier call in the routing loop is not tapped again.
        if (AppRun.views<TextView>(row).none { it.text == type && it.isShown }) row.findViewById<View>(R.id.clItem).performClick()
        AppRun.idleUntil { AppRun.views<TextView>(list).any { it.text == type && it.isShown } }
        // The current fragment is kept so the wait below can tell when the plan-type click has
        // replaced it.
        val shown = AppRun.tab(products)
        AppRun.views<TextView>(list).first { it.text == type }.performClick()
        AppRun.idleUntil { AppRun.tab(products) !== shown }
        return AppRun.tab(products).requireView()
    }

    /** Jorge's quotations the stand-in keeps. */
    private fun jorgesQuotes() = AppRun.backend.list("estimates").filter { it["idcustomer"] == 2L }

    @Test
    fun productsAreRoutedByPlanType() {
        val products = products()
        // Each triple is a product name, a plan type label and the fragment class expected. After
        // each check the back stack is popped to return to the product list for the next product.
        for ((product, type, screen) in listOf(Triple("Salud", "Salud familiar", LDHealthFragment::class.java),
                Triple("Vida", "Vida individual", LDLifeClientFragment::class.java),
                Triple("Vehicular", "Vehicular todo riesgo", LDVehicularClientFragment::class.java))) {
            quote(products, product, type)
            assertTrue(screen.isInstance(AppRun.tab(products)))
            AppRun.tab(products).findNavController().popBackStack()
        }
    }

    @Test
    fun aHealthQuoteWithADependentAndAClinicIsFilteredComparedAndSaved() {
        val products = products()
        val holder = quote(products, "Salud", "Salud individual")
        AppRun.choose(holder.findViewById(R.id.acPolicyType), 0)
        holder.findViewById<View>(R.id.tvAddDependent).performClick()
        val dependent = AppRun.views<DependentLayout>(holder).single()
        // Destructuring relies on view order in the dependent layout: four dropdowns, then two
        // plain fields. AutoCompleteTextView extends EditText, hence the filter that leaves only
        // the name fields.
        val (relationship, gender, date, policy) = AppRun.views<AutoCompleteTextView>(dependent)
        val (name, lastName) = AppRun.views<EditText>(dependent).filter { it !is AutoCompleteTextView }
        name.setText("Mateo")
        lastName.setText("Ramírez")
        AppRun.choose(relationship, 1)
        AppRun.choose(gender, 0)
        AppRun.choose(policy, 0)
        date.performClick()
        // A condition that is always true just runs pending work once, so the date picker is up
        // before pickDate answers it.
        AppRun.idleUntil { true }
        // Ten years old today.
        AppRun.pickDate(products, LocalDate.now().minusYears(10).minusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())

        val clinics = AppRun.next(products, holder, R.id.btNext)
        val clinicList = clinics.findViewById<RecyclerView>(R.id.rvClinic)
        // All five clinics load before the search, so the next wait can see the filter narrow them
        // to one.
        AppRun.idleUntil { clinicList.adapter?.itemCount == 5 }
        clinics.findViewById<EditText>(R.id.etSearch).setText("Internacional")
        AppRun.idleUntil { AppRun.texts(clinicList) == listOf("Clínica Internacional") }
        AppRun.clickRow(clinicList, 0)

        // Each plan is priced from the holder's and the dependent's age and the chosen clinic.
        val results = AppRun.next(products, clinics, R.id.btNext)
        val plans = results.findViewById<RecyclerView>(R.id.rvResult)
        val age = Period.between(LocalDate.parse(JORGE_BIRTH), LocalDate.now()).years
        // Each person costs 40 + 2·age + 5. If Jorge is 46, the holder costs 40+92+5 = 137 and the
        // ten-year-old 40+20+5 = 65, so the expected price is "s/. 202.00".
        val plus = (40 + 2 * age + 5) + (40 + 2 * 10 + 5)
        // Three plans and at least two attached rows are needed, since the comparison taps rows 0
        // and 1.
        AppRun.idleUntil { plans.adapter?.itemCount == 3 && plans.childCount > 1 }
        assertTrue(AppRun.texts(plans).toString(), "s/. $plus.00" in AppRun.texts(plans))

        // With one plan marked, btCompare only shows "Seleccione 2 planes". Once a second plan is
        // marked, it navigates to the comparator.
        plans.getChildAt(0).findViewById<View>(R.id.ivCompare).performClick()
        results.findViewById<View>(R.id.btCompare).performClick()
        AppRun.message(products, "Seleccione 2 planes")
        plans.getChildAt(1).findViewById<View>(R.id.ivCompare).performClick()
        val comparator = AppRun.next(products, results, R.id.btCompare)
        val deductibles = comparator.findViewById<RecyclerView>(R.id.rvAveragePay)
        // The deductible list must show the chosen clinic followed by its two amounts, in that
        // order.
        AppRun.idleUntil { AppRun.texts(deductibles) == listOf("Clínica Internacional", "s/. 40", "s/. 20") }
        AppRun.tab(products).findNavController().popBackStack()

        // The filter menu click is repeated until the filter fragment is current, after the pop
        // back from the comparator.
        AppRun.idleUntil { shadowOf(products).clickMenuItem(R.id.menu_filter); AppRun.tab(products) is LDFilterResultHealthFragment }
        val filter = AppRun.tab(products).requireView()
        // tvHigherLower is tapped and menu_restore clicked before the range is chosen. Only the
        // range's effect is checked: a single Salud Plus row remains.
        filter.findViewById<View>(R.id.tvHigherLower).performClick()
        shadowOf(products).clickMenuItem(R.id.menu_restore)
        AppRun.choose(filter.findViewById(R.id.acRange), PriceRangeEnum.RANGE_150_249.range)
        AppRun.next(products, filter, R.id.btSave)
        AppRun.idleUntil { plans.childCount == 1 && "Salud Plus" in AppRun.texts(plans) }

        // Opens the only remaining plan, waits for navigation to swap the fragment, then takes the
        // plan screen's view.
        val plan = AppRun.tab(products).let { AppRun.clickRow(plans, 0); AppRun.idleUntil { AppRun.tab(products) !== it }; AppRun.tab(products).requireView() }
        AppRun.idleUntil { plan.findViewById<TextView>(R.id.tvPrice).text == "s/. $plus.00" }
        plan.findViewById<View>(R.id.btSavePlan).performClick()
        AppRun.idleUntil { "Cotización guardada" in AppRun.texts(products.window.decorView) }
        @Suppress("UNCHECKED_CAST")
        assertEquals("$plus.00", (jorgesQuotes().single { it["idplan"] == 101L }["dataplan"] as Map<String, Any?>)["ratemonth"])
    }

    @Test
    fun aLifeQuoteIsSaved() {
        val products = products()
        // The life quote picks a 10-year term and insurance sum index 1. These are stored as "10"
        // and "100000" in the check at the end.
        val data = AppRun.next(products, quote(products, "Vida", "Vida individual"), R.id.btNext)
        data.findViewById<View>(R.id.rb10Years).performClick()
        AppRun.choose(data.findViewById(R.id.acInsuranceSum), 1)
        val results = AppRun.next(products, data, R.id.btNext).findViewById<RecyclerView>(R.id.rvResult)
        AppRun.idleUntil { AppRun.texts(results).containsAll(listOf("Vida Segura", "Vida con Devolución")) }
        val shown = AppRun.tab(products)
        AppRun.row(results, "Vida Segura").performClick()
        AppRun.idleUntil { AppRun.tab(products) !== shown }
        val plan = AppRun.tab(products).requireView()
        val coverage = AppRun.next(products, plan, R.id.btCoverage)
        AppRun.idleUntil { "Fallecimiento" in AppRun.texts(coverage) }
        AppRun.tab(products).findNavController().popBackStack()
        // The pop must return to the same plan view instance held in plan, so its save button is
        // still the live one.
        AppRun.idleUntil { AppRun.tab(products).view === plan }
        plan.findViewById<View>(R.id.btSavePlan).performClick()
        AppRun.idleUntil { "Cotización guardada" in AppRun.texts(products.window.decorView) }
        @Suppress("UNCHECKED_CAST")
        val saved = jorgesQuotes().single { it["idplan"] == 201L }["dataplan"] as Map<String, Any?>
        assertEquals(listOf("100000", "10"), listOf(saved["coverage"], saved["yearscoverage"]))
    }

    @Test
    fun aVehicleQuoteIsSent() {
        val products = products()
        val data = AppRun.next(products, quote(products, "Vehicular", "Vehicular todo riesgo"), R.id.btNext)
        // Each pair is a field id and its text. Use index 0 is later expected to be stored as used
        // 0L.
        for ((field, text) in listOf(R.id.etMark to "Toyota", R.id.etModel to "Yaris", R.id.etYearProduction to "2020",
                R.id.etLicensePlate to "ABC-123", R.id.etValue to "15000")) data.findViewById<EditText>(field).setText(text)
        AppRun.choose(data.findViewById(R.id.acUse), 0)
        data.findViewById<View>(R.id.btNext).performClick()
        // A dialog showing marks the send. The record is checked before dismissal; its DNI
        // 40333444 is Jorge's from products().
        AppRun.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(listOf("40333444", "ABC-123", 0L), AppRun.backend.vehicleQuotes.single().let { listOf(it["dni"], it["plate"], it["used"]) })
        // "Aceptar" returns to a product list whose products still open their quotes.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the product list is the current fragment again before quoting anew.
        AppRun.idleUntil { AppRun.tab(products) is LDProductsFragment }
        quote(products, "Vida", "Vida individual")
        assertTrue(AppRun.tab(products) is LDLifeClientFragment)
    }

    companion object {
        /**
         * ISO date parsed by LocalDate.parse for the holder's age in the health price check.
         */
        const val JORGE_BIRTH = "1978-09-30"

        /** Ana Pérez's quotations, from her detail's quotes row. */
        fun quotations(): Activity {
            // Logs in as 12345678 through ClientTest's prospects helper and opens the "Pérez Ana"
            // row. It waits for the detail to show three saved quotations before tapping lyQuotes.
            val prospects = ClientTest.prospects("12345678", "clave123")
            val list = AppRun.tab(prospects).requireView().findViewById<RecyclerView>(com.galnolia.modules.client.R.id.rvClient)
            AppRun.row(list, "Pérez Ana").performClick()
            val detail = AppRun.tab(prospects).requireView()
            AppRun.idleUntil { "03 Cotizaciones guardadas" in AppRun.texts(detail) }
            detail.findViewById<View>(com.galnolia.modules.client.R.id.lyQuotes).performClick()
            return AppRun.open(AppRun.nextScreen(prospects)).also { assertEquals(LDListQuotationsActivity::class.java, it.javaClass) }
        }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reading AppRun.backend initializes it before the class's first test.
            AppRun.backend
        }
    }
}
