// Stand-in for ExoPlayer's SampleStream.
package stream

import buffer.InputBuffer
import card.CardHolder

interface SampleReader {
    fun isReady(): Boolean

    fun maybeThrowError()

    fun read(holder: CardHolder, buffer: InputBuffer, readFlags: Int): Int

    fun skipData(position: Long): Int
}
