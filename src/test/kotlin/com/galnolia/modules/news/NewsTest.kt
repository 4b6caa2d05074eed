/*
 * Exercises the news module under Robolectric in two ways. Two tests walk the UI: the dashboard's
 * news link leads to a landing screen with category filtering and an in-screen detail, and the
 * home carousel leads to a separate detail activity. The other two call view models directly and
 * check the backend's stored counts or the emitted list. Every check first waits with
 * AppRun.idleUntil for a condition on shown texts or LiveData values. The class hook reads
 * AppRun.backend once before any test runs.
 */
package com.galnolia.modules.news

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galnolia.common.data.new_.LDNewExternalRepository
import com.galnolia.common.data.new_.LDNewRepository
import com.galnolia.consolidadachilena.AppRun
import com.galnolia.modules.news.ui.LDNewDetailActivity
import com.galnolia.modules.news.ui.LDNewDetailFragment
import com.galnolia.modules.news.ui.LDNewsLandingActivity
import com.galnolia.modules.news.viewmodel.LDNewExternalModelFactory
import com.galnolia.modules.news.viewmodel.LDNewExternalViewModel
import com.galnolia.modules.news.viewmodel.LDNewsViewModel
import com.galnolia.stub.newsFor
import com.galnolia.stub.user
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsTest {

    companion object {
        /**
         * Reading AppRun.backend here initializes the property before the class's first test. The
         * value itself is discarded.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppRun.backend
        }
    }

    @Test
    fun newsAreFilteredByCategoryAndOneOpens() {
        val dashboard = AppRun.dashboard()
        // Clicking tvNew on the dashboard tab asks for a new screen. nextScreen yields that intent
        // and open starts it, so the next assertion proves the link leads to the landing activity.
        AppRun.tab(dashboard).requireView().findViewById<View>(com.galnolia.modules.home.R.id.tvNew).performClick()
        val screen = AppRun.open(AppRun.nextScreen(dashboard))
        assertEquals(LDNewsLandingActivity::class.java, screen.javaClass)
        val view = AppRun.tab(screen).requireView()
        // The category labels and a headline must all be shown before filtering, so the click
        // below hits a loaded list.
        AppRun.idleUntil { AppRun.texts(view).containsAll(listOf("Todos", "Seguros", "Empresa", "Nuevo plan de salud familiar")) }
        AppRun.views<TextView>(view).first { it.id == R.id.tvCategory && it.text == "Empresa" }.performClick()
        AppRun.idleUntil { "Reconocimiento a los asesores del año" in AppRun.texts(view) && "Nuevo plan de salud familiar" !in AppRun.texts(view) }
        // Opening the first row swaps the landing screen's tab to a detail fragment inside the
        // same activity. The carousel test below starts a separate activity instead.
        AppRun.clickRow(view.findViewById(R.id.rvNew), 0)
        val detail = AppRun.tab(screen)
        assertTrue(detail is LDNewDetailFragment)
        AppRun.idleUntil { "Reconocimiento a los asesores del año" in AppRun.texts(detail.requireView()) }
    }

    @Test
    fun theHomeCarouselOpensANewsDetail() {
        val dashboard = AppRun.dashboard()
        val pager = AppRun.views<ViewPager2>(AppRun.tab(dashboard).requireView()).single()
        // ViewPager2 holds its pages in an internal RecyclerView, its first child, so the first
        // page view can be clicked directly once one is attached.
        val pages = pager.getChildAt(0) as RecyclerView
        AppRun.idleUntil { pages.childCount > 0 }
        pages.getChildAt(0).performClick()
        val detail = AppRun.open(AppRun.nextScreen(dashboard))
        assertEquals(LDNewDetailActivity::class.java, detail.javaClass)
        AppRun.idleUntil { "Nuevo plan de salud familiar" in AppRun.texts(detail.window.decorView) }
    }

    @Test
    fun sendLikeCountsALike() {
        AppRun.loggedIn()
        val viewModel = LDNewsViewModel(LDNewRepository())
        // The view model wraps a real LDNewRepository, so sendLike(2) reaches the backend.
        // sentLikeNew turning non-null marks the reply.
        viewModel.sendLike(2)
        AppRun.idleUntil { viewModel.sentLikeNew.value != null }
        val carla = AppRun.backend.user("12345678")
        val news = AppRun.backend.list("news").first { it["idnews"] == 2L }
        // After one like on news 2 by the user with DNI 12345678, both the total likes and that
        // user's like flag must read 1.
        assertEquals(listOf(1, 1), listOf(AppRun.backend.newsFor(news, carla)["likes"], AppRun.backend.newsFor(news, carla)["like"]))
    }

    @Test
    fun theExternalFeedIsListed() {
        AppRun.loggedIn()
        val viewModel = LDNewExternalModelFactory(LDNewExternalRepository(AppRun.backend.url))
            .create(LDNewExternalViewModel::class.java)
        // The factory is given the backend's url, so the external feed is read from it. Titles are
        // compared in order through the field tittle.
        viewModel.retrieveNew(1, null)
        AppRun.idleUntil { viewModel.newList.value != null }
        assertEquals(listOf("Nuevo plan de salud familiar", "Seguro vehicular con asistencia"), viewModel.newList.value!!.map { it.tittle })
    }
}
