// Stand-in for a media extractor's track id generator: ids count up from a prefix.
package ids

class TrackIdSource(private val prefix: String, private val first: Int, private val step: Int) {
    private var next = first
    @JvmField var trackId = -1
    @JvmField var formatId: String? = null

    fun generateNewId() {
        trackId = next
        next += step
        formatId = "$prefix$trackId"
    }

    fun ensureInitialized() {
        check(trackId != -1) { "generateNewId() must be called first" }
    }
}
