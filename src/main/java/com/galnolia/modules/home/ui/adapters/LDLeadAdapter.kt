/*
 * Builds a RecyclerView adapter for lead-source rows, each with a coloured dot and one line of
 * text made of the count, the source name and a bold percentage. getAdapter starts with an empty
 * list, inflates m_row_lead and creates the inner view holder. On bind, the holder tints the dot,
 * then calls the outer class's calculatePercentage and loadTextBold to build the styled text.
 * Being an inner class is what gives the holder access to those two helpers.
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
import com.galnolia.common.data.home.FLeadsProgress
import com.galnolia.modules.home.R

class LDLeadAdapter {
    fun getAdapter(): MRecyclerViewAdapter<FLeadsProgress> {
        return object : MRecyclerViewAdapter<FLeadsProgress>(emptyList()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_lead
            }

            override fun getViewHolder(
                view: View,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return LDLeadViewHolder(view)
            }
        }
    }

    inner class LDLeadViewHolder(private val rowView: View) : MViewHolder(rowView),
        MViewHolder.Binder<FLeadsProgress> {

        private val tvLead: TextView = rowView.findViewById(R.id.tvLead)
        private val ivPoint: ImageView = rowView.findViewById(R.id.ivPoint)

        override fun bind(entity: FLeadsProgress) {
            val color = entity.color.mValidColor(rowView.context)
            val porterDuff = PorterDuff.Mode.SRC_IN
            // SRC_IN keeps the dot's shape but paints its pixels with the int returned by
            // mValidColor.
            ivPoint.setColorFilter(PorterDuffColorFilter(color, porterDuff))

            val nameLead = "${entity.count} ${entity.sourceName}"
            val nameLeadPercentage = "${calculatePercentage(entity.count, entity.total)}%"
            val nameLeadLoad = loadTextBold(nameLead, nameLeadPercentage)
            tvLead.text = nameLeadLoad
        }

        override fun bind(entity: FLeadsProgress, position: Int) {}
    }

    /**
     * Gives an integer percentage truncated toward zero, e.g. count 3 of total 8 is 300 / 8 = 37.
     * A total of zero or less returns 0 instead of dividing by zero.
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
        // The bold span starts at text.length, so it covers the joining space and the percentage,
        // e.g. "3 Web 37%" bolds " 37%". SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge unstyled.
        spnWord.setSpan(styleBold, text.length, spnWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spnWord
    }
}
