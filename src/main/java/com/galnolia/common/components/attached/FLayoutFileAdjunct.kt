package com.galnolia.common.components.attached

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galnolia.common.components.databinding.LayoutFFileAdjunctBinding
import java.io.File

/**
 * The file attached to an FLayoutAdjunct: its name and a button that removes it. Hidden while
 * there is no file.
 */
class FLayoutFileAdjunct @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutFFileAdjunctBinding.inflate(LayoutInflater.from(context), this, true)

    fun loadFile(file: File?, delete: () -> Unit) {
        visibility = if (file == null) GONE else VISIBLE
        binding.tvNameFile.text = file?.name
        binding.ivDelete.setOnClickListener { delete() }
    }
}
