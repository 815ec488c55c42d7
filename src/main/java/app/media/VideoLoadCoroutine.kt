/*
 * Loads one video source and reports the result to a VideoHolder through the VideoLoader. start
 * only decides which dispatcher load runs on. For FILE sources, the loader creates a local file,
 * FileUriLoader turns it into a Uri, and the loader delivers that Uri or reports the failure.
 * STREAM sources are handed to the loader. Any other type does nothing and notifies nobody.
 */
package app.media

import android.net.Uri
import ads.model.AdError
import app.ads.VideoSource
import app.ads.VideoSourceType
import app.holder.VideoHolder
import app.loader.VideoLoader
import app.text.StringAppender
import kotlinx.coroutines.withContext

class VideoLoadCoroutine(
    private val variant: Int,
    private val video: VideoSource,
    private val loader: VideoLoader,
    private val listener: VideoHolder
) {
    suspend fun start() {
        // Variant 0 switches to the loader's dispatcher before loading
        if (variant == 0) {
            withContext(loader.dispatchers.getIoDispatcher()) {
                load()
            }
        } else {
            load()
        }
    }

    private suspend fun load() {
        val url = video.url
        when (video.type) {
            VideoSourceType.FILE -> {
                val file = loader.createFile(url)
                if (file == null) {
                    val s = StringAppender.concat(')', "Can't create file for video by url (", url)
                    // Without a file, the error goes straight to the listener and no Uri
                    // conversion is tried.
                    loader.deliverError(listener, AdError(s))
                } else {
                    val uriLoader = FileUriLoader(loader.applicationContext, file)
                    // load returns Any?; a null Uri goes to reportFailure along with the loader.
                    val uri = uriLoader.load(file) as Uri?
                    if (uri != null) {
                        loader.deliverUri(listener, uri)
                    } else {
                        val error = AdError("Uri is null")
                        // The url and the FileUriLoader go to reportFailure along with the error.
                        loader.reportFailure(url, uriLoader, listener, error)
                    }
                }
            }
            VideoSourceType.STREAM -> {
                // The stream load switches to the IO dispatcher every time, even if start has
                // already moved there.
                withContext(loader.dispatchers.getIoDispatcher()) { loader.loadStream(url, listener) }
            }
            else -> {}
        }
    }

}
