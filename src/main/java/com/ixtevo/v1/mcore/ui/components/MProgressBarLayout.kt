/*
 * Custom FrameLayout that, on construction, inflates its progress bar layout as its own child and
 * keeps the generated binding to reach the inflated views.
 */
package com.ixtevo.v1.mcore.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.ixtevo.v1.mcore.ui.databinding.MLayoutProgressBarBinding

class MProgressBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr){

    private var _binding: MLayoutProgressBarBinding? = null
    private val binding get() = _binding!!

    init {
        // Must run before binding is read, since the getter force-unwraps _binding.
        _binding = MLayoutProgressBarBinding.inflate(LayoutInflater.from(context), this, true)
        // Swallows clicks so they don't reach the views underneath the overlay
        binding.lyProgressBar.setOnClickListener {  }
    }

}
