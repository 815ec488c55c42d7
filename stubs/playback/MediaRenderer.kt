// Stand-in for ExoPlayer's Renderer: a renderer of one track type.
package playback

interface MediaRenderer {
    val trackType: Int
}
