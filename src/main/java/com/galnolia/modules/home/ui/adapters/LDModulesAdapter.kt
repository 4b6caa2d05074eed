/*
 * Builds a RecyclerView adapter of module tiles, each showing a name, an icon and a diagonal
 * two-colour background. Taps are reported through a callback. getAdapter takes goToItemView,
 * starts with an empty list and passes that callback into every MModuleViewHolder it creates. bind
 * then fills the tile and sets a click listener that hands the bound module back to the callback.
 */
package com.galnolia.modules.home.ui.adapters

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.v1.mcore.domain.MModule
import com.ixtevo.v1.mcore.ui.extensions.mValidColor
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.modules.home.R

class LDModulesAdapter {
    fun getAdapter(
        goToItemView: (module: MModule) -> Unit,
    ): MRecyclerViewAdapter<MModule> {
        return object : MRecyclerViewAdapter<MModule>(emptyList()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_module
            }

            override fun getViewHolder(
                view: View,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return MModuleViewHolder(view, goToItemView)
            }
        }
    }

    inner class MModuleViewHolder(
        private val rowView: View,
        val goToItemView: (module: MModule) -> Unit,
    ) : MViewHolder(rowView), MViewHolder.Binder<MModule> {

        private val ivModule: ImageView = rowView.findViewById(R.id.ivModule)
        private val tvNameModule: TextView = rowView.findViewById(R.id.tvNameModule)
        private val clContainer: ConstraintLayout = rowView.findViewById(R.id.clContainer)

        override fun bind(entity: MModule) {
            tvNameModule.text = entity.name
            ivModule.setImageResource(entity.img)

            val color1 = entity.color.mValidColor(rowView.context)
            val color2 = entity.color2.mValidColor(rowView.context)

            // TL_BR runs the gradient from color at the top-left to color2 at the bottom-right.
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(color1, color2)
            )

            clContainer.background = gradientDrawable

            // The listener is set again on every bind, so a recycled row reports the module it
            // currently shows, not an earlier one.
            rowView.setOnClickListener {
                goToItemView(entity)
            }
        }

        /**
         * Empty, so calls to this overload leave the tile unfilled and without a click listener.
         */
        override fun bind(entity: MModule, position: Int) {
            // Not Implemented
        }
    }
}
