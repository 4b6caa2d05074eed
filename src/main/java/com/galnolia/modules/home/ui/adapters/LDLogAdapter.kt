/*
 * Builds a RecyclerView adapter for referrer rows, each with a coloured dot and one line of text
 * made of the count, the referrer and a bold percentage share. getAdapter starts with an empty
 * list, inflates m_row_log and makes the inner view holder. On bind, the holder tints the dot,
 * then uses the outer class's calculatePercentage and loadTextBold to compose the text. The holder
 * is declared inner so that it can reach those private helpers.
 */
package com.galnolia.modules.home.ui.adapters

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.v1.mcore.ui.extensions.mValidColor
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.common.data.home.FLogProgress
import com.galnolia.modules.home.R

class LDLogAdapter {
    fun getAdapter(): MRecyclerViewAdapter<FLogProgress> {
        return object : MRecyclerViewAdapter<FLogProgress>(emptyList()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_log
            }

            override fun getViewHolder(
                view: View,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return LDLogViewHolder(view)
            }
        }
    }

    inner class LDLogViewHolder(private val rowView: View) : MViewHolder(rowView),
        MViewHolder.Binder<FLogProgress> {
        private val ivPoint: ImageView = rowView.findViewById(R.id.ivPoint)
        private val tvTitle: TextView = rowView.findViewById(R.id.tvTitle)

        override fun bind(entity: FLogProgress) {
            val color = entity.color.mValidColor(ivPoint.context)
            val porterDuff = PorterDuff.Mode.SRC_IN
            // The colour resolves through the dot view's own context. SRC_IN keeps the dot's
            // outline and fills it with that colour.
            ivPoint.setColorFilter(PorterDuffColorFilter(color, porterDuff))

            val nameTitle = "${entity.count} ${entity.referrer}"
            val nameTitlePercentage = "${calculatePercentage(entity.count, entity.total)}%"
            val nameTitleLoad = loadTextBold(nameTitle, nameTitlePercentage)
            tvTitle.text = nameTitleLoad
        }

        override fun bind(entity: FLogProgress, position: Int) {}
    }

    /**
     * Integer division truncates the result, e.g. count 1 of total 3 is 100 / 3 = 33. A total of
     * zero or below yields 0 rather than raising an arithmetic error.
     */
    private fun calculatePercentage(dividend:Int, divider: Int):Int {
        return if (divider > 0) {
            (dividend * 100 / divider)
        } else {
            0
        }
    }

    private fun loadTextBold(text: String, textBold: String) : SpannableString {
        val stringText = "$text $textBold"

        val spnWord = SpannableString(stringText)
        val styleBold = StyleSpan(Typeface.BOLD)
        // Bold begins right after the plain part, so for "5 search" and "20%" the text "5 search
        // 20%" renders " 20%" in bold. The exclusive flags stop the span from growing over text
        // inserted at its ends.
        spnWord.setSpan(styleBold, text.length, spnWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spnWord
    }
}
