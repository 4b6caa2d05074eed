/*
 * Builds a list adapter for picking clients. Each row shows the client's name and either initials
 * or a selected mark, and a tap reports the row's item and position. getAdapter starts with an
 * empty list and creates an LDNewViewHolder for each row, all sharing the caller's callback.
 * Nothing here changes isSelected, so the caller must update it and rebind the row before the
 * row's look changes.
 */
package com.galnolia.modules.client.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.common.data.client.FClientSelected
import com.galnolia.modules.client.R

class LDClientSelectAdapter {

    inner class LDNewViewHolder(
        private val rowView: View,
        val goToItemView: (FClientSelected, Int) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<FClientSelected> {

        private val ivClient = rowView.findViewById<ImageView>(R.id.ivClient)
        private val tvInitialName = rowView.findViewById<TextView>(R.id.tvInitialName)
        private val tvNameClient = rowView.findViewById<TextView>(R.id.tvNameClient)

        override fun bind(entity: FClientSelected, position: Int) {
            // Both branches set the icon and the visibility of the initials, so a recycled row
            // never keeps the previous client's state. A selected row shows the selected icon and
            // no initials.
            if (entity.isSelected) {
                ivClient.setImageResource(R.drawable.ic_f_small_selected)
                tvInitialName.visibility = View.GONE
            } else {
                ivClient.setImageResource(R.drawable.ic_f_circle_blue_border_white)
                tvInitialName.visibility = View.VISIBLE
            }

            tvNameClient.text = entity.client.fullNameInvested
            tvInitialName.text = entity.client.initialLastName
            // The position captured here is the one passed to this bind, and a later rebind
            // replaces the listener.
            rowView.setOnClickListener { goToItemView(entity, position) }
        }

        override fun bind(entity: FClientSelected) {}
    }

    fun getAdapter(
        goToItemView: (FClientSelected, Int) -> Unit
    ): MRecyclerViewAdapter<FClientSelected> = object : MRecyclerViewAdapter<FClientSelected>(
        listOf()
    ) {
        override fun getLayoutId(viewType: Int): Int = R.layout.m_row_client_select
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
            LDNewViewHolder(view, goToItemView)
    }

}
