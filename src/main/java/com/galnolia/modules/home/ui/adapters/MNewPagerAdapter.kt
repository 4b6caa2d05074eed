/*
 * Builds a RecyclerView adapter for news rows. getAdapter returns an anonymous
 * MRecyclerViewAdapter that starts with an empty list, uses the m_row_home_new layout for every
 * view type, and creates an MNewViewHolder that carries the click callback. Each holder looks up
 * its views once when it is created. On bind, it loads the preview image along with its progress
 * bar, sets the title and subtitle text, and sends a row tap to the callback with the bound item.
 */
package com.galnolia.modules.home.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.ixtevo.v1.mcore.core.config.media.MAppImageLoader
import com.ixtevo.v1.mcore.domain.FNew
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.modules.home.R

class MNewPagerAdapter {
    /**
     * Each call creates a separate adapter object, and its list is empty at first.
     */
    fun getAdapter(goToItemView: (data: FNew) -> Unit) =
            object : MRecyclerViewAdapter<FNew>(emptyList()) {
                override fun getLayoutId(itemType: Int) = R.layout.m_row_home_new
                override fun getViewHolder(view: View, viewType: Int) =
                        MNewViewHolder(view, goToItemView)
            }

    inner class MNewViewHolder(private val rowView: View, val goToItemView: (data: FNew) -> Unit) :
            MViewHolder(rowView),
            MViewHolder.Binder<FNew> {
        private val ivNew = rowView.findViewById<ImageView>(R.id.ivNew)
        private val pbImgNew = rowView.findViewById<ProgressBar>(R.id.pbImgNew)
        private val tvTitle = rowView.findViewById<TextView>(R.id.tvTitle)
        private val tvDescription = rowView.findViewById<TextView>(R.id.tvDescription)

        override fun bind(entity: FNew) {
            MAppImageLoader.load(ivNew,pbImgNew, entity.imgPreview)
            tvTitle.text = entity.tittle
            tvDescription.text = entity.subTittle
            // The listener is replaced on every bind, so a recycled row passes the item it shows
            // now rather than one it showed before.
            rowView.setOnClickListener { goToItemView(entity) }
        }

        // Position-aware binding is not used by this holder.
        override fun bind(entity: FNew, position: Int) {
        }
    }
}
