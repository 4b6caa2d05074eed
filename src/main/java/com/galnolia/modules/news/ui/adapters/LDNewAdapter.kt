/*
 * Builds a RecyclerView adapter for FNew rows. getAdapter returns an anonymous
 * MRecyclerViewAdapter that starts with an empty list, uses R.layout.m_row_new for every view type
 * and wraps each row in an LDNewViewHolder. The holder looks up its image, progress bar and title
 * views once, when it is created. bind then loads the preview image, shows the title and sends row
 * clicks to the caller's goToItemView callback.
 */
package com.galnolia.modules.news.ui.adapters

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.v1.mcore.core.config.media.MAppImageLoader
import com.ixtevo.v1.mcore.domain.FNew
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.modules.news.R

class LDNewAdapter {
    
    /**
     * Every holder gets the same goToItemView lambda, so a click reports the FNew of the row that
     * was clicked.
     */
    fun getAdapter(goToItemView: (FNew) -> Unit): MRecyclerViewAdapter<FNew> {
        return object: MRecyclerViewAdapter<FNew>(listOf()) {

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_new
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return LDNewViewHolder(view, goToItemView)
            }

        }
        
    }

    inner class LDNewViewHolder(private val rowView: View,
                                val goToItemView: (FNew) -> Unit)
        : MViewHolder(rowView), MViewHolder.Binder<FNew> {
        private val ivNew = rowView.findViewById<AppCompatImageView>(R.id.ivNew)
        private val pbImg = rowView.findViewById<ProgressBar>(R.id.pbImg)
        private val tvNew = rowView.findViewById<TextView>(R.id.tvNew)

        override fun bind(entity: FNew) {
            MAppImageLoader.load(ivNew, pbImg, entity.imgPreview)
            tvNew.text = entity.tittle
            // The listener is set again on each bind, so a recycled row reports the entity it was
            // most recently bound to.
            rowView.setOnClickListener { goToItemView(entity) }
                
            }

        override fun bind(entity: FNew, position: Int) {
        }
    }
}
