/*
 * Raises a watermark view above its siblings each time the watched view is laid out again, so
 * children added or reordered later cannot cover it.
 */
package app.ads

import android.view.View
import watermark.WatermarkView

/**
 * Keeps the watermark on top of the ad's container after each layout.
 */
class WatermarkLayoutListener(val watermark: WatermarkView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        watermark.bringToFront()
    }
}
