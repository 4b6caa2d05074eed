/*
 * Builds the Intent that opens CropImageActivity: the source Uri and options travel as extras
 * under keys that the activity reads back. After the activity finishes, getActivityResult takes
 * the saved crop's Uri from the result Intent.
 */
package com.ixtevo.v1.mmedia.crop

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Starts CropImageActivity for an image and reads the Uri of the file it saved.
 */
object CropImage {

    /**
     * The keys below are shared with CropImageActivity. Enum options are stored by name and read
     * back there with valueOf.
     */
    internal const val EXTRA_SOURCE = "com.ixtevo.v1.mmedia.crop.SOURCE"
    internal const val EXTRA_GUIDELINES = "com.ixtevo.v1.mmedia.crop.GUIDELINES"
    internal const val EXTRA_SHAPE = "com.ixtevo.v1.mmedia.crop.SHAPE"
    internal const val EXTRA_MIN_WIDTH = "com.ixtevo.v1.mmedia.crop.MIN_WIDTH"
    internal const val EXTRA_MIN_HEIGHT = "com.ixtevo.v1.mmedia.crop.MIN_HEIGHT"
    internal const val EXTRA_FIX_ASPECT_RATIO = "com.ixtevo.v1.mmedia.crop.FIX_ASPECT_RATIO"

    class ActivityResult(val uri: Uri)

    class ActivityBuilder(private val source: Uri) {
        /**
         * This template Intent has no component; getIntent adds one to a copy.
         */
        private val intent = Intent().putExtra(EXTRA_SOURCE, source)

        fun setGuidelines(guidelines: CropImageView.Guidelines) = apply { intent.putExtra(EXTRA_GUIDELINES, guidelines.name) }

        /**
         * Both minimums are read with a default of 0, which means no upscaling.
         */
        fun setMinCropResultSize(width: Int, height: Int) = apply {
            intent.putExtra(EXTRA_MIN_WIDTH, width).putExtra(EXTRA_MIN_HEIGHT, height)
        }

        fun setCropShape(shape: CropImageView.CropShape) = apply { intent.putExtra(EXTRA_SHAPE, shape.name) }

        fun setFixAspectRatio(fix: Boolean) = apply { intent.putExtra(EXTRA_FIX_ASPECT_RATIO, fix) }

        /**
         * The template is copied, so the same builder can produce several intents without changing
         * the template.
         */
        fun getIntent(context: Context): Intent = Intent(intent).setClass(context, CropImageActivity::class.java)
    }

    fun activity(uri: Uri) = ActivityBuilder(uri)

    /** The result CropImageActivity handed back: the saved crop's Uri is the Intent's data. */
    fun getActivityResult(data: Intent?): ActivityResult = ActivityResult(data!!.data!!)
}
