// Stand-in for the native ad's asset controller: holds the load tasks of one native ad and reports
// success once none is left.
package app.functions

import android.content.Context
import android.net.Uri
import app.ads.NativeAdObject
import app.ads.NativeRequestParams
import imaging.ImageLoadCoordinator
import io.bidmachine.AdProcessCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import nativead.NativeAdHandle
import nativead.NativeAssets

class ImageController(
    @JvmField val requestParameters: Any,
    @JvmField val processCallback: AdProcessCallback?,
    @JvmField val assets: Any?,
    @JvmField val adObject: Any,
) : ImageLoadCoordinator {
    @JvmField
    val tasks: Any = CopyOnWriteArrayList<Any?>()
    private val completed = AtomicBoolean(false)
    var cachedVideoUri: Uri? = null

    override val target: Any?
        get() = NativeAdHandle((adObject as NativeAdObject).applicationContext, (assets as NativeAssets?)?.icon)
    override val pendingRequests: Any
        get() = tasks

    override fun checkCompleted() {
        if ((tasks as CopyOnWriteArrayList<*>).isNotEmpty() || !completed.compareAndSet(false, true)) return
        val ad = adObject as NativeAdObject
        val loaded = assets as NativeAssets?
        ad.assets = loaded
        ad.iconImage = loaded?.icon
        ad.mainImage = loaded?.mainImage
        processCallback?.processLoadSuccess()
    }

    companion object {
        @JvmStatic
        fun onVideoCached(controller: ImageController, context: Context?, uri: Uri?) {
            controller.cachedVideoUri = uri
        }
    }
}
