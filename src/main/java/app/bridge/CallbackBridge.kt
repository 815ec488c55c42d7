/*
 * Adapts one object to many callback interfaces by holding a single untyped delegate and casting
 * it, inside each override, to the type that callback needs. Which callbacks work depends on what
 * was stored. Web ad events need a WebAdView, session events a SessionController, image events an
 * ImageLoadCoordinator, and file lookups a SessionFileSet. Most session callbacks first ask the
 * controller state (flags or state calls) whether to proceed, then post a numbered event task to
 * the UI thread. Other members parse settings JSON, read a cached settings file, or return fixed
 * values.
 */
package app.bridge

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.webkit.WebView

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

import io.bidmachine.ImageDataImpl

import java.io.File
import java.io.FileInputStream
import java.lang.ref.Reference
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Provider

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

import org.json.JSONException
import org.json.JSONObject
import org.ralnevo.lib.core.ralnevo

import ads.display.AdTimer
import adutils.UiThread
import adutils.ViewHelper
import adutils.ViewTask
import adview.AdSessionListener
import adview.SessionAdView
import audio.AudioEventTask
import audio.MediaAudioRenderer
import buffers.BufferHolder
import ads.dispatch.CallbackRunner
import clock.Clock
import components.Component
import components.ComponentWrapper
import crash.SessionFileSet
import crashfiles.SessionFileProvider
import debug.CallLogger
import dispatch.AudioEvents
import errors.AdError
import errors.LoadMode
import events.BrokenCreativeEvent
import events.PrivacySheetParams
import events.SessionError
import features.FeatureFlags
import ids.UuidConstants
import imaging.ImageLoadCoordinator
import images.ImageRequest
import lifecycle.AdStatus
import limits.SessionLimits
import logging.LogUtil
import logs.ErrorLogger
import media.MediaController
import mediaload.CompletionSource
import mediaload.ProgressSource
import mediaload.VideoLoadTask
import messages.Message
import nativead.NativeAdHandle
import placeholder.PlaceholderPresenter
import placeholder.PlaceholderTask
import player.PlayerListener
import policy.PolicyConfig
import provision.InstanceFactory
import provision.InstanceSource
import ranges.UriRange
import registry.EntryProvider
import registry.RegistryEntry
import responses.AdResponse
import results.ValueResult
import segments.SegmentIndex
import session.SessionController
import session.SessionErrorTask
import session.SessionEventTask
import settings.AppSettings
import tasks.DispatchTask
import threads.MainThread
import tracking.AdTracker
import transforms.SettingsParser
import ui.UiListener
import vastutil.Logger
import vastutil.MediaInfo
import webad.AdHost
import webad.AdHostListener
import webad.PageEvent
import webad.WebAdListener
import webad.WebAdView

