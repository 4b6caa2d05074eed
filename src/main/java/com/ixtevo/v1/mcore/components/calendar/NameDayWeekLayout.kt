/*
 * Weekday header cell that inflates its layout at construction and shows one title in tvWeekday.
 * loadData and setTitle both set that same text. The text colour can be given either as a colour
 * int or as a string, which is converted through mValidColor with this view's context before it is
 * applied.
 */
package com.ixtevo.v1.mcore.components.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixtevo.v1.mcore.components.databinding.LayoutNameDayWeekBinding
import com.ixtevo.v1.mcore.ui.extensions.mValidColor

class NameDayWeekLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var _binding: LayoutNameDayWeekBinding? = null
    /**
     * init sets the binding during construction, before any public method can run.
     */
    private val binding get() = _binding!!

    init {
        _binding = LayoutNameDayWeekBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun loadData(title : String) {
        binding.tvWeekday.text = title
    }

    fun setTextColor(colorInt : Int) {
        binding.tvWeekday.setTextColor(colorInt)
    }

    fun setTextColor(color : String) {
        val colorInt = color.mValidColor(context)
        binding.tvWeekday.setTextColor(colorInt)
    }

    fun setTitle(title : String) {
        binding.tvWeekday.text = title
    }
}
