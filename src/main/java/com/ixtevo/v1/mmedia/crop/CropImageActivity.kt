/*
 * Displays the image behind the source Uri in a CropImageView, with options taken from the extras
 * CropImage set. The crop menu action writes the cropped bitmap as a PNG in the cache directory
 * and finishes with that file's Uri as the result data. A missing or unreadable source ends the
 * activity at once with RESULT_CANCELED.
 */
package com.ixtevo.v1.mmedia.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.ixtevo.v1.mmedia.crop.databinding.CropImageActivityBinding
import java.io.File

/**
 * Shows the image CropImage was given; its menu action saves the crop to a file in the cache
 * folder and returns that file's Uri as the result's data.
 */
class CropImageActivity : AppCompatActivity() {

    companion object {
        /**
         * Menu item id that onOptionsItemSelected checks for.
         */
        const val MENU_CROP = 1
    }

    private lateinit var binding: CropImageActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CropImageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding.cropImageView) {
            // A missing extra keeps the view's current value. A name matching no constant makes
            // valueOf throw IllegalArgumentException.
            guidelines = CropImageView.Guidelines.valueOf(intent.getStringExtra(CropImage.EXTRA_GUIDELINES) ?: guidelines.name)
            cropShape = CropImageView.CropShape.valueOf(intent.getStringExtra(CropImage.EXTRA_SHAPE) ?: cropShape.name)
            fixAspectRatio = intent.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false)
        }
        val source = intent.getParcelableExtra<Uri>(CropImage.EXTRA_SOURCE)
        // The bitmap is null when there is no source, the stream cannot be opened, or decoding
        // fails.
        val bitmap = source?.let { contentResolver.openInputStream(it)?.use { input -> BitmapFactory.decodeStream(input) } }
        if (bitmap == null) {
            // The caller gets RESULT_CANCELED with no data, and the return skips showing the
            // image.
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        binding.cropImageView.setImageBitmapToCrop(bitmap)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Only this item is added, and it is always shown as an action.
        menu.add(Menu.NONE, MENU_CROP, Menu.NONE, R.string.crop_image_menu_crop)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other items, such as Up, go to the superclass.
        if (item.itemId != MENU_CROP) return super.onOptionsItemSelected(item)
        val cropped = binding.cropImageView.getCroppedImage(
            intent.getIntExtra(CropImage.EXTRA_MIN_WIDTH, 0),
            intent.getIntExtra(CropImage.EXTRA_MIN_HEIGHT, 0)
        ) ?: return true
        // The timestamp in the name gives each crop its own file.
        val file = File(cacheDir, "crop_${System.currentTimeMillis()}.png")
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { cropped.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The file Uri is the result data that CropImage.getActivityResult reads.
        setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        finish()
        return true
    }
}
