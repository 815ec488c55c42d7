/*
 * Ties one video caching task back to its ImageController. When the video is ready, it records the
 * result on the controller's native ad object and tells the controller about it. Whether the task
 * ends in success or through removeListener, the task leaves the controller's task list and the
 * controller rechecks completion.
 */
package app.ads

import android.content.Context
import android.net.Uri
import app.functions.ImageController
import java.util.concurrent.CopyOnWriteArrayList
import loading.VideoLoadListener
import loading.VideoLoadTask
import media.CachedVideo

/**
 * Listens to the caching of a native ad's video URL: the video goes to the ad object and the task
 * leaves the controller's list either way.
 */
class VideoUrlListener(val controller: ImageController, val context: Context?) : VideoLoadListener {
    override fun removeListener(task: VideoLoadTask?) {
        (controller.tasks as CopyOnWriteArrayList<VideoLoadTask?>).remove(task)
        // The completion check runs only after the task has been removed, so it sees a list
        // without this task.
        controller.checkCompleted()
    }

    override fun onVideoReady(task: VideoLoadTask?, mediaUri: Uri?, videoData: CachedVideo?) {
        val adObject = controller.adObject as NativeAdObject
        adObject.videoUri = mediaUri
        adObject.videoData = videoData
        // The ad object already holds the URI and the cached data when the controller hears about
        // the cached video. The task is removed only after that.
        ImageController.onVideoCached(controller, context, mediaUri)
        (controller.tasks as CopyOnWriteArrayList<VideoLoadTask?>).remove(task)
        controller.checkCompleted()
    }
}
