// Listener interface of image loading (a joining part of app.bridge.CallbackBridge, written from it).
package mediaload

import android.graphics.Bitmap
import android.net.Uri
import images.ImageRequest

interface ProgressSource {
    fun onImageLoaded(request: ImageRequest, bitmap: Bitmap)

    fun onImageRemoved(request: ImageRequest)

    fun onImageSaved(request: ImageRequest, fileUri: Uri)
}
