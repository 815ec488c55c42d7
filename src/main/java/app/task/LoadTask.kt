/*
 * Runs one of six jobs picked by the integer type set at construction: building an MRAID banner or
 * fullscreen ad view, downloading and downscaling an image from a URL, fetching one public key
 * from a JSON key endpoint, decoding a picked content image, or starting a foreground service for
 * a work request. Each constructor stores its inputs in the untyped fields source, target, arg,
 * extra and owner. run() casts them back by type, so each field means something different per
 * type. Results leave through those objects: listener calls, handler messages, a shared ObjectRef
 * plus a condition signal, the owner field plus a UI-thread dispatch, or completion of a
 * ResultFuture. The companion reencodeBitmap and the private callback overloads serve only the URL
 * image branch.
 */
package app.task

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView

import androidx.emoji2.text.u_2
import androidx.work.ForegroundInfo

import callbacks.BannerCallback
import callbacks.FullscreenCallback

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.security.OidcSecurityUtil

import errors.AdErrors

import foreground.ForegroundUpdater

import foregroundservice.ForegroundIntents

import futures.CancelledResult
import futures.ResultFuture

import app.adapters.DispatchRunnable

import imagepicker.ImageResultListener

import measurement.AdMeasurer

import mraid.MraidAdConfig
import mraid.MraidAdView
import mraid.MraidFullscreenAd

import processing.WorkProcessor

import utils.CommonUtils
import utils.ErrorLogger

import workspec.WorkSpecIds

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import kotlin.math.min

import org.json.JSONObject

class LoadTask : Runnable {
    /**
     * Fixed by the constructor and selects the branch in run(): 0 banner, 1 fullscreen, 2 URL
     * image, 3 public key, 4 picked image; any other value, in practice 5, falls to the
     * foreground-start branch.
     */
    @JvmField
    val type: Int
    /**
     * Main input of each branch: MraidParams for 0 and 1, a Handler for 2, the key URL for 3, the
     * image Uri for 4 and the ResultFuture for 5. target, by contrast, holds the listener, the
     * cache directory read by type 2, the key result ref, the weakly held ImageView or the work
     * id.
     */
    @JvmField
    val source: Any?
    @JvmField
    var target: Any? = null
    /**
     * Context for most types; for type 3 it is the ReentrantLock that must be held to signal the
     * condition stored in owner.
     */
    @JvmField
    var arg: Any? = null
    /**
     * Ad markup URL for 0 and 1, the image URL string for 2 (overwritten with its space-encoded
     * form), the JSON key name for 3, the result listener for 4 and the ForegroundInfo for 5.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Loader or updater that receives the built view or supplies the measurer and processor; for 3
     * the Condition to signal; for 4 it is replaced by the decoded BitmapDrawable before this task
     * is dispatched.
     */
    @JvmField
    var owner: Any? = null

