/*
 * Builds the RecyclerView adapter for client search results, where each row shows a client's name
 * and initials. getAdapter inflates m_row_search_client and gives every LDSearchClientViewHolder
 * the same goToItemView callback, so tapping a row hands that client to the caller.
 */
package com.galnolia.modules.diary.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.common.data.client.FClient
import com.galnolia.modules.diary.R

class LDSearchClientAdapter {

    fun getAdapter(
        goToItemView: (FClient) -> Unit
    ): MRecyclerViewAdapter<FClient> {
        // The adapter starts empty, and each holder it creates captures the single callback passed
        // to getAdapter.
        return object : MRecyclerViewAdapter<FClient>(emptyList()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_search_client
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return LDSearchClientViewHolder(
                    view,
                    goToItemView
                )
            }
        }
    }


    inner class LDSearchClientViewHolder(
        private val rowView: View,
        val goToItemView: (FClient) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<FClient> {

        private val tvInitialName: TextView = rowView.findViewById(R.id.tvInitialName)
        private val tvNameClient: TextView = rowView.findViewById(R.id.tvNameClient)

        /**
         * Both texts are copied from the client as they are, with no fallback when a field is
         * blank.
         */
        override fun bind(entity: FClient) {
            tvNameClient.text = entity.fullNameInvested
            tvInitialName.text = entity.initialLastName
            // The click listener is replaced on every bind, so a recycled row passes its current
            // client, not the one it showed before.
            rowView.setOnClickListener { goToItemView(entity) }
        }

        override fun bind(entity: FClient, position: Int) {

        }

    }
}
