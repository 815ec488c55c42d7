// Stand-in for CardView's RoundRectDrawableWithShadow: radius and shadow settings of the card.
package card

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class RoundRectBackground(@JvmField var cornerRadius: Float) : Drawable() {
    @JvmField var shadowRadius = 0f
    @JvmField var useCompatPadding = false
    @JvmField var preventCornerOverlap = true
    var boundsUpdates = 0

    /**
     * Only counts the updates, and draw paints nothing, unlike CardView's drawable, which computes
     * the card bounds and paints the card and its shadow.
     */
    fun updateBounds(bounds: Rect?) {
        boundsUpdates++
    }

    override fun draw(canvas: Canvas) {}

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
