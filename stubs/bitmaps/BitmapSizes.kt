// Stand-in for an image loader's bitmap size helper: bytes the bitmap holds.
package bitmaps

import android.graphics.Bitmap

object BitmapSizes {
    @JvmStatic
    fun sizeOf(bitmap: Bitmap): Int = bitmap.allocationByteCount
}
