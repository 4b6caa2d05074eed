/*
 * Renders one calendar day cell. loadData sets the background, text colour and marker visibility
 * from the MCDay and today's date, and setSelectedDay later switches the cell between the selected
 * and non-selected looks. loadData sets mIsCurrentDay, and loadSelection reads it to choose
 * between the today look and the plain unselected look when a day is deselected, so loadData must
 * run before setSelectedDay. The drawable and colour setters only store values, which take effect
 * on the next loadData or setSelectedDay call and not on what is already drawn.
 */
package com.ixtevo.v1.mcore.components.calendar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.ixtevo.v1.mcore.components.R
import com.ixtevo.v1.mcore.components.calendar.models.MCDay
import com.ixtevo.v1.mcore.components.databinding.LayoutCustomDayBinding
import com.ixtevo.v1.mcore.ui.extensions.mValidColor
import java.util.Calendar

class DayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var _binding: LayoutCustomDayBinding? = null
    /**
     * Inflation happens in init during construction, so every method called afterwards finds a
     * non-null binding.
     */
    private val binding get() = _binding!!
    /**
     * Only loadSelection writes this. A day passed to loadData with selected true looks selected
     * but leaves this false, so getCheck reflects setSelectedDay calls only.
     */
    private var mIsSelected: Boolean = false
    private var mIsCurrentDay: Boolean = false
    /**
     * Holds the last day passed to loadData, or an empty MCDay before the first call.
     */
    private var mItemDay: MCDay = MCDay()
    /**
     * Drawable resource ids: the today cell uses the default one, a chosen cell uses the selected
     * one and every other cell uses the unselected one.
     */
    private var mBackgroundDefault: Int = R.drawable.bg_custom_day_default
    private var mBackgroundSelected: Int = R.drawable.bg_custom_day_selected
    private var mBackgroundUnSelected: Int = R.drawable.bg_custom_day_unselected
    private var mColorTextSelected: Int = Color.BLACK
    private var mColorTextUnSelected: Int = Color.BLACK

    init {
        _binding = LayoutCustomDayBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun loadData(day: MCDay, setOnclick: (MCDay) -> Unit) {
        mItemDay = day
        // Se valida si es un dia cualquiera o el el dia actual.
        val date = Calendar.getInstance()
        val requestDate: Calendar? = day.calendar
        // The cell counts as today only when it is enabled, has a calendar, and its day, month and
        // year all match the device's current date. For example, a day of 5 March compared with a
        // current date of 5 April fails on MONTH and takes the else branch.
        if (day.enable && requestDate != null && requestDate.get(Calendar.DAY_OF_MONTH) == date.get(
                Calendar.DAY_OF_MONTH
            ) && requestDate.get(Calendar.MONTH) == date.get(Calendar.MONTH) && requestDate.get(
                Calendar.YEAR
            ) == date.get(Calendar.YEAR)
        ) {
            // The today look pairs the default background with the selected text colour and shows
            // the current-day marker.
            mIsCurrentDay = true
            binding.tvCustomDay.setBackgroundResource(mBackgroundDefault)
            binding.tvCustomDay.setTextColor(mColorTextSelected)
            binding.ivCurrentDay.visibility = View.VISIBLE
        } else {
            binding.tvCustomDay.setBackgroundResource(mBackgroundUnSelected)
            binding.tvCustomDay.setTextColor(mColorTextUnSelected)
            binding.ivCurrentDay.visibility = View.GONE
            mIsCurrentDay = false
        }

        // This runs after the today check, so a selected day replaces the today background and
        // colour while the today marker stays visible.
        if (day.selected) {
            // Se valida si el usuario ya selecciono esta fecha.
            binding.tvCustomDay.setBackgroundResource(mBackgroundSelected)
            binding.tvCustomDay.setTextColor(mColorTextSelected)
        }

        // Validation Event on day.
        if (day.hasEvent && day.enable) {
            // Se valida si se asigna un color especifico al evento del dia.
            val eventColor: Int = day.eventColor.mValidColor(context)
            // mutate gives this image its own drawable state, so the tint does not spread to other
            // views that load the same drawable.
            DrawableCompat.setTint(binding.ivCustomEvent.drawable.mutate(), eventColor)
            binding.ivCustomEvent.visibility = View.VISIBLE
        } else {
            binding.ivCustomEvent.visibility = View.GONE
        }
        // Day
        if (day.enable) {
            binding.tvCustomDay.text = day.dia.toString()
            // The callback receives the same MCDay given to loadData and decides for itself
            // whether to call setSelectedDay.
            binding.lyCustomDay.setOnClickListener {
                setOnclick(day)
            }
        }
    }

    fun setSelectedDay(isSelected: Boolean) {
        loadSelection(isSelected)
    }

    fun getCheck(): Boolean {
        return mIsSelected
    }

    fun getItemDay(): MCDay {
        return mItemDay
    }

    /**
     * Selecting always applies the selected look. Deselecting falls back to the today look or the
     * unselected look, depending on mIsCurrentDay from the last loadData.
     */
    private fun loadSelection(isCheck: Boolean) {
        mIsSelected = isCheck
        if (isCheck) {
            binding.tvCustomDay.setBackgroundResource(mBackgroundSelected)
            binding.tvCustomDay.setTextColor(mColorTextSelected)
        } else {
            if (mIsCurrentDay) {
                binding.tvCustomDay.setBackgroundResource(mBackgroundDefault)
                binding.tvCustomDay.setTextColor(mColorTextSelected)
            } else {
                binding.tvCustomDay.setBackgroundResource(mBackgroundUnSelected)
                binding.tvCustomDay.setTextColor(mColorTextUnSelected)
            }
        }
    }

    /**
     * These setters only store values, so call them before loadData for them to show on the
     * current cell.
     */
    fun setBackgroundDefault(intDrawable: Int) {
        mBackgroundDefault = intDrawable
    }

    fun setBackgroundSelected(intDrawable: Int) {
        mBackgroundSelected = intDrawable
    }

    fun setBackgroundUnSelected(intDrawable: Int) {
        mBackgroundUnSelected = intDrawable
    }

    fun setTextColorSelected(intColor: Int) {
        mColorTextSelected = intColor
    }

    fun setTextColorUnSelected(intColor: Int) {
        mColorTextUnSelected = intColor
    }
}
