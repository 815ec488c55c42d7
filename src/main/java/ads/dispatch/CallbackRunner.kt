/*
 * Runs one deferred callback that is chosen by an integer kind and applied to a target and an
 * argument, both given at construction. Kinds 0 to 7, 10 and 16 hand the pair straight to static
 * helpers. The other kinds carry their own logic: finishing a click, folding a playback-info
 * update into a player, publishing a seek map, and relaying broken-creative and privacy-sheet
 * events. They also complete foreground and constraint-tracked work futures, release an audio
 * track, chain a serial executor, and try one waterfall ad unit. The runner keeps no state beyond
 * its three constructor values, and each branch reads and writes fields on the target it casts.
 */
package ads.dispatch

import android.media.AudioTrack
import android.net.Uri
import android.text.TextUtils

import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.D1
import com.inmobi.media.Yd
import com.inmobi.media.c9_2
import com.inmobi.media.l2_2
import com.inmobi.media.we_2
import com.inmobi.media.x2_2
import com.inmobi.media.xc
import com.inmobi.media.yc_2
import com.inmobi.media.z5_2
import com.inmobi.media.z6
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.norlano.adn.ads.ODCAdError

import adapters.ListenerAdapter

import audio.AudioOutput

import callbacks.ValueConsumer

import common.ErrorLogger
import common.TaskScheduler

import concurrent.ListenableResult

import creative.BrokenCreativeEvent
import creative.PrivacySheetParams

import creativeview.CreativeViewModel

import decoder.DecoderCounters

import errors.LoadError

import extractor.SeekMap
import extractor.UnseekableSeekMap

import futures.Cancellation
import futures.SettableFuture

import handlers.BrokenCreativeHandler

import holders.AdSessionHolder

import io.bidmachine.TrackEventType
import io.bidmachine.protobuf.Waterfall

import java.util.Arrays
import java.util.concurrent.ConcurrentLinkedQueue

import links.ClickHandler

import listenerevents.ListenerEvent

import models.ScreenState

import playback.ComponentListener
import playback.MediaSourceHolder
import playback.PlaybackInfoUpdate
import playback.PlaylistTimeline
import playback.Timeline
import playback.VideoPlayer

import renderer.EventDispatcher

import screens.ScreenController

import session.AdSession

import source.MediaPeriodId
import source.ProgressiveMediaPeriod

import tasks.ForegroundRunnable
import tasks.SerialExecutor

import util.Preconditions

import waterfall.AdLoadListener
import waterfall.AdLogMessage
import waterfall.LoaderLogMessage
import waterfall.WaterfallLoader

// Marker for a time value that is not set.
private const val TIME_UNSET = -9223372036854775807L

/**
 * Each kind casts target and argument to its own types, so a mismatched pair throws
 * ClassCastException when run. Any kind outside 0–23 takes the waterfall-loading branch.
 */
