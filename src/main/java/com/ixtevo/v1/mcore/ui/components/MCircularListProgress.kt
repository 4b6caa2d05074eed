/*
 * Draws a ring split into colored segments that fill in one after another with animation.
 * setProgress turns raw values into running percentages, sorts them from largest to smallest, and
 * starts a chain in which each item's arc grows from 0 to its percentage over 1200 ms. When one
 * animation reaches its target, indexPair moves on and the next one starts. onDraw paints the
 * background ring, then full arcs for finished items and a partial arc for the current one. All
 * arcs share the same rect and start angle, so smaller arcs drawn later cover the start of larger
 * ones and leave visible bands.
 */
package com.ixtevo.v1.mcore.ui.components

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.ixtevo.v1.mcore.ui.R
import com.ixtevo.v1.mcore.ui.extensions.getMDp
import com.ixtevo.v1.mcore.ui.extensions.mValidColor

class MCircularListProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Running percentages paired with color strings, largest first, so index 0 is the full circle
     * and later items are drawn on top of it.
     */
    private var mListPair : List<Pair<Float, String>> = emptyList() //the progress of the component

    /**
     * Both angle helpers divide by this value, so 0 makes the angles non-finite.
     */
    var maxProgress : Float = MAX_PROGRESS //the max progress of the component

    /**
     * Items before this index are drawn complete, the item at it is animating, and later items are
     * not drawn yet.
     */
    private var indexPair = 0 // Index on arrayList

    /**
     * Animated value of the current item in percentage units, not degrees, truncated to an Int on
     * each frame.
     */
    private var currentPercentage : Int = 0 //the current percentage filled, calculated from the total progress

    private var angle = 0f //the angle corresponding to the progress

    /**
     * Set from the smaller side in onSizeChanged; rect is derived from it.
     */
    private var diameter = 0f // circle's diameter

    private var stroke = 0f // stroke width

    /**
     * Property initializers run before the init block, so this paint gets stroke 0 and keeps that
     * width when no attributes are given.
     */
    private var backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = ContextCompat.getColor(context, R.color.mColorTangerine33)
    }

    private val rect = RectF() //the rect bound

    /**
     * backgroundPaint is rebuilt here from the attribute set when one is given.
     */
    init {
        attrs?.let { attrSet ->
            val array = context.obtainStyledAttributes(attrSet, R.styleable.MCircularProgressView,
                0, 0)
            // With attributes, the stroke comes from the stroke attribute, or getMDp(10) when the
            // attribute is missing.
            stroke = array.getDimension(R.styleable.MCircularProgressView_stroke, getMDp(10))
            val backgroundColor = array.getColor(R.styleable.MCircularProgressView_backgroundColor,
                ContextCompat.getColor(context, R.color.mColorTangerine33))
            backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = stroke
                color = backgroundColor
            }
            // The TypedArray must be recycled once the values are read.
            array.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Background Circle
        drawCircleBackground(MAX_ANGLE, canvas, backgroundPaint)

        // List those draw in Layer on a Circle
        mListPair.forEachIndexed { index ,item ->

            // Progress Paint
            val paintProgress = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = stroke
                color = item.second.mValidColor(context)
                strokeCap = Paint.Cap.ROUND
            }

            // Check and draw the Circle for Each item Progress
            if (index < indexPair){
                // Finished items are drawn with their full angle from the stored percentage, not
                // from the animation value.
                drawCircleBackground(calculateAngle(item.first),canvas,paintProgress)
            }else if (index == indexPair){
                drawCircle(canvas , paintProgress)
            }
        }
    }

    // calculate the new bounds of the view
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Using the smaller side keeps the circle inside a square anchored at the top-left corner
        // of the view.
        diameter = w.coerceAtMost(h).toFloat()
        updateRect()
    }

    // Use the backgroundColor Attribute
    fun setProgressBackgroundColor(@ColorRes colorRest : Int ){
        backgroundPaint.color = ContextCompat.getColor(context,colorRest)
        invalidate()
    }

    fun setProgress(listData : List<Pair<Float, String>>){
        // An empty list returns early, leaving the previous data and animation state as they were.
        if (listData.isEmpty()) return

        val dataPercent = mutableListOf<Pair<Float,String>>()
        var sum : Double = 0.0
        var percentage : Float = 0.0f
        listData.forEach { item ->
            sum += item.first
        }
        // Running totals: values 20, 30 and 50 add up to 100 and give 20, 50 and 100. Sorted as
        // 100, 50 and 20, they show the first color from 0 to 72 degrees, the second up to 180 and
        // the third up to 360.
        listData.forEach { item ->
            percentage += (item.first * 100  / sum).toFloat()
            dataPercent.add(Pair(percentage,item.second))
        }
        mListPair = dataPercent.sortedByDescending { it.first }
        // Resetting the index and value restarts the chain from the largest arc; an animator
        // already running is not cancelled here.
        indexPair = 0
        currentPercentage = 0
        loadAnimate()
    }

    //region INTERNAL_METHOD
    private fun updateRect() {
        with(rect) {
            // The inset is the full stroke width, although the stroke is centered on the path:
            // diameter 200 and stroke 10 give rect 10,10,190,190.
            val offset = backgroundPaint.strokeWidth
            set(offset, offset, diameter - offset, diameter - offset)
        }
    }

    private fun drawCircleBackground(angle : Float, canvas: Canvas, paint: Paint){
        // useCenter false draws only the arc stroke, with no wedge lines back to the center.
        canvas.drawArc(rect, START_ANGLE, angle, false, paint)
    }

    private fun drawCircle(canvas: Canvas, progressPaint: Paint){
        val currentAngle = getCurrentPercentageToFill()
        canvas.drawArc(rect, START_ANGLE, currentAngle, false, progressPaint)
    }

    /**
     * For example, 50 out of maxProgress 100 gives 50 / 100 * 360 = 180 degrees.
     */
    private fun getCurrentPercentageToFill() =
        currentPercentage / maxProgress * MAX_ANGLE

    private fun calculateAngle(progress : Float) =
        (MAX_ANGLE / maxProgress) * progress

    // Set the gradient progress color
    private fun setProgressColourAsGradient(fromColor: Int, toColor: Int): LinearGradient {
        return LinearGradient(rect.centerX(), 0f, 0f, 200f, fromColor, toColor, Shader.TileMode.CLAMP)
    }
    //endregion

    //region PERSONAL_METHOD
    private fun animateProgress(sweepAngle: Int , index : Int) {
        // The property name includes the index and is read back by that same name in the update
        // listener.
        val pvhProgress = PropertyValuesHolder.ofFloat(
            "percentage$index", 0F, sweepAngle.toFloat())

        val progressAnimator = ValueAnimator().apply {
            setValues(pvhProgress)
            duration = 1200 //milliseconds
            addUpdateListener { animation ->
                currentPercentage = (animation.getAnimatedValue("percentage$index") as Float).toInt()
                invalidate()
                // Checking indexPair == index makes the chain advance only once, even if more
                // frames report the final value.
                if (currentPercentage == sweepAngle && indexPair == index){
                    indexPair++
                    loadAnimate()
                }
            }
        }
        progressAnimator.start()
    }

    private fun loadAnimate(){
        // The chain stops once every item has been animated.
        if (indexPair < mListPair.size){
            animateProgress(mListPair[indexPair].first.toInt(),indexPair)
        }
    }

    //endregion

    companion object {
        /**
         * In canvas arc coordinates, 180 degrees is the left side of the circle, and positive
         * sweeps run clockwise from there.
         */
        private const val START_ANGLE = 180f
        private const val MAX_PROGRESS = 100f
        private const val MAX_ANGLE = 360f
    }

}
