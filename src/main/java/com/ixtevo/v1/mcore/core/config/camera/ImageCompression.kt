package com.ixtevo.v1.mcore.core.config.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URISyntaxException
import kotlin.math.roundToInt

/**
 * Every path is decoded, shrunk to fit within 1280x1280 with its aspect ratio kept, turned upright
 * from its EXIF orientation, and written as a JPEG.
 */
class ImageCompression(var context: Context) {

    companion object {
        /**
         * Upper bounds for each side of the output; the longer side ends at 1280 when the source
         * is larger.
         */
        private const val maxWidth = 1280.0f
        private const val maxHeight = 1280.0f

        private fun calculateInSampleSize(
            options: BitmapFactory.Options,
            reqWidth: Int,
            reqHeight: Int
        ): Int {
            // Raw height and width of image
            val height = options.outHeight
            val width = options.outWidth
            var inSampleSize = 1

            // Picks the smaller ratio so both sides stay at or above the requested size. For
            // 4000x3000 asked as 1280x960, both ratios are 3.125, which rounds to 3.
            if (height > reqHeight || width > reqWidth) {
                val heightRatio = height.toFloat() / reqHeight.toFloat()
                val widthRatio = width.toFloat() / reqWidth.toFloat()
                inSampleSize = if (heightRatio < widthRatio) heightRatio.roundToInt()
                else widthRatio.roundToInt()
            }
            // Raises the sample size until the decoded area is at most twice the requested area.
            // 12,000,000 / 3² = 1,333,333 is within 1280*960*2 = 2,457,600, so 3 stays.
            val totalPixels = (width * height).toFloat()
            val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()
            while (totalPixels / (inSampleSize * inSampleSize).toFloat() > totalReqPixelsCap) {
                inSampleSize++
            }
            return inSampleSize
        }
    }

    private val filename: String
        get() {
            val baseDirectory =
                Environment.getExternalStorageDirectory().toString() + "/Android/data/" + context.applicationContext.packageName + "/Files/Compressed"
            val dirPath = File(baseDirectory)
            if (!dirPath.exists()) {
                dirPath.mkdirs()
            }
            val file = "IMG_" + System.currentTimeMillis().toString() + ".jpg"
            return dirPath.absolutePath + "/" + file
        }

    /**
     * It is used for compression of images in android
     *
     * @param imagePath path of Image
     * @return path of the compressed image, or an empty string if the image can't be decoded or written
     */
    fun compressImage(imagePath: String): String {
        var photoPath = imagePath
        var scaledBitmap: Bitmap? = null
        val options = BitmapFactory.Options()

        // by setting this field as true, the actual bitmap pixels are not loaded in the memory.
        // Just the bounds are loaded.
        options.inJustDecodeBounds = true
        var bmp: Bitmap?
        val file = File(imagePath)
        // Inputs under "/storage" are read as plain files; anything else is parsed as a content
        // Uri.
        if (imagePath.startsWith("/storage")) {
            photoPath = file.absolutePath
            bmp = BitmapFactory.decodeFile(File(photoPath).absolutePath)
        } else {
            try {
                bmp = context.contentResolver.openInputStream(
                    Uri.parse(
                        imagePath
                    )
                )?.use { BitmapFactory.decodeStream(it) }
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                bmp = null
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                bmp = null
            }
        }


        // An input that can't be opened or decoded yields "", as documented.
        if (bmp == null) {
            return ""
        }

        var actualHeight = bmp.height
        var actualWidth = bmp.width

        // width and height values are set maintaining the aspect ratio of the image

        val imgRatio = actualWidth.toFloat() / actualHeight.toFloat()
        val maxRatio = maxWidth / maxHeight

        // Scales the longer side to the bound. 4000x3000 has ratio 1.33 > 1, so the height becomes
        // 1280 / 4000 * 3000 = 960 and the width 1280.
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                actualWidth = ((maxHeight / actualHeight.toFloat()) * actualWidth).toInt()
                actualHeight = maxHeight.toInt()
            } else if (imgRatio > maxRatio) {
                actualHeight = ((maxWidth / actualWidth.toFloat()) * actualHeight).toInt()
                actualWidth = maxWidth.toInt()
            } else {
                actualHeight = maxHeight.toInt()
                actualWidth = maxWidth.toInt()
            }
        }

        // setting inSampleSize value allows to load a scaled down version of the original image

        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)

        // inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false

        // this options allow android to claim the bitmap memory if it runs low on memory
        options.inDither = false
        options.inPurgeable = true
        options.inInputShareable = true
        options.inTempStorage = ByteArray(16 * 1024)


        try {
            // create an empty bitmap of the target size
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            bmp.recycle()
            return ""
        }

        // Scaling about the target centre, combined with drawing the source centred there, maps
        // the source onto the target exactly. For 4000x3000 into 1280x960, ratioX is 0.32 and the
        // left edge is drawn at 640 - 2000 = -1360. That edge lands at 640 + (-2000 * 0.32) = 0.
        val ratioX = actualWidth / bmp.width.toFloat()
        val ratioY = actualHeight / bmp.height.toFloat()
        val middleX = actualWidth / 2.0f
        val middleY = actualHeight / 2.0f

        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        // If the target bitmap couldn't be allocated, the canvas is null and nothing is drawn.
        val canvas = scaledBitmap?.let { Canvas(it) }
        canvas?.setMatrix(scaleMatrix)
        canvas?.drawBitmap(
            bmp,
            middleX - bmp.width / 2,
            middleY - bmp.height / 2,
            Paint(Paint.FILTER_BITMAP_FLAG)
        )
        // The source is released here, so bmp must not be touched after this line.
        bmp.recycle()


        // check the rotation of the image and display it properly
        try {
            val exif: ExifInterface
            // The resolved real path is preferred for reading EXIF; photoPath is the fallback.
            exif = if (FilePathUtil.getRealPath(context, Uri.parse(imagePath)) != null)
                ExifInterface(FilePathUtil.getRealPath(context, Uri.parse(imagePath)))
            else
                ExifInterface(photoPath)

            @SuppressLint("Recycle") val matrix = Matrix()
            // EXIF orientation codes 6, 3 and 8 need 90, 180 and 270 degree turns. Any other
            // value, including the default 0, leaves the identity matrix.
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                6 -> matrix.postRotate(90f)
                3 -> matrix.postRotate(180f)
                8 -> matrix.postRotate(270f)
            }
            // A 90 or 270 degree turn swaps the width and height of the copy.
            if (scaledBitmap != null) {
                scaledBitmap = Bitmap.createBitmap(
                    scaledBitmap,
                    0,
                    0,
                    scaledBitmap.width,
                    scaledBitmap.height,
                    matrix,
                    true
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }

        var out: FileOutputStream? = null
        // Each read of filename makes a new timestamped name, so it is read once to keep the
        // written file and the returned path the same.
        val path = filename
        try {

            out = FileOutputStream(path)

            // write the compressed bitmap at the destination specified by filename.

            scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, out)
        } catch (e: FileNotFoundException ) {
            e.printStackTrace()
            return ""
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return path
    }
}
