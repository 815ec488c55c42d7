/*
 * Applies a native ad's main-image results through the ImageController held in delegate: a loaded
 * bitmap or saved file goes to the main image asset, while a removal changes no asset. Every
 * callback then drops its request from the controller's tasks and calls checkCompleted.
 */
package app.adapters

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import app.ads.NativeAdObject
import app.functions.ImageController
import images.ImageRequest
import java.util.concurrent.CopyOnWriteArrayList
import mediaload.ProgressSource
import nativead.NativeAssets

/**
 * Holds the delegate that DispatchRunnable kind 8 reads. As the native ad's main-image callback the
 * delegate is its asset controller: the image goes to the main image asset and the request leaves
 * the controller.
 */
class DelegateAdapter(@JvmField val delegate: Any?) : ProgressSource {
    /**
     * Cast anew on each access, so a delegate of the wrong type fails only when a callback runs.
     */
    private val controller: ImageController
        get() = delegate as ImageController

    override fun onImageLoaded(request: ImageRequest, bitmap: Bitmap) {
        val context = (controller.adObject as NativeAdObject).applicationContext
        (controller.assets as NativeAssets).mainImage?.setImage(BitmapDrawable(context.resources, bitmap))
        done(request)
    }

    override fun onImageRemoved(request: ImageRequest) = done(request)

    override fun onImageSaved(request: ImageRequest, fileUri: Uri) {
        (controller.assets as NativeAssets).mainImage?.setLocalUri(fileUri)
        done(request)
    }

    /**
     * The request is removed before checkCompleted, so the check already sees it gone.
     */
    private fun done(request: ImageRequest) {
        (controller.tasks as CopyOnWriteArrayList<*>).remove(request)
        controller.checkCompleted()
    }
}
