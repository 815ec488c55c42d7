/*
 * Gathers many unrelated callbacks and factories behind one class. The integer kind, fixed by the
 * chosen constructor, decides how primary and secondary are cast and used. Each method assumes the
 * holder was built with a kind whose constructor stored the matching types; on any other kind its
 * casts throw. Some methods do real work: a program-stream timestamp search over a peeked byte
 * window, parity computation over a Galois field with cached generator polynomials, pointer
 * hit-path building with two-pass dispatch, renderer assembly, and a locked map of work tokens.
 * The rest only forward to the held objects.
 */
package app.holder

import adevents.AdEvent
import admodel.AdState
import admodel.PrivacySheetParams
import adqueue.AdQueueController
import adqueue.AdQueueListener
import adqueue.QueueTask
import adutils.AdUtils
import adutils.Callback
import adutils.ResultCallback
import adutils.TimerUtils
import adutils.TrackerTask
import adutils.UiThread
import adview.AdViewModel
import adview.AdViewTask
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.impl.WorkDatabase_Impl
import argcheck.ArgChecks
import audio.AudioCaps
import audio.AudioOutput
import audio.AudioSinkDefaults
import audio.AudioTrackRenderer
import audio.SilenceSkipper
import audiochain.ProcessorChain
import audioprocessing.AudioStage
import audioprocessing.PcmFormat
import audioprocessing.SpeedProcessor
import bitmaps.BitmapSizes
import callbacks.IndexedLambda
import clocks.TickSource
import coil.memory.MemoryCache
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.internal.FetchedAppSettings
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.moloco.sdk.acm.eventprocessing.DBRequestWorker
import com.moloco.sdk.internal.MolocoLogger
import database.DatabaseQuery
import datasource.ContextDataSource
import datasource.DataSourceHandle
import datasource.DataSourceProvider
import dbutil.DbUtils
import di.InstanceFactory
import di.InstanceHolder
import extractor.ContainerExtractor
import extractor.MediaInput
import extractor.SearchResult
import extractor.TimestampSearcher
import fallback.FallbackResults
import fallback.FallbackState
import formats.StreamFormat
import formats.StreamFormatBuilder
import hittest.HitNodeParent
import http.HttpSourceFactory
import ids.TrackIdSource
import imaging.DecoderFactories
import imaging.ImageOutputRenderer
import immutables.FrozenList
import immutables.SourceCollection
import inject.LazyInstance
import insets.InsetsListener
import insets.InsetsState
import insets.ViewInsets
import io.bidmachine.UserAgentManager
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.lang.reflect.Constructor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Provider
import layout.Coordinates
import layoutroot.RootCoordinates
import lazies.LazyFactory
import lazies.LazyHolder
import lists.ListUtils
import mediautil.ByteArrays
import mediautil.ByteReader
import mediautil.Checks
import mediautil.TimeAdjuster
import memcache.BoundedCache
import memcache.CacheValue
import memcache.CachedEntry
import memcache.StrongCache
import metadata.MetadataOutputRenderer
import motion.MotionRenderer
import net.TrackingRequest
import pending.PendingTasks
import playback.MediaRenderer
import playback.RendererListener
import pointer.PointerEventInput
import pointer.PointerKey
import pointer.PointerNode
import pointer.PointerTarget
import provision.LazyProvision
import provision.Provision
import provision.StorageProvider
import reedsolomon.GaloisField
import reedsolomon.GaloisPoly
import refs.RefHolder
import reports.ReportManager
import runtime.RuntimeContext
import scheduler.EventScheduler
import scheduler.SchedulerPolicy
import scheduler.SchedulerStore
import scheduling.ClockSource
import scheduling.ContextBundle
import scripting.ScriptBridge
import sdkstate.SdkState
import tasks.IndexedTask
import text.TextOutputRenderer
import tracks.TrackSink
import tracks.TrackWriter
import upstream.ByteSource
import upstream.ContextualSource
import upstream.SourceFactory
import vectors.GrowVector
import video.VideoRenderer
import video.VideoRendererConfig
import weakcache.WeakCache
import workmanager.WorkManagerHost
import workmanager.WorkToken
import workrequest.WorkRequestBuilder

/**
 * Multi-purpose holder whose behaviour is selected by [kind]; [primary] and [secondary]
 * carry the objects each kind works on.
 */
