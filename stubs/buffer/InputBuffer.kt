// Stand-in for ExoPlayer's DecoderInputBuffer: its flags.
package buffer

class InputBuffer {
    @JvmField
    var flags = 0
}
