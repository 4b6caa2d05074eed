/*
 * Covers the documents list, the marketing list's category tabs, marketing surviving a recreate,
 * and the marketing detail's download, share link and microsite share. Screens are reached from
 * home's tiles by index, and expected titles and URLs come from the backend's data. shareDialog
 * opens the share bottom sheet through the detail's menu and returns its view once the dialog
 * fragment has one. It is called again before each share action.
 */
package com.galnolia.modules.marketing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.galnolia.consolidadachilena.AppRun
import com.galnolia.modules.document.ui.LDDocumentsActivity
import com.galnolia.modules.marketing.ui.LDMarketingActivity
import com.galnolia.modules.marketing.ui.LDMarketingDetailFragment
import com.galnolia.modules.marketing.ui.dialog.LDMarketingShareBSDialog
import com.galnolia.stub.sharedMarketing
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DocumentsMarketingTest {

    companion object {
        /**
         * Reads AppRun.backend once, only for the effect of that first access, before the tests
         * run.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppRun.backend
        }
    }

    private fun shareDialog(detail: LDMarketingDetailFragment, screen: Activity): View {
        // Retries the menu click until the share entry is handled.
        AppRun.idleUntil { shadowOf(screen).clickMenuItem(com.galnolia.modules.marketing.R.id.menu_share) }
        var dialog: DialogFragment? = null
        AppRun.idleUntil {
            // The sheet is looked up among the detail's child fragments by its TAG. The wait ends
            // only when its view exists, since the view is created after the fragment is added.
            dialog = detail.childFragmentManager.findFragmentByTag(LDMarketingShareBSDialog.TAG) as DialogFragment?
            dialog?.view != null
        }
        return dialog!!.requireView()
    }

    @Test
    fun theDocumentsListShowsItsGroupsAndAFileOpensItsUrl() {
        // Home's tile 2 must open the documents activity.
        val screen = AppRun.fromHome(2)
        assertEquals(LDDocumentsActivity::class.java, screen.javaClass)
        val list = AppRun.tab(screen).requireView().findViewById<RecyclerView>(com.galnolia.modules.document.R.id.rvDocuments)
        AppRun.idleUntil { AppRun.texts(list).containsAll(listOf("Salud", "Vehicular")) }
        AppRun.idleUntil { list.childCount > 0 }
        // Tapping the first group's item expands it, so its files appear in the nested rvFile
        // list.
        list.getChildAt(0).findViewById<View>(com.galnolia.modules.document.R.id.clItem).performClick()
        AppRun.idleUntil { "Red de clínicas" in AppRun.texts(list) }
        val files = list.getChildAt(0).findViewById<RecyclerView>(com.galnolia.modules.document.R.id.rvFile)
        // The second file's tap must start a VIEW intent whose data is that file's URL.
        AppRun.clickRow(files, 1)
        val open = AppRun.started(screen)
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(Uri.parse("https://docs.example/salud/clinicas.pdf"), open.data)
    }

    @Test
    fun marketingIsFilteredByCategory() {
        val screen = AppRun.fromHome(1)
        assertEquals(LDMarketingActivity::class.java, screen.javaClass)
        val view = AppRun.tab(screen).requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tlCategories)
        // Waits for the categories to arrive as three tabs, the first one being the "all" tab.
        AppRun.idleUntil { tabs.tabCount == 3 }
        assertEquals(listOf("Todas", "Salud", "Vida"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        // The first tab's list is awaited, as a user sees it, so its reply cannot land after Vida's.
        AppRun.idleUntil { "Plan salud familiar" in AppRun.texts(view) }
        // After Vida is selected, the list must hold the life item and drop the health one.
        tabs.getTabAt(2)!!.select()
        AppRun.idleUntil { val texts = AppRun.texts(view); "Seguro de vida con ahorro" in texts && "Plan salud familiar" !in texts }
    }

    @Test
    fun marketingStillListsAfterItsScreenIsRecreated() {
        val dashboard = AppRun.dashboard()
        // Taps home's module row 1, instead of going through fromHome, and takes the intent it
        // starts.
        AppRun.clickRow(AppRun.tab(dashboard).requireView().findViewById(com.galnolia.modules.home.R.id.rvModules), 1)
        // Builds the activity with Robolectric's controller from that intent, so recreate() can be
        // called on it. setup() runs it up to resumed.
        val screen = Robolectric.buildActivity(LDMarketingActivity::class.java, AppRun.nextScreen(dashboard)).setup()
        AppRun.idleUntil { "Plan salud familiar" in AppRun.texts(AppRun.tab(screen.get()).requireView()) }
        // recreate() destroys the activity and builds a new one, whose tab must list the same item
        // again.
        screen.recreate()
        AppRun.idleUntil { "Plan salud familiar" in AppRun.texts(AppRun.tab(screen.get()).requireView()) }
    }

    @Test
    fun aDetailIsDownloadedLinkedAndSharedOnTheMicrosite() {
        val screen = AppRun.fromHome(1)
        val list = AppRun.tab(screen).requireView().findViewById<RecyclerView>(R.id.rvMarketing)
        AppRun.idleUntil { "Plan salud familiar" in AppRun.texts(list) }
        AppRun.clickRow(list, 0)
        val detail = AppRun.tab(screen) as LDMarketingDetailFragment
        AppRun.idleUntil { "Plan salud familiar" in AppRun.texts(detail.requireView()) }

        detail.requireView().findViewById<View>(R.id.btDownLoader).performClick()
        // The download button must start an intent whose data is the detail's PDF URL.
        assertEquals(Uri.parse("https://docs.example/mkt/salud-familiar.pdf"), AppRun.started(screen).data)

        shareDialog(detail, screen).findViewById<View>(R.id.cvGenerateLink).performClick()
        // The link is shared through a chooser, so the shared text sits in its EXTRA_INTENT.
        val chooser = AppRun.started(screen)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The link is the backend URL plus "micrositio/", the adviser code "AS-001", "/marketing/"
        // and the item id 1.
        assertEquals(AppRun.backend.url + "micrositio/AS-001/marketing/1", shared.getStringExtra(Intent.EXTRA_TEXT))

        // A fresh call reopens the sheet through the menu before the second action.
        shareDialog(detail, screen).findViewById<View>(R.id.cvMicroSide).performClick()
        // orEmpty treats a missing entry for key 1 as empty, so the wait runs until the microsite
        // share records id 1.
        AppRun.idleUntil { 1L in AppRun.backend.sharedMarketing[1L].orEmpty() }
    }
}
