/*
 * Declares clean(context) and ten load overloads that put an image from a path string or a File
 * into an ImageView. Some overloads add placeholder and error drawable ids, a loading View, or
 * circle-crop and clean flags.
 */
package com.ixtevo.v1.mcore.core.config.media

import android.content.Context
import android.view.View
import android.widget.ImageView
import java.io.File

interface MImageLoader {

    fun clean(context: Context)

    fun load(imageView: ImageView, path: String)

    fun load(imageView: ImageView, path: String, placeHolder: Int = 0, drawableError: Int = 0)

    fun load(imageView: ImageView, view: View, path: String)

    /**
     * Four positional arguments ending in a Boolean resolve here rather than to the next overload,
     * because Kotlin prefers the candidate that needs no default values, so that Boolean is
     * isClean.
     */
    fun load(imageView: ImageView, viewLoading: View, path: String, isClean: Boolean = true)

    fun load(
        imageView: ImageView,
        viewLoading: View,
        path: String,
        isCircleCrop: Boolean = true,
        isClean: Boolean = false
    )

    fun load(imageView: ImageView, path: String, viewLoading: View? = null)

    fun load(imageView: ImageView, file: File)
    fun load(imageView: ImageView, file: File, placeHolder: Int = 0, drawableError: Int = 0)

    fun load(imageView: ImageView, file: File, viewLoading: View? = null)

    fun load(
        imageView: ImageView,
        file: File,
        placeHolder: Int = 0,
        drawableError: Int = 0,
        isCircleCrop: Boolean = true,
        isClean: Boolean = false,
    )
}
