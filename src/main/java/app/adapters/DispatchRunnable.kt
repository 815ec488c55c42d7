/*
 * Runs one of many small UI, ad, cache and task-runner jobs as a single Runnable type, where the
 * integer kind picks the job and target is the object that job acts on. Each branch of run casts
 * target to the type it expects, so a kind paired with the wrong target fails with a
 * ClassCastException only when run executes. Several branches reschedule this same instance (via
 * postDelayed, postOnAnimation, a pre-draw listener or an executor) to form a loop. The
 * invalidation branch reads changed table ids through queryInvalidatedIds inside a transaction and
 * under the database read lock.
 */
package app.adapters

import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import binding.ServiceBinder
import cache.CacheManager
import cache.CacheObserver
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.w_2
import com.google.firebase.messaging.n_2
import compat.ViewCompatHelper
import concurrent.TaskRunner
import countdown.CountdownView
import diagnostics.LogHolder
import errors.ErrorLogger
import handlers.AdListener
import handlers.ContentInfoWrapper
import holders.CallbackHolder
import app.task.LoadTask
import io.bidmachine.nativead.view.VideoPlayerActivity
import io.bidmachine.p1_2
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import layout.ViewsReadyWaiter
import listeners.ErrorListener
import loaders.Observer
import nativeads.NativeAdHolder
import org.cocos2dx.lib.Cocos2dxDownloader
import org.cocos2dx.lib.Cocos2dxHelper
import org.cocos2dx.lib.ResizeLayout
import org.cocos2dx.lib.m0_2
import overlay.OverlayController
import overlay.ProgressTimer
import overlay.Refresher
import player.PlayerController
import player.PreDrawListener
import player.VideoPlayer
import query.SqlQuery
import rendering.StateRenderer
import reporting.ErrorCategory
import reporting.ErrorReporter
import reporting.ErrorType
import scroll.AutoScroller
import sources.AdSource
import tasks.LoaderCallback
import tracking.TrackerTask
import util.TaskLogger
import widget.DropDownList

