/*
 * Builds a RecyclerView adapter that shows MInfoUser rows, each with a title and a description
 * that is passed through mAutoLink. The adapter starts with an empty list, and every row uses the
 * same m_row_info_user layout.
 */
package com.galnolia.modules.profile.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.v1.mcore.ui.extensions.mAutoLink
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.common.data.MInfoUser
import com.galnolia.modules.profile.R

class LDInfoAdapter {

    /**
     * This is a getter, so each read builds a new adapter object instead of returning a shared
     * one.
     */
    val adapter: MRecyclerViewAdapter<MInfoUser> get() {
       return object : MRecyclerViewAdapter<MInfoUser>(emptyList()) {

           override fun getLayoutId(viewType: Int): Int {
               return R.layout.m_row_info_user
           }

           override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
               return InfoViewHolder(view)
           }
       }
    }

    inner class InfoViewHolder(rowView: View) : MViewHolder(rowView), MViewHolder.Binder<MInfoUser> {

        private val tvTitle: TextView = rowView.findViewById(R.id.tvTitle)
        private val tvDescription: TextView = rowView.findViewById(R.id.tvDescription)

        override fun bind(entity: MInfoUser) {
            tvTitle.text = entity.title
            tvDescription.text = entity.description
            tvDescription.mAutoLink()
        }

        /**
         * The position overload does nothing; only the single-argument bind fills the row.
         */
        override fun bind(entity: MInfoUser, position: Int) {}
    }

}
