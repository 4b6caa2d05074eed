/*
 * Shows key/value rows in a RecyclerView from pairs of nullable strings. getAdapter creates the
 * adapter with an empty starting list and the same row layout for every view type. It hands each
 * row view to LDPlanPairViewHolder, whose two-argument bind copies the pair's first element into
 * the key text and its second into the value text.
 */
package com.galnolia.modules.quotation.ui.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.modules.quotation.R

class LDPlanPairAdapter {

    fun getAdapter(): MRecyclerViewAdapter<Pair<String?, String?>> {
        return object : MRecyclerViewAdapter<Pair<String?, String?>>(listOf()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_plan_hash_map
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return LDPlanPairViewHolder(view)
            }

        }
    }

    inner class LDPlanPairViewHolder(rowView: View) : MViewHolder(rowView),
        MViewHolder.Binder<Pair<String?, String?>> {
        override fun bind(entity: Pair<String?, String?>) {}

        private val tvKey = rowView.findViewById<TextView>(R.id.tvKey)
        private val tvValue = rowView.findViewById<TextView>(R.id.tvValue)

        override fun bind(entity: Pair<String?, String?>, position: Int) {
            // A null first or second is allowed, and assigning null to TextView.text shows an
            // empty string rather than failing.
            tvKey.text = entity.first
            tvValue.text = entity.second
        }

    }

}
