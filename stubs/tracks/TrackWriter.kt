// Stand-in for a media extractor's track output: the format it was given.
package tracks

import formats.StreamFormat

class TrackWriter(val id: Int, val type: Int) {
    var format: StreamFormat? = null
        private set

    fun format(format: StreamFormat) {
        this.format = format
    }
}
