/*
 * Lists estimate entries as rows showing the carrier image, the plan name, an add/selected toggle
 * and a request button. getAdapter takes two callbacks and returns an MRecyclerViewAdapter,
 * starting with no items, that inflates m_row_quotation and hands both callbacks to each
 * LDEstimateViewHolder. The holder's two-argument bind fills the row from entity.dataPlan and
 * wires the clicks, so what selecting or requesting does is decided by the caller's callbacks, not
 * inside the adapter.
 */
package com.galnolia.modules.quotation.ui.adapters

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.v1.mcore.core.config.media.MAppImageLoader
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.common.data.quotation.FEstimateDetail
import com.galnolia.modules.quotation.R

class LDEstimateAdapter {

    fun getAdapter(
        goToItemView: (FEstimateDetail, Int) -> Unit,
        goToRequest: (FEstimateDetail) -> Unit
    ): MRecyclerViewAdapter<FEstimateDetail> =
        object : MRecyclerViewAdapter<FEstimateDetail>(emptyList()) {

            override fun getLayoutId(viewType: Int): Int = R.layout.m_row_quotation

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = LDEstimateViewHolder(view, goToItemView, goToRequest)
        }

    inner class LDEstimateViewHolder(
        rowView: View,
        val goToItemView: (FEstimateDetail, Int) -> Unit,
        val goToRequest: (FEstimateDetail) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<FEstimateDetail> {

        private val ivImg: ImageView = rowView.findViewById(R.id.ivImg)
        private val pbImg: ProgressBar = rowView.findViewById(R.id.pbImg)
        private val tvTitle: TextView = rowView.findViewById(R.id.tvTitle)
        private val btSolicit: Button = rowView.findViewById(R.id.btSolicit)
        private val ibAdd: ImageButton = rowView.findViewById(R.id.ibAdd)

        /**
         * Both selection branches set the background and the icon, because a recycled holder would
         * otherwise keep the green check of an earlier selected row.
         */
        override fun bind(entity: FEstimateDetail, position: Int) {
            MAppImageLoader.load(ivImg, pbImg, entity.dataPlan.insuranceCarrierImg)
            tvTitle.text = entity.dataPlan.plan
            if (entity.isSelected) {
                ibAdd.setBackgroundResource(R.drawable.bg_ld_green_gradient_8)
                ibAdd.setImageResource(R.drawable.ic_f_check)
            } else {
                ibAdd.setBackgroundResource(R.drawable.bg_ld_orange_gradient_8)
                ibAdd.setImageResource(R.drawable.ic_f_plus)
            }
            // The listener captures the position given to this bind call, so goToItemView receives
            // that index with the entity; a new listener replaces it on every bind.
            ibAdd.setOnClickListener {
                goToItemView(entity, position)
            }
            btSolicit.setOnClickListener {
                goToRequest(entity)
            }
        }

        override fun bind(entity: FEstimateDetail) {
        }
    }
}
