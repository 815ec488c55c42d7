/*
 * A native ad object holds downloaded icon, image and video assets and places an icon, a video
 * player and a watermark into the host's views. On a click it shows a loading dialog for a limited
 * time while the click URL opens. On release or destroy it frees views, images and the cached
 * video file. loadAssets creates an ImageController, queues image and video download tasks on a
 * shared executor, and lets the controller track when they finish. HTML video goes through
 * MediaServices, which writes videoUri and videoData back onto this object. The dialog, its
 * handler and its dismiss task live and die together, and so do the watermark view and its layout
 * listener.
 */
package app.ads

import app.adapters.DeferredTask
import app.adapters.DelegateAdapter
import app.bridge.CallbackBridge
import app.functions.ImageController

import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.compose.ui.platform.t_2

import callbacks.OpenResultCallback

import com.facebook.internal.l_2
import com.moloco.sdk.internal.publisher.h0_2

import images.ImageLoadTask

import io.bidmachine.AdObjectImpl
import io.bidmachine.AdProcessCallback
import io.bidmachine.ContextProvider
import io.bidmachine.ImageDataImpl
import io.bidmachine.MediaAssetType
import io.bidmachine.RendererConfiguration

import java.io.File
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

import loading.LoadCallback
import loading.VideoLoadTask

import media.CachedVideo

import nativead.NativeAssets

import navigation.UrlOpener

import params.AdObjectParams

import player.NativeVideoView
import player.PlayerController
import player.PlayerTask
import player.VideoContainer

import resources.ResourceGroup

import threads.ExecutorProvider

import unified.UnifiedAdapter
import unified.UnifiedCallbackBase

import utils.DeviceUtils
import utils.ErrorLogger

import views.ViewUtils

import watermark.WatermarkView

class NativeAdObject : AdObjectImpl, View.OnClickListener, nativeads.NativeAdHolder {
    @JvmField
    var mainImage: ImageDataImpl? = null
    @JvmField
    var iconImage: ImageDataImpl? = null
    @JvmField
    var assets: NativeAssets? = null
    /**
     * Set by MediaServices.onVideoReady; onDestroy deletes the file at this URI's path.
     */
    @JvmField
    var videoUri: Uri? = null
    @JvmField
    var videoData: CachedVideo? = null
    
    @JvmField
    var playerView: PlayerController? = null
    /**
     * dialogHandler, dismissTask and loadingDialog are all set in onClicked and cleared in
     * dismissDialogs.
     */
    @JvmField
    var dialogHandler: Handler? = null
    @JvmField
    var dismissTask: DeferredTask? = null
    /**
     * Kept so that attachWatermark and release can remove the listener that attachWatermark added.
     */
    @JvmField
    var layoutChangeListener: WatermarkLayoutListener? = null
    @JvmField
    var loadingDialog: ProgressDialog? = null
    @JvmField
    var isDisplayed : Boolean = false
    @JvmField
    var videoView: NativeVideoView? = null
    @JvmField
    var mediaContainer: ViewGroup? = null

    /**
     * Cleared first in release.
     */
    @JvmField
    val resourceHolder = ResourceGroup()
    @JvmField
    var watermarkView: WatermarkView? = null

    constructor(
        ctxProvider: ContextProvider?,
        processCallback: AdProcessCallback?,
        adRequest: NativeRequest?,
        adParams: AdObjectParams?,
        unifiedAdapter: UnifiedAdapter?
    ) : super(ctxProvider, processCallback, adRequest, adParams, unifiedAdapter)

    

