// Stand-in for the native ad's main-image callback (its folder src/main/java/app/adapters is not
// built here): the image goes to the main image asset and the request leaves the controller.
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

class DelegateAdapter(val controller: ImageController) : ProgressSource {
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

    private fun done(request: ImageRequest) {
        (controller.tasks as CopyOnWriteArrayList<*>).remove(request)
        controller.checkCompleted()
    }
}
