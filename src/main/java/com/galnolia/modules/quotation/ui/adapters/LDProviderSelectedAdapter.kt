/*
 * Shows providers in a RecyclerView with a selected state. getAdapter creates the adapter with an
 * empty starting list and passes the action callback to each LDProviderViewHolder. The holder
 * shows the supplier name, marks selected rows with a visible check and green text, and shows
 * unselected rows with grey text. Tapping anywhere on the row calls action with the provider and
 * the position given to bind.
 */
package com.galnolia.modules.quotation.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.v1.mcore.ui.extensions.mColor
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.common.data.quotation.FProvider
import com.galnolia.modules.quotation.R

class LDProviderSelectedAdapter {

    fun getAdapter(action: (provider: FProvider, position: Int) -> Unit): MRecyclerViewAdapter<FProvider> {
        return object : MRecyclerViewAdapter<FProvider>(listOf()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_provider_selected
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return LDProviderViewHolder(view, action)
            }

        }
    }

    inner class LDProviderViewHolder(
        private val rowView: View,
        val action: (provider: FProvider, position: Int) -> Unit
    ) : MViewHolder(rowView),
        MViewHolder.Binder<FProvider> {
        override fun bind(entity: FProvider) {}

        private val ivCheck = rowView.findViewById<ImageView>(R.id.ivCheck)
        private val tvProvider = rowView.findViewById<TextView>(R.id.tvProvider)

        override fun bind(entity: FProvider, position: Int) {

            tvProvider.text = entity.supplier

            // Both branches set the visibility and the color, because a recycled holder would
            // otherwise keep a previous row's check or green text. INVISIBLE keeps the check's
            // space so the name does not shift.
            if (entity.isSelected) {
                ivCheck.visibility = View.VISIBLE
                tvProvider.setTextColor(tvProvider.context.mColor(R.color.mColorGreen22))
            } else {
                ivCheck.visibility = View.INVISIBLE
                tvProvider.setTextColor(tvProvider.context.mColor(R.color.mColorGrey27))
            }

            rowView.setOnClickListener {
                action(entity, position)
            }
        }

    }

}
