/*
 * A FrameLayout that inflates its own binding to show one news category as a clickable label.
 * loadWidget stores the category, shows its tittle and attaches the click action. selectedCategory
 * recolors the text and tints the background with one of two color pairs. getWidget returns the
 * stored category, so callers can tell which category this view holds.
 */
package com.galnolia.modules.news.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixtevo.v1.mcore.domain.FNewCategory
import com.ixtevo.v1.mcore.ui.extensions.mColor
import com.galnolia.modules.news.R
import com.galnolia.modules.news.databinding.LayoutWidgetLdNewCategoryBinding

class LDNewCategoryLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var _binding: LayoutWidgetLdNewCategoryBinding? = null
    /**
     * Throws if read while _binding is null; init assigns it during construction, so it is set for
     * the view's whole life.
     */
    private val binding get() = _binding!!

    init {
       _binding = LayoutWidgetLdNewCategoryBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Starts as an empty FNewCategory until loadWidget runs, so getWidget never returns null.
     */
    private var mCategory: FNewCategory = FNewCategory()

    fun loadWidget(category: FNewCategory, action: () -> Unit) {
        mCategory = category
        binding.tvCategory.text = mCategory.tittle
        binding.tvCategory.setOnClickListener { action() }
    }

    fun selectedCategory(isSelected: Boolean) {
        if (isSelected) {
            changeColor(R.color.mColorOrangeDe, R.color.mColorTangerine66)
        } else {
            changeColor(R.color.mColorGrey27, R.color.mColorGreyF1)
        }
    }

    private fun changeColor(textColor: Int, backgroundColor: Int) {
        binding.tvCategory.setTextColor(context.mColor(textColor))
        // SRC_IN keeps the drawable's shape, from its alpha, but fills it with the chosen color.
        binding.tvCategory.background.colorFilter = PorterDuffColorFilter(
            context.mColor(backgroundColor), PorterDuff.Mode.SRC_IN
        )
    }

    fun getWidget() = mCategory
}
