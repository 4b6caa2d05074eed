/*
 * Builds a list adapter for client rows that show a full name and initials, and hands the tapped
 * client back to the caller. getAdapter starts the adapter with an empty list and gives each row
 * an LDClientViewHolder that holds the same callback.
 */
package com.galnolia.modules.client.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.common.data.client.FClient
import com.galnolia.modules.client.R

class LDClientAdapter {

    inner class LDClientViewHolder(
        private val rowView: View,
        val goToItemView: (FClient) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<FClient> {

        private val ivClient = rowView.findViewById<ImageView>(R.id.ivClient)
        private val ivAlert = rowView.findViewById<ImageView>(R.id.ivAlert)
        private val tvInitialName = rowView.findViewById<TextView>(R.id.tvInitialName)
        private val tvNameClient = rowView.findViewById<TextView>(R.id.tvNameClient)

        /**
         * Only this overload fills the row, and the position overload below is empty. The click
         * handler captures the entity itself, so the callback receives the client object rather
         * than an index. Rebinding a recycled row replaces the previous handler.
         */
        override fun bind(entity: FClient) {
            tvNameClient.text = entity.fullNameInvested
            tvInitialName.text = entity.initialLastName
            rowView.setOnClickListener { goToItemView(entity) }
        }

        override fun bind(entity: FClient, position: Int) {}
    }

    fun getAdapter(
        goToItemView: (FClient) -> Unit
    ): MRecyclerViewAdapter<FClient> = object : MRecyclerViewAdapter<FClient>(listOf()) {
        override fun getLayoutId(viewType: Int): Int = R.layout.m_row_client
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
            LDClientViewHolder(view, goToItemView)
    }

}
