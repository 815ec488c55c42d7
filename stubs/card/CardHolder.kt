// Stand-in for CardView's delegate: the card, its background drawable and its shadow padding.
package card

import android.graphics.Rect
import androidx.cardview.widget.CardView

class CardHolder(@JvmField val cardView: Any, @JvmField val drawable: Any) {
    val shadowPadding = Rect()

    /**
     * Only the shadow padding is applied, unlike CardView, which adds its content padding to each
     * side.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        shadowPadding.set(left, top, right, bottom)
        (cardView as CardView).setPadding(left, top, right, bottom)
    }
}
