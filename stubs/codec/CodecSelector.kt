// Stand-in for ExoPlayer's MediaCodecSelector.
package codec

class CodecSelector(val kind: Int)