    companion object {
        @JvmStatic
        fun reencodeBitmap(bs: ByteArray, options: BitmapFactory.Options): Bitmap? {
            // Callers arrive straight from a bounds-only measurement; clearing the flag makes this
            // decode return pixels with the caller's inSampleSize applied.
            options.inJustDecodeBounds = false

            var tmpOS: ByteArrayOutputStream? = null
            try {
                tmpOS = ByteArrayOutputStream(bs.size)
                var bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.size, options)
                // PNG is lossless, so the 85 quality value has no effect for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, tmpOS)
                bitmap.recycle()
                // The second decode takes no options, so the bitmap comes back at the pixel size
                // already reduced by the first decode.
                bitmap = BitmapFactory.decodeStream(tmpOS.toByteArray().inputStream())
                return bitmap
            } catch (e: Exception) {
                // Any failure ends in null, including a first decode that yields no bitmap, which
                // makes the compress call throw.
                ErrorLogger.logThrowable(e)
            } finally {
                CommonUtils.flushQuietly(tmpOS)
                CommonUtils.closeQuietly(tmpOS)
            }
            return null
        }
    }

    //constructors
    constructor(mraidController: MraidFullscreenLoader, htmlController: MraidParams, bannerView: Context, loadListener: FullscreenCallback, nonPrefetchedAdUrl: String) {
        // Fullscreen request: owner receives the built MraidFullscreenAd and extra is the URL
        // later passed to load().
        type = 1
        owner = mraidController
        source = htmlController
        arg = bannerView
        target = loadListener
        extra = nonPrefetchedAdUrl
    }

    constructor() {
        // Only source is set here, yet run() needs arg as a Context and extra as a URL string, so
        // both fields must be assigned before run(); target is optional and enables the file
        // cache.
        type = 2
        source = androidx.localbroadcastmanager.content.a_2(this, Looper.getMainLooper(), 4)
    }

    constructor(url: URL, targetString: Ref.ObjectRef<String>, keyString: String, lock: ReentrantLock, condition: Condition) {
        // The fetched key is written into targetString.element, and a thread waiting on condition
        // is signalled while lock is held.
        type = 3
        source = url
        target = targetString
        extra = keyString
        arg = lock
        owner = condition
    }

    constructor(requestManager: MraidBannerLoader, htmlController: MraidParams, showListener: BannerCallback, container: Context, nonPrefetchedAdUrl: String) {
        // Banner request; the built MraidAdView ends up on requestManager.
        type = 0
        owner = requestManager
        source = htmlController
        target = showListener
        arg = container
        extra = nonPrefetchedAdUrl
    }

    constructor(foregroundUpdater: ForegroundUpdater, request: ResultFuture, id: UUID, foregroundInfo: ForegroundInfo, contextApplication: Context) {
        // Type 5 has no case of its own in run() and is served by the else branch.
        type = 5
        owner = foregroundUpdater
        source = request
        target = id
        extra = foregroundInfo
        arg = contextApplication
    }

    constructor(context: Context, imageUri: Uri, target: ImageView, resultListener: ImageResultListener) {
        type = 4
        arg = context
        source = imageUri
        // Held weakly, so a queued or running task does not keep the view from being garbage
        // collected.
        this.target = WeakReference(target)
        extra = resultListener
    }

    override fun run() {
        when (type) {
            // The view is stored on the loader before load() starts. Any throwable, including a
            // failed field cast, is reported to the listener as a load failure instead of escaping
            // run().
            0 -> { //requestBanner
                val showListener = target as BannerCallback
                val requestManager = owner as MraidBannerLoader
                try {
                    val htmlAd = MraidAdConfig(1)
                    htmlAd.baseUrl = (source as MraidParams).baseUrl
                    htmlAd.cacheControl = (source as MraidParams).cacheControl
                    htmlAd.listener = BannerViewListener(showListener, 0)
                    htmlAd.adMeasurer = requestManager.adMeasurer
                    val mraidView = MraidAdView(arg as Context, htmlAd)
                    requestManager.mraidView = mraidView
                    mraidView.load(extra as String)
                } catch (e: Throwable) {
                    ErrorLogger.logThrowable(e)
                    showListener.onAdLoadFailed(AdErrors.fromException("Exception loading MRAID banner object", e))
                }
            }
            1 -> { //requestInterstitial
                val loadListener = target as FullscreenCallback
                val mraidController = owner as MraidFullscreenLoader
                try {
                    // Events from the view go to the wrapper's viewListener, set as the config
                    // listener below, rather than straight to loadListener.
                    val mraidInterstitial = MraidFullscreenAd()
                    val htmlAd = MraidAdConfig(2)
                    htmlAd.baseUrl = (source as MraidParams).baseUrl
                    htmlAd.cacheControl = (source as MraidParams).cacheControl
                    htmlAd.placeholderTimeoutSec = (source as MraidParams).placeholderTimeoutSec
                    htmlAd.skipOffset = (source as MraidParams).skipOffset
                    // A null or differently typed measurer makes this cast throw; the catch then
                    // reports it through onAdLoadFailed.
                    val adMeasurer = mraidController.adMeasurer as AdMeasurer
                    mraidInterstitial.adListener = u_2(arg as Context, loadListener, adMeasurer)
                    htmlAd.useNativeClose = (source as MraidParams).useNativeClose
                    htmlAd.forceNativeClose = (source as MraidParams).forceNativeClose
                    htmlAd.progressDuration = (source as MraidParams).progressDuration
                    htmlAd.storeUrl = (source as MraidParams).storeUrl
                    htmlAd.closeStyle = (source as MraidParams).closeStyle
                    htmlAd.countDownStyle = (source as MraidParams).countDownStyle
                    htmlAd.progressStyle = (source as MraidParams).progressStyle
                    htmlAd.adMeasurer = adMeasurer
                    htmlAd.listener = mraidInterstitial.viewListener
                    val mraidView = MraidAdView(arg as Context, htmlAd)
                    mraidInterstitial.adView = mraidView
                    // The wrapper is published on the controller before loading begins.
                    mraidController.mraidInterstitial = mraidInterstitial
                    mraidView.load(extra as String)
                } catch (e: Throwable) {
                    ErrorLogger.logThrowable(e)
                    loadListener.onAdLoadFailed(AdErrors.fromException("Exception loading MRAID fullscreen object", e))
                }
            }
            2 -> { //imagePreparation
                // A null handler makes every callback below a no-op, so the work still runs but
                // nobody is told.
                val handler = source as Handler?
                val imageUri = extra as String?
                if (!TextUtils.isEmpty(imageUri) && CommonUtils.isValidUrl(imageUri!!)) {

                    // Only spaces are escaped; the encoded form is written back to extra and also
                    // keys the cache file name, so a URL written with spaces or with %20 maps to
                    // one file.
                    val encodedImageUri = imageUri.replace(" ", "%20")
                    extra = encodedImageUri
                    val context = arg as Context
                    // Bounds-only first: the decode below fills outWidth and outHeight without
                    // allocating pixels; RGB_565 applies to the later full decodes that receive
                    // these options.
                    val options = BitmapFactory.Options().apply {
                        inPreferredConfig = Bitmap.Config.RGB_565
                        inJustDecodeBounds = true
                    }

                    var htmlFileCache: File? = null
                    // With a cache directory, a non-empty file from an earlier run is returned as
                    // a file Uri (message 1) with no download; an empty file counts as absent and
                    // is rewritten.
                    if (target != null) {
                        htmlFileCache = File(target as File, CommonUtils.cacheFileName(encodedImageUri))
                        if (htmlFileCache.exists() && htmlFileCache.length() > 0) {
                            callback(handler, Uri.fromFile(htmlFileCache))

                            return
                        }
                    }

                    var tmpOS: ByteArrayOutputStream? = null
                    var input: InputStream? = null
                    try {
                        input = android.support.v4.media.session.b_2.x(encodedImageUri)
                        // available() only sizes the first buffer; the loop reads until -1, so the
                        // whole body is collected however it arrives, in chunks of up to 8192
                        // bytes.
                        tmpOS = ByteArrayOutputStream(input.available())
                        val buffer = ByteArray(8192)

                        var len: Int
                        while (input.read(buffer).also { len = it } != -1) {
                            tmpOS.write(buffer, 0, len)
                        }

                        val bs = tmpOS.toByteArray()

                        // The return value is ignored; in bounds mode this only measures. Bytes
                        // that are not an image leave the size unusable, and the later decode
                        // fails into message 0.
                        BitmapFactory.decodeByteArray(bs, 0, bs.size, options)

                        // The cache path writes the image at full resolution, since inSampleSize
                        // is never set here, as PNG.
                        if (htmlFileCache != null) {
                            options.inJustDecodeBounds = false

                            var fileOS: FileOutputStream? = null
                            try {
                                fileOS = FileOutputStream(htmlFileCache)
                                val bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.size, options)
                                bitmap.compress(Bitmap.CompressFormat.PNG, 85, fileOS)
                                bitmap.recycle()
                            } catch (e: Exception) {
                                ErrorLogger.logThrowable(e)
                                // A failed decode or write reports failure and leaves no partial
                                // file to be taken as cached next time.
                                htmlFileCache.delete()
                                callback(handler, null)
                                return
                            } finally {
                                CommonUtils.flushQuietly(fileOS)
                                CommonUtils.closeQuietly(fileOS)
                            }
                            // Reached only after finally has closed the file, so the Uri points to
                            // a complete file.
                            callback(handler, Uri.fromFile(htmlFileCache))
                        } else {
                            // Without a cache directory the image is downscaled and delivered in
                            // memory as message 2.
                            val screenSize = CommonUtils.getScreenSize(context)
                            //max image size
                            val maxImageSize = min(1200, min(screenSize.x, screenSize.y))
                            var maxImageHeight = 700
                            if (maxImageSize <= 700) {
                                maxImageHeight = maxImageSize
                            }
                            var bitmap: Bitmap? = null
                            //double the sample size until the image fits the limits
                            val outWidth = options.outWidth
                            val outHeight = options.outHeight
                            var outSampleSize = 1
                            // Example: a 4000x3000 image on that 1080 screen tries 2 (2000 wide),
                            // then 4 (1000 wide but 750 high) and stops at 8 (500x375). Powers of
                            // two match how BitmapFactory rounds inSampleSize.
                            while (outWidth / outSampleSize > maxImageSize || outHeight / outSampleSize > maxImageHeight) {
                                outSampleSize *= 2
                            }
                            options.inSampleSize = outSampleSize

                            bitmap = reencodeBitmap(bs, options)
                            if (bitmap != null) {
                                callback(handler, bitmap)
                            } else callback(handler, null)
                        }
                    } catch (e: Throwable) {
                        // Any throwable from the download onward becomes message 0.
                        ErrorLogger.logThrowable(e)
                        callback(handler, null)
                    } finally {
                        CommonUtils.flushQuietly(tmpOS)
                        CommonUtils.closeQuietly(tmpOS)
                        CommonUtils.closeQuietly(input)
                    }
                } else {
                    callback(handler, null)
                }
            }

            3 -> { //LoadPublicKey
                // Names are crossed: owner holds the Condition and arg the ReentrantLock that
                // guards it.
                val lock = owner as Condition
                val publicKeyLock = arg as ReentrantLock

                // When CrashShield marks this object as crashing, the whole branch is skipped,
                // including the signal.
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        //getting the Keys list
                        val certEndPoint = source as URL
                        val connection = certEndPoint.openConnection() as HttpURLConnection
                        try {
                            //reading the keys response
                            val allKeysString = connection.inputStream.bufferedReader().readText()
                            connection.inputStream.close()
                            //extracting the requested key
                            val allKeysJSON = JSONObject(allKeysString)
                            (target as Ref.ObjectRef<String>).element = allKeysJSON.optString(extra as String)
                        } catch (e: Exception) {
                            Log.d(
                                OidcSecurityUtil::class.java.name,
                                e.message ?: "Error getting public key"
                            )
                        } finally {
                            // Runs on success and failure alike, so the waiting side is woken
                            // either way. signal() requires holding the lock the condition belongs
                            // to, hence withLock around it.
                            connection.disconnect()
                            //acquiring the lock
                            publicKeyLock.withLock {
                                //signalling reception
                                lock.signal()
                            }
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, this)
                    }
                }
            }

            4 -> { //decoding a picked image
                val imageUri = source as Uri
                val context = arg as Context
                try {
                    //original size
                    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    val boundsStream = context.contentResolver.openInputStream(imageUri)
                    try {
                        BitmapFactory.decodeStream(boundsStream, null, options)
                    } finally {
                        CommonUtils.closeQuietly(boundsStream)
                    }
                    // A zero width or height is only logged; nothing is dispatched and the
                    // listener in extra is not called.
                    if (!(options.outWidth == 0 || options.outHeight == 0)) {
                        //max image size
                        val screenSize = CommonUtils.getScreenSize(context)
                        // Same limits as the URL branch: at most 1200 wide, and 700 high unless
                        // the limit itself is smaller.
                        val maxImageSize = min(1200, min(screenSize.x, screenSize.y))
                        var maxImageHeight = 700
                        if (maxImageSize <= 700) {
                            maxImageHeight = maxImageSize
                        }
                        //double the sample size until the image fits the limits
                        var outSampleSize = 1
                        // Same doubling as the URL branch; for example 4000x3000 under a 1080/700
                        // limit ends at 8.
                        while (options.outWidth/outSampleSize > maxImageSize || options.outHeight/outSampleSize > maxImageHeight) {
                            outSampleSize *= 2
                        }
                        options.inSampleSize = outSampleSize
                        options.inJustDecodeBounds = false
                        //convert to bitmap
                        val bitmapStream = context.contentResolver.openInputStream(imageUri)
                        try {
                            val bitmap = BitmapFactory.decodeStream(bitmapStream, null, options)
                            // The result is kept on owner so it travels with this task into the
                            // UI-thread dispatch.
                            owner = BitmapDrawable(context.resources, bitmap)
                        } finally {
                            CommonUtils.closeQuietly(bitmapStream)
                        }

                        // Posted only after owner is set, so the UI-thread step sees the finished
                        // drawable.
                        CommonUtils.runOnUiThread(DispatchRunnable(this, 20))
                    } else {
                        ErrorLogger.logMessage("Image size is (0;0)")
                    }
                } catch (e: Throwable) {
                    val errorMessage: String = e.message ?: "ImagePreparation error"
                    // Failures are only logged; no callback reports them.
                    ErrorLogger.logMessage(errorMessage)
                }
            }

            else -> { //start foreground
                val request = source as ResultFuture
                val uuid = target as UUID
                val foregroundInfo = extra as ForegroundInfo

                try {
                    // A cancelled future skips the start, but set(null) below still runs.
                    if (request.value is CancelledResult) {
                        // nothing to do once the future is cancelled
                    } else {
                        val workSpecId = uuid.toString()
                        val workSpec = (owner as ForegroundUpdater).workSpecDao.getWorkSpec(workSpecId)
                        // The work spec must exist and not be finished; otherwise the thrown
                        // IllegalStateException reaches the request through setException.
                        if (workSpec == null || workSpec.state.isFinished()) {
                            throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                        } else {
                            ((owner as ForegroundUpdater).foregroundProcessor as WorkProcessor).startForeground(workSpecId, foregroundInfo)
                            arg.let { context ->
                                context as Context

                                // The processor is told first, then the service is started with an
                                // intent built from the spec's generational id and the same
                                // foreground info.
                                val intent = ForegroundIntents.createStartIntent(context, WorkSpecIds.generationalId(workSpec), foregroundInfo)
                                context.startService(intent)
                            }
                        }
                    }
                    // Completes the request with null on both the started and the cancelled path.
                    request.set(null)
                } catch (th: Throwable) {
                    // Any throwable, including the state check and a failed cast of arg, fails the
                    // request instead of escaping run().
                    request.setException(th)
                }
            }
        }
    }

    //callback for ImagePreparation
    private fun callback(handler: Handler?, bitmap: Bitmap?) {
        // Without a handler the result is dropped. Message 2 carries a decoded bitmap; message 0
        // is an empty failure signal.
        if (handler == null) {
            return
        }
        if (bitmap != null) {
            val message = handler.obtainMessage(2, bitmap)
            handler.sendMessage(message)
        } else {
            handler.sendEmptyMessage(0)
        }
    }

    //callback for ImagePreparation
    private fun callback(handler: Handler?, uri: Uri) {
        if (handler == null) {
            return
        }
        // Message 1 carries a file Uri, which tells cached results apart from in-memory bitmaps
        // sent as message 2.
        val message = handler.obtainMessage(1, uri)
        handler.sendMessage(message)
    }
}
