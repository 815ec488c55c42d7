// Stand-in for a merged helper class of the support libraries under its obfuscated name: t writes
// bytes of a long as lowercase hex digits (Uuid's text form); c is the Crossfade-style composable
// that shows the content of a transition's current state; x opens a URL's stream.
package android.support.v4.media.session

import compose.animation.EffectHolder
import motion.AnimationSpec
import motion.TransitionState
import runtime.Composer
import ui.ChangeRecord
import java.io.InputStream
import java.net.URL

object b_2 {
    private const val HEX = "0123456789abcdef"

    /** Writes bytes [startIndex, endIndex) of value, high byte first, as two hex digits each at dst[destOffset]. */
    @JvmStatic
    fun t(value: Long, destOffset: Int, startIndex: Int, endIndex: Int, dst: ByteArray) {
        var at = destOffset
        for (index in startIndex until endIndex) {
            val byte = (value shr ((7 - index) * 8)).toInt() and 0xff
            dst[at++] = HEX[byte shr 4].code.toByte()
            dst[at++] = HEX[byte and 0xf].code.toByte()
        }
    }

    /** Shows content for the transition's current state inside a group keyed by contentKey. */
    @JvmStatic
    fun c(
        transition: TransitionState,
        modifier: ChangeRecord,
        animationSpec: AnimationSpec,
        contentKey: kotlin.jvm.functions.Function1<*, *>,
        content: EffectHolder,
        composer: Composer,
        changed: Int
    ) {
        val state = transition.currentValue()
        @Suppress("UNCHECKED_CAST")
        composer.startReplaceableGroup((contentKey as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(state).hashCode())
        content.invoke(state, composer, changed shr 9 and 0x70)
        composer.end(false)
    }

    @JvmStatic
    fun x(url: String): InputStream = URL(url).openStream()
}