/**
 * Instances are normally posted to a Handler, a View or an executor, and run performs the job for
 * kind; kinds above 25 fall through to the task-runner loop.
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    /**
     * The secondary constructors fix the kind: this one stores the callback holder with kind 16,
     * and the next one stores the adapter with kind 8.
     */
    constructor(h: AdSource, b: CallbackHolder) : this(b, 16)
    constructor(b: DelegateAdapter, i: Int) : this(b as Any, 8)

    /**
     * Reads the row id (column 0) of every invalidated row in the modification log, and runs
     * cleanupStatement only when at least one id was found; case 22 calls it inside a write
     * transaction.
     */
    fun queryInvalidatedIds(): Set<Int> {
        val cacheManager = target as CacheManager
        val invalidatedIds = buildSet {
            (cacheManager.database.query(SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 4)) as Cursor).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        // An empty result skips the cleanup statement, so a pass with no changes issues only the
        // one query.
        if (invalidatedIds.isNotEmpty()) {
            checkNotNull(cacheManager.cleanupStatement).execute()
        }
        return invalidatedIds
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                (target as AdListener).handle(null)
                return
            }
            1 -> {
                val observer = target as ViewObserver
                // The crash shield can disable this object; once it is marked as crashing, the
                // branch does nothing.
                if (CrashShieldHandler.isObjectCrashing(this)) return
                try {
                    // The activity comes from a weak reference, so both it and its root view can
                    // be gone by the time this runs; the null check below covers both cases.
                    val mRootView = AppEventUtility.getRootView(ViewObserver.`access$getActivityWeakReference$p`(observer).get())
                    val activity = ViewObserver.`access$getActivityWeakReference$p`(observer).get()
                    if (mRootView == null || activity == null) return
                    val views = SuggestedEventViewHierarchy.getAllClickableViews(mRootView)
                    for (view in views) {
                        if (!SensitiveUserDataUtils.isSensitiveUserData(view)) {
                            val textOfViewRecursively = SuggestedEventViewHierarchy.getTextOfViewRecursively(view)
                            // Only views whose combined text has 1 to 300 characters get a click
                            // listener, so views with no text or with long text are skipped.
                            if (textOfViewRecursively.isNotEmpty() && textOfViewRecursively.length <= 300) {
                                ViewOnClickListener.Companion_2.`attachListener$facebook_core_release`(view, mRootView, activity.localClassName)
                            }
                        }
                    }
                } catch (e: Exception) {
                    return
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, this)
                    return
                }
                return
            }
            2 -> {
                ((target as n_2).d as ThreadLocal<Boolean>).set(true)
                return
            }
            3 -> {
                val list = target as DropDownList
                // The pending runnable is cleared before the drawable state refresh, so the list
                // treats no deferred update as outstanding.
                list.pendingRunnable = null
                list.drawableStateChanged()
                return
            }
            4 -> {
                val autoComplete = target as SearchAutoComplete
                // The keyboard is shown only while f is set, and f is then cleared, so one request
                // shows it once; "input_method" is the input method service name.
                if (autoComplete.f) {
                    val inputMethodManager = autoComplete.getContext().getSystemService("input_method") as InputMethodManager
                    inputMethodManager.showSoftInput(autoComplete, 0)
                    autoComplete.f = false
                }
                return
            }
            5 -> {
                (target as Toolbar).u()
                return
            }
            6 -> {
                val listener = target as ErrorListener
                val controller = listener.controller as PlayerController
                val loader = controller.loader
                val source = loader.source
                // A retry is skipped once the loader is released or when it has no source to load.
                if (loader.released.get() || TextUtils.isEmpty(source)) return
                loader.load(source, LoaderCallback(loader, 8))
                return
            }
            7 -> {
                val waiter = target as ViewsReadyWaiter
                for (view in waiter.views as Array<View>) {
                    // A view counts as ready once it has any width or height; each ready view
                    // lowers remaining by one, and the callback runs and is cleared when the count
                    // reaches 0.
                    if (view.height > 0 || view.width > 0) {
                        waiter.remaining--
                        if (waiter.remaining == 0) {
                            (waiter.callback as ErrorListener?)?.run()
                            waiter.callback = null
                        }
                    } else {
                        // A view with no size yet gets a pre-draw listener that holds this
                        // runnable, so readiness is checked again once the view is about to draw.
                        view.viewTreeObserver.addOnPreDrawListener(PreDrawListener(this, view))
                    }
                }
                return
            }
            8 -> {
                (target as DelegateAdapter).delegate
                return
            }
            9 -> {
                val overlayController = target as OverlayController
                // The overlay is marked invisible at once, even when there is no view or container
                // to fade.
                overlayController.visible = false
                val view = overlayController.view
                if (view == null || overlayController.container == null) return
                // The fade to alpha 0 takes 400 ms, and fadeListener receives the animation's
                // callbacks.
                view.animate().alpha(0.0f).setDuration(400L).setListener(overlayController.fadeListener).withLayer()
                return
            }
            10 -> {
                val timer = target as ProgressTimer
                val info = timer.info
                val wrapper = info as ContentInfoWrapper
                var elapsed = timer.elapsed
                val view = timer.view
                // Time advances by 16 ms per tick only while the view is shown, but the ticks keep
                // being posted while it is hidden, which pauses the progress.
                if (view.isShown) {
                    // The elapsed time is clamped to duration: with duration 5000 and elapsed 4990
                    // it becomes 5000, giving 100 percent and 5 of 5 seconds.
                    elapsed = minOf(timer.duration, elapsed + 16L)
                    timer.elapsed = elapsed
                    val duration = timer.duration
                    val percent = (elapsed * 100.0f) / duration
                    val player = wrapper.player as VideoPlayer
                    val totalSeconds = (duration / 1000).toInt()
                    val elapsedSeconds = (elapsed / 1000).toInt()
                    player.controls?.let { controls -> controls.onProgress(percent, elapsedSeconds, totalSeconds) }
                }
                if (elapsed >= timer.duration) {
                    val player = wrapper.player as VideoPlayer
                    player.controls?.complete()
                    // After completion the player advances only if the session is not finished,
                    // autoAdvance is on and advanceDelay is positive.
                    if (player.session.finished.get() || !player.autoAdvance || player.advanceDelay <= 0.0f) return
                    player.advance()
                    return
                }
                // Reposting the same instance every 16 ms keeps the tick loop going until the
                // elapsed time reaches the duration.
                view.postDelayed(this, 16L)
                return
            }
            11 -> {
                val refresher = target as Refresher
                refresher.refresh()
                // pending is cleared only after refresh returns.
                refresher.pending = false
                return
            }
            12 -> {
                val downloader = target as Cocos2dxDownloader
                // Each task entry whose field a is not null gets cancel(true).
                for ((_, value) in downloader._taskMap.entries) {
                    (value as m0_2).a?.cancel(true)
                }
                return
            }
            13 -> {
                Cocos2dxHelper.nativeSetEditTextDialogResult(target as ByteArray)
                return
            }
            14 -> {
                val layout = target as ResizeLayout
                // requestLayout schedules a new layout pass, and invalidate schedules a redraw.
                layout.requestLayout()
                layout.invalidate()
                return
            }
            15 -> {
                val trackerTask = target as TrackerTask
                trackerTask.tracker.flush()
                return
            }
            16 -> {
                val holder = target as CallbackHolder
                (holder.callback as p1_2).c()
                return
            }
            17 -> {
                (target as NativeAdHolder).dismissDialogs()
                return
            }
            18 -> {
                val renderer = target as StateRenderer
                renderer.render(renderer.state)
                return
            }
            19 -> {
                // The bind runs while holding the binder's lock; the binder itself is passed as
                // the connection, and flag 1 is BIND_AUTO_CREATE.
                synchronized((target as ServiceBinder).lock) {
                    val intent = Intent()
                    intent.setClassName(
                        (target as ServiceBinder).packageName,
                        "com.digitalturbine.ignite.cl.IgniteRemoteService"
                    )
                    (target as ServiceBinder).context?.let {
                        try {
                            it.bindService(intent, target as ServiceBinder, 1)
                        } catch (th: Throwable) {
                            // Every bind failure is logged, but failures whose message contains
                            // "Too many bind requests" are not sent to the error reporter.
                            val logger = LogHolder.instance.logger
                            logger?.e("Failed to bind IgniteRemoteService", th)
                            if (th.message?.contains("Too many bind requests") != true) {
                                ErrorReporter.report(
                                    ErrorCategory.ONE_DT_GENERAL_ERROR,
                                    w_2.i(th, ErrorType.IGNITE_SERVICE_UNAVAILABLE)
                                )
                            }
                        }
                    }
                }
                return
            }
            20 -> {
                val loadTask = target as LoadTask
                // The ImageView is held through a weak reference, so it may have been collected;
                // the drawable is set only when both the view and the bitmap are present.
                val imageView = (loadTask.target as WeakReference<ImageView?>).get()
                val bitmapDrawable: BitmapDrawable? = loadTask.owner as BitmapDrawable?
                if (imageView == null || bitmapDrawable == null) {
                    ErrorLogger.warn("Target ImageView or Bitmap is invalid")
                } else {
                    imageView.setImageDrawable(bitmapDrawable)
                }
                return
            }
            21 -> {
                // Flag 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, so clearing it lets
                // the screen turn off again; any exception is only logged.
                try {
                    (target as VideoPlayerActivity).window.clearFlags(128)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
                return
            }
            22 -> {
                val cacheManager = target as CacheManager
                // The read lock is held for the whole check and query, and released in the finally
                // block even when an exception is thrown.
                val readLock = cacheManager.database.readWriteLock.readLock()
                readLock.lock()
                val invalidatedTableIds: Set<Int>? = try {
                    // The pass runs only if the manager is initialized and pendingRefresh is
                    // atomically switched from true to false, which lets just one caller through
                    // per request; it is skipped while the writable database is already in a
                    // transaction.
                    if (!cacheManager.ensureInitialized() || !cacheManager.pendingRefresh.compareAndSet(true, false) ||
                        cacheManager.database.openHelper().writableDatabase.isInTransaction()
                    ) null else {
                        val writableDatabase = cacheManager.database.openHelper().writableDatabase
                        writableDatabase.beginTransaction()
                        try {
                            // The transaction is marked successful only if queryInvalidatedIds
                            // returns normally, so a failed query or cleanup is rolled back by
                            // endTransaction.
                            queryInvalidatedIds().also { writableDatabase.setTransactionSuccessful() }
                        } finally {
                            writableDatabase.endTransaction()
                        }
                    }
                } catch (e2: IllegalStateException) {
                    // A closed or failing database leads to an empty set, which is logged, and no
                    // observer is notified.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e2)
                    emptySet()
                } catch (e2: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e2)
                    emptySet()
                } finally {
                    readLock.unlock()
                }
                // A null result means the pass was skipped, so the branch returns without touching
                // the observers.
                invalidatedTableIds ?: return
                if (invalidatedTableIds.isNotEmpty()) {
                    // Observers are notified while holding the observer map's lock, so the map
                    // cannot change during the loop.
                    synchronized(cacheManager.observerMap) {
                        for (entry in cacheManager.observerMap) {
                            (entry.value as CacheObserver).notifyInvalidated(invalidatedTableIds)
                        }
                    }
                }
                return
            }
            23 -> {
                val countdownView = target as CountdownView
                val timer = countdownView.timer
                // Without a listener the countdown stops for good, because nothing is reposted.
                val listener = countdownView.listener ?: return
                if (countdownView.isShown) {
                    // Each tick adds 50 ms while the view is shown: with duration 3000 and elapsed
                    // 1250 the listener gets 41 percent and ceil(1750 / 1000.0) = 2 seconds left.
                    timer.elapsed += 50
                    listener.onCountdown((timer.elapsed * 100 / timer.duration).toInt(), Math.ceil((timer.duration - timer.elapsed) / 1000.0).toInt())
                }
                if (timer.elapsed < timer.duration) {
                    countdownView.postDelayed(this, 50)
                    return
                } else {
                    // Once the elapsed time reaches the duration the view finishes, and the
                    // completion listener is called only when skipDelay is positive.
                    countdownView.finish()
                    if (timer.skipDelay > 0.0f) {
                        countdownView.completionListener?.onComplete()
                    }
                }
                return
            }
            24 -> {
                val autoScroller = target as AutoScroller
                val view = autoScroller.target
                val ovalSpringAnimation = autoScroller.scrollAnimation
                // A cleared animating flag stops the loop, because the branch returns before
                // reposting.
                if (!autoScroller.animating) return
                // A reset restarts the animation timing from now, with no stop time set yet.
                if (autoScroller.needsReset) {
                    autoScroller.needsReset = false
                    val instance = AnimationUtils.currentAnimationTimeMillis()
                    ovalSpringAnimation.startTime = instance
                    ovalSpringAnimation.stopTime = -1L
                    ovalSpringAnimation.deltaTime = instance
                    ovalSpringAnimation.stopValue = 0.5f
                }
                // Scrolling continues while no stop time is set, or until rampDownDuration ms
                // after the stop time.
                if (ovalSpringAnimation.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= ovalSpringAnimation.stopTime + ovalSpringAnimation.rampDownDuration.toLong()) {
                    if (!autoScroller.shouldAnimate()) {
                        autoScroller.animating = false
                        return
                    } else {
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            // Action 3 is MotionEvent.ACTION_CANCEL, so the target view drops any
                            // touch gesture it is tracking before auto-scrolling starts; the event
                            // is recycled after use.
                            val obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                            view.onTouchEvent(obtain)
                            obtain.recycle()
                        }
                        if (ovalSpringAnimation.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        } else {
                            val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                            val value = ovalSpringAnimation.valueAt(currentAnimationTimeMillis)
                            val elapsed = currentAnimationTimeMillis - ovalSpringAnimation.deltaTime
                            ovalSpringAnimation.deltaTime = currentAnimationTimeMillis
                            // The term 4v(1 - v) peaks at 1 when v is 0.5: with 16 ms elapsed, v
                            // 0.5 and targetVelocity 2, the list scrolls by 32 pixels.
                            val interpolation = (elapsed * ((value * 4.0f) + (-4.0f * value * value)) * ovalSpringAnimation.targetVelocity).toInt()
                            autoScroller.listView.scrollListBy(interpolation)
                            ViewCompatHelper.animatorMap
                            // Posting on the next animation frame repeats the step until one of
                            // the stop conditions above clears animating.
                            view.postOnAnimation(this)
                            return
                        }
                    }
                }
                // This is reached once the time is past stopTime plus rampDownDuration.
                autoScroller.animating = false
                return
            }
            25 -> {
                (target as Observer).onLoaderReleased()
                return
            }
            else -> {
                val taskRunner = target as TaskRunner
                while (true) {
                    // The runner's monitor is held only while waiting for the next task; a null
                    // task ends this worker loop.
                    val task = synchronized(taskRunner) { taskRunner.awaitTaskToRun() } ?: return
                    val queue = task.queue!!
                    var nanos = -1L
                    // Start time and log lines are recorded only when FINE logging is enabled for
                    // the runner's logger.
                    val logElapsed = TaskRunner.logger.isLoggable(Level.FINE)
                    if (logElapsed) {
                        queue.taskRunner.backend
                        nanos = System.nanoTime()
                        TaskLogger.log(task, queue, "starting")
                    }
                    try {
                        TaskRunner.runTask(taskRunner, task)
                    } catch (failure: Throwable) {
                        // Hand this runnable back to the executor before the failure propagates
                        try {
                            (taskRunner.backend.executor as ThreadPoolExecutor).execute(this)
                            // The failure is rethrown only after this runnable is queued again, so
                            // another worker carries on draining tasks while the exception ends
                            // this one.
                            throw failure
                        } finally {
                            // The failure timing is logged in the finally block, so it is written
                            // even though the failure is rethrown.
                            if (logElapsed) {
                                queue.taskRunner.backend
                                TaskLogger.log(task, queue, "failed a run in " + TaskLogger.formatDuration(System.nanoTime() - nanos))
                            }
                        }
                    }
                    // A task that finishes normally is logged with its run time, and the loop then
                    // asks for the next task.
                    if (logElapsed) {
                        queue.taskRunner.backend
                        TaskLogger.log(task, queue, "finished run in " + TaskLogger.formatDuration(System.nanoTime() - nanos))
                    }
                }
            }
        }
    }
}
