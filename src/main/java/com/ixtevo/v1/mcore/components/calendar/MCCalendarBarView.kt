/*
 * Month navigation bar with a title and back and next buttons that step a CalendarLayout by one
 * month and show the label it hands back. Every constructor runs setUp first, which inflates the
 * views and wires the clicks, and the constructors that take attributes then run setUpAttribute to
 * restyle those inflated views. Button taps do nothing until setUpCalendar supplies the calendar,
 * and that call also sets the title to the calendar's current month label.
 */
package com.ixtevo.v1.mcore.components.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixtevo.v1.mcore.components.R
import com.ixtevo.v1.mcore.components.databinding.LayoutCustomCalendarBarBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MCCalendarBarView : FrameLayout {

    private var _binding: LayoutCustomCalendarBarBinding? = null
    private val binding get() = _binding!!
    /**
     * Stays null until setUpCalendar, and the ?. calls in the click listeners turn taps before
     * then into no-ops.
     */
    private var mCalendarView: CalendarLayout? = null
    private var textColor = -1
    private var drawableStart = -1
    private var drawableEnd  = -1

    /**
     * This constructor has no attributes, so it skips setUpAttribute and the inflated layout keeps
     * its own colours and icons.
     */
    constructor(context: Context) : super(context, null) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        setUp()
        setUpAttribute(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUp()
        setUpAttribute(attrs)
    }

    private fun setUpAttribute(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.MCCalendarBarLayout, 0, 0)
        // -1 marks an icon that was not given; every int is a colour, so the colour is checked by
        // presence. A view whose attribute was not given is left unchanged.
        val hasTextColor = array.hasValue(R.styleable.MCCalendarBarLayout_textColor)
        textColor = array.getColor(R.styleable.MCCalendarBarLayout_textColor, -1)
        drawableStart = array.getResourceId(R.styleable.MCCalendarBarLayout_drawableStart, -1)
        drawableEnd = array.getResourceId(R.styleable.MCCalendarBarLayout_drawableEnd, -1)
        // The values are copied into fields before recycle, and the views are updated only
        // afterwards.
        array.recycle()
        if(hasTextColor) binding.mTextViewTitle.setTextColor(textColor)
        if(drawableStart != -1) binding.mImageViewBack.setImageResource(drawableStart)
        if(drawableEnd != -1) binding.mImageViewNext.setImageResource(drawableEnd)
    }

    private fun setUp() {
        _binding = LayoutCustomCalendarBarBinding.inflate(LayoutInflater.from(context), this, true)
        // Back
        binding.mImageViewBack.setOnClickListener {
            // backMonth receives a callback that writes the new month label into the title.
            mCalendarView?.backMonth { binding.mTextViewTitle.text = it }
        }
        // Next
        binding.mImageViewNext.setOnClickListener {
            mCalendarView?.nextMonth { binding.mTextViewTitle.text = it }
        }
    }

    /**
     * Replaces any earlier calendar and refreshes the title at once, so the title matches before
     * the first tap.
     */
    fun setUpCalendar(calendarView: CalendarLayout) {
        mCalendarView = calendarView
        binding.mTextViewTitle.text = calendarView.currentMonthLabel()
    }

    private fun toSimpleString(date: Date): String {
        return SimpleDateFormat("MMMM yyy", Locale.getDefault()).format(date)
    }
}
