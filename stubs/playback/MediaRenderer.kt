// Stand-in for a media player's renderer: the track type it renders.
package playback

interface MediaRenderer {
    val trackType: Int
}
