// Stand-in for ExoPlayer's RangedUri.
package ranges

class UriRange(val uri: String, val start: Long, val length: Long)