class MultiHolder(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) : InsetsListener,
    ViewIndexingTrigger.OnShakeListener,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.h_2,
    StrongCache,
    SourceFactory,
    DataSourceProvider,
    InstanceFactory,
    AdQueueListener,
    SuccessContinuation<Boolean, Void>,
    TimestampSearcher,
    Callback,
    Provision,
    OnCompleteListener<Void> {

    /**
     * Kind 26: the web-view object is kept in primary and the lazy provision in secondary, and
     * provide() reads both; the clock argument is not stored.
     */
    constructor(
        webView: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.m_2?,
        provision: LazyProvision?,
        clock: ClockSource?,
    ) : this(26, webView, provision)

    /**
     * Takes secondary before primary, so callers pass the two objects in the reverse order of the
     * fields.
     */
    constructor(secondary: Any?, primary: Any?, marker: Boolean, kind: Int) : this(kind, primary, secondary)

    /**
     * Kind 25: execute() reads the fallback tracking parameter from baseUri and hands its result
     * to callback.
     */
    constructor(baseUri: Uri, callback: ResultCallback?) : this(25, baseUri, callback)

    /**
     * Kind 5: a() builds the background request input from config and enqueues it through context.
     */
    constructor(config: com.moloco.sdk.acm.j_2, context: Context) : this(5, config, context)

    constructor(
        exceptionFilters: List<*>,
        errorReporter: MultiTask,
        metricsRecorder: com.moloco.sdk.acm.recorder.c_2,
    ) : this(6, exceptionFilters, metricsRecorder)

    /**
     * Kind 3: secondary is replaced by a lazy holder whose value toString() returns.
     */
    constructor(name: String) : this(3, name, null) {
        // Runs after the primary constructor, so the lambda can capture this.
        secondary = LazyFactory.create(IndexedLambda(this, 10))
    }

    /**
     * Kind 0: getTagsForWorkSpec queries the database kept in primary.
     */
    constructor(database: WorkDatabase_Impl) : this(0, database, null) {
        secondary = com.moloco.sdk.acm.db.e_2(database, 8)
        com.moloco.sdk.acm.db.f_2(database, 18)
    }

    /**
     * Kind 18 leaves both fields null. Kind 22 sets up the lock object and token map used by
     * getOrCreate, contains, remove and removeByWorkSpecId. Any other kind gets a 16-slot
     * reference vector and a reference queue.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            18 -> return
            22 -> {
                primary = Any()
                secondary = LinkedHashMap<WorkKey, WorkToken>()
            }
            else -> {
                primary = GrowVector(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any>()
            }
        }
    }

    /**
     * Kind 11: the generator list starts with the constant polynomial 1 at index 0, so index d
     * holds the generator of degree d as correctErrors extends it.
     */
    constructor(field: GaloisField?) : this(11, field, arrayListOf(GaloisPoly(field, intArrayOf(1))))

    /**
     * Kind 16: the hit parent starts empty; dispatchPointerEvents grows its tree and
     * processPointerEvent dispatches through the same parent.
     */
    constructor(rootCoordinates: RootCoordinates) : this(16, rootCoordinates, HitNodeParent(17))

    /**
     * Kind 13: one track slot per format, filled index by index in createCaptionTracks.
     */
    constructor(formats: List<*>) : this(13, formats, arrayOfNulls<TrackWriter>(formats.size))

    /**
     * Kind 10: the bounded strong cache is made after the holder exists because it takes this
     * holder. Bitmaps too large for it go to the weak cache in primary.
     */
    constructor(maxSize: Int, weakCache: WeakCache?) : this(10, weakCache, null) {
        secondary = BoundedCache(maxSize, this)
    }

    /**
     * Kind 24: the reader is the scratch buffer that seek fills and flush empties.
     */
    constructor(timestampAdjuster: TimeAdjuster?) : this(24, timestampAdjuster, ByteReader())

    /**
     * For kind 15 and every kind other than 20, context must be non-null; only its application
     * context is stored, beside an HTTP factory built with a different second argument per kind.
     */
    constructor(context: Context?, kind: Int) : this(kind, null, null) {
        when (kind) {
            15 -> {
                val factory = HttpSourceFactory(0.toByte(), 3)
                primary = context!!.applicationContext
                secondary = factory
            }
            20 -> {
                primary = context
                secondary = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.m_2(context, false)
            }
            else -> {
                val factory = HttpSourceFactory(0.toByte(), 2)
                primary = context!!.applicationContext
                secondary = factory
            }
        }
    }

    constructor(collection: SourceCollection?, values: IntArray?) : this(12, FrozenList.copyOf(collection), values)

    /**
     * Kind 2: one Rect is allocated here and reused by every onApplyWindowInsets call as scratch
     * padding.
     */
    constructor(pager: androidx.viewpager.widget.ViewPager?) : this(2, Rect(), pager)

    /**
     * Kind 8: the flag starts false, meaning the extension's constructor is still worth looking
     * up.
     */
    constructor(loader: com.vungle.ads.internal.util.a_2?) : this(8, loader, AtomicBoolean(false))

    /**
     * Builds a new bundle on every call from the value held by the web-view object, a storage
     * provider obtained from the lazy provision, and a fresh clock source.
     */
    override fun provide(): Any {
        val context = (primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.m_2).a
        val store = (secondary as LazyProvision).provide() as StorageProvider
        val clock = ClockSource(4)
        return ContextBundle(context, store, clock)
    }

    /**
     * Only kind 3 replaces the default text, returning the lazy holder's value.
     */
    override fun toString(): String = when (kind) {
        3 -> (secondary as LazyHolder).value as String
        else -> super.toString()
    }

    /**
     * Each call wraps a new data source from the HTTP factory together with the stored application
     * context.
     */
    override fun createDataSource(): DataSourceHandle {
        return ContextDataSource(primary as Context, (secondary as HttpSourceFactory).createDataSource())
    }

    /**
     * Same pairing as createDataSource, but for the factory's media data source.
     */
    override fun createMediaDataSource(): ByteSource {
        return ContextualSource(primary as Context, (secondary as HttpSourceFactory).createMediaDataSource())
    }

    /**
     * Runs one event through the hit tree in two passes: every node first gets the main pass with
     * the changes and coordinates, then every node gets the final pass, and cleanUp runs last.
     * Returns false without any dispatch if buildCache reports nothing to handle; otherwise
     * returns true when any node consumed in either pass.
     */
    fun processPointerEvent(
        internalPointerEvent: PointerEventInput,
        isMainPass: Boolean,
    ): Boolean {
        val parent = secondary as HitNodeParent
        val changes = internalPointerEvent.changes
        val coordinates = primary as Coordinates
        val isHandled = parent.buildCache(changes, coordinates, internalPointerEvent, isMainPass)
        if (!isHandled) return false

        val hitItems = parent.children
        var pointerInputConsumed = false
        var positionChangeConsumed = false
        run {
            var index = 0
            val size = hitItems.size
            if (size > 0) {
                val content = hitItems.content
                do {
                    val item = content[index] as PointerNode
                    // The dispatch result is stored before the OR, so short-circuiting never skips
                    // a node; every node still receives the main pass.
                    val consumed = item.dispatchMainPass(changes, coordinates, internalPointerEvent, isMainPass)
                    positionChangeConsumed = positionChangeConsumed || consumed
                } while (++index < size)
            }
        }
        // Starts only after all main passes finish, so final-pass handlers see the state every
        // node left behind.
        run {
            var index = 0
            val size = hitItems.size
            if (size > 0) {
                val content = hitItems.content
                do {
                    val item = content[index] as PointerNode
                    val consumed = item.dispatchFinalPass(internalPointerEvent)
                    pointerInputConsumed = pointerInputConsumed || consumed
                } while (++index < size)
            }
        }
        // Reached only on the handled path; the early return above skips it.
        parent.cleanUp(internalPointerEvent)
        return pointerInputConsumed || positionChangeConsumed
    }

    /**
     * Returns each distinct tag stored for the work spec id. A null id is bound as SQL NULL, and
     * since equality with NULL is never true it matches no row.
     */
    fun getTagsForWorkSpec(id: String?): ArrayList<String?> {
        val db = primary as WorkDatabase_Impl
        val statement = DatabaseQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, id)
        }
        // Asserts the call is not inside a suspending transaction before the blocking query runs.
        db.assertNotSuspendingTransaction()
        val c = DbUtils.query(db, statement)
        try {
            val result = ArrayList<String?>(c.count)
            while (c.moveToNext()) {
                result.add(if (c.isNull(0)) null else c.getString(0))
            }
            return result
        } finally {
            // Closing the cursor and releasing the statement in finally keeps both from leaking
            // even when reading a row throws.
            c.close()
            statement.release()
        }
    }

    /**
     * Returns a new extractor built with params from the linked extension's constructor, or null
     * once the extension is known to be missing. The constructor is looked up again on every call
     * that finds the flag clear; only the not-found outcome is remembered.
     */
    fun createExtractor(vararg params: Any?): ContainerExtractor? {
        val isExtensionMissing = secondary as AtomicBoolean
        var constructor: Constructor<*>? = null
        // Synchronize on the flag to ensure that we don't attempt to load the
        // constructor concurrently.
        synchronized(isExtensionMissing) {
            // Skip the lookup once the extension is known to be missing.
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    // Find the extractor's constructor if the extractor's library is linked.
                    constructor = (primary as com.vungle.ads.internal.util.a_2).f()
                } catch (e: ClassNotFoundException) {
                    // Extractor not linked.
                    (secondary as AtomicBoolean).set(true)
                } catch (e: Exception) {
                    // Other lookup failures leave the flag clear, so a later call tries the lookup
                    // again.
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        // Null here means the flag was already set or no constructor was obtained.
        if (constructor == null) return null
        try {
            // Failures from newInstance, including wrong argument counts or types, are wrapped in
            // IllegalStateException.
            return constructor!!.newInstance(*params) as ContainerExtractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Peeks up to 20000 bytes from the current position and walks pack headers, comparing each
     * pack's adjusted clock reference with seekTimeUs. A pack just before the target, or one that
     * straddles it, returns a plain position result. If the first timestamp is already past the
     * target, the result has type -1 and carries that timestamp. If all timestamps are earlier,
     * the result has type -2 with the last timestamp and the end of the last parsed pack. NONE
     * means no timestamp was read.
     */
    override fun seek(input: MediaInput, seekTimeUs: Long): SearchResult {
        val startPos = input.position
        val inputLength = input.length
        // Example: with 50000 bytes left, 20000 are searched; with 3000 left, only those 3000 are.
        val searchLimitBytes: Int = Math.min(20000L, inputLength - startPos).toInt()
        val packetBuffer = secondary as ByteReader
        packetBuffer.reset(searchLimitBytes)
        input.peekFully(packetBuffer.data, 0, searchLimitBytes)
        var endOfLastPacketPosition = -1
        var readPacketStartPosition = -1
        var lastScrValueBeforeSeekTime = TIME_UNSET
        // Four bytes are needed to test for a start code, so a shorter tail ends the scan.
        while (packetBuffer.bytesLeft() >= 4) {
            // 442 is the pack start code.
            if (PsBytes.peekInt(packetBuffer.position, packetBuffer.data) != 442) {
                // Advances one byte at a time until the data lines up on a pack start code.
                packetBuffer.skip(1)
                continue
            }
            packetBuffer.skip(4)
            val scrValueUs = ScrReader.readScr(packetBuffer)
            // A pack whose reference cannot be read leaves the bookkeeping unchanged and is only
            // skipped.
            if (scrValueUs != TIME_UNSET) {
                val durationUs = (primary as TimeAdjuster).adjust(scrValueUs)
                // Example: with a target of 5,000,000 us, a previous pack at 4,700,000 and this
                // one at 5,200,000, the previous pack's position is returned. If this is the first
                // timestamp found, the -1 result carries 5,200,000 instead.
                if (durationUs > seekTimeUs) {
                    return if (lastScrValueBeforeSeekTime == TIME_UNSET) {
                        SearchResult(-1, durationUs, startPos)
                    } else {
                        SearchResult(
                            0,
                            TIME_UNSET,
                            startPos + readPacketStartPosition,
                        )
                    }
                }
                // Within 100000 us before the target counts as close enough: 4,950,000 against
                // 5,000,000 returns this pack, while 4,850,000 is recorded and the scan continues.
                if (durationUs + 100000L > seekTimeUs) {
                    return SearchResult(
                        0,
                        TIME_UNSET,
                        startPos + packetBuffer.position,
                    )
                }
                lastScrValueBeforeSeekTime = durationUs
                // Keeps the position just after the reference; the straddle case above turns it
                // into an absolute offset.
                readPacketStartPosition = packetBuffer.position
            }
            val limit = packetBuffer.limit
            // Skip to the end of the current pack.
            run skipPack@{
                // Each bounds check jumps to the window end when the pack is cut off, which also
                // ends the outer loop.
                if (packetBuffer.bytesLeft() < 10) {
                    packetBuffer.setPosition(limit)
                    return@skipPack
                }
                // Skips the rest of the fixed pack header; the low three bits of the next byte
                // give 0 to 7 stuffing bytes.
                packetBuffer.skip(9)
                val stuffingLength = (packetBuffer.readUnsignedByte() and 0x07)
                if (packetBuffer.bytesLeft() < stuffingLength) {
                    packetBuffer.setPosition(limit)
                    return@skipPack
                }
                packetBuffer.skip(stuffingLength)
                if (packetBuffer.bytesLeft() < 4) {
                    packetBuffer.setPosition(limit)
                    return@skipPack
                }
                // 443 is the system header start code.
                if (PsBytes.peekInt(packetBuffer.position, packetBuffer.data) == 443) {
                    packetBuffer.skip(4)
                    val systemHeaderLength = packetBuffer.readUnsignedShort()
                    if (packetBuffer.bytesLeft() < systemHeaderLength) {
                        packetBuffer.setPosition(limit)
                        return@skipPack
                    }
                    packetBuffer.skip(systemHeaderLength)
                }
                // Skips each following packet by its two-byte length, clamped to the window. Stops
                // at the next pack start, at code 441, or where the top three bytes are not
                // 0x000001.
                while (packetBuffer.bytesLeft() >= 4) {
                    val nextStartCode = PsBytes.peekInt(packetBuffer.position, packetBuffer.data)
                    if (nextStartCode == 442 ||
                        nextStartCode == 441 ||
                        (nextStartCode ushr 8) != 1
                    ) {
                        break
                    }
                    packetBuffer.skip(4)
                    if (packetBuffer.bytesLeft() < 2) {
                        packetBuffer.setPosition(limit)
                        break
                    }
                    val packetLength = packetBuffer.readUnsignedShort()
                    packetBuffer.setPosition(
                        Math.min(
                            packetBuffer.limit,
                            packetBuffer.position + packetLength,
                        ),
                    )
                }
            }
            // Updated after every pack, so the -2 result points just past the last pack parsed.
            endOfLastPacketPosition = packetBuffer.position
        }
        return if (lastScrValueBeforeSeekTime != TIME_UNSET) {
            SearchResult(
                -2,
                lastScrValueBeforeSeekTime,
                startPos + endOfLastPacketPosition,
            )
        } else {
            SearchResult.NONE
        }
    }

    /**
     * Returns the renderers in the order they are added: video, then audio over a newly built
     * sink, then text, metadata, motion and image. Video and audio share the codec selector held
     * in secondary, and the text and metadata renderers run on the handler's looper.
     */
    fun createRenderers(
        handler: Handler,
        videoListener: RendererListener?,
        audioListener: RendererListener?,
        textOutput: RendererListener?,
        metadataOutput: RendererListener?,
    ): Array<MediaRenderer> {
        val renderers = ArrayList<MediaRenderer>()
        val context = primary as Context
        val videoRendererBuilder = VideoRendererConfig(context)
        val codecSelector = secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.m_2
        videoRendererBuilder.codecSelector = codecSelector
        videoRendererBuilder.joiningTimeMs = 5000L
        videoRendererBuilder.eventHandler = handler
        videoRendererBuilder.eventListener = videoListener
        videoRendererBuilder.maxDroppedFrames = 50
        // The builder may be consumed only once. A handler without a listener, or a listener
        // without a handler, fails the second check.
        Checks.checkState(!videoRendererBuilder.built)
        val eventHandler = videoRendererBuilder.eventHandler
        Checks.checkState(
            eventHandler == null && videoRendererBuilder.eventListener == null ||
                eventHandler != null && videoRendererBuilder.eventListener != null,
        )
        // Marking the builder built after the checks makes any reuse of it fail the first check.
        videoRendererBuilder.built = true
        renderers.add(VideoRenderer(videoRendererBuilder))

        val audioSinkBuilder = com.moloco.sdk.internal.publisher.d0_2()
        audioSinkBuilder.b = context
        audioSinkBuilder.c = AudioCaps.DEFAULT
        audioSinkBuilder.e = AudioSinkDefaults.BUFFER_POLICY
        audioSinkBuilder.f = AudioSinkDefaults.TRACK_POLICY
        // Checking that a is false and then setting it true means a second pass through this
        // builder fails the check.
        Checks.checkState(!audioSinkBuilder.a)
        audioSinkBuilder.a = true
        // Applies only when no chain was supplied. The default chain has no custom stages, then a
        // silence skipper and a speed processor at speed and pitch 1.0, with every format unset
        // and every buffer empty.
        if (audioSinkBuilder.d == null) {
            val processors = arrayOfNulls<AudioStage>(0)
            val silenceSkipper = SilenceSkipper()
            val speedProcessor = SpeedProcessor()
            speedProcessor.speed = 1.0f
            speedProcessor.pitch = 1.0f
            val notSet = PcmFormat.NOT_SET
            speedProcessor.pendingInputFormat = notSet
            speedProcessor.pendingOutputFormat = notSet
            speedProcessor.inputFormat = notSet
            speedProcessor.outputFormat = notSet
            val emptyBuffer = AudioStage.EMPTY_BUFFER
            speedProcessor.buffer = emptyBuffer
            speedProcessor.shortBuffer = emptyBuffer.asShortBuffer()
            speedProcessor.outputBuffer = emptyBuffer
            speedProcessor.pendingOutputSampleRate = -1
            val chain = ProcessorChain()
            // Two extra slots: the custom stages are copied first, so the skipper and then the
            // speed processor always sit last.
            val allProcessors = arrayOfNulls<AudioStage>(processors.size + 2)
            chain.processors = allProcessors
            System.arraycopy(processors, 0, allProcessors, 0, processors.size)
            chain.silenceSkipper = silenceSkipper
            chain.speedProcessor = speedProcessor
            allProcessors[processors.size] = silenceSkipper
            allProcessors[processors.size + 1] = speedProcessor
            audioSinkBuilder.d = chain
        }
        if (audioSinkBuilder.g == null) {
            // Supplies an object built from the context when the builder has none.
            audioSinkBuilder.g = MultiTask(context, 25)
        }
        val audioSink = AudioOutput(audioSinkBuilder)
        val audioContext = primary as Context
        renderers.add(AudioTrackRenderer(audioContext, codecSelector, handler, audioListener, audioSink))
        val looper = handler.looper
        renderers.add(TextOutputRenderer(textOutput, looper))
        val metadataLooper = handler.looper
        renderers.add(MetadataOutputRenderer(metadataOutput, metadataLooper))
        renderers.add(MetadataOutputRenderer(metadataOutput, metadataLooper))
        renderers.add(MotionRenderer())
        val decoderFactory = DecoderFactories.DEFAULT
        renderers.add(ImageOutputRenderer(decoderFactory))
        return renderers.toTypedArray()
    }

    /**
     * Treats the first received.size - numECBytes entries as data. Overwrites the last numECBytes
     * entries with the remainder of the data polynomial times x^numECBytes, divided by the
     * generator of degree numECBytes. Coefficients are stored highest degree first and added with
     * XOR. Throws when numECBytes is zero or leaves no data, for example 10 entries with 10 EC
     * bytes.
     */
    fun correctErrors(numECBytes: Int, received: IntArray) {
        val field = primary as GaloisField
        if (numECBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataBytes = received.size - numECBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        // Extend the cached generator polynomials up to numECBytes.
        val generatorPolynomials = secondary as ArrayList<GaloisPoly>
        // A list of size n holds degrees 0 to n-1, so with 3 cached entries and numECBytes 5 the
        // loop builds degrees 3, 4 and 5.
        if (numECBytes >= generatorPolynomials.size) {
            var lastGenerator = ListUtils.fromEnd(1, generatorPolynomials) as GaloisPoly
            for (degree in generatorPolynomials.size..numECBytes) {
                // Each new degree multiplies the previous generator by (x + exp-table entry at
                // degree - 1 + generatorBase). Degree 1 is therefore [1, exp[generatorBase]].
                var factor = IntArray(2)
                factor[0] = 1
                factor[1] = field.expTable[degree - 1 + field.generatorBase]
                if (factor[0] == 0) {
                    var firstNonZero = 1
                    while (firstNonZero < 2 && factor[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    factor =
                        if (firstNonZero == 2) {
                            intArrayOf(0)
                        } else {
                            val trimmed = IntArray(2 - firstNonZero)
                            System.arraycopy(factor, firstNonZero, trimmed, 0, trimmed.size)
                            trimmed
                        }
                }
                val lastField = lastGenerator.field
                // Both polynomials must share the field; mixed fields throw.
                if (lastField != field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                val lastCoefficients = lastGenerator.coefficients
                lastGenerator =
                    if (lastCoefficients[0] == 0 || factor[0] == 0) {
                        lastField.zero
                    } else {
                        // Schoolbook product: each coefficient pair is multiplied in the field and
                        // XORed into slot i + j, so lengths 3 and 2 give 4 coefficients.
                        val product = IntArray(lastCoefficients.size + factor.size - 1)
                        for (i in lastCoefficients.indices) {
                            val coefficient = lastCoefficients[i]
                            for (j in factor.indices) {
                                product[i + j] = product[i + j] xor lastField.multiply(coefficient, factor[j])
                            }
                        }
                        GaloisPoly(lastField, product)
                    }
                // Appended in degree order, which keeps each index equal to its degree.
                generatorPolynomials.add(lastGenerator)
            }
        }
        val generator = generatorPolynomials[numECBytes]

        var infoCoefficients = IntArray(dataBytes)
        System.arraycopy(received, 0, infoCoefficients, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Strips leading zero data entries so the first coefficient is non-zero, and all zeros
        // collapse to the constant 0. Example: data [0, 0, 7, 3] becomes [7, 3].
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            var firstNonZero = 1
            while (firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            infoCoefficients =
                if (firstNonZero == dataBytes) {
                    intArrayOf(0)
                } else {
                    val trimmed = IntArray(dataBytes - firstNonZero)
                    System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmed.size)
                    trimmed
                }
        }
        if (numECBytes < 0) {
            throw IllegalArgumentException()
        }
        val infoLength = infoCoefficients.size
        // The numECBytes extra zero slots multiply the data polynomial by x^numECBytes, leaving
        // room for the parity terms.
        val shiftedCoefficients = IntArray(infoLength + numECBytes)
        for (i in 0 until infoLength) {
            shiftedCoefficients[i] = field.multiply(infoCoefficients[i], 1)
        }
        var remainder = GaloisPoly(field, shiftedCoefficients)
        // Polynomial long division of the shifted data by the generator.
        val generatorField = generator.field
        val generatorCoefficients = generator.coefficients
        val sameField = field == generatorField
        val zero = field.zero
        if (!sameField) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (generatorCoefficients[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }
        val generatorDegree = generator.degree()
        val leadingCoefficient = generatorCoefficients[generatorCoefficients.size - 1 - generatorDegree]
        if (leadingCoefficient == 0) {
            throw ArithmeticException()
        }
        // Inverse of the generator's leading coefficient, read from the log and exp tables, so
        // each step multiplies instead of dividing.
        val inverseLeading = field.expTable[field.size - field.logTable[leadingCoefficient] - 1]
        var quotient = zero
        // Each step cancels the remainder's leading term with a scaled, shifted copy of the
        // generator. The loop ends once the remainder's degree drops below the generator's or the
        // remainder is zero.
        while (true) {
            val remainderCoefficients = remainder.coefficients
            if (remainder.degree() < generator.degree() || remainderCoefficients[0] == 0) {
                break
            }
            val degreeDifference = remainder.degree() - generator.degree()
            val remainderDegree = remainder.degree()
            val scale = field.multiply(
                remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree],
                inverseLeading,
            )
            val termField = generator.field
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val term =
                if (scale == 0) {
                    termField.zero
                } else {
                    // Trailing zeros, degreeDifference of them, shift the scaled generator up to
                    // the remainder's degree.
                    val termCoefficients = IntArray(generatorCoefficients.size + degreeDifference)
                    for (i in generatorCoefficients.indices) {
                        termCoefficients[i] = termField.multiply(generatorCoefficients[i], scale)
                    }
                    GaloisPoly(termField, termCoefficients)
                }
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val iterationQuotient =
                if (scale == 0) {
                    zero
                } else {
                    val monomial = IntArray(degreeDifference + 1)
                    monomial[0] = scale
                    GaloisPoly(field, monomial)
                }
            quotient = quotient.addOrSubtract(iterationQuotient)
            remainder = remainder.addOrSubtract(term)
        }
        // Only the remainder is used; the quotient is dropped.
        val coefficients = arrayOf(quotient, remainder)[1].coefficients
        // The remainder can have fewer than numECBytes coefficients, and the gap is filled with
        // leading zeros. Example: numECBytes 4 and remainder [5, 9, 2] write 0, 5, 9, 2 after the
        // data.
        val numZeroCoefficients = numECBytes - coefficients.size
        for (i in 0 until numZeroCoefficients) {
            received[dataBytes + i] = 0 // that missing leading coefficient
        }
        System.arraycopy(coefficients, 0, received, dataBytes + numZeroCoefficients, coefficients.size)
    }

    /**
     * For each format, asks the sink for a new track of type 3 under a freshly generated id and
     * checks that the format is CEA-608 or CEA-708. It then writes a format copying the id, mime
     * type, selection flags, language, accessibility channel and initialization data. A format
     * without an id takes the id source's format id. Each track is stored at its format's index.
     */
    fun createCaptionTracks(peopleInterest: TrackSink, videoReturn: TrackIdSource) {
        val captionTracks = secondary as Array<TrackWriter?>
        for (index in captionTracks.indices) {
            videoReturn.generateNewId()
            videoReturn.ensureInitialized()
            val track: TrackWriter =
                peopleInterest.track(videoReturn.trackId, 3)
            val format = (primary as List<*>)[index] as StreamFormat
            val mimeType = format.sampleMimeType
            val isSupportedMimeType =
                ("application/cea-608" == mimeType || "application/cea-708" == mimeType)
            // An unsupported mime type throws here, after this index's track was created but
            // before it is stored.
            ArgChecks.checkArgument("Invalid closed caption mime type provided: $mimeType", isSupportedMimeType)
            var id = format.id
            if (id == null) {
                videoReturn.ensureInitialized()
                id = videoReturn.formatId
            }
            val builder = StreamFormatBuilder()
            builder.id = id
            builder.sampleMimeType = mimeType
            builder.selectionFlags = format.selectionFlags
            builder.language = format.language
            builder.accessibilityChannel = format.accessibilityChannel
            builder.initializationData = format.initializationData
            track.format(StreamFormat(builder))
            captionTracks[index] = track
        }
    }

    /**
     * Adds one pointer, keyed by pointAtTime, along a path of targets from the root. While each
     * target matches a child of the current node, that node is reused, marked active and given the
     * key if it lacks it. From the first target with no match, new nodes are created and chained
     * for the rest of the path. Example: for path A, B, C with A and B present, the key is added
     * to A and B and C is created under B.
     */
    fun dispatchPointerEvents(pointAtTime: Long, pointerInputFilters: List<PointerTarget>) {
        var parent = secondary as HitNodeParent
        val dispatchChangesSize = pointerInputFilters.size
        // Stays true while the path still matches existing nodes.
        var allEventsHandled = true
        for (i in 0 until dispatchChangesSize) {
            val change = pointerInputFilters[i]
            if (allEventsHandled) {
                val children = parent.children
                var node: PointerNode? = null
                run {
                    var j = 0
                    val size = children.size
                    if (size > 0) {
                        val content = children.content
                        do {
                            val n = content[j] as PointerNode
                            // Targets are compared with ==, and the first equal child found wins.
                            if (n.target == change) {
                                node = n
                                return@run
                            }
                        } while (++j < size)
                    }
                }
                val found = node
                if (found != null) {
                    val pin = found.pointerIds
                    found.active = true
                    if (!pin.contains(PointerKey(pointAtTime))) {
                        pin.add(PointerKey(pointAtTime))
                    }
                    parent = found
                    continue
                }
                // After one level misses, later levels are never searched, since each newly
                // created node starts with no children.
                allEventsHandled = false
            }
            val node = PointerNode(change)
            val position = PointerKey(pointAtTime)
            node.pointerIds.add(position)
            parent.children.add(node)
            parent = node
        }
    }

    /**
     * Stores the bitmap in the bounded strong cache when its size fits the cache's maximum.
     * Otherwise any strong entry for the key is dropped and the bitmap goes to the weak cache, so
     * an old strong copy does not outlive a larger replacement.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = BitmapSizes.sizeOf(bitmap)
        val cache = secondary as BoundedCache
        if (size <= cache.maxSize()) {
            cache.put(key, CachedEntry(bitmap, extras, size))
            return
        }
        cache.remove(key)
        (primary as WeakCache).set(key, bitmap, extras, size)
    }

    /**
     * Levels 40 and above evict everything, and levels 10 to 19 halve the size, for example from
     * 100 to 50. Levels below 10 and from 20 to 39 leave the cache as it is.
     */
    override fun onTrimMemory(level: Int) {
        val cache = secondary as BoundedCache
        if (level >= 40) {
            cache.evictAll()
            return
        }
        if (10 <= level && level < 20) {
            cache.trimToSize(cache.size() / 2)
        }
    }

    /**
     * Reads only the strong cache; bitmaps that set placed in the weak cache are not found here.
     */
    override fun getFromCache(key: MemoryCache.Key): CacheValue? {
        val cacheValue = (secondary as BoundedCache).get(key) as CachedEntry?
        return cacheValue?.let { CacheValue(it.bitmap, it.extras) }
    }

    /**
     * All four map methods lock the object in primary, so they are serialized with each other.
     * getOrPut makes one token per key, and later calls return that same instance.
     */
    fun getOrCreate(id: WorkKey): WorkToken {
        synchronized(primary!!) {
            return (secondary as LinkedHashMap<WorkKey, WorkToken>).getOrPut(id) { WorkToken(id) }
        }
    }

    fun contains(id: WorkKey): Boolean {
        synchronized(primary!!) {
            return (secondary as LinkedHashMap<WorkKey, WorkToken>).containsKey(id)
        }
    }

    fun remove(id: WorkKey): WorkToken? {
        synchronized(primary!!) {
            return (secondary as LinkedHashMap<WorkKey, WorkToken>).remove(id)
        }
    }

    /**
     * filterKeys copies the matches into a new map first, so the removals below never change the
     * map being iterated. The returned tokens keep insertion order.
     */
    fun removeByWorkSpecId(workSpecId: String): List<WorkToken> {
        synchronized(primary!!) {
            val removed = (secondary as LinkedHashMap<WorkKey, WorkToken>).filterKeys {
                it.workSpecId == workSpecId
            }
            for (key in removed.keys) {
                (secondary as LinkedHashMap<WorkKey, WorkToken>).remove(key)
            }
            return removed.values.toList()
        }
    }

    /**
     * Forwards the error unchanged to the listener held in primary.
     */
    override fun c(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2) {
        (primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.h_2).c(internalError)
    }

    /**
     * Drops the buffered bytes by pointing the reader at the shared empty array; seek resets it
     * again on its next call.
     */
    override fun flush() {
        val buffer = secondary as ByteReader
        val empty = ByteArrays.EMPTY
        buffer.reset(empty, empty.size)
    }

    /**
     * Kind 5 enqueues a background request, kind 7 forwards to the object in primary when there is
     * one, and any other kind stops an ad view model's tracker.
     */
    override fun a() {
        when (kind) {
            5 -> {
                // Enqueues a DBRequestWorker run with the ACM config as input.
                val triggers = LinkedHashSet<Constraints.ContentUriTrigger>()
                val networkType = NetworkType.CONNECTED
                // Only a connected network is required; the other requirement flags are off and no
                // content URI triggers are set.
                val constraints = Constraints(
                    networkType,
                    false,
                    false,
                    false,
                    false,
                    -1L,
                    -1L,
                    triggers.toSet(),
                )
                val config = primary as com.moloco.sdk.acm.j_2
                val impressionData = config.d
                // Keys missing from the impression data map to null values here.
                val mappedData = mapOf(
                    "url" to config.b,
                    "AppKey" to impressionData["AppKey"],
                    "AppBundle" to impressionData["AppBundle"],
                    "AppVersion" to impressionData["AppVersion"],
                    "OS" to impressionData["OS"],
                    "osv" to impressionData["osv"],
                    "SdkVersion" to impressionData["SdkVersion"],
                    "Mediator" to impressionData["Mediator"],
                )
                // If building the input throws, the message and the data are logged and nothing is
                // enqueued.
                val inputData: Data? = try {
                    val builder = Data.Builder()
                    for ((key, value) in mappedData) {
                        builder.put(key, value)
                    }
                    builder.build()
                } catch (e: Exception) {
                    Log.e("DBPeriodicRequest", "${e.message}. Data: $mappedData")
                    null
                }
                if (inputData != null) {
                    val requestBuilder = WorkRequestBuilder(DBRequestWorker::class.java)
                    (requestBuilder.spec as WorkSpecRecord).constraints = constraints
                    (requestBuilder.spec as WorkSpecRecord).input = inputData
                    val unit = TimeUnit.MILLISECONDS
                    // Exponential backoff applies when the worker asks to retry.
                    requestBuilder.setBackoffPolicy(BackoffPolicy.EXPONENTIAL)
                    val request = requestBuilder.build()
                    // secondary holds the Context passed to the kind 5 constructor.
                    WorkManagerHost.getInstance(secondary as Context).enqueue(request)
                }
            }
            7 -> {
                val viewHolder = primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.h_2?
                viewHolder?.a()
            }
            else -> {
                // The view model is held weakly, and nothing happens once it has been collected.
                // While it is alive, a tracker task is posted to the UI thread and both tracker
                // timers are cancelled.
                val viewModel = ((primary as RefHolder).value as WeakReference<*>).get() as AdViewModel?
                if (viewModel != null) {
                    val tracker = viewModel.tracker
                    UiThread.post(TrackerTask(tracker, 1))
                    TimerUtils.cancel(tracker.firstTimer)
                    TimerUtils.cancel(tracker.secondTimer)
                }
            }
        }
    }

    /**
     * Starts the tracker only while the weakly held view model is still alive.
     */
    override fun onAdStarted() {
        val viewModel = ((primary as RefHolder).value as WeakReference<*>).get() as AdViewModel?
        if (viewModel != null) {
            viewModel.tracker.start()
        }
    }

    /**
     * When more items wait, advances the queue and schedules the next step on the controller's
     * handler; otherwise it finishes through onReady.
     */
    override fun onQueueEmpty() {
        val controller = secondary as AdQueueController
        if (controller.pending.peek() != null) {
            controller.prepareNext()
            AdUtils.schedule(controller.handler, QueueTask(controller, 3))
            return
        }
        onReady()
    }

    override fun onStateChanged(state: AdState) {
        (secondary as AdQueueController).handleState(state)
    }

    override fun onReady() {
        (secondary as AdQueueController).finish()
    }

    /**
     * Receives whether fallback is allowed. When it is, and the URL-decoded fallbackTrackingUrl
     * parameter of the stored URI is non-empty, a tracking request is sent. The User-Agent header
     * is added only when a context holder exists and yields a non-empty agent. The flag is always
     * delivered to the callback, after any send() call.
     */
    override fun execute(value: Any?) {
        val allowed = value as Boolean
        if (allowed) {
            val queryParameter = (primary as Uri).getQueryParameter("fallbackTrackingUrl")
            val fallbackHolder = FallbackState.holder
            val fallbackUrl = AdUtils.decodeUrl(queryParameter)
            if (fallbackUrl != null && fallbackUrl.length > 0) {
                val request = TrackingRequest(fallbackUrl)
                val contextHolder = SdkState.contextHolder
                val userAgent: String? =
                    if (contextHolder != null) {
                        UserAgentManager.getUserAgent(contextHolder.a)
                    } else {
                        null
                    }
                if (!TextUtils.isEmpty(userAgent)) {
                    request.headers.put("User-Agent", userAgent)
                }
                request.send()
            }
        }
        FallbackResults.deliver(allowed, secondary as ResultCallback?)
    }

    /**
     * Kind 17 builds a runtime context from the held instance and the lazily obtained dependency.
     * Any other kind builds a new event scheduler from the store provider, the second provider and
     * the default policy.
     */
    override fun get(): Any {
        return when (kind) {
            17 -> {
                val context = (primary as InstanceHolder).instance as Context
                val dependency = (secondary as LazyInstance).get() as androidx.emoji2.text.u_2
                RuntimeContext(context, dependency)
            }
            else -> {
                val firstTicks = TickSource(11)
                val secondTicks = TickSource(10)
                val store = (primary as Provider<*>).get()
                val provider = secondary as Provider<*>
                val schedulerStore = store as SchedulerStore
                val policy = SchedulerPolicy.DEFAULT
                EventScheduler(firstTicks, secondTicks, policy, schedulerStore, provider)
            }
        }
    }

    /**
     * Removes the completion source from the pending set under that set's lock, whatever the
     * task's outcome.
     */
    override fun onComplete(task: Task<Void>) {
        val pendingTasks = primary as PendingTasks
        val source = secondary as TaskCompletionSource<*>
        synchronized(pendingTasks.lock) {
            pendingTasks.sources.remove(source)
        }
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun onShake() {
        val settings = primary as FetchedAppSettings?
        val codelessEventsEnabled = settings != null && settings.codelessEventsEnabled
        val codelessSetupEnabled = FacebookSdk.getCodelessSetupEnabled()
        if (codelessEventsEnabled && codelessSetupEnabled) {
            CodelessManager.checkCodelessSession(secondary as String?)
        }
    }

    /**
     * Submits a task built from this holder and the result to the report manager's executor, and
     * returns the task that submit gives back.
     */
    override fun then(result: Boolean?): Task<Void> {
        return (secondary as ReportManager).executor.submit(com.facebook.internal.n_2(2, this, result))
    }

    /**
     * Ignores the incoming error and reports the fullscreen load-timeout error that matches the
     * creative type held in secondary; a null type is only logged.
     */
    override fun u(timeoutError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2) {
        val view = primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.h_2
        val creativeType = (secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d0_2).f
        when (creativeType) {
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n_2.VAST -> view.u(
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2.VAST_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
            )
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n_2.MRAID -> view.u(
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2.MRAID_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
            )
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n_2.STATIC -> view.u(
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2.STATIC_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
            )
            null -> MolocoLogger.error("AggregatedFullscreenAd", "creativeType is null")
        }
    }

    /**
     * Does nothing if the view model is gone. compareAndSet reports Clicked at most once per
     * events object, while the script notification and the posted view task run on every click.
     */
    override fun onAdClicked() {
        val cast =
            ((primary as RefHolder).value as WeakReference<*>).get() as AdViewModel? ?: return
        val events = cast.events
        if (events.clicked.compareAndSet(false, true)) {
            events.report(AdEvent.Clicked)
        }
        ScriptBridge.call(cast.bridge, "notifyAdClicked", false)
        UiThread.post(AdViewTask(cast, 6))
    }

    /**
     * Applies the insets to the pager first and returns them unchanged if they were consumed.
     * Otherwise each child receives the same insets, and the result keeps, per side, the smallest
     * value among the pager's and every child's. Example: a top of 24 with children returning 24
     * and 0 gives a top of 0.
     */
    override fun onApplyWindowInsets(view: View, applied: InsetsState): InsetsState {
        val pager: ViewGroup = secondary as androidx.viewpager.widget.ViewPager
        val insets = ViewInsets.apply(view, applied)
        if (insets.impl.isConsumed()) return insets

        // The scratch rect from the constructor; its values are overwritten on every call.
        val padding = primary as Rect

        padding.left = insets.left()
        padding.top = insets.top()
        padding.right = insets.right()
        padding.bottom = insets.bottom()
        val count = pager.childCount
        for (i in 0 until count) {
            val child = pager.getChildAt(i)
            val childInsets = ViewInsets.dispatch(child, insets)
            padding.left = Math.min(childInsets.left(), padding.left)
            padding.top = Math.min(childInsets.top(), padding.top)
            padding.right = Math.min(childInsets.right(), padding.right)
            padding.bottom = Math.min(childInsets.bottom(), padding.bottom)
        }
        return insets.replace(padding.left, padding.top, padding.right, padding.bottom)
    }

    /**
     * Skips everything if the view model is gone. Otherwise it notifies the script side and posts
     * indexed task 23 with the params to the UI thread.
     */
    override fun onOpenPrivacySheet(privacySheetParams: PrivacySheetParams) {
        val dependencies = (primary as RefHolder)
        val viewModel = (dependencies.value as WeakReference<*>).get() as AdViewModel? ?: return
        ScriptBridge.call(viewModel.bridge, "onOpenPrivacySheet", false)
        UiThread.post(
            IndexedTask(
                23,
                viewModel,
                privacySheetParams,
            ),
        )
    }

    companion object {
        /**
         * Long.MIN_VALUE + 1, used as the no-timestamp-yet sentinel in seek.
         */
        private const val TIME_UNSET = -9223372036854775807L
    }
}
