// Stand-in for ExoPlayer's HLS media playlist.
package playlist

class SubPlaylist(val uri: String)
