package com.ixtevo.v1.mmedia.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

object MediaHelper {

    private const val MAX_SIDE = 1024
    private const val QUALITY = 85

    /** A new, empty file for the camera to write a profile picture into, in dir (the app's cache). */
    fun createLocalProfilePicture(dir: File): File = File.createTempFile("profile_", ".jpg", dir)

    /**
     * A JPEG copy of the image file behind uri, halved until no side is over 1024 pixels.
     */
    fun getReducedBitmapFile(uri: Uri): File {
        val path = uri.path ?: throw IllegalArgumentException("No file behind $uri")
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IllegalArgumentException("Not an image: $path")
        val file = File.createTempFile("reduced_", ".jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        return file
    }
}
