/*
 * Copies a platform BackEvent's values into plain fields once, at construction, for the back
 * callbacks to read.
 */
package androidx.activity

import android.window.BackEvent

/**
 * A back gesture's touch point, progress (0 to 1) and edge, taken from the platform's BackEvent.
 */
class BackEventCompat(backEvent: BackEvent) {
    val touchX: Float = backEvent.touchX
    val touchY: Float = backEvent.touchY
    val progress: Float = backEvent.progress
    val swipeEdge: Int = backEvent.swipeEdge
}
