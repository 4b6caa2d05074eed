/*
 * Renders selectable insurance logos as cards in a list. getAdapter returns an
 * MRecyclerViewAdapter with no initial items that inflates m_row_filter_insurance and builds an
 * LDFilterInsuranceViewHolder per row, passing along the goToItemView callback. The holder loads
 * entity.img into the card and styles it from isSelected, leaving what a tap means to the
 * callback.
 */
package com.galnolia.modules.quotation.ui.adapters

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.v1.mcore.core.config.media.MAppImageLoader
import com.ixtevo.v1.mcore.ui.extensions.getMPx
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.google.android.material.card.MaterialCardView
import com.galnolia.modules.quotation.R

class LDFilterInsuranceAdapter {

    fun getAdapter(goToItemView: (VMFilterInsurance, Int) -> Unit): MRecyclerViewAdapter<VMFilterInsurance> =
        object : MRecyclerViewAdapter<VMFilterInsurance>(emptyList()) {

            override fun getLayoutId(viewType: Int): Int = R.layout.m_row_filter_insurance

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = LDFilterInsuranceViewHolder(view, goToItemView)
        }

    inner class LDFilterInsuranceViewHolder(
        rowView: View,
        val goToItemView: (VMFilterInsurance, Int) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<VMFilterInsurance> {

        private val ivInsurance: ImageView = rowView.findViewById(R.id.ivInsurance)
        private val pbImg: ProgressBar = rowView.findViewById(R.id.pbImg)
        private val cvContainer: MaterialCardView = rowView.findViewById(R.id.cvContainer)
        private val clView: ConstraintLayout = rowView.findViewById(R.id.clView)

        override fun bind(entity: VMFilterInsurance, position: Int) {
            MAppImageLoader.load(ivInsurance, pbImg, entity.img)
            // A selected card is dimmed to 0.4 alpha, flattened to zero elevation and given the
            // grey background; an unselected one gets full alpha, elevation getMPx(5) and white,
            // so every property is reset and recycled cards never keep stale styling.
            if (entity.isSelected) {
                cvContainer.alpha = 0.4F
                cvContainer.elevation = 0F
                clView.setBackgroundResource(R.color.mColorGreyF1)
            } else {
                cvContainer.alpha = 1F
                cvContainer.elevation = getMPx(5)
                clView.setBackgroundColor(Color.WHITE)
            }
            // Taps are taken on the card container, and the position passed to the callback is the
            // one from this bind.
            cvContainer.setOnClickListener { goToItemView(entity, position) }
        }

        override fun bind(entity: VMFilterInsurance) {
        }
    }
}
