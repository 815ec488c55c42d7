// Stand-in for ExoPlayer's HlsPlaylistParserFactory.
package playlist

import parsing.Parser

interface PlaylistParserFactory {
    fun wrapWithCache(playlist: MainPlaylist?, mediaPlaylist: SubPlaylist?): Parser

    fun createCachedSource(): Parser
}
