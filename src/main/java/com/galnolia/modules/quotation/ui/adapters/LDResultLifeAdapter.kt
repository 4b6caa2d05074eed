/*
 * Builds a RecyclerView adapter for life plan quote results, one row per FResultLifePlan, showing
 * the carrier logo, plan name, insured sum, contract years and monthly price. getAdapter creates
 * an adapter that starts with no items and hands the single click callback to each view holder. On
 * bind, the holder fills the row and makes the whole row call action with its plan.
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
import com.galnolia.common.data.quotation.FResultLifePlan
import com.galnolia.common.utils.mCurrency
import com.galnolia.modules.quotation.R

class LDResultLifeAdapter {

    fun getAdapter(action: (p: FResultLifePlan) -> Unit): MRecyclerViewAdapter<FResultLifePlan> {
        // Starts with no items; rows appear only once data is given to the adapter.
        return object : MRecyclerViewAdapter<FResultLifePlan>(listOf<FResultLifePlan>()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_result_life
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return LDResultLifeViewHolder(view, action)
            }
        }
    }

    inner class LDResultLifeViewHolder(
        private val rowView: View,
        val action: (p: FResultLifePlan) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<FResultLifePlan> {
        private val ivPLan = rowView.findViewById<ImageView>(R.id.ivPLan)
        private val pbImg = rowView.findViewById<ProgressBar>(R.id.pbImg)
        private val tvPlan = rowView.findViewById<TextView>(R.id.tvPlan)
        private val tvInsuranceSum = rowView.findViewById<TextView>(R.id.tvInsuranceSum)
        private val tvContractTime = rowView.findViewById<TextView>(R.id.tvContractTime)
        private val tvPrice = rowView.findViewById<TextView>(R.id.tvPrice)


        /**
         * Left empty; filling happens only in the overload that takes a position.
         */
        override fun bind(entity: FResultLifePlan) {}
        override fun bind(entity: FResultLifePlan, position: Int) {
            MAppImageLoader.load(ivPLan, pbImg, entity.insuranceCarrierImg)
            tvPlan.text = entity.plan
            // Both amounts share one currency prefix, e.g. cur "$" and coverage 50000 give "$
            // 50000".
            entity.currency.mCurrency().let { cur ->
                tvInsuranceSum.text = "${cur} ${entity.coverage}"
                // The years carry a fixed Spanish suffix, so yearsCoverage 10 shows "10 Años".
                tvContractTime.text = "${entity.yearsCoverage} Años"
                tvPrice.text = "${cur} ${entity.rateMonth}"
            }
            // Rebinding replaces the listener, so a recycled row reports its current plan.
            rowView.setOnClickListener {
                action.invoke(entity)
            }
        }

    }

}
