/*
 * Builds a RecyclerView adapter that lists health plan quote results, one row per
 * FResultHealthPlan, showing the carrier logo, plan name, coverage figures and monthly price.
 * getAdapter creates an adapter that starts with no items and passes both callbacks to every view
 * holder it makes. On bind, the holder fills the row. It connects the compare icon to
 * actionSelected with the row position and the rest of the row to action.
 */
package com.galnolia.modules.quotation.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.v1.mcore.core.config.media.MAppImageLoader
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.common.data.quotation.FResultHealthPlan
import com.galnolia.common.utils.mCurrency
import com.galnolia.modules.quotation.R

class LDResultHealthAdapter {

    fun getAdapter(
        action: (p: FResultHealthPlan) -> Unit,
        actionSelected: (p: FResultHealthPlan, position: Int) -> Unit
    ): MRecyclerViewAdapter<FResultHealthPlan> {
        // Starts with an empty list, so no rows appear until the adapter receives data.
        return object : MRecyclerViewAdapter<FResultHealthPlan>(listOf<FResultHealthPlan>()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_result_health
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return LDResultHealthViewHolder(view, action, actionSelected)
            }
        }
    }

    inner class LDResultHealthViewHolder(
        private val rowView: View,
        val action: (p: FResultHealthPlan) -> Unit,
        val actionSelected: (p: FResultHealthPlan, position: Int) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<FResultHealthPlan> {
        private val ivPLan = rowView.findViewById<ImageView>(R.id.ivPLan)
        private val pbImg = rowView.findViewById<ProgressBar>(R.id.pbImg)
        private val tvPlan = rowView.findViewById<TextView>(R.id.tvPlan)
        private val ivCompare = rowView.findViewById<ImageView>(R.id.ivCompare)
        private val tvAverageQuery = rowView.findViewById<TextView>(R.id.tvAverageQuery)
        private val tvAverageMedications = rowView.findViewById<TextView>(R.id.tvAverageMedications)
        private val tvPrice = rowView.findViewById<TextView>(R.id.tvPrice)


        /**
         * Left empty because rows are filled only by the overload that also receives the position,
         * which actionSelected needs.
         */
        override fun bind(entity: FResultHealthPlan) {}
        override fun bind(entity: FResultHealthPlan, position: Int) {
            MAppImageLoader.load(ivPLan, pbImg, entity.logoInsuranceCarrier)
            tvPlan.text = entity.plan
            // The icon only reflects isSelected; tapping it does not change it here, so the caller
            // must update the entity and rebind.
            if (entity.isSelected) ivCompare.setImageResource(R.drawable.ic_f_check_width)
            else ivCompare.setImageResource(R.drawable.ic_f_compare_width)
            // The currency text is computed once and prefixed to both amounts, so with cur "$" and
            // rateMonth 120 the price reads "$ 120"; coverMedications 80 shows as "80%".
            entity.currency.mCurrency().let { cur ->
                tvAverageQuery.text = "${cur} ${entity.avgCoverage}"
                tvAverageMedications.text = "${entity.coverMedications}%"
                tvPrice.text = "${cur} ${entity.rateMonth}"
            }
            // Listeners are replaced on every bind, so a recycled holder reports its current
            // entity and position, not a previous one.
            ivCompare.setOnClickListener {
                actionSelected.invoke(entity, position)
            }
            rowView.setOnClickListener {
                action.invoke(entity)
            }
        }

    }

}
