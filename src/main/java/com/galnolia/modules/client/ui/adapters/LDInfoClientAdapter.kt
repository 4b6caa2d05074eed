/*
 * Builds a read-only list adapter of title and description pairs, with no callbacks. getAdapter
 * starts with an empty list and creates an InfoClientViewHolder for every row.
 */
package com.galnolia.modules.client.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.v1.mcore.ui.extensions.mAutoLink
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.common.data.MInfoUser
import com.galnolia.modules.client.R

class LDInfoClientAdapter {

    inner class InfoClientViewHolder(
        rowView: View
    ) : MViewHolder(rowView), MViewHolder.Binder<MInfoUser> {

        private val tvTitle = rowView.findViewById<TextView>(R.id.tvTitle)
        private val tvDescription = rowView.findViewById<TextView>(R.id.tvDescription)

        override fun bind(entity: MInfoUser) {
            tvTitle.text = entity.title
            tvDescription.text = entity.description
            // mAutoLink is called only after the description is assigned, so whatever it does sees
            // this entity's text rather than the text of the previous row.
            tvDescription.mAutoLink()
        }

        /**
         * This overload is left empty, and only the single-argument bind fills the row.
         */
        override fun bind(entity: MInfoUser, position: Int) {}
    }

    fun getAdapter(): MRecyclerViewAdapter<MInfoUser> = object : MRecyclerViewAdapter<MInfoUser>(
        listOf()
    ) {
        override fun getLayoutId(viewType: Int): Int = R.layout.m_row_info_client
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
            InfoClientViewHolder(view)
    }
}
