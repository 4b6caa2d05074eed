/*
 * Shows one product type's plan name as a clickable row. The constructor inflates the layout
 * through view binding, and loadWidget then fills in the text and routes taps to the caller's
 * action.
 */
package com.galnolia.modules.quotation.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.galnolia.common.data.quotation.FProductType
import com.galnolia.modules.quotation.databinding.LayoutProductTypeBinding

class ProductTypeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var _binding: LayoutProductTypeBinding? = null
    /**
     * Non-null once init has run, because inflation happens in the constructor.
     */
    private val binding get() = _binding!!

    init {
        _binding = LayoutProductTypeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun loadWidget(entity: FProductType, action: () -> Unit) {
        with(binding) {
            tvType.text = entity.typePlan
            tvType.setOnClickListener { action() }
        }
    }

}
