// Stand-in for ExoPlayer's ParsingLoadable.Parser as named here.
package settings

import android.net.Uri
import source.SourceInputStream

interface SettingsProvider {
    fun parse(uri: Uri, stream: SourceInputStream): Any?
}
