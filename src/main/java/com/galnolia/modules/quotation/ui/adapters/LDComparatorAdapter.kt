/*
 * Shows comparison rows, each pairing a title with one value for plan A and one for plan B.
 * getAdapter builds an MRecyclerViewAdapter that starts with no items, inflates m_row_comparator
 * for every view type and wraps each row in LDComparatorViewHolder, whose one-argument bind copies
 * the three strings into the row.
 */
package com.galnolia.modules.quotation.ui.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.common.data.quotation.FVMComparator
import com.galnolia.modules.quotation.R

class LDComparatorAdapter {

    fun getAdapter(): MRecyclerViewAdapter<FVMComparator> = object : MRecyclerViewAdapter<FVMComparator>(emptyList()) {

            override fun getLayoutId(viewType: Int): Int = R.layout.m_row_comparator

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = LDComparatorViewHolder(view)
        }

    inner class LDComparatorViewHolder(rowView: View) : MViewHolder(rowView), MViewHolder.Binder<FVMComparator> {

        private val tvTitle: TextView = rowView.findViewById(R.id.tvTitle)
        private val tvValue1: TextView = rowView.findViewById(R.id.tvValue1)
        private val tvValue2: TextView = rowView.findViewById(R.id.tvValue2)

        /**
         * Every text field is written on each call, so a recycled row never keeps the previous
         * item's title or values.
         */
        override fun bind(entity: FVMComparator) {
            tvTitle.text = entity.title
            tvValue1.text = entity.valuePlanA
            tvValue2.text = entity.valuePlanB
        }

        override fun bind(entity: FVMComparator, position: Int) {
        }
    }
}
