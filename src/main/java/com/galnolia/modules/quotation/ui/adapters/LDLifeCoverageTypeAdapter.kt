/*
 * Displays life coverage types as rows that can show or hide a description. getAdapter takes an
 * action callback and returns an MRecyclerViewAdapter, initially empty, that inflates
 * m_row_life_coverage_type and gives each LDLifeCoverageTypeViewHolder that callback. The holder
 * never changes isExpandable itself; it only reports the tapped position, and the row's look
 * follows whatever isExpandable holds at the next bind.
 */
package com.galnolia.modules.quotation.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.v1.mcore.core.config.media.MAppImageLoader
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.common.data.quotation.FLifeCoverageType
import com.galnolia.modules.quotation.R

class LDLifeCoverageTypeAdapter {

    fun getAdapter(action: (Int) -> Unit): MRecyclerViewAdapter<FLifeCoverageType> =
        object : MRecyclerViewAdapter<FLifeCoverageType>(emptyList()) {

            override fun getLayoutId(viewType: Int): Int = R.layout.m_row_life_coverage_type

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = LDLifeCoverageTypeViewHolder(view, action)
        }

    inner class LDLifeCoverageTypeViewHolder(
        rowView: View,
        val action: (Int) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<FLifeCoverageType> {

        private val ivCoverage: ImageView = rowView.findViewById(R.id.ivCoverage)
        private val tvTitle: TextView = rowView.findViewById(R.id.tvTitle)
        private val vAction: View = rowView.findViewById(R.id.vAction)
        private val ivArrow: ImageView = rowView.findViewById(R.id.ivArrow)
        private val tvDescription: TextView = rowView.findViewById(R.id.tvDescription)

        override fun bind(entity: FLifeCoverageType, position: Int) {
            MAppImageLoader.load(ivCoverage, entity.img)
            tvTitle.text = entity.service
            tvDescription.text = entity.desc

            // Arrow angle and description visibility are set together from isExpandable: true
            // gives 270 degrees and a visible description, false gives 90 degrees and GONE, which
            // removes the description from layout so the row shrinks.
            if (entity.isExpandable) {
                ivArrow.rotation = 270F
                tvDescription.visibility = View.VISIBLE
            } else {
                ivArrow.rotation = 90F
                tvDescription.visibility = View.GONE
            }

            // Taps register on vAction rather than the whole row and pass the position captured at
            // this bind.
            vAction.setOnClickListener {
                action(position)
            }
        }

        override fun bind(entity: FLifeCoverageType) {
        }
    }
}
