/*
 * Builds a RecyclerView adapter that shows each FRequest as a row with a colored state badge, a
 * date, a plan and an insurance carrier, and passes row taps to a callback supplied by the caller.
 * getAdapter creates an anonymous MRecyclerViewAdapter that inflates m_row_request and gives every
 * LDRequestsViewHolder the same callback. The single-argument bind in the holder sets every view,
 * and the overload that takes a position does nothing.
 */
package com.galnolia.modules.requests.ui.adapters

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.v1.mcore.ui.extensions.mColor
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.common.data.client.FRequest
import com.galnolia.common.data.enums.RequestState
import com.galnolia.modules.requests.R

class LDRequestsAdapter {

    /**
     * Each call returns a new adapter that starts with an empty list, so no rows appear until
     * items are given to that adapter.
     */
    fun getAdapter( action: (FRequest) -> Unit ): MRecyclerViewAdapter<FRequest> {
        return object : MRecyclerViewAdapter<FRequest>(listOf()) {
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return LDRequestsViewHolder(view, action)
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_request
            }
        }
    }

    inner class LDRequestsViewHolder  (
        private val rowView: View,
        val action: (FRequest) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<FRequest> {

        private val tvState = rowView.findViewById<TextView>(R.id.tvState)
        /**
         * The layout's original colors are saved before any bind changes them, so the ISSUED
         * branch can restore them on a recycled row that last showed a colored state.
         */
        private val tvStateDefaultColors = tvState.textColors
        private val tvDate = rowView.findViewById<TextView>(R.id.tvDate)
        private val tvPlan = rowView.findViewById<TextView>(R.id.tvPlan)
        private val tvInsurance = rowView.findViewById<TextView>(R.id.tvInsurance)

        override fun bind(entity: FRequest) {
            // The state is matched against each RequestState type in turn. For example, a state
            // equal to RequestState.APPROVED.type gives "Aprobada" in green on a sage-tinted
            // badge. Any state that matches none of them gets empty text, white text and a white
            // badge.
            when {
                entity.state == RequestState.PENDING.type -> {
                    tvState.text = "Pendiente"
                    tvState.setTextColor(tvState.context.mColor(R.color.mColorOrangeD8))
                    // SRC_IN replaces the background's colors with the tint and keeps the
                    // drawable's shape.
                    tvState.background.setColorFilter(
                        PorterDuffColorFilter(tvState.context.mColor(R.color.mColorTanFa), PorterDuff.Mode.SRC_IN)
                    )
                }
                entity.state == RequestState.APPROVED.type -> {
                    tvState.text = "Aprobada"
                    tvState.setTextColor(tvState.context.mColor(R.color.mColorGreen22))
                    tvState.background.setColorFilter(
                        PorterDuffColorFilter(tvState.context.mColor(R.color.mColorSageD1), PorterDuff.Mode.SRC_IN)
                    )
                }
                entity.state == RequestState.DENIED.type -> {
                    tvState.text = "Denegada"
                    tvState.setTextColor(tvState.context.mColor(R.color.mColorRedE8))
                    tvState.background.setColorFilter(
                        PorterDuffColorFilter(tvState.context.mColor(R.color.mColorPinkFf), PorterDuff.Mode.SRC_IN)  )

                }
                entity.state == RequestState.ISSUED.type -> {
                    tvState.text = "Emitido"
                    tvState.setTextColor(tvStateDefaultColors)
                    // Removing the filter clears any tint left by an earlier bind on this recycled
                    // holder.
                    tvState.background.clearColorFilter()
                }
                else -> {
                    tvState.text = ""
                    tvState.setTextColor(Color.WHITE)
                    tvState.background.setColorFilter(PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN))
                }
            }
            tvDate.text = entity.getDateFormat()
            tvPlan.text = entity.dataPlan.plan
            tvInsurance.text = entity.dataPlan.insuranceCarrier

            // The listener is replaced on every bind, so a tap always passes the entity bound
            // last.
            rowView.setOnClickListener { action(entity) }
        }

        override fun bind(entity: FRequest, position: Int) {}

    }

}