    /**
     * An ImageView is used as given. Any other ViewGroup loses all its children and gets a new
     * full-size ImageView. Other view types, or a missing iconImage, leave nothing loaded.
     */
    fun loadIcon(view: View) {
        var imageView: ImageView? = null

        if (view is ImageView) {
            imageView = view
        } else if (view is ViewGroup) {
            imageView = ImageView(view.context)
            imageView.id = 100
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            view.removeAllViews()
            view.addView(
                imageView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }

        if (imageView != null) {
            val imageData = iconImage
            if (imageData != null) {
                h0_2.s(
                    imageView.context,
                    imageView,
                    imageData.localUri,
                    imageData.image
                )
            }
        }
    }

    /**
     * super.onClicked runs even when there is no URL. An empty or null click URL ends the method
     * before any dialog or navigation.
     */
    override fun onClicked() {
        super.onClicked()

        val url = if (assets != null) {
            assets!!.clickUrl
        } else {
            null
        }

        if (TextUtils.isEmpty(url)) {
            return
        }

        val activity = getActivity()

        // A dialog is shown only when a media container is set and no dialog is showing. The
        // activity's window must also be active and hold a window token, because showing a dialog
        // over a window without a token throws on Android.
        val currentContainer = mediaContainer
        if (currentContainer != null) {
            if (loadingDialog == null || !loadingDialog!!.isShowing) {
                val mainHandler = DeviceUtils.mainHandler
                if (
                    activity != null
                    && activity.window != null
                    && activity.window.isActive
                    && activity.window.decorView.windowToken != null
                ) {
                    currentContainer.addOnAttachStateChangeListener(
                        t_2(this, 7)
                    )

                    loadingDialog = ProgressDialog.show(
                        activity,
                        "",
                        "Loading...",
                    )
                    loadingDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                    loadingDialog!!.setCancelable(false)

                    // The dismiss task runs on the main looper after 5000 ms, unless
                    // dismissDialogs removes it first.
                    dismissTask = DeferredTask(this, 17)
                    dialogHandler = Handler(Looper.getMainLooper())
                    dialogHandler!!.postDelayed(dismissTask!!, 5000)
                }
            }
        }

        // Runs whether or not a dialog was shown.
        UrlOpener.open(
            applicationContext,
            url,
            OpenResultCallback(this, 1)
        )
    }

    /**
     * A null container does nothing. The player starts muted, without autoplay, and loops. It is
     * linked back to this ad only when the request asks for image or video assets. videoView is
     * set before attaching, so it keeps the player even if either swallowed failure below leaves
     * it out of the container.
     */
    fun attachVideo(container: VideoContainer?) {
        if (container != null) {
            val context: Context? = container.getContext()
            val player = NativeVideoView(context)
            player.autoPlay = false
            player.muted = true
            player.skipOffset = 0
            player.closeOffset = 0
            player.loop = true
            player.orientation = 1
            player.setId(200)
            val requestParameters =
                (getAdRequest() as NativeRequest).getAdRequestParameters() as NativeRequestParams
            if (requestParameters.hasAssetType(MediaAssetType.Image)
                || requestParameters.hasAssetType(MediaAssetType.Video)
            ) {
                player.setNativeAdObject(this)
            }

            videoView = player
            // -1 equals ViewGroup.LayoutParams.MATCH_PARENT in both directions.
            val layoutParams = RelativeLayout.LayoutParams(-1, -1)
            layoutParams.addRule(13, -1)

            try {
                container.removeAllViews()
            } catch (throwable: Throwable) {
            }

            try {
                ViewUtils.removeFromParent(player)
                container.addView(player, layoutParams)
            } catch (throwable: Throwable) {
            }
        }
    }

    override fun createUnifiedCallback(processCallback: AdProcessCallback?): UnifiedCallbackBase {
        return NativeUnifiedCallback(this, processCallback)
    }

    /**
     * The previous listener and watermark are always removed first, so repeated calls never stack
     * watermarks. The listener is removed from the container passed now. A null config or a
     * missing drawable leaves the container with no watermark.
     */
    fun attachWatermark(container: ViewGroup, config: RendererConfiguration?) {
        val oldListener = layoutChangeListener
        if (oldListener != null) {
            container.removeOnLayoutChangeListener(oldListener)
            layoutChangeListener = null
        }

        val oldWatermark = watermarkView
        if (oldWatermark != null) {
            ViewUtils.removeFromParent(oldWatermark)
            watermarkView = null
        }

        if (config == null) {
            return
        }

        val watermark =
            config.getWatermarkDrawable(applicationContext)

        if (watermark == null) {
            return
        }

        val watermarkContainerView = WatermarkView(container.context.applicationContext)
        watermarkContainerView.layoutParams = ViewUtils.matchParentParams()
        watermarkContainerView.setWatermark(watermark)
        watermarkView = watermarkContainerView

        val listener = WatermarkLayoutListener(watermarkContainerView)
        layoutChangeListener = listener
        container.addOnLayoutChangeListener(listener)
        container.addView(watermarkContainerView)
    }

    /**
     * Both getters return null while assets is unset.
     */
    val videoUrl: String?
        get() = assets?.videoUrl

    val videoHtml: String?
        get() = assets?.videoHtml

    /**
     * Only a showing dialog is dismissed and dropped, while one that is not showing stays
     * referenced. The pending dismiss task is removed so it cannot fire later, but only when its
     * handler is also set.
     */
    override fun dismissDialogs() {
        val currentDialog = loadingDialog
        if (currentDialog != null && currentDialog.isShowing) {
            currentDialog.dismiss()
            loadingDialog = null
        }

        val task = dismissTask
        if (task != null) {
            val handler = dialogHandler
            if (handler != null) {
                handler.removeCallbacks(task)
                dialogHandler = null
                dismissTask = null
            }
        }
    }

    /**
     * Every view registered with this listener reports the same click, whichever view was tapped.
     */
    override fun onClick(view: View) {
        processCallback.processClicked()
    }

    /**
     * Steps run in order: clear resources, detach the layout listener and click listeners, cancel
     * the progress timer, stop the player on a new thread, then drop the watermark. An exception
     * is logged and skips every step after it.
     */
    fun release() {
        try {
            resourceHolder.clear()

            val container = mediaContainer
            if (container != null) {
                val listener = layoutChangeListener
                if (listener != null) {
                    container.removeOnLayoutChangeListener(listener)
                    layoutChangeListener = null
                }
                unregisterClickListeners(mediaContainer!!)
                mediaContainer = null
            }

            val currentVideo = videoView
            if (currentVideo != null) {
                val mediaPlayer = currentVideo.progressTimer
                if (mediaPlayer != null) {
                    mediaPlayer.cancel()
                    currentVideo.progressTimer = null
                }
                Thread(PlayerTask(videoView!!, 0)).start()
                videoView = null
            }

            val watermark = watermarkView
            if (watermark != null) {
                ViewUtils.removeFromParent(watermark)
                watermarkView = null
            }
        } catch (throwable: Throwable) {
            ErrorLogger.log(throwable)
        }
    }

    /**
     * super.onDestroy runs before release, and then both images are destroyed. The cached video
     * file is deleted only when the URI has a path, and the URI is then cleared.
     */
    override fun onDestroy() {
        try {
            super.onDestroy()
            release()

            val iconImageData = iconImage
            if (iconImageData != null) {
                iconImageData.destroy()
                iconImage = null
            }

            val mainImageData = mainImage
            if (mainImageData != null) {
                mainImageData.destroy()
                mainImage = null
            }

            val videoUri = this.videoUri
            if (videoUri != null && videoUri.path != null) {
                val videoFile = File(this.videoUri!!.path!!)
                if (videoFile.exists()) {
                    videoFile.delete()
                }
                this.videoUri = null
            }
        } catch (throwable: Throwable) {
            ErrorLogger.log(throwable)
        }
    }

    companion object {
        /**
         * Weak keys let an entry disappear once its container is no longer referenced elsewhere.
         * Each value is read as a map whose keys are the views given click listeners.
         */
        @JvmField
        val clickRegistry: WeakHashMap<Any, Any> = WeakHashMap(3)

        @JvmStatic
        fun loadAssets(adObject: NativeAdObject, context: Context?, assets: NativeAssets?) {
            val controller = ImageController(
                (adObject.getAdRequest() as NativeRequest).getAdRequestParameters() as NativeRequestParams,
                adObject.getProcessCallback(),
                assets,
                adObject
            )

            val tasks = controller.tasks as CopyOnWriteArrayList<Runnable>

            val controllerAssets = controller.assets as NativeAssets
            
            val videoUrl = controllerAssets.videoUrl
            val videoHtml = controllerAssets.videoHtml

            val requestParameters = controller.requestParameters as NativeRequestParams
            
            if (requestParameters.hasAssetType(MediaAssetType.Icon)) {
                val icon = controllerAssets.icon
                if (icon != null && icon.getImage() == null) {
                    val iconUrl = icon.getRemoteUrl()
                    if (!(TextUtils.isEmpty(iconUrl))) {
                        val iconCallback = CallbackBridge(controller)

                        val iconTask: ImageLoadTask = ImageLoadTask()
                        iconTask.context = context
                        iconTask.url = iconUrl
                        iconTask.callback = iconCallback

                        if (iconTask.context == null) {
                            val processError = iconTask.callback as LoadCallback?
                            if (processError != null) {
                                processError.onLoadFailed(iconTask)
                            }
                        } else if (DeviceUtils.isCacheEnabled()) {
                            iconTask.cacheDir = DeviceUtils.getCacheDir(
                                iconTask.context as Context,
                                "native_cache_image"
                            )
                        }
                        tasks.add(iconTask)
                    }
                }
            }

            if (requestParameters.hasAssetType(MediaAssetType.Image)) {
                val image = controllerAssets.mainImage
                if (image != null && image.getImage() == null) {
                    val imageUrl = image.getRemoteUrl()
                    if (!(TextUtils.isEmpty(imageUrl))) {
                        val imageCallback = DelegateAdapter(controller)
                        val imageTask: ImageLoadTask = ImageLoadTask()
                        imageTask.context = context
                        imageTask.url = imageUrl
                        imageTask.callback = imageCallback

                        if (imageTask.context == null) {
                            val processError = imageTask.callback as LoadCallback?
                            if (processError != null) {
                                processError.onLoadFailed(imageTask)
                            }
                        } else if (DeviceUtils.isCacheEnabled()) {
                            imageTask.cacheDir = DeviceUtils.getCacheDir(
                                imageTask.context as Context,
                                "native_cache_image"
                            )
                        }
                        tasks.add(imageTask)
                    }
                }
            }

            // A video URL is used first, and the HTML path is taken only when the URL is empty. On
            // the HTML path context must be non-null, because it is forced non-null for
            // MediaServices.
            if (requestParameters.hasAssetType(MediaAssetType.Video)) {
                if (!(TextUtils.isEmpty(videoUrl))) {
                    if (!(TextUtils.isEmpty(videoUrl))) {
                        val videoListener = VideoUrlListener(
                            controller,
                            context
                        )
                        tasks.add(
                            l_2(
                                context,
                                videoListener,
                                videoUrl
                            )
                        )
                    }
                } else {
                    if (!(TextUtils.isEmpty(videoHtml))) {
                        if (!(TextUtils.isEmpty(videoHtml))) {
                            val services = MediaServices(controller, context!!)
                            tasks.add(
                                VideoLoadTask(
                                    context, services, videoHtml)
                            )
                        }
                    }
                }
            }

            // With no tasks the controller can finish at once; otherwise each task goes to the
            // shared executor.
            if (tasks.isEmpty()) {
                controller.checkCompleted()
            } else {
                for (runnable in tasks) {
                    ExecutorProvider.get().execute(runnable)
                }
            }

            controller.checkCompleted()
        }

        @JvmStatic
        fun unregisterClickListeners(container: ViewGroup) {
            val views = clickRegistry.get(container) as WeakHashMap<*, *>?

            if (views != null) {
                for (entry in views.entries) {
                    if (entry != null && entry.key != null) {
                        (entry.key as View).setOnClickListener(null)
                    }
                }
                clickRegistry.remove(container)
            }
        }
    }
}
