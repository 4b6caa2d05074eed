/*
 * A FrameLayout wrapping a ViewPager2 that shows FNew items as a carousel with neighbouring pages
 * peeking in, and that can be advanced one page at a time with wraparound. A page-change callback
 * keeps currentPage in step with the visible page, whether it changed by swipe or through nextNew.
 * setAdapter must run before setupImages, because setupImages only forwards to the stored adapter
 * and does nothing while it is null.
 */
package com.galnolia.common.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.ixtevo.v1.mcore.domain.FNew
import com.ixtevo.v1.mcore.ui.extensions.getMPx
import com.ixtevo.v1.mcore.ui.recyclerview.MHorizontalMarginItemDecoration
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.galnolia.common.databinding.LayoutMNewPagerViewBinding
import kotlin.math.abs

class MNewPagerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var currentPage = 0
    var pageAdapter: MRecyclerViewAdapter<FNew>? = null
    private var _binding: LayoutMNewPagerViewBinding? = null
    /**
     * Throws if read while _binding is null; init assigns it and nothing shown clears it.
     */
    private val binding get() = _binding!!

    init {
        _binding = LayoutMNewPagerViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.vpaNewItems.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Tracks swipes so nextNew continues from the page actually on screen.
                currentPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.vpaNewItems.apply {
            offscreenPageLimit = 1
        }

        // Pulls each off-centre page toward the middle by this many pixels per page of offset, so
        // its neighbours show at the edges.
        val pageTranslationX = getMPx(26) + getMPx(42)
        val transformer = ViewPager2.PageTransformer { page, position ->
            page.translationX = -pageTranslationX * position
            // Shrinks height by 10% per page of distance, e.g. position 1 gives scaleY 0.9.
            page.scaleY = 1 - 0.1f * abs(position)
        }
        binding.vpaNewItems.setPageTransformer(transformer)
        binding.vpaNewItems.addItemDecoration(MHorizontalMarginItemDecoration(getMPx(42)))
    }

    fun setAdapter(pageAdapter: MRecyclerViewAdapter<FNew>) {
        this.pageAdapter = pageAdapter
        // Resets the counter because the new adapter starts at its first page.
        currentPage = 0
        binding.vpaNewItems.adapter = pageAdapter
    }

    fun setupImages(news: List<FNew>) {
        pageAdapter?.update(news)
    }

    fun nextNew() {
        currentPage += 1
        // Wraps to the first page after the last; with no adapter the count is 0, so the page
        // stays 0.
        if (currentPage >= (binding.vpaNewItems.adapter?.itemCount ?: 0)) {
            currentPage = 0
        }
        binding.vpaNewItems.currentItem = currentPage
    }
}
