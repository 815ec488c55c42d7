// Listener interface of a media view's video load (a joining part of app.bridge.CallbackBridge,
// written from it).
package mediaload

import android.net.Uri
import vastutil.MediaInfo

interface CompletionSource {
    fun onMediaLoaded(task: VideoLoadTask, uri: Uri, mediaInfo: MediaInfo)

    fun onVideoError(task: VideoLoadTask)
}
