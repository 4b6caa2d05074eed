/*
 * Adapts the image-loader contract to Glide. Every public load overload forwards to one of two
 * private helper families, one for a path string and one for a File, and each helper builds its
 * RequestOptions through requestOptionsBuilder before starting a Glide request tied to the
 * ImageView's context. Path loads that take a loading view show it first and hide it from a
 * request listener once Glide finishes. Cache bypass and circle cropping are reached only through
 * the longer overloads. clean empties both Glide caches.
 */
package com.ixtevo.v1.mcore.core.config.media

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.io.File

/** An invalid resource */
private const val INVALID_RES = 0

/**
 * A wrapper to the GLide Image loading library
 */
internal class GlideImageLoader : MImageLoader {

    /**
     * Starts from empty options and adds only what was asked for. A resource ID equal to
     * INVALID_RES, which is never a valid Android resource ID, leaves the placeholder or error
     * image unset. For example, passing only a placeholder sets that placeholder, sets no error
     * image and keeps caching on.
     */
    private fun requestOptionsBuilder(
        placeHolder: Int = INVALID_RES, drawableError: Int = INVALID_RES,
        isClean: Boolean = false, isCircleCrop: Boolean = false
    ): RequestOptions {
        val options = RequestOptions()
        if (placeHolder != INVALID_RES) {
            options.placeholder(placeHolder)
        }
        if (drawableError != INVALID_RES) {
            options.error(drawableError)
        }
        if (isClean) {
            // A clean load skips both the disk and the memory cache, so the image is fetched and
            // decoded again on every call. This matters when the content behind the same path has
            // changed.
            options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        }
        if (isCircleCrop) {
            options.circleCrop()
        }
        return options
    }

    private fun loadWithPath(
        imageView: ImageView, path: String, placeHolder: Int = INVALID_RES,
        drawableError: Int = INVALID_RES
    ) {
        // Take default options
        val options = requestOptionsBuilder(placeHolder, drawableError)
        Glide.with(imageView.context)
            .load(path)
            .apply(options)
            .into(imageView)
    }

    /**
     * This variant shows the view before the request starts and hides it from the listener on both
     * success and failure, so the indicator never stays up after Glide is done.
     */
    private fun loadWithPath(
        imageView: ImageView, view: View, path: String, placeHolder: Int = INVALID_RES,
        drawableError: Int = INVALID_RES, isClean: Boolean = false, isCircleCrop: Boolean = false
    ) {
        view.visibility = View.VISIBLE
        val options = requestOptionsBuilder(placeHolder, drawableError, isClean, isCircleCrop)
        Glide.with(imageView.context)
            .load(path)
            .apply(options)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false from either callback lets Glide put the error drawable or
                    // the loaded image into imageView as usual; the listener only toggles the
                    // indicator.
                    view.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?, target: Target<Drawable>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    view.visibility = View.GONE
                    return false
                }
            })
            .into(imageView)
    }


    private fun loadWithFile(
        imageView: ImageView, file: File, placeHolder: Int = INVALID_RES,
        drawableError: Int = INVALID_RES
    ) {
        // Take default options
        val options = requestOptionsBuilder(placeHolder, drawableError)
        Glide.with(imageView.context)
            .load(file)
            .apply(options)
            .into(imageView)
    }

    private fun loadWithFile(
        imageView: ImageView, file: File, placeHolder: Int = INVALID_RES,
        drawableError: Int = INVALID_RES, isClean: Boolean = false, isCircleCrop: Boolean = false
    ) {
        val options = requestOptionsBuilder(placeHolder, drawableError, isClean, isCircleCrop)
        Glide.with(imageView.context)
            .load(file)
            .apply(options)
            .into(imageView)
    }

    override fun load(imageView: ImageView, path: String) {
        loadWithPath(imageView, path)
    }

    override fun load(imageView: ImageView, view: View, path: String) {
        loadWithPath(imageView, view, path)
    }

    /**
     * A null loading view falls back to the plain path load, so no listener is attached.
     */
    override fun load(imageView: ImageView, path: String, viewLoading: View?) {
        if (viewLoading != null) loadWithPath(imageView, viewLoading, path) else loadWithPath(imageView, path)
    }

    override fun load(imageView: ImageView, path: String, placeHolder: Int, drawableError: Int) {
        loadWithPath(imageView, path, placeHolder, drawableError)
    }

    override fun load(imageView: ImageView, file: File) {
        loadWithFile(imageView, file)
    }

    override fun load(imageView: ImageView, file: File, viewLoading: View?) {
        // No loading view is shown for a local file, which loads at once.
        loadWithFile(imageView, file)
    }

    override fun load(imageView: ImageView, file: File, placeHolder: Int, drawableError: Int) {
        loadWithFile(imageView, file, placeHolder, drawableError)
    }

    /**
     * This overload receives isCircleCrop before isClean, but loadWithFile takes isClean first, so
     * the flags are passed in swapped order to keep each one in its place.
     */
    override fun load(
        imageView: ImageView, file: File, placeHolder: Int, drawableError: Int, isCircleCrop: Boolean,
        isClean: Boolean
    ) {
        loadWithFile(imageView, file, placeHolder, drawableError, isClean, isCircleCrop)
    }

    override fun load(imageView: ImageView, viewLoading: View, path: String, isClean: Boolean) {
        loadWithPath(imageView, viewLoading, path, isClean = isClean)
    }

    override fun load(
        imageView: ImageView, viewLoading: View, path: String, isCircleCrop: Boolean,
        isClean: Boolean
    ) {
        loadWithPath(imageView, viewLoading, path, isClean = isClean, isCircleCrop = isCircleCrop)
    }

    /**
     * Glide requires clearMemory on the main thread and clearDiskCache off it. The first call is
     * therefore posted to the main looper and the second runs on a new thread, and both can finish
     * after clean has returned.
     */
    override fun clean(context: Context) {
        Handler(Looper.getMainLooper()).post { Glide.get(context).clearMemory() }
        Thread { Glide.get(context).clearDiskCache() }.start()
    }

}
