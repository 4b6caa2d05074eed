/*
 * Provides a RecyclerView adapter whose rows each show one weekday label and a vertical progress
 * bar. getAdapter builds an MRecyclerViewAdapter that starts with an empty list. The adapter
 * inflates m_row_indicator_vertical for every view type and wraps each row in the inner view
 * holder. That holder looks up its views once and fills them from an FDayWeekProgress on bind.
 */
package com.galnolia.modules.home.ui.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.v1.mcore.ui.components.MProgressVerticalView
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.common.data.home.FDayWeekProgress
import com.galnolia.modules.home.R

class LDDayWeekIndicatorAdapter {
    fun getAdapter(): MRecyclerViewAdapter<FDayWeekProgress> {
        return object : MRecyclerViewAdapter<FDayWeekProgress>(emptyList()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_indicator_vertical
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return LDDayWeekIndicatorViewHolder(view)
            }
        }
    }

    inner class LDDayWeekIndicatorViewHolder(rowView: View) :
        MViewHolder(rowView), MViewHolder.Binder<FDayWeekProgress> {
        private val pbIndicator: MProgressVerticalView =
            rowView.findViewById(R.id.pbIndicator)
        private val tvNameDayWeek: TextView =
            rowView.findViewById(R.id.tvNameDayWeek)

        override fun bind(entity: FDayWeekProgress) {
            tvNameDayWeek.text = entity.dayWeekName
            // The bar is scaled by maxValue. realized is drawn as the primary progress and total
            // as the secondary progress on that same scale.
            pbIndicator.max = entity.maxValue
            pbIndicator.progress = entity.realized
            pbIndicator.secondaryProgress = entity.total
        }

        /**
         * This position-aware overload is empty, so calling it leaves the row unchanged.
         */
        override fun bind(entity: FDayWeekProgress, position: Int) {}
    }
}
