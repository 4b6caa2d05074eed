/*
 * Builds a list adapter for clients that are already chosen. Each row shows the client's name and
 * initials, with a delete icon that hands the client back to the caller. getAdapter starts with an
 * empty list and creates an LDNewViewHolder for each row, all sharing the callback.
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

class LDClientSelectedAdapter {

    inner class LDNewViewHolder(
        rowView: View,
        val goToItemView: (FClientSelected) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<FClientSelected> {

        private val tvInitialName = rowView.findViewById<TextView>(R.id.tvInitialName)
        private val tvNameClient = rowView.findViewById<TextView>(R.id.tvNameClient)
        private val ivDelete = rowView.findViewById<ImageView>(R.id.ivDelete)

        /**
         * Only this overload fills the row. The listener is on the delete icon, not the whole row,
         * so this holder sets no click on the rest of the row. The callback gets the entity, and
         * the caller must find it and remove it from its own list.
         */
        override fun bind(entity: FClientSelected) {
            tvNameClient.text = entity.client.fullNameInvested
            tvInitialName.text = entity.client.initialLastName
            ivDelete.setOnClickListener { goToItemView(entity) }
        }

        override fun bind(entity: FClientSelected, position: Int) {}
    }

    fun getAdapter(
        goToItemView: (FClientSelected) -> Unit
    ): MRecyclerViewAdapter<FClientSelected> = object : MRecyclerViewAdapter<FClientSelected>(
        listOf()
    ) {
        override fun getLayoutId(viewType: Int): Int = R.layout.m_row_client_selected
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
            LDNewViewHolder(view, goToItemView)
    }

}
