/*
 * Draws a standard horizontal ProgressBar turned a quarter turn, filling from the bottom up. It
 * does this by swapping width and height when measuring and on size changes, then rotating the
 * canvas before the superclass draws.
 */
package com.ixtevo.v1.mcore.ui.components

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A horizontal progress bar turned to fill from the bottom up.
 */
class MProgressVerticalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures with the specs swapped, so the superclass sizes a bar whose length is this
        // view's height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        // Swaps the result back. For example, a 200-tall, 20-wide bar becomes a 20×200 view.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        // The bar's x range 0..height ends up running from the bottom edge (y = height) to the top
        // edge (y = 0).
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }
}