class CallbackRunner(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // Kinds 0 to 4 share one target type and differ only in the argument type, so the cast
            // picks which overload of the helper runs.
            0 -> we_2.a(target as we_2, argument as Yd)
            1 -> we_2.a(target as we_2 , argument as AdMetaInfo)
            2 -> we_2.a(target as we_2, argument as D1)
            3 -> we_2.a(target as we_2, argument as ByteArray)
            4 -> we_2.a(target as we_2, argument as String)
            5 -> x2_2.a(target as l2_2, argument as z5_2)
            6 -> xc.a(target as xc, argument as yc_2 )
            7 -> z6.a(target as z6 , argument as c9_2 )
            8 -> {
                val clickHandler = target as ClickHandler
                val uri = argument as Uri
                // The pending flag is cleared before openUri, so it stays cleared even if opening
                // the URI throws.
                clickHandler.clickPending = false
                clickHandler.openUri(uri)
            }
            9 -> {
                val player = target as VideoPlayer
                val playbackInfoUpdate = argument as PlaybackInfoUpdate
                // The update takes back the operations it acknowledges, and its playback info is
                // applied only once no acknowledgement is outstanding. For example, with 2
                // pending, an update acknowledging 1 leaves 1, so only its discontinuity and
                // reason are recorded. A second update acknowledging 1 brings the count to 0 and
                // is applied.
                player.pendingOperationAcks -= playbackInfoUpdate.operationAcks
                // Discontinuity flags and reasons accumulate across unapplied updates, and a later
                // update overwrites an earlier reason.
                if (playbackInfoUpdate.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = playbackInfoUpdate.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (playbackInfoUpdate.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = playbackInfoUpdate.playWhenReadyChangeReason
                }
                if (player.pendingOperationAcks == 0) {
                    val timeline = playbackInfoUpdate.playbackInfo.timeline
                    // The masking index and position are reset only when the timeline goes from
                    // non-empty to empty.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // The update's timeline must be a PlaylistTimeline with exactly one child
                        // per media source holder, or checkState fails. Each holder then takes the
                        // child at its own index.
                        val timelines = (timeline as PlaylistTimeline).timelines
                        val timelinesAsList = Arrays.asList(*timelines)
                        Preconditions.checkState(timelinesAsList.size == player.mediaSourceHolders.size)

                        for (i in timelinesAsList.indices) {
                            (player.mediaSourceHolders[i] as MediaSourceHolder).timeline = timelinesAsList[i] as Timeline
                        }
                    }
                    var positionDiscontinuity = false
                    var discontinuityPositionMs = TIME_UNSET
                    // A discontinuity is reported only when one is pending and the update moves to
                    // another period or to a requested position that differs from the current one.
                    if (player.pendingDiscontinuity) {
                        if (playbackInfoUpdate.playbackInfo.periodId != player.playbackInfo.periodId
                                || playbackInfoUpdate.playbackInfo.requestedPositionUs != player.playbackInfo.positionUs) {
                            // For a content period the reported position is offset by where that
                            // period sits in its window. For example, a requested 2,000,000 plus a
                            // positionInWindowUs of 500,000 gives 2,500,000. For ad periods or an
                            // empty timeline, the requested position is used as is.
                            if (!timeline.isEmpty() && !playbackInfoUpdate.playbackInfo.periodId.isAd()) {
                                val mediaPeriodId = playbackInfoUpdate.playbackInfo.periodId
                                discontinuityPositionMs = playbackInfoUpdate.playbackInfo.requestedPositionUs
                                // getPeriodByUid fills the player's reused period object, and the
                                // offset is read from that object on the next line.
                                timeline.getPeriodByUid(mediaPeriodId.periodUid, player.period)
                                discontinuityPositionMs += player.period.positionInWindowUs
                            } else {
                                discontinuityPositionMs = playbackInfoUpdate.playbackInfo.requestedPositionUs
                            }
                            positionDiscontinuity = true
                        }
                    }
                    // The pending flag is cleared whether or not a discontinuity was reported, so
                    // a stale one never carries into the next update.
                    player.pendingDiscontinuity = false
                    // When no discontinuity was found, discontinuityPositionMs is still
                    // TIME_UNSET.
                    player.updatePlaybackInfo(
                        playbackInfoUpdate.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason,
                        false,
                        positionDiscontinuity,
                        player.pendingDiscontinuityReason,
                        discontinuityPositionMs, -1, false
                    )
                }
            }
            10 -> InMobiSdk.c(target as SdkInitializationListener, argument as String)
            11 -> {
                val mee = target as ProgressiveMediaPeriod
                val newTimeline = argument as SeekMap
                // The extractor's seek map is used only when there are no metadata headers;
                // otherwise the period becomes unseekable. The duration still comes from the new
                // map in both cases.
                mee.seekMap = if (mee.metadataHeaders == null) newTimeline else UnseekableSeekMap(TIME_UNSET)
                mee.durationUs = newTimeline.getDurationUs()
                // The source counts as live only when the stream length is unknown and the map
                // reports no duration. The live flag also selects data type 7 instead of 1.
                val isDynamic = !mee.lengthKnown && newTimeline.getDurationUs() == TIME_UNSET
                mee.isLive = isDynamic
                mee.dataType = if (isDynamic) 7 else 1
                mee.listener.onSourceInfoRefreshed(mee.durationUs, newTimeline.isSeekable(), mee.isLive)
                // The listener hears about the new source info before preparation is finished, and
                // maybeFinishPrepare is attempted only while the period is unprepared.
                if (!mee.prepared) {
                    mee.maybeFinishPrepare()
                }
            }
            12 -> {
                val vm = target as CreativeViewModel
                val broken = argument as events.BrokenCreativeEvent
                // A null listener drops the event. A listener that is not a ListenerAdapter
                // wrapping a BrokenCreativeHandler throws ClassCastException.
                vm.brokenCreativeListener?.let {
                    ((it as ListenerAdapter).delegate as BrokenCreativeHandler).onBrokenCreative(broken)
                }
            }
            13 -> {
                val wo = target as ForegroundRunnable
                val future = argument as SettableFuture<ForegroundInfo>
                // If the worker's own future already holds a Cancellation, the foreground-info
                // future is cancelled with interruption instead of being tied to the worker's
                // result.
                if (wo.future.value !is Cancellation) {
                    future.setFuture(wo.worker.getForegroundInfoAsync())
                } else {
                    future.cancel(true)
                }
            }
            14 -> {
                val iin = target as EventDispatcher
                // only acquires and releases the counters' lock
                synchronized(argument as DecoderCounters) {}
                val listener = iin.listener as ComponentListener
                val analyticsCollector = listener.player.analyticsCollector
                // The event time is built for the period the tracker is currently reading.
                analyticsCollector.sendEvent(
                    analyticsCollector.generateEventTime(
                        analyticsCollector.mediaPeriodQueueTracker.readingMediaPeriod as MediaPeriodId),
                    1013, ListenerEvent(17))
            }
            15 -> {
                val audioTrack = target as AudioTrack
                val vHolder = argument as com.moloco.sdk.internal.c_2
                // The finally block makes vHolder.c() and the counter decrement run even when
                // flush or release throws.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    vHolder.c()
                    synchronized(AudioOutput.releaseLock) {
                        AudioOutput.pendingReleaseCount -= 1
                        // The shared executor is shut down and dropped only when the last pending
                        // release finishes. For example, with 2 pending, the first release leaves
                        // 1 and the second reaches 0 and shuts it down.
                        if (AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                }
            }
            16 -> {
                LevelPlayNativeAd.e(target as LevelPlayNativeAd, argument as IronSourceError)
            }
            17 -> {
                val runnable = target as Runnable
                val operation = argument as SerialExecutor
                // scheduleNext runs in finally, so a throwing task does not stall the serial
                // queue.
                try {
                    runnable.run()
                } finally {
                    operation.scheduleNext()
                }
            }
            // The argument is passed uncast, so any value, including null, reaches the consumer.
            18 -> (target as ValueConsumer).accept(argument)
            19 -> (target as ScreenController).render(argument as ScreenState)
            20 -> {
                val worker = target as ConstraintTrackingWorker
                val underlyingFuture = argument as ListenableResult<ListenableWorker.Result>
                // areConstraintsUnmet is read and future is set under worker.lock, so the choice between retry
                // and the underlying future is made against a consistent flag.
                synchronized(worker.lock) {
                    if (worker.areConstraintsUnmet) {
                        worker.future.set(ListenableWorker.Result.retry())
                    } else {
                        worker.future.setFuture(underlyingFuture)
                    }
                }
            }
            21 -> {
                val dispatcher = target as com.norlano.adn.interstitial.InterstitialListenerWrapper
                dispatcher.deliverError(argument as ODCAdError)
            }
            22 -> {
                val ad = target as AdSession
                val event = argument as BrokenCreativeEvent

                // With no listener, the event is dropped silently; the same holds for the
                // privacy-sheet branch below.
                ad.listener?.onBrokenCreative(ad, event)
            }
            23 -> {
                val ad = target as AdSession
                val params = argument as PrivacySheetParams

                ad.listener?.onPrivacySheetRequested(ad, params)
            }
            else -> {
                val loader = target as WaterfallLoader
                val adUnit = argument as Waterfall.Configuration.AdUnit
                val waterfallId = loader.waterfallId
                val log = loader.logTag
                val adSpace = loader.adCache
                val adFormat = loader.adsFormat
                val placementCappingEntry = adSpace.bestLoadedAd(adFormat)

                // A unit is loaded if nothing is loaded for the format, if it outbids the best
                // loaded ad, or if the cache is below its target size. For example, a best price
                // of 1.5 against a unit at 2.0 loads the unit. A unit at 1.0 with 3 loaded and a
                // target of 3 ends the waterfall.
                if (placementCappingEntry == null ||
                    adUnit.price > placementCappingEntry.adUnit.price ||
                    adSpace.loadedCount(adFormat) < loader.targetCacheSize
                ) {
                    try {
                        val internalAd = loader.adFactory.create(
                            loader.sessionParams, loader.auctionConfig,
                            loader.adsFormat, adUnit, AdSessionHolder(loader))

                        // A null from the factory is reported as a skipped unit with a message,
                        // and the load completes with no ad.
                        if (internalAd == null) {
                            ErrorLogger.log(log, LoaderLogMessage(loader, 3))
                            loader.reportAdUnitResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null,
                                    LoadError.withMessage("Can't create InternalAd"))
                            loader.completeLoad(null)
                        } else {
                            val customParams = internalAd.customParams
                            // The ids are tagged onto the ad's custom params only when a waterfall
                            // id is present.
                            if (!TextUtils.isEmpty(waterfallId)) {
                                customParams["gam_waterfall_id"] = waterfallId
                                customParams["gam_ad_unit_id"] = adUnit.adUnitId
                            }
                            val context = loader.context
                            val loadListener = AdLoadListener(loader)
                            ErrorLogger.log(internalAd.logTag, AdLogMessage(internalAd, 1))
                            // The load is submitted to TaskScheduler rather than run inline, and
                            // the load-start event is tracked right after submission, not after
                            // loading.
                            TaskScheduler.submit { internalAd.load(context.applicationContext, loadListener) }

                            loader.trackEvent(TrackEventType.AdUnitLoadStart, internalAd.adUnit,
                                    internalAd, null)
                        }
                    } catch (th: Throwable) {
                        ErrorLogger.logError(th)
                        loader.reportAdUnitResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null,
                                LoadError.withCause("Exception loading InternalAd object", th))
                        loader.completeLoad(null)
                    }
                } else {
                    // When the unit is not worth loading, it and every unit still queued are
                    // reported as skipped, and the loader finishes. Iterating the queue does not
                    // remove the queued units.
                    ErrorLogger.log(log, LoaderLogMessage(loader, 2))
                    loader.reportAdUnitResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED,
                            null, null)
                    for (adUnitWrapper in loader.pendingAdUnits as ConcurrentLinkedQueue<Waterfall.Configuration.AdUnit>) {
                        loader.reportAdUnitResult(adUnitWrapper, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED,
                            null, null)
                    }
                    loader.finish()
                }
            }
        }
    }

}
