package com.ixtevo.v1.mcore.ui.extensions

import android.content.res.Resources

/**
 * Converts px to dp and truncates. At density 3.0, 100.mDp is 33.
 */
val Int.mDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()


/**
 * Truncates. At density 2.75, 10.mPx is 27.
 */
val Int.mPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Int.mFormatNumber(): String {
    // Pads only 1 to 9 to two digits, so 7 gives "07". Zero and negatives stay unpadded.
    return if (1 > this || 9 < this) {
        this.toString()
    } else "0$this"
}

fun Int.mFormatTime(): String {
    // Unlike mFormatNumber, zero is padded too, so 0 gives "00".
    return if (0 > this || 9 < this) {
        this.toString()
    } else "0$this"
}

/**
 * The Float form of mPx: dp to px.
 */
fun getMPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

/**
 * The Float form of mDp: px to dp.
 */
fun getMDp(px: Int): Float = px / Resources.getSystem().displayMetrics.density
