/*
 * Shows product rows in a RecyclerView, each of which can expand to list the product's plan types.
 * getAdapter takes two callbacks and passes both to every LDProductViewHolder it creates. action
 * fires when a row's clItem is tapped, with the product and the position given to bind.
 * typeSelected fires when a plan-type widget inside an expanded row is tapped. The holder only
 * reads entity.isExpandable on each bind and never changes it, so a row's expanded state comes
 * entirely from the data it is bound with.
 */
package com.galnolia.modules.quotation.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.v1.mcore.core.config.media.MAppImageLoader
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.common.data.quotation.FProduct
import com.galnolia.common.data.quotation.FProductType
import com.galnolia.modules.quotation.R
import com.galnolia.modules.quotation.utils.ProductTypeLayout

class LDProductAdapter {

    fun getAdapter(
        action: (product: FProduct, position: Int) -> Unit,
        typeSelected: (typePlan: FProductType) -> Unit
    ): MRecyclerViewAdapter<FProduct> {
        return object : MRecyclerViewAdapter<FProduct>(listOf()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_product
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return LDProductViewHolder(view, action, typeSelected)
            }

        }
    }

    inner class LDProductViewHolder(
        rowView: View,
        val action: (product: FProduct, position: Int) -> Unit,
        val typeSelected: (typePlan: FProductType) -> Unit
    ) : MViewHolder(rowView),
        MViewHolder.Binder<FProduct> {
        override fun bind(entity: FProduct) {}

        private val clItem = rowView.findViewById<ConstraintLayout>(R.id.clItem)
        private val ivProduct = rowView.findViewById<ImageView>(R.id.ivProduct)
        private val pbImg = rowView.findViewById<ProgressBar>(R.id.pbImg)
        private val tvTitle = rowView.findViewById<TextView>(R.id.tvTitle)
        private val ivArrow = rowView.findViewById<ImageView>(R.id.ivArrow)
        private val view = rowView.findViewById<View>(R.id.view)
        private val lContentType = rowView.findViewById<LinearLayout>(R.id.lContentType)

        override fun bind(entity: FProduct, position: Int) {
            MAppImageLoader.load(ivProduct, pbImg, entity.image)
            tvTitle.text = entity.module

            // Row views are recycled, so the previous product's type widgets must be cleared
            // before the loop below adds this product's; without this, widgets would pile up
            // across binds.
            lContentType.removeAllViews()

            // The arrow only signals that the product has types; INVISIBLE rather than GONE keeps
            // its layout space.
            if (entity.typePlan.isNotEmpty()) {
                ivArrow.visibility = View.VISIBLE
            } else {
                ivArrow.visibility = View.INVISIBLE
            }

            // A row shows as expanded only when it is flagged expandable and has at least one
            // type. For example, isExpandable true with an empty typePlan still takes the else
            // branch: rotation 0, divider and content GONE.
            if (entity.isExpandable && entity.typePlan.isNotEmpty()) {
                ivArrow.rotation = 180f
                view.visibility = View.VISIBLE
                lContentType.visibility = View.VISIBLE
            } else {
                ivArrow.rotation = 0f
                view.visibility = View.GONE
                lContentType.visibility = View.GONE
            }

            // One ProductTypeLayout is added per type, in typePlan order; each click lambda
            // captures its own loop value, so a tap reports that exact type.
            for (type in entity.typePlan) {
                val productType = ProductTypeLayout(lContentType.context)
                productType.loadWidget(
                    entity = type,
                    action = {
                        typeSelected(type)
                    }
                )
                lContentType.addView(productType)
            }

            // The listener is replaced on every bind, so a recycled row reports the entity and
            // position of its latest bind.
            clItem.setOnClickListener {
                action(entity, position)
            }
        }

    }

}