class CallbackBridge : Continuation<Any?, Any?>, InstanceFactory, UiListener, PlayerListener, AdHostListener,
    SegmentIndex, OnCompleteListener<ReviewInfo>, CompletionSource, ProgressSource, AdTimer, EntryProvider,
    SessionFileProvider, AdSessionListener<SessionAdView> {
    /**
     * Untyped target shared by all callbacks. Most methods cast it to the one type they need, so a
     * call whose cast does not match what was stored throws ClassCastException.
     */
    var delegate: Any? = null

    constructor(delegate: Any?) { this.delegate = delegate }

    // Creates the default holder for the given kind.
    constructor(kind: Int) {
        // Kind 16 stores BufferHolder(1) for onCacheUpdated. Kind 24 stores an empty LinkedHashMap
        // for putElement and toJsonElement. Any other value, such as 0, stores PolicyConfig(5,
        // 1.0f, false).
        when (kind) {
            16 -> delegate = BufferHolder(1)
            24 -> delegate = LinkedHashMap<String, JsonElement>()
            else -> delegate = PolicyConfig(5, 1.0f, false)
        }
    }

    /**
     * Leaves delegate null. Nullable casts such as those in getResult, get(index) and getSeekMap
     * then return null, while non-null casts throw.
     */
    constructor()

    /**
     * Builds a component from the InstanceSource delegate and wraps it. A result that is not a
     * Component throws ClassCastException.
     */
    override fun create(): Any {
        val component = (delegate as InstanceSource).create()
        return ComponentWrapper(component as Component)
    }

    /**
     * Resolves the Context from the Provider delegate on every call and returns its package name.
     * A null name is turned into an exception rather than returned.
     */
    override fun get(): Any {
        val packageName = ((delegate as Provider<*>).get() as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    /**
     * These player and UI state callbacks are accepted and ignored.
     */
    override fun onStateChanged(reason: Int) {}

    override fun onCallback(session: PrivacySheetParams) {}

    override fun onVolumeChanged(state: Int, volume: Float) {}

    override fun onBufferingStateChanged(state: Int) {}

    /**
     * Each failure callback reports to the tracker first, then to the listener. Either one may be
     * null and is then skipped.
     */
    override fun onAdLoadFailed(adHost: AdHost, error: AdError) {
        val view = delegate as WebAdView
        val tracker = view.tracker
        if (tracker != null) {
            tracker.onError(error)
        }
        val listener = view.listener
        if (listener != null) {
            listener.onLoadFailed(error)
        }
    }

    /**
     * Same order as onAdLoadFailed, but the listener receives onFailed.
     */
    override fun onAdFailed(adHost: AdHost, error: AdError) {
        val view = delegate as WebAdView
        val tracker = view.tracker
        if (tracker != null) {
            tracker.onError(error)
        }
        val listener = view.listener
        if (listener != null) {
            listener.onFailed(error)
        }
    }

    /**
     * Same order as onAdLoadFailed, but the listener receives onShowFailed.
     */
    override fun onAdShowFailed(adHost: AdHost, error: AdError) {
        val view = delegate as WebAdView
        val tracker = view.tracker
        if (tracker != null) {
            tracker.onError(error)
        }
        val listener = view.listener
        if (listener != null) {
            listener.onShowFailed(error)
        }
    }

    /**
     * Tracker and listener are each notified only when present, tracker first.
     */
    override fun onAdShown(adHost: AdHost) {
        val view = delegate as WebAdView
        val tracker = view.tracker
        if (tracker != null) {
            tracker.onAdShown()
        }
        val listener = view.listener
        if (listener != null) {
            listener.onShown()
        }
    }

    /**
     * Dismisses the presenter's views directly on the calling thread.
     */
    override fun onBrokenCreative() {
        (delegate as PlaceholderPresenter).views.dismiss()
    }

    override fun onAdReady(adHost: AdHost) {
        (delegate as WebAdView).onContentLoaded()
    }

    /**
     * Sets the bitmap on the native ad's image data, building the drawable with the application
     * context's resources. No image data means the bitmap is dropped, but the request still
     * completes.
     */
    override fun onImageLoaded(request: ImageRequest, bitmap: Bitmap) {
        val coordinator = delegate as ImageLoadCoordinator
        val nativeAd = coordinator.target as NativeAdHandle
        val imageData: ImageDataImpl? = nativeAd.imageData
        if (imageData != null) {
            imageData.setImage(BitmapDrawable(nativeAd.applicationContext.resources, bitmap))
        }
        (coordinator.pendingRequests as CopyOnWriteArrayList<Any?>).remove(request)
        // Removal must come before checkCompleted so that the finished request no longer counts as
        // pending. Removing a request that is not in the list leaves the list unchanged.
        coordinator.checkCompleted()
    }

    /**
     * A removed image still counts as finished: it leaves the pending list without touching any
     * image data.
     */
    override fun onImageRemoved(request: ImageRequest) {
        val coordinator = delegate as ImageLoadCoordinator
        (coordinator.pendingRequests as CopyOnWriteArrayList<Any?>).remove(request)
        coordinator.checkCompleted()
    }

    /**
     * Records the saved file's Uri on the image data, when present, then completes the request the
     * same way as onImageLoaded.
     */
    override fun onImageSaved(request: ImageRequest, fileUri: Uri) {
        val coordinator = delegate as ImageLoadCoordinator
        val imageData: ImageDataImpl? = (coordinator.target as NativeAdHandle).imageData
        if (imageData != null) {
            imageData.setLocalUri(fileUri)
        }
        (coordinator.pendingRequests as CopyOnWriteArrayList<Any?>).remove(request)
        coordinator.checkCompleted()
    }

    /**
     * Once the state's closed flag is set, broken-creative reports are dropped. Otherwise
     * DispatchTask 4 carries the event to the UI thread.
     */
    override fun onCreativeBroken(adView: SessionAdView, brokenCreativeEvent: BrokenCreativeEvent) {
        val controller = delegate as SessionController
        if (controller.state.closed.get()) {
            return
        }
        UiThread.run(DispatchTask(4, controller, brokenCreativeEvent))
    }

    /**
     * markImpression returning false stops the post, so event 1 goes out only when the state
     * accepts the impression.
     */
    override fun onAdImpression(adView: SessionAdView) {
        val controller = delegate as SessionController
        if (!controller.state.markImpression()) {
            return
        }
        UiThread.run(SessionEventTask(controller, 1))
    }

    /**
     * compareAndSet makes expiry fire once. The first call flips expired from false to true, sets
     * status Expired and posts event 6. Later calls see true and return.
     */
    override fun onAdExpired(adView: SessionAdView) {
        val controller = delegate as SessionController
        val state = controller.state
        val compareAndSet = state.expired.compareAndSet(false, true)
        if (compareAndSet) {
            state.setStatus(AdStatus.Expired)
        }
        if (!compareAndSet) {
            return
        }
        UiThread.run(SessionEventTask(controller, 6))
    }

    /**
     * Session errors are always posted, with code 0, without any state check.
     */
    override fun onSessionError(adView: SessionAdView, error: SessionError) {
        val controller = delegate as SessionController
        UiThread.run(SessionErrorTask(controller, error, 0))
    }

    /**
     * completeLoad(false) decides whether the load error is reported. When it returns false, no
     * error task (code 1) is posted.
     */
    override fun onAdLoadError(adView: SessionAdView, error: SessionError) {
        val controller = delegate as SessionController
        if (!controller.state.completeLoad(false)) {
            return
        }
        UiThread.run(SessionErrorTask(controller, error, 1))
    }

    /**
     * Event 2 is posted only when changeVisibility(false) reports a change.
     */
    override fun onAdHidden(adView: SessionAdView) {
        val controller = delegate as SessionController
        if (!controller.state.changeVisibility(false)) {
            return
        }
        UiThread.run(SessionEventTask(controller, 2))
    }

    /**
     * The Clicked status is set only on the first click, but event 3 is posted on every click.
     */
    override fun onAdClicked(adView: SessionAdView) {
        val controller = delegate as SessionController
        val state = controller.state
        if (state.clicked.compareAndSet(false, true)) {
            state.setStatus(AdStatus.Clicked)
        }
        UiThread.run(SessionEventTask(controller, 3))
    }

    /**
     * Event 5 is posted only when changeVisibility(true) reports a change.
     */
    override fun onAdVisible(adView: SessionAdView) {
        val controller = delegate as SessionController
        if (!controller.state.changeVisibility(true)) {
            return
        }
        UiThread.run(SessionEventTask(controller, 5))
    }

    /**
     * Event 4 is posted only when completeLoad(true) returns true.
     */
    override fun onAdLoaded(adView: SessionAdView) {
        val controller = delegate as SessionController
        if (!controller.state.completeLoad(true)) {
            return
        }
        UiThread.run(SessionEventTask(controller, 4))
    }

    /**
     * Finishes the held activity if it is still reachable, swallowing any failure so cleanup
     * continues. It then clears and drops the reference, so a later call finds it null and
     * finishes nothing.
     */
    override fun onAdDestroyed(adView: SessionAdView) {
        val controller = delegate as SessionController
        val state = controller.state
        val activityRef: Reference<*>? = controller.activityRef
        val activity: Activity?
        if (activityRef != null) {
            activity = activityRef.get() as Activity?
        } else {
            activity = null
        }
        if (activity != null) {
            try {
                ViewHelper.finishActivity(activity)
            } catch (e: Throwable) {
            }
        }
        val currentRef: Reference<*>? = controller.activityRef
        if (currentRef != null) {
            currentRef.clear()
        }
        controller.activityRef = null
        // A still-visible ad first reports hidden (event 2), before the finished event below.
        if (state.changeVisibility(false)) {
            UiThread.run(SessionEventTask(controller, 2))
        }
        // The finished flag is flipped once, so status Finished and event 0 happen on the first
        // destroy only.
        val compareAndSet = state.finished.compareAndSet(false, true)
        if (compareAndSet) {
            state.setStatus(AdStatus.Finished)
        }
        if (compareAndSet) {
            UiThread.run(SessionEventTask(controller, 0))
        }
    }

    /**
     * Privacy sheet requests are always posted as DispatchTask 5, with no state check.
     */
    override fun onPrivacySheet(adView: SessionAdView, privacySheetParams: PrivacySheetParams) {
        val controller = delegate as SessionController
        UiThread.run(DispatchTask(5, controller, privacySheetParams))
    }

    override fun onAdError(adHost: AdHost, event: PageEvent) {
        (delegate as WebAdView).handleEvent(event)
    }

    /**
     * Ignored after the view is destroyed. wasLoading latches true on the first loading=true and
     * is not reset here, so it records that loading ever started.
     */
    override fun onAdLoadingChanged(adHost: AdHost, loading: Boolean) {
        val view = delegate as WebAdView
        if (view.destroyed) {
            return
        }
        if (loading && !view.wasLoading) {
            view.wasLoading = true
        }
        view.updateLoading(loading)
    }

    /**
     * Messages reach the listener only if one is set, and are dropped otherwise.
     */
    override fun onAdMessage(adHost: AdHost, message: String) {
        val listener: WebAdListener? = (delegate as WebAdView).listener
        if (listener != null) {
            listener.onMessage(message)
        }
    }

    /**
     * The view itself is passed to the listener along with the params.
     */
    override fun onAdPrivacyDispatch(adHost: AdHost, params: PrivacySheetParams) {
        val view = delegate as WebAdView
        val listener = view.listener
        if (listener == null) {
            return
        }
        listener.onPrivacyDispatch(view, params)
    }

    override fun onAdClosed(adHost: AdHost) {
        (delegate as WebAdView).onClosed()
    }

    /**
     * Requires a listener. It shows the loading indicator and calls onAdClicked on the tracker
     * before forwarding the URL. The view is passed in two argument positions.
     */
    override fun onVideoCompleted(adHost: AdHost, url: String) {
        val view = delegate as WebAdView
        if (view.listener == null) {
            return
        }
        view.setLoadingVisible(true)
        val tracker: AdTracker? = view.tracker
        if (tracker != null) {
            tracker.onAdClicked()
        }
        view.listener.onVideoCompleted(view, url, view)
    }

    /**
     * Same steps as onVideoCompleted, forwarding to onVideoStarted.
     */
    override fun onVideoStarted(adHost: AdHost, url: String) {
        val view = delegate as WebAdView
        if (view.listener == null) {
            return
        }
        view.setLoadingVisible(true)
        val tracker: AdTracker? = view.tracker
        if (tracker != null) {
            tracker.onAdClicked()
        }
        view.listener.onVideoStarted(view, url, view)
    }

    /**
     * Same steps as onVideoCompleted, forwarding to onVideoPaused.
     */
    override fun onVideoPaused(adHost: AdHost, url: String) {
        val view = delegate as WebAdView
        if (view.listener == null) {
            return
        }
        view.setLoadingVisible(true)
        val tracker: AdTracker? = view.tracker
        if (tracker != null) {
            tracker.onAdClicked()
        }
        view.listener.onVideoPaused(view, url, view)
    }

    /**
     * Hides the loading indicator. The view handles the page itself only when auto-handle is on.
     * The WebView is handed to the tracker when one exists.
     */
    override fun onPageFinished(adHost: AdHost, url: String, webView: WebView, completed: Boolean) {
        val view = delegate as WebAdView
        view.setLoadingVisible(false)
        if (view.options.isAutoHandle()) {
            view.handlePageLoaded(view, completed)
        }
        val tracker: AdTracker? = view.tracker
        if (tracker != null) {
            tracker.onWebViewReady(webView)
        }
        // Only a full load marks content loaded, and the empty-page data URL is excluded. FullLoad
        // with any other URL calls onContentLoaded; FullLoad with that URL, or any other load
        // mode, does not.
        if (view.loadMode == LoadMode.FullLoad && url != "data:text/html,<html></html>") {
            view.onContentLoaded()
        }
    }

    /**
     * The Uri and media info are stored on the native ad before onVideoReady, so the controller
     * finds them set.
     */
    override fun onMediaLoaded(task: VideoLoadTask, uri: Uri, mediaInfo: MediaInfo) {
        ErrorLogger.log("MediaView video is loaded")
        val controller = delegate as MediaController
        val nativeAd = controller.nativeAd
        nativeAd.videoUri = uri
        nativeAd.mediaInfo = mediaInfo
        controller.onVideoReady()
    }

    /**
     * Sets controller state 1 and clears loadPending.
     */
    override fun onVideoError(task: VideoLoadTask) {
        ErrorLogger.log("MediaView video is not loaded")
        val controller = delegate as MediaController
        controller.setState(1)
        controller.loadPending = false
    }

    /**
     * Only a successful task launches the review flow, using the activity returned by
     * getActivity(). A failed task is ignored.
     */
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val result = task.result
            (delegate as com.google.android.play.core.review.ReviewManager).launchReviewFlow(ralnevo.getActivity(), result)
        }
    }

    /**
     * Ignores the incoming task and its result and runs the Callable delegate. Any exception it
     * throws propagates out of then.
     */
    @Throws(Exception::class)
    override fun then(task: Task<Any?>?): Any? {
        return (delegate as Callable<*>).call()
    }

    // Tracks recent playback positions to detect backward seeks and a stalled video.
    fun updateProgress(percent: Float, duration: Int, position: Int) {
        val vastView = delegate as io.bidmachine.iab.vast.activity.e_2
        // When exactly two positions are held and the first is larger than the last, the error is
        // logged and the older entry is dropped.
        if (vastView.T.size == 2 && (vastView.T.first as Int) > (vastView.T.last as Int)) {
            Logger.error(vastView.a, "Playing progressing error: seek")
            vastView.T.removeFirst()
        }
        // With 19 entries, if the last exceeds the first, the oldest is dropped. Otherwise U is
        // incremented, and once it reaches 3, q receives the hang error and the method returns
        // without recording this position.
        if (vastView.T.size == 19) {
            val first = vastView.T.first as Int
            val last = vastView.T.last as Int
            Logger.debug(vastView.a, "Playing progressing position: last=%d, first=%d)", last, first)
            if (last > first) {
                vastView.T.removeFirst()
            } else if (++vastView.U >= 3) {
                vastView.q(AdError.fromMessage("Playing progressing error: video hang detected"))
                return
            }
        }
        // Exceptions from recording or reporting are swallowed. A percent reaches l only when it
        // exceeds the highest value so far held in V, so reported percents never go backwards.
        try {
            vastView.T.addLast(position)
            if (duration != 0 && position > 0 && vastView.l != null) {
                Logger.debug(vastView.a, "Playing progressing percent: %s", percent)
                if (vastView.V < percent) {
                    vastView.V = percent
                    // Milliseconds become whole seconds. Duration truncates, while position rounds
                    // up and is capped at duration. For example, 4200 ms of 10500 ms gives 5 of
                    // 10, and 10200 ms gives 11, capped to 10.
                    val durationSeconds = duration / 1000
                    val positionSeconds = Math.min(durationSeconds, Math.ceil((position / 1000.0f).toDouble()).toInt())
                    vastView.l.i(percent, positionSeconds, durationSeconds)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Posts ViewTask 1 to the UI thread, then releases the content and overlay views right away on
     * the calling thread, not inside the posted task.
     */
    override fun onBrokenCreativeDispatch() {
        val views = (delegate as PlaceholderPresenter).views
        UiThread.run(ViewTask(views, 1))
        ViewHelper.release(views.contentView)
        ViewHelper.release(views.overlayView)
    }

    /**
     * Logs the call, then posts CallbackRunner 12 with the event to the main thread.
     */
    override fun onBrokenCreativeEvent(event: BrokenCreativeEvent) {
        val presenter = delegate as PlaceholderPresenter
        CallLogger.log(presenter.owner, "notifyBrokenCreativeEvent", false)
        MainThread.post(CallbackRunner(12, presenter, event))
    }

    /**
     * Dismissal and onPlaceholderCloseRequest log the same name and post the same PlaceholderTask
     * 0.
     */
    override fun onPlaceholderDismissed() {
        val presenter = delegate as PlaceholderPresenter
        CallLogger.log(presenter.owner, "notifyPlaceholderClosed", false)
        MainThread.post(PlaceholderTask(presenter, 0))
    }

    override fun onPlaceholderOpened() {}

    override fun onPlaceholderCloseRequest() {
        val presenter = delegate as PlaceholderPresenter
        CallLogger.log(presenter.owner, "notifyPlaceholderClosed", false)
        MainThread.post(PlaceholderTask(presenter, 0))
    }

    /**
     * Returns the delegate whatever the position.
     */
    override fun getSeekMap(position: Long): UriRange? {
        return delegate as UriRange?
    }

    /**
     * This and the index methods below ignore their arguments and return fixed values, except
     * computeMaxDelta, which returns second unchanged.
     */
    override fun getDuration(durationUs: Long): Long {
        return 1L
    }

    override fun computeLimit(first: Long, second: Long): Long {
        return 0L
    }

    override fun getTimeUs(position: Long): Long { return 0L }
    override fun computeOffset(first: Long, second: Long): Long { return 0L }
    override fun computeMaxDelta(first: Long, second: Long): Long {
        return second
    }
    override fun computeRate(first: Long, second: Long): Long { return 1L }
    override fun computeSkipDelta(first: Long, second: Long): Long {
        return -9223372036854775807L
    }

    /**
     * Always reports exact and a zero delay.
     */
    override fun isExact(): Boolean { return true }

    override fun getDelay(): Long { return 0L }

    /**
     * Returns the same shared constant on every call.
     */
    fun getId(): UUID {
        return UuidConstants.ID
    }

    val version: Int
        get() {
            return 1
        }

    /**
     * Both message hooks are no-ops.
     */
    fun removeMessage(value: Message) {}

    fun addMessage(value: Message) {}

    /**
     * Only when b is true is the holder updated with state. When b is false, nothing happens.
     */
    fun onCacheUpdated(state: Int, b: Boolean) {
        val holder = delegate as BufferHolder
        if (b) {
            holder.update(state)
            return
        }
    }

    /**
     * Logs the error, then posts AudioEventTask 6 on the events' handler. With no handler, the
     * error is only logged.
     */
    fun audioSinkError(error: Exception) {
        LogUtil.error("MediaCodecAudioRenderer", "Audio sink error", error)
        val events: AudioEvents = (delegate as MediaAudioRenderer).audioEvents
        val handler = events.handler as Handler?
        if (handler != null) {
            handler.post(AudioEventTask(events, error, 6))
        }
    }

    /**
     * Builds AppSettings from settings JSON. Only settings_version 3 is parsed. Any other version
     * is logged and replaced by defaults derived from the Clock delegate. A missing
     * settings_version throws JSONException from getInt.
     */
    @Throws(JSONException::class)
    fun showAd(settingsJson: JSONObject): AppSettings {
        val version = settingsJson.getInt("settings_version")
        val parser: SettingsParser
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null)
            parser = SettingsParser(21)
        } else {
            parser = SettingsParser(22)
        }
        val clock = delegate as Clock?
        val settings: AppSettings
        when (parser.kind) {
            21 -> settings = SettingsParser.defaults(clock)
            else -> {
                settingsJson.optInt("settings_version", 0)
                // Defaults apply per missing key: 3600 s cache, 10.0 uploads per minute, 1.2
                // backoff base, 60 s backoff step.
                val cacheDuration = settingsJson.optInt("cache_duration", 3600)
                val uploadRate = settingsJson.optDouble("on_demand_upload_rate_per_minute", 10.0)
                val backoffBase = settingsJson.optDouble("on_demand_backoff_base", 1.2)
                val backoffStep = settingsJson.optInt("on_demand_backoff_step_duration_seconds", 60)
                val limits: SessionLimits
                // Without a session object, the lookup on an empty JSONObject yields the default
                // of 8 events.
                if (settingsJson.has("session")) {
                    val maxEvents = settingsJson.getJSONObject("session").optInt("max_custom_exception_events", 8)
                    limits = SessionLimits(maxEvents)
                } else {
                    val maxEvents = JSONObject().optInt("max_custom_exception_events", 8)
                    limits = SessionLimits(maxEvents)
                }
                // features is required, and getJSONObject throws JSONException when it is absent.
                // Each flag inside it falls back separately.
                val features = settingsJson.getJSONObject("features")
                val collectReports = features.optBoolean("collect_reports", true)
                val collectAnrs = features.optBoolean("collect_anrs", false)
                val collectBuildIds = features.optBoolean("collect_build_ids", false)
                val featureFlags = FeatureFlags(collectReports, collectAnrs, collectBuildIds)
                // An explicit expires_at wins. Otherwise expiry is now plus cacheDuration seconds;
                // the default 3600 adds 3,600,000 ms. The 1000L multiplier keeps the product a
                // Long.
                val expiresAt = if (settingsJson.has("expires_at")) settingsJson.optLong("expires_at")
                    else System.currentTimeMillis() + cacheDuration * 1000L
                settings = AppSettings(expiresAt, limits, featureFlags, uploadRate, backoffBase, backoffStep)
            }
        }
        return settings
    }

    // Reads the cached settings file; returns null when it is missing or unreadable.
    fun readCachedSettings(): JSONObject? {
        // Levels 3 and 2 are Log.DEBUG and Log.VERBOSE, so these messages appear only when those
        // levels are enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var stream: FileInputStream? = null
        try {
            // The cast sits inside try, so a delegate that is not a File is logged and yields null
            // like any read failure.
            val file = delegate as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            stream = FileInputStream(file)
            // A read or parse failure goes to the catch, which logs and returns null.
            return JSONObject(StreamUtils.readFully(stream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // finally runs on every path, including the early return where stream is still null.
            StreamUtils.closeQuietly(stream, "Error while closing settings cache file.")
        }
    }

    /**
     * File lookups below read straight from the SessionFileSet delegate on each call.
     */
    override fun getFile(): File { return (delegate as SessionFileSet).file }

    /**
     * The bundle's cacheDirectory is cast to File, which throws if it holds anything else.
     */
    override fun getCacheDirectory(): File { return (delegate as SessionFileSet).bundle.cacheDirectory as File }

    override fun getVideoDirectory(): File { return (delegate as SessionFileSet).videoDirectory }
    override fun getImageDirectory(): File { return (delegate as SessionFileSet).imageDirectory }
    override fun getTempDirectory(): File { return (delegate as SessionFileSet).tempDirectory }
    override fun getCacheRoot(): File { return (delegate as SessionFileSet).cacheRoot }

    /**
     * Wraps the map filled by putElement, which exists only when it was passed in or created by
     * kind 24.
     */
    fun toJsonElement(): JsonObject {
        return JsonObject(delegate as LinkedHashMap<String, JsonElement>)
    }

    /**
     * Returns the delegate for any index.
     */
    override fun get(index: Int): RegistryEntry? { return delegate as RegistryEntry? }

    /**
     * Returns the element previously stored under key, or null when the key is new.
     */
    fun putElement(key: String, element: JsonElement): JsonElement? {
        return (delegate as LinkedHashMap<String, JsonElement>).put(key, element)
    }

    fun getResult(): ValueResult? {
        return delegate as ValueResult?
    }

    /**
     * A null bundle gives null. Otherwise adResponse is cast to the non-null AdResponse, which
     * throws if it is null.
     */
    override fun getAdResponse(): AdResponse? {
        val bundle = (delegate as SessionFileSet).bundle
        if (bundle != null) {
            return bundle.adResponse as AdResponse
        }
        return null
    }
}
