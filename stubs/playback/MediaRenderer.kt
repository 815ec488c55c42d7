// Stand-in for ExoPlayer's Renderer (a media player's renderer): a renderer of one track type.
package playback

interface MediaRenderer {
    val trackType: Int
}
