// Stand-in for ExoPlayer's HLS multivariant playlist.
package playlist

class MainPlaylist(val uri: String)
