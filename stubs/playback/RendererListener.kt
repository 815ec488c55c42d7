// Stand-in for a media player's renderer event listener.
package playback

interface RendererListener
