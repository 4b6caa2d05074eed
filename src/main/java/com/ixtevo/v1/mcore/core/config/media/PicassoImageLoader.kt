/*
 * Implements MImageLoader with one override for each declared method, eleven in all, covering path
 * loads, File loads and clean(context).
 */
package com.ixtevo.v1.mcore.core.config.media

import android.content.Context
import android.view.View
import android.widget.ImageView
import java.io.File

class PicassoImageLoader : MImageLoader {
    override fun load(imageView: ImageView, path: String) {
        TODO()
    }

    override fun load(imageView: ImageView, view: View, path: String) {
        TODO()
    }

    override fun load(imageView: ImageView, path: String, viewLoading: View?) {
        TODO()
    }

    /**
     * Overrides may not restate default values, so placeHolder and drawableError still default to
     * 0 from the interface when called through this class.
     */
    override fun load(imageView: ImageView, path: String, placeHolder: Int, drawableError: Int) {
        TODO()
    }

    override fun load(imageView: ImageView, file: File) {
        TODO()
    }

    override fun load(imageView: ImageView, file: File, viewLoading: View?) {
        TODO()
    }

    override fun load(imageView: ImageView, file: File, placeHolder: Int, drawableError: Int) {
        TODO()
    }

    /**
     * When isCircleCrop and isClean are omitted, they take true and false as declared in
     * MImageLoader.
     */
    override fun load(
        imageView: ImageView,
        file: File,
        placeHolder: Int,
        drawableError: Int,
        isCircleCrop: Boolean,
        isClean: Boolean
    ) {
        TODO()
    }

    /**
     * Here isClean defaults to true, but in the next override it defaults to false, following the
     * interface declarations.
     */
    override fun load(
        imageView: ImageView,
        viewLoading: View,
        path: String,
        isClean: Boolean
    ) {
        TODO()
    }

    override fun load(
        imageView: ImageView,
        viewLoading: View,
        path: String,
        isCircleCrop: Boolean,
        isClean: Boolean
    ) {
        TODO()
    }

    override fun clean(context: Context) {
        TODO()
    }
}
