/*
 * Pads each RecyclerView item on the left and right by a fixed number of pixels.
 */
package com.ixtevo.v1.mcore.ui.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps horizontalMarginInPx free on both sides of every item.
 */
class MHorizontalMarginItemDecoration(private val horizontalMarginInPx: Float) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // toInt truncates, so 12.7f gives 12 px.
        outRect.left = horizontalMarginInPx.toInt()
        outRect.right = horizontalMarginInPx.toInt()
    }
}
