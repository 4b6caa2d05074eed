/*
 * Acts as a single app-wide image loader that forwards every load overload and clean unchanged to
 * the currently selected delegate. Assigning loader swaps that delegate, so only calls made after
 * the assignment use the other library. Both concrete loaders are created lazily, so the
 * Picasso-backed one is only built once it is selected.
 */
package com.ixtevo.v1.mcore.core.config.media

import android.content.Context
import android.view.View
import android.widget.ImageView
import java.io.File

object MAppImageLoader : MImageLoader {

    private val glideImageLoader: MImageLoader by lazy { GlideImageLoader() }
    private val  picassoImageLoader:MImageLoader by lazy {  PicassoImageLoader()}

    /**
     * This initializer reads glideImageLoader, so the Glide loader is built together with the
     * object. The setter does not run for the initial GLIDE value, so this default must stay in
     * step with it.
     */
    private var defaultImageLoader: MImageLoader = glideImageLoader
    var loader: MImageLoaderType = MImageLoaderType.GLIDE
        get() = field
        set(value) {
            field=value
            // The when covers both loader types, so after any assignment the delegate matches the
            // stored type.
            defaultImageLoader = when (value) {

                MImageLoaderType.GLIDE -> glideImageLoader
                MImageLoaderType.PICASSO -> picassoImageLoader
            }
        }

    override fun load(imageView: ImageView, path: String) {
        defaultImageLoader.load(imageView, path)
    }

    override fun load(imageView: ImageView, view: View, path: String) {
        defaultImageLoader.load(imageView, view, path)
    }

    override fun load(imageView: ImageView, path: String, viewLoading: View?) {
        defaultImageLoader.load(imageView, path, viewLoading)
    }

    override fun load(imageView: ImageView, path: String, placeHolder: Int, drawableError: Int) {
        defaultImageLoader.load(imageView, path, placeHolder, drawableError)
    }

    override fun load(imageView: ImageView, file: File) {
        defaultImageLoader.load(imageView, file)
    }

    override fun load(imageView: ImageView, file: File, viewLoading: View?) {
        defaultImageLoader.load(imageView, file, viewLoading)
    }

    override fun load(imageView: ImageView, file: File, placeHolder: Int, drawableError: Int) {
        defaultImageLoader.load(imageView, file, placeHolder, drawableError)
    }

    override fun load(
        imageView: ImageView, file: File, placeHolder: Int, drawableError: Int,
        isCircleCrop: Boolean, isClean: Boolean
    ) {
        defaultImageLoader.load(imageView, file, placeHolder, drawableError, isCircleCrop, isClean)
    }

    override fun load(imageView: ImageView, viewLoading: View, path: String, isClean: Boolean) {
        defaultImageLoader.load(imageView, viewLoading, path, isClean)
    }

    override fun load(
        imageView: ImageView, viewLoading: View, path: String, isCircleCrop: Boolean,
        isClean: Boolean
    ) {
        defaultImageLoader.load(imageView, viewLoading, path, isCircleCrop, isClean)
    }

    /**
     * Only the current delegate's caches are cleared; after a switch, the other library's caches
     * stay as they were.
     */
    override fun clean(context: Context) {
        defaultImageLoader.clean(context)
    }
}
