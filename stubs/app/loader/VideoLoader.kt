// Stand-in for an ad SDK's video loader: makes the cache file for a video URL, copies a stream into
// it, and hands the Uri or the error to the listener.
package app.loader

import android.content.Context
import android.net.Uri
import app.dispatch.AppDispatchers
import app.holder.VideoHolder
import java.io.File
import java.net.URL

open class VideoLoader(@JvmField val applicationContext: Context, @JvmField val dispatchers: AppDispatchers) {
    fun createFile(url: String): File? {
        val dir = File(applicationContext.cacheDir, "video")
        if (!dir.exists() && !dir.mkdirs()) return null
        return File(dir, Integer.toHexString(url.hashCode()))
    }

    fun deliverUri(listener: VideoHolder, uri: Uri) = listener.onVideoLoaded(uri)

    fun deliverError(listener: VideoHolder, error: Any) = listener.onVideoError(error)

    fun reportFailure(url: String, loader: Any, listener: VideoHolder, error: Any) = deliverError(listener, error)

    fun loadStream(url: String, listener: VideoHolder) {
        val file = createFile(url) ?: return deliverError(listener, ads.model.AdError("Can't create file for video by url ($url)"))
        try {
            URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            deliverUri(listener, Uri.fromFile(file))
        } catch (e: Exception) {
            deliverError(listener, ads.model.AdError(e.message ?: "Unknown error"))
        }
    }
}
