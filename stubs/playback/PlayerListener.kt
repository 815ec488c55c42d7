// Stand-in for ExoPlayer's renderer output listener.
package playback

interface PlayerListener
