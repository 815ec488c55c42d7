// Stand-in for a media extractor's output: one track writer per id.
package tracks

class TrackSink {
    val tracks = LinkedHashMap<Int, TrackWriter>()

    fun track(id: Int, type: Int): TrackWriter = tracks.getOrPut(id) { TrackWriter(id, type) }
}
