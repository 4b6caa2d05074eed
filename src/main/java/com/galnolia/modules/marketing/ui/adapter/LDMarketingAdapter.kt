/*
 * Supplies a RecyclerView adapter for marketing entries, whose rows show an image, a title, an
 * optional discount and a micro-site marker. getAdapter builds an adapter that starts with an
 * empty list, inflates lg_row_marketing for every view type and wraps each row in
 * LDMarketingViewHolder. bind then fills the row and sends taps to the caller's action.
 */
package com.galnolia.modules.marketing.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.v1.mcore.core.config.media.MAppImageLoader
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.common.data.marketing.LDMarketing
import com.galnolia.modules.marketing.R

class LDMarketingAdapter {

    /**
     * Every holder this adapter creates captures the same action, so one callback receives the
     * tapped entity for all rows.
     */
    fun getAdapter(action: (LDMarketing) -> Unit): MRecyclerViewAdapter<LDMarketing> {
        return object : MRecyclerViewAdapter<LDMarketing>(listOf()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.lg_row_marketing
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return LDMarketingViewHolder(view, action)
            }
        }
    }

    inner class LDMarketingViewHolder(
        private val rowView: View,
        val action: (LDMarketing) -> Unit
    ) : MViewHolder(rowView),
        MViewHolder.Binder<LDMarketing> {

        /**
         * The views are looked up once per holder and reused on each later bind.
         */
        private val ivImg = rowView.findViewById<ImageView>(R.id.ivImg)
        private val pbImg = rowView.findViewById<ProgressBar>(R.id.pbImg)
        private val tvViewMicroSide = rowView.findViewById<TextView>(R.id.tvViewMicroSide)
        private val tvDiscount = rowView.findViewById<TextView>(R.id.tvDiscount)
        private val tvDescription = rowView.findViewById<TextView>(R.id.tvDescription)
        private val view2 = rowView.findViewById<View>(R.id.view2)

        override fun bind(entity: LDMarketing) {

            // Visibility is set in both branches because holders are recycled. Otherwise a row
            // that last showed a shared micro-site would keep its label for an entity without one.
            if (entity.isSharedMicroSite()) {
                tvViewMicroSide.visibility = View.VISIBLE
            } else {
                tvViewMicroSide.visibility = View.GONE
            }

            // A discount of "0" hides the discount label and its separator
            if (entity.discount.equals("0", ignoreCase = true)) {
                tvDiscount.visibility = View.GONE
                view2.visibility = View.GONE
            } else {
                tvDiscount.visibility = View.VISIBLE
                view2.visibility = View.VISIBLE
            }

            MAppImageLoader.load(ivImg, pbImg, entity.image)
            // The text is assigned even when the label is hidden. For example, "0" is set but
            // stays GONE, while "15" is shown as 15.
            tvDiscount.text = entity.discount
            tvDescription.text = entity.title

            // The listener is replaced on each bind, so a recycled row reports the entity it
            // currently displays.
            rowView.setOnClickListener {
                action(entity)
            }
        }

        override fun bind(entity: LDMarketing, position: Int) {

        }
    }
}
