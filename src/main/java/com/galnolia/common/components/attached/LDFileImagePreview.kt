/*
 * Compound view that previews an attached image from either a local File or a remote path, with a
 * name label, an attach icon and a delete button. setFile and setPathURL load the image through
 * MAppImageLoader, set the label from mNameExtDoc and show the delete button. The delete button
 * resets both mFile and mPath to the empty placeholder. mFile and mPath are stored separately, so
 * setting a file leaves any earlier path in place.
 */
package com.galnolia.common.components.attached

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixtevo.v1.mcore.core.config.media.MAppImageLoader
import com.galnolia.common.components.databinding.LayoutLdFileImagePreviewBinding
import com.galnolia.common.utils.mNameExtDoc
import java.io.File

class LDFileImagePreview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mFile: File? = null
    private var mPath = ""

    private var _binding: LayoutLdFileImagePreviewBinding? = null
    /**
     * Throws if read while _binding is null. It is assigned in init and never cleared here, so it
     * is valid for the view's whole life.
     */
    private val binding get() = _binding!!

    init {
        val inflater = LayoutInflater.from(context)

        // attachToParent is true, so the inflated layout becomes a child of this FrameLayout.
        _binding = LayoutLdFileImagePreviewBinding.inflate(inflater, this, true)

        // Delete clears both the file and the path, not just the file, so getPathFile returns ""
        // and contentPathFile returns false afterwards.
        binding.ivDelete.setOnClickListener { clearAllFile() }

    }

    fun setTitle(title: String){
        binding.tvTitle.text = title
    }

    fun actionAdjunct(adjunct:()->Unit){
        binding.clAdjunct.setOnClickListener {
            adjunct()
        }
    }
    /**
     * An empty url is ignored completely: mPath, the image and the delete button's visibility keep
     * whatever they were before.
     */
    fun setPathURL(url: String,isDeleteVisible:Boolean = true) {
        if (url.isNotEmpty()) {
            mPath = url
            loadURL()
            if (isDeleteVisible){
                binding.ivDelete.visibility = View.VISIBLE
            }else{
                binding.ivDelete.visibility = View.GONE
            }
        }
    }

    /**
     * mPath is left as it was, so after setPathURL("a.jpg") and then setFile(f), getPathFile still
     * returns "a.jpg". INVISIBLE keeps the icon's layout space, while loadURL uses GONE.
     */
    fun setFile(file: File) {
        mFile = file
        MAppImageLoader.load(binding.ivPreview, file)
        file.name.mNameExtDoc { name, _ -> binding.tvNameImage.text = name }
        binding.ivIcon.visibility = View.INVISIBLE
        binding.ivDelete.visibility = View.VISIBLE
    }

    fun getFile(): File? = mFile
    fun getPathFile(): String = mPath
    /**
     * True once a non-empty URL has been set, until delete is pressed.
     */
    fun contentPathFile():Boolean = mPath.isNotEmpty()

    //Private
    private fun clearFile() {
        mFile = null
        if (mPath.isNotEmpty()){
            loadURL()
        }else{
            binding.ivPreview.setImageResource(android.R.color.transparent)
            binding.ivIcon.visibility = View.VISIBLE
            binding.tvNameImage.text = "Adjuntar imagen"
        }
        binding.ivDelete.visibility = View.GONE
    }
    /**
     * Restores the state shown before anything is attached.
     */
    private fun clearAllFile() {
        mFile = null
        mPath = ""

        binding.ivPreview.setImageResource(android.R.color.transparent)
        binding.ivIcon.visibility = View.VISIBLE
        binding.tvNameImage.text = "Adjuntar imagen"
        binding.ivDelete.visibility = View.GONE
    }
    /**
     * Reads mPath, so callers must assign it first. The label comes from mNameExtDoc's first
     * callback argument, and the second is ignored.
     */
    private fun loadURL(){
        mPath.mNameExtDoc { name, _ -> binding.tvNameImage.text = name }
        MAppImageLoader.load(binding.ivPreview, mPath)
        binding.ivIcon.visibility = View.GONE
    }
}
