package com.ixtevo.v1.mmedia.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max
import kotlin.math.min

/**
 * Shows the image to crop with its crop area outlined, and cuts that area out.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    enum class Guidelines { OFF, ON_TOUCH, ON }

    enum class CropShape { RECTANGLE, OVAL }

    var guidelines = Guidelines.ON_TOUCH
    var cropShape = CropShape.RECTANGLE
    var fixAspectRatio = false
    private var bitmap: Bitmap? = null
    private val guidePaint = Paint().apply { color = Color.WHITE; strokeWidth = 2f; style = Paint.Style.STROKE }

    fun setImageBitmapToCrop(source: Bitmap) {
        bitmap = source
        setImageBitmap(source)
    }

    /**
     * The crop area, centred: the largest square when the aspect ratio is fixed, else the whole
     * image; scaled up when smaller than minWidth x minHeight. An oval shape leaves the corners
     * transparent.
     */
    fun getCroppedImage(minWidth: Int, minHeight: Int): Bitmap? {
        val source = bitmap ?: return null
        val side = min(source.width, source.height)
        val width = if (fixAspectRatio) side else source.width
        val height = if (fixAspectRatio) side else source.height
        var cropped = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
        val scale = max(minWidth.toFloat() / width, minHeight.toFloat() / height)
        if (scale > 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, (width * scale).toInt(), (height * scale).toInt(), true)
        }
        if (cropShape == CropShape.OVAL) {
            val oval = Bitmap.createBitmap(cropped.width, cropped.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(oval)
            val path = Path().apply { addOval(0f, 0f, cropped.width.toFloat(), cropped.height.toFloat(), Path.Direction.CW) }
            canvas.clipPath(path)
            canvas.drawBitmap(cropped, 0f, 0f, null)
            cropped = oval
        }
        return cropped
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (guidelines != Guidelines.ON) return
        // Rule-of-thirds lines over the view.
        for (i in 1..2) {
            canvas.drawLine(width * i / 3f, 0f, width * i / 3f, height.toFloat(), guidePaint)
            canvas.drawLine(0f, height * i / 3f, width.toFloat(), height * i / 3f, guidePaint)
        }
    }
}
