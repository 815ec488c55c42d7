// Stand-in for ExoPlayer's audio offload support: none.
package audio

class OffloadSupport {
    companion object {
        @JvmField
        val DEFAULT = OffloadSupport()
    }
}
