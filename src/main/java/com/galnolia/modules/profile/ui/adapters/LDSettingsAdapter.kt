/*
 * Builds a RecyclerView adapter for MSettings rows that show an icon and a description, and wires
 * each row's click to the caller's action. getAdapter passes the action to every view holder it
 * creates, so clicking a row calls the action with that row's MSettings.
 */
package com.galnolia.modules.profile.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.modules.profile.R
import java.io.Serializable

class LDSettingsAdapter {

    /**
     * Each call returns a new adapter that starts with an empty list.
     */
    fun getAdapter(action: (MSettings) -> Unit): MRecyclerViewAdapter<MSettings> {
       return object : MRecyclerViewAdapter<MSettings>(emptyList()) {

           override fun getLayoutId(viewType: Int): Int {
               return R.layout.m_row_settings
           }

           override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
               return SettingsViewHolder(view, action)
           }
       }
    }

    inner class SettingsViewHolder(
        private val rowView: View,
        val action: (MSettings) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<MSettings> {

        private val ivStart: ImageView = rowView.findViewById(R.id.ivStart)
        private val tvTitle: TextView = rowView.findViewById(R.id.tvTitle)

        override fun bind(entity: MSettings) {
            ivStart.setImageResource(entity.icon)
            tvTitle.text = entity.description
            // The listener is replaced on each bind, so a recycled row reports the entity it
            // currently shows.
            rowView.setOnClickListener {
                action.invoke(entity)
            }
        }

        /**
         * The position overload does nothing; rows are filled only by the single-argument bind.
         */
        override fun bind(entity: MSettings, position: Int) {}
    }

    /**
     * icon goes to setImageResource, so it must be a drawable resource id; Serializable lets
     * instances be put in a Bundle or Intent extra.
     */
    data class MSettings(
        val id: Int,
        val icon: Int,
        val description: String,
    ): Serializable

}
