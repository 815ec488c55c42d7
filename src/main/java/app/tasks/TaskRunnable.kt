/*
 * Runs one of many small deferred jobs, picking the job by an integer id and casting a single
 * untyped target to the type that job expects. Callers build a TaskRunnable with a target and id,
 * then hand it to whatever thread or handler runs it. Ids 6 to 19 run under a crash shield keyed
 * on this runnable instance. Some other branches log throwables instead, and the rest let
 * exceptions propagate. Many branches release a resource held in a field and then null that field,
 * so running the same task again does nothing.
 */
package app.tasks

import actionbar.ToolbarActionBar
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import app.bridge.CallbackBridge
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.internal.SessionInfo
import com.facebook.appevents.internal.SessionLogger
import com.facebook.appevents.internal.b_2
import com.facebook.bolts.CancellationTokenSource
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FileLruCache
import com.facebook.internal.ImageDownloader
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.facebook.share.internal.d1_2
import com.iab.omid.library.appodeal.Omid
import com.iab.omid.library.appodeal.adsession.Partner
import core.ErrorLogger
import core.NetworkRequest
import core.RequestState
import core.TaskScheduler
import drm.DrmSession
import errors.RequestError
import extractor.Extractor
import helpers.BillingHelper
import helpers.ScreenShotSession
import holder.ExtractorHolder
import io.bidmachine.AdRequest
import io.bidmachine.TrackEventType
import io.bidmachine.m_2
import io.bidmachine.p_2
import io.bidmachine.v1_2
import io.bidmachine.w1_2
import java.io.File
import java.lang.ref.WeakReference
import menus.MenuBuilder
import monitoring.SessionHandle
import source.MediaPeriod
import source.SampleQueue
import timing.Timer

/**
 * The pairing of target and taskId is the contract: run() casts target to the type its id expects,
 * so a mismatched pair throws ClassCastException when the task runs, not when it is built.
 */
