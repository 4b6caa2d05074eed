package com.galnolia.common.components.attached

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galnolia.common.components.databinding.LayoutFAdjunctBinding
import com.galnolia.common.data.quotation.FParameter
import java.io.File

/**
 * One document a request asks for (a plan's parameter): its label, marked when required, and the
 * file attached to it. A tap on the row runs the action given to loadWidget.
 */
class FLayoutAdjunct @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutFAdjunctBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var parameters: FParameter
        private set

    /** The attached file; its delete button sets it back to null. */
    var file: File? = null
        set(value) {
            field = value
            binding.lfAdjunct.loadFile(value) { file = null }
        }

    init {
        file = null
    }

    fun loadWidget(parameterAdjunct: FParameter, adjunct: () -> Unit) {
        parameters = parameterAdjunct
        binding.tvNameAdjunct.text = if (parameterAdjunct.isRequired()) "${parameterAdjunct.label} *" else parameterAdjunct.label
        setOnClickListener { adjunct() }
    }
}
