/*
 * Converts between dp and pixels and lays out banner views, falling back to a default size of 320
 * by 50 dp when no size is given.
 */
package com.velsavio.madsandroidsdk.utils

import android.content.Context
import android.content.res.Resources
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import kotlin.math.roundToInt

/**
 * Banner sizes in dp and pixels, and the layout that places a banner view on the screen.
 */
object BannerUtils {
    private const val DEFAULT_WIDTH_DP = 320f
    private const val DEFAULT_HEIGHT_DP = 50f

    class BannerSize(val widthPixels: Int, val heightPixels: Int)

    /**
     * Uses the system display density, while getBannerDefaultSize uses the density of the given
     * context.
     */
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    /**
     * At density 2.0, 320 dp gives 640 px; fractions round to the nearest pixel.
     */
    fun dpToPx(dp: Float): Int = (dp * density).roundToInt()

    fun pxToDp(px: Int): Float = px / density

    fun getBannerDefaultSize(context: Context): BannerSize {
        val metrics = context.resources.displayMetrics
        return BannerSize(
            (DEFAULT_WIDTH_DP * metrics.density).roundToInt(),
            (DEFAULT_HEIGHT_DP * metrics.density).roundToInt()
        )
    }

    /**
     * Lays the view out at the given position with the given size in dp; a size of 0 or less takes
     * the default banner size. Returns the size set, in pixels.
     */
    fun setBannerSizeAndPosition(context: Context, view: View, position: BannerPosition, width: Float, height: Float): Size {
        val default = getBannerDefaultSize(context)
        // At density 3.0, width 0 falls back to 960 px and width 100 gives 300 px.
        val widthPixels = if (width > 0f) dpToPx(width) else default.widthPixels
        val heightPixels = if (height > 0f) dpToPx(height) else default.heightPixels
        // The gravity only takes effect inside a FrameLayout parent.
        view.layoutParams = FrameLayout.LayoutParams(widthPixels, heightPixels, position.gravity)
        return Size(widthPixels, heightPixels)
    }
}