class TaskRunnable(
    @JvmField val target: Any?,
    @JvmField val taskId: Int
) : Runnable {

    /**
     * Pairs a request key with id 16, the branch that passes the key to ImageDownloader.download.
     */
    constructor(key: ImageDownloader.RequestKey) : this(key as Any, 16)

    /**
     * Holds the target only through a WeakReference under id 29. Id 29 has no branch of its own,
     * so it reaches the else branch, which unwraps the reference.
     */
    constructor(target: w1_2) : this(WeakReference(target), 29)

    override fun run() {
        when (taskId) {
            0 -> {
                try {
                    // Activation and the partner setup happen only once; when Omid is already
                    // active the branch does nothing.
                    if (!Omid.isActive()) {
                        Omid.activate(target as Context)
                        Omid.updateLastActivity()
                        // The partner and the activated flag are set only after activate returns,
                        // so if activate throws, the flag keeps its old value and the error is
                        // logged.
                        OmidState.partner = Partner.createPartner("Appodeal", "1.5.5")
                        OmidState.activated.set(true)
                    }
                } catch (throwable: Throwable) {
                    ErrorLogger.log(throwable)
                }
            }
            1 -> {
                try {
                    val activity = target as ComponentActivity
                    // Only two exceptions are swallowed, each matched by its exact message text;
                    // any other IllegalStateException or NullPointerException is rethrown.
                    ComponentActivity.`access$001`(activity)
                } catch (exception: IllegalStateException) {
                    if (!TextUtils.equals(
                            exception.message,
                            "Can not perform this action after onSaveInstanceState"
                        )
                    ) {
                        throw exception
                    }
                } catch (exception: NullPointerException) {
                    if (!TextUtils.equals(
                            exception.message,
                            "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"
                        )
                    ) {
                        throw exception
                    }
                }
            }
            2 -> {
                val composeView = target as AndroidComposeView
                // Drops any pending post of this same runnable, so a queued copy does not replay
                // the event a second time.
                composeView.removeCallbacks(this)
                // With no stored event there is nothing to replay, so the task ends here.
                val lastEvent = composeView.e0 ?: return
                val mouseEvent = lastEvent.getToolType(0) == 3
                val action = lastEvent.actionMasked
                // Resend the last event unless the pointer was lifted (or, for a mouse, left the view)
                val resend = if (mouseEvent) action != 10 && action != 1 else action != 1
                if (resend) {
                    // Hover enter/move is resent as a hover move, everything else as a move
                    val simulatedAction = if (action != 7 && action != 9) 2 else 7
                    val view = target as AndroidComposeView
                    view.v(lastEvent, simulatedAction, view.f0, false)
                }
            }
            3 -> {
                val liveData = target as LiveData<*>
                // Under the lock on the LiveData's a, the stashed value in f is taken and f is
                // reset to LiveData.k. The value is then passed to e outside the lock, so later
                // writers can stash a new value meanwhile.
                val value = synchronized(liveData.a) {
                    val stashed = liveData.f
                    liveData.f = LiveData.k
                    stashed
                }
                liveData.e(value)
            }
            4 -> {
                val viewPager = target as ViewPager
                // Resets the scroll state to 0 before populate() runs.
                viewPager.setScrollState(0)
                viewPager.populate()
            }
            5 -> {
                val mediaView = target as MediaView
                mediaView.removeAllViews()
                // Tears down the old component and builds a fresh media view API from the context
                // saved at construction. The new API is attached before initialize is called with
                // the saved constructor params.
                mediaView.mAdComponentViewApi = null
                mediaView.mMediaViewApi = DynamicLoaderFactory
                    .makeLoader(mediaView.mConstructorParams.context)
                    .createMediaViewApi()
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView.mMediaViewApi.initialize(
                    mediaView.mConstructorParams,
                    mediaView
                )
            }
            6 -> {
                // Ids 6 through 19 share one pattern: the task is skipped when the crash shield
                // has marked this runnable, and any throwable goes to the shield with this
                // runnable.
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        AppEventQueue.flushAndWait(target as FlushReason)
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.handleThrowable(throwable, this)
                    }
                }
            }
            7 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        val store = UserDataStore
                        // When the store has not been initialized, it logs a warning and
                        // initializes synchronously, so the hashing below always runs on an
                        // initialized store.
                        if (!UserDataStore.`access$getInitialized$p`(store).get()) {
                            Log.w(
                                UserDataStore.`access$getTAG$p`(store),
                                "initStore should have been called before calling setUserData"
                            )
                            UserDataStore.`access$initAndWait`(store)
                        }
                        // The target bundle may be null. Both the external and the internal hashed
                        // maps are then written to the cache as JSON, each under its own key.
                        UserDataStore.`access$updateHashUserData`(store, target as Bundle?)
                        UserDataStore.`access$writeDataIntoCache`(
                            store,
                            "com.facebook.appevents.UserDataStore.userData",
                            Utility.mapToJsonStr(UserDataStore.`access$getExternalHashedUserData$p`(store))
                        )
                        UserDataStore.`access$writeDataIntoCache`(
                            store,
                            "com.facebook.appevents.UserDataStore.internalUserData",
                            Utility.mapToJsonStr(UserDataStore.`access$getInternalHashedUserData$p`(store))
                        )
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.handleThrowable(throwable, this)
                    }
                }
            }
            8 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        CodelessMatcher.`access$matchViews`(target as CodelessMatcher)
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.handleThrowable(throwable, this)
                    }
                }
            }
            9 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        val tracker = ActivityLifecycleTracker
                        // A session is created from the target's a only when none exists, so the
                        // deactivation log below always receives a session.
                        if (ActivityLifecycleTracker.`access$getCurrentSession$p`(tracker) == null) {
                            ActivityLifecycleTracker.`access$setCurrentSession$p`(
                                tracker,
                                SessionInfo((target as b_2).a, null)
                            )
                        }
                        // When no activity is in the foreground, deactivation is logged and the
                        // session is dropped from disk and memory. Otherwise the session is kept.
                        if (ActivityLifecycleTracker.`access$getForegroundActivityCount$p`(tracker).get() <= 0) {
                            SessionLogger.logDeactivateApp(
                                (target as b_2).b,
                                ActivityLifecycleTracker.`access$getCurrentSession$p`(tracker),
                                ActivityLifecycleTracker.`access$getAppId$p`(tracker)
                            )
                            SessionInfo.clearSavedSessionFromDisk()
                            ActivityLifecycleTracker.`access$setCurrentSession$p`(tracker, null)
                        }
                        // The pending future is cleared in every case, under its own lock.
                        synchronized(ActivityLifecycleTracker.`access$getCurrentFutureLock$p`(tracker)) {
                            ActivityLifecycleTracker.`access$setCurrentFuture$p`(tracker, null)
                        }
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.handleThrowable(throwable, this)
                    }
                }
            }
            10 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        val cancellationTokenSource = target as CancellationTokenSource
                        // The scheduled cancellation is cleared under the lock before cancel()
                        // runs.
                        synchronized(cancellationTokenSource.lock) {
                            cancellationTokenSource.scheduledCancellation = null
                        }
                        cancellationTokenSource.cancel()
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.handleThrowable(throwable, this)
                    }
                }
            }
            11 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        FacebookWebFallbackDialog.`access$cancel$s1906818296`(target as FacebookWebFallbackDialog)
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.handleThrowable(throwable, this)
                    }
                }
            }
            12 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        (target as FetchedAppGateKeepersManager.Callback).onCompleted()
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.handleThrowable(throwable, this)
                    }
                }
            }
            13 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        (target as FetchedAppSettingsManager.FetchedAppSettingsCallback).onError()
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.handleThrowable(throwable, this)
                    }
                }
            }
            14 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val files = target as Array<File>
                        var index = 0
                        val length = files.size
                        // Each file is deleted in order, and the boolean result of delete() is
                        // ignored. A throwable from one file ends the loop, so the files after it
                        // are not deleted.
                        while (index < length) {
                            files[index].delete()
                            index++
                        }
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.handleThrowable(throwable, this)
                    }
                }
            }
            15 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        (target as FileLruCache).trim()
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.handleThrowable(throwable, this)
                    }
                }
            }
            16 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        ImageDownloader.download(target as ImageDownloader.RequestKey)
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.handleThrowable(throwable, this)
                    }
                }
            }
            17 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        (target as DeviceAuthDialog).poll()
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.handleThrowable(throwable, this)
                    }
                }
            }
            18 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        (target as ToolTipPopup).dismiss()
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.handleThrowable(throwable, this)
                    }
                }
            }
            19 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        val dialog = target as d1_2
                        // Calls a on the target with its b plus one.
                        dialog.a(dialog.b + 1)
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.handleThrowable(throwable, this)
                    }
                }
            }
            20 -> {
                try {
                    val billingHelper = target as BillingHelper
                    val activityMonitor = billingHelper.activityMonitor
                    // The monitor is stopped and then its field is cleared, so a repeated run
                    // finds null and does nothing.
                    if (activityMonitor != null) {
                        activityMonitor.stop()
                        billingHelper.activityMonitor = null
                    }
                } catch (throwable: Throwable) {
                    ErrorLogger.log(throwable)
                }
            }
            21 -> {
                try {
                    val screenShotSession = target as ScreenShotSession
                    // This follows the same stop-then-clear pattern as id 20: the handle is closed
                    // at most once per assignment.
                    val handle = screenShotSession.handle as SessionHandle?
                    if (handle != null) {
                        handle.close()
                        screenShotSession.handle = null
                    }
                } catch (throwable: Throwable) {
                    ErrorLogger.log(throwable)
                }
            }
            22 -> {
                (target as CallbackBridge).then(null)
            }
            23 -> {
                val timer = target as Timer
                // After u() is called, the field is cleared, so the controller is handled only
                // once.
                val vastController = timer.vastController
                if (vastController != null) {
                    vastController.u()
                    timer.vastController = null
                }
            }
            24 -> {
                val mediaPeriod = target as MediaPeriod
                val sampleQueues: Array<SampleQueue> = mediaPeriod.sampleQueues
                // Every sample queue is reset with true. Any DRM session is released through the
                // queue's event dispatcher, and the session and downstream format are both
                // cleared.
                for (sampleQueue in sampleQueues) {
                    sampleQueue.reset(true)
                    val drmSession: DrmSession? = sampleQueue.drmSession
                    if (drmSession != null) {
                        drmSession.release(sampleQueue.eventDispatcher)
                        sampleQueue.drmSession = null
                        sampleQueue.downstreamFormat = null
                    }
                }
                val extractorHolder: ExtractorHolder = mediaPeriod.extractorHolder
                val extractor = extractorHolder.extractor as Extractor?
                if (extractor != null) {
                    extractor.release()
                    extractorHolder.extractor = null
                }
                extractorHolder.extractorOutput = null
            }
            25 -> {
                val actionBar = target as ToolbarActionBar
                val windowCallback = actionBar.windowCallback
                val supportMenu = actionBar.getMenu()
                val menuBuilder = supportMenu as? MenuBuilder
                // Item-change dispatch is paused while the menu is rebuilt, and it is restarted in
                // the finally block even if a window callback throws.
                menuBuilder?.stopDispatchingItemsChanged()
                try {
                    supportMenu.clear()
                    // Because of short-circuiting, onPreparePanel runs only when onCreatePanelMenu
                    // returns true. If either returns false, the menu is left empty.
                    if (!windowCallback.onCreatePanelMenu(0, supportMenu) ||
                        !windowCallback.onPreparePanel(0, null, supportMenu)
                    ) {
                        supportMenu.clear()
                    }
                } finally {
                    menuBuilder?.startDispatchingItemsChanged()
                }
            }
            26 -> {
                @Suppress("UNCHECKED_CAST")
                val adRequest = target as NetworkRequest<Any>
                // This call runs before the callback and cancellation checks, so it happens even
                // for a canceled request.
                NetworkRequest.`access$100`(adRequest)
                if (adRequest.callback == null || adRequest.isCanceled()) {
                    return
                }
                // Only the Success state reaches onSuccess with requestResult. Every other state
                // calls onFail with errorResult.
                if (adRequest.currentState == RequestState.Success) {
                    adRequest.callback.onSuccess(adRequest.requestResult)
                } else {
                    adRequest.callback.onFail(adRequest.errorResult)
                }
            }
            27 -> {
                val adNetworkMediator = p_2.a()
                val adRequest = target as AdRequest
                // Looks up a result for the request's parameters through p_2.a()'s c.
                val registeredAd = adNetworkMediator.c(adRequest.adRequestParameters)
                if (registeredAd != null) {
                    adRequest.processApiRequestSuccess(registeredAd)
                } else {
                    // A null result fails the request with REQUEST_FAILED and false, and then
                    // cancels it.
                    adRequest.processApiRequestFail(RequestError.REQUEST_FAILED, false)
                    adRequest.cancel()
                }
            }
            28 -> {
                val adLoader = target as m_2
                try {
                    val adRenderer = adLoader.u
                    if (adRenderer != null) {
                        adRenderer.onDestroy()
                    }
                } catch (throwable: Throwable) {
                    ErrorLogger.log(throwable)
                }
                // The field is cleared after the try block, so it becomes null even when onDestroy
                // throws.
                adLoader.u = null
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val bidmachineAdLoader = (target as WeakReference<w1_2>).get()
                if (bidmachineAdLoader != null) {
                    bidmachineAdLoader.c.eventStart(TrackEventType.InitLoading, null)
                    TaskScheduler.schedule(v1_2(bidmachineAdLoader))
                }
            }
        }
    }
}
