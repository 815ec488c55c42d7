/*
 * Ad video loading, playlist parser wrapping, serializer caching, renderer assembly, stack-trace
 * trimming and playback-state access all run through one class with two untyped fields, context
 * and cache. What those fields hold depends on which constructor built the instance. Each
 * interface or helper method casts them to the types its matching constructor stores. So a caller
 * must pair a constructor with the methods meant for it; any other pairing fails its first cast
 * with ClassCastException. The two serializer lookups, the parser wrappers and the renderer
 * factory keep their own state inside cache, and the other methods work on objects handed in at
 * construction.
 */
package app.ads

import app.functions.ImageController
import app.logging.BidLogger

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Handler
import android.provider.Settings

import audio.AudioCaps
import audio.AudioFormatSpec
import audio.AudioRendererImpl
import audio.AudioSinkImpl
import audio.OffloadSupport
import audio.SampleProcessor
import audio.SilenceSkippingProcessor
import audio.SpeedProcessor
import audio.SurroundEncodings

import caching.EntryLoader

import codec.CodecSelector

import com.google.android.exoplayer2.metadata.MetadataRenderer

import extras.AuxiliaryRenderer

import filtering.FilteringParser

import holders.ComponentSet

import loading.VideoLoadListener
import loading.VideoLoadTask

import media.CachedVideo

import output.AudioOutput

import parsing.Parser

import platform.MediaUtil

import playback.MediaRenderer
import playback.PlayerListener

import playlist.MainPlaylist
import playlist.PlaylistParserFactory
import playlist.SubPlaylist

import reflection.KClassUtil

import scaling.OwnerNode
import scaling.ScaleMode
import scaling.ScaledResource

import serializers.CacheEntry
import serializers.ClassValueMap
import serializers.ParametrizedEntry
import serializers.ParametrizedSerializerLookup
import serializers.SerializerLookup
import serializers.SoftEntry
import serializers.TypeKey

import settings.AppInfo

import state.PlaybackStateHolder

import text.TextRendererImpl

import trace.TrimStrategy

import video.VideoRendererImpl

import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.serialization.KSerializer

class MediaServices : VideoLoadListener, PlaylistParserFactory, TrimStrategy, SerializerLookup, ParametrizedSerializerLookup {

    /**
     * Every constructor sets both fields, and their runtime types decide which methods of this
     * instance can run without a failed cast.
     */
    @JvmField
    val context : Any
    @JvmField
    val cache : Any

    companion object {

        /**
         * Needs an instance built from AppInfo, because context is cast to AppInfo. The app id
         * becomes one path segment, and the version info supplies the build_version and
         * display_version query parameters; the URL constructor throws MalformedURLException if
         * the built string cannot be parsed.
         */
        @JvmStatic
        @Throws(MalformedURLException::class)
        fun buildSettingsUrl(services: MediaServices): URL {

            val appId = services.context as AppInfo
            val businessModel = appId.versionInfo
            val uriBuilder = Uri.Builder()
            val androidSdkVersion = uriBuilder.scheme("https")
                .authority("firebase-settings.crashlytics.com")
                .appendPath("spi")
                .appendPath("v2")
                .appendPath("platforms")
                .appendPath("android")
                .appendPath("gmp")
                .appendPath(appId.appId)
                .appendPath("settings")
                .appendQueryParameter("build_version", businessModel.buildVersion)
                .appendQueryParameter("display_version", businessModel.displayVersion)
            return URL(androidSdkVersion.build().toString())
        }
    }

    constructor(appInfo: AppInfo, blockingDispatcher: CoroutineContext) {
        context = appInfo
        cache = blockingDispatcher
    }

    /**
     * No method in this class reads either field as ScaleMode or ScaledResource.
     */
    constructor(scaleType: ScaleMode, resource: ScaledResource) {
        context = scaleType
        cache = resource
    }

    /**
     * Needs the ImageController constructor. The task is dropped from the controller's task list
     * before checkCompleted runs, so the completion check no longer counts it; removing from a
     * CopyOnWriteArrayList does not disturb an iteration already running over the list.
     */
    override fun removeListener(task: VideoLoadTask?) {
        val controller: ImageController = this.cache as ImageController
        (controller.tasks as CopyOnWriteArrayList<VideoLoadTask?>).remove(task)
        controller.checkCompleted()
    }

    /**
     * The video URI and data are written onto the ad object before the task is removed and
     * checkCompleted runs, so by the time completion is checked the ad already carries its video.
     * context must be an Android Context here.
     */
    override fun onVideoReady(task: VideoLoadTask?, mediaUri: Uri?, videoData: CachedVideo?) {
        val controller: ImageController = this.cache as ImageController
        
        val adObject = controller.adObject as NativeAdObject
        adObject.videoUri = mediaUri
        adObject.videoData = videoData
        
        ImageController.onVideoCached(controller, this.context as Context, mediaUri)
        (controller.tasks as CopyOnWriteArrayList<VideoLoadTask?>).remove(task)
        controller.checkCompleted()
    }

    /**
     * Needs the (factory, filters) constructor: the wrapped factory builds the parser, and
     * FilteringParser applies the stored filter list on top of it.
     */
    override fun wrapWithCache(playlist: MainPlaylist?, mediaPlaylist: SubPlaylist?): Parser {
        val audioStream = (this.context as PlaylistParserFactory).wrapWithCache(playlist, mediaPlaylist)
        return FilteringParser(audioStream, this.cache as List<*>)
    }

    /**
     * Pairs with trimStackTrace: context keeps the strategies in order, and cache holds the
     * BidLogger used as the last trimming step.
     */
    constructor(vararg strategies: TrimStrategy) {
        context = strategies
        cache = BidLogger(28)
    }

    /**
     * Two-level memo over the ConcurrentHashMap from the matching constructor: the outer key is
     * the Java class and the inner key is the list of TypeKey wrappers. For example, List::class
     * with [String] is stored under java.util.List and then [TypeKey(String)]. runCatching keeps
     * an exception as a failed Result, so a failing computation is cached and not retried. With
     * concurrent callers, getOrPut on a concurrent map may run compute more than once, but only
     * one result is stored.
     */
    override fun getOrCreateSerializer(key: KClass<*>, types: ArrayList<KType>): Result<KSerializer<*>?> {

        val classEntries = this.cache as ConcurrentHashMap<Class<*>, ParametrizedEntry>
        val compute = this.context as (KClass<*>, ArrayList<KType>) -> KSerializer<*>?

        val entry = classEntries.getOrPut(KClassUtil.javaClassOf(key)) { ParametrizedEntry() }
        val typeKeys = types.map { TypeKey(it) }
        val serializers = entry.serializers as ConcurrentHashMap<List<TypeKey>, Result<KSerializer<*>?>>
        return serializers.getOrPut(typeKeys) {
            runCatching { compute(key, types) }
        }
    }

    /**
     * Same pairing as wrapWithCache: the stored factory's cached source is wrapped with the stored
     * filter list.
     */
    override fun createCachedSource(): Parser {
        val audioStream = (context as PlaylistParserFactory).createCachedSource()
        return FilteringParser(audioStream, cache as List<*>)
    }

    /**
     * Needs the Context constructor, whose CodecSelector goes to both the video and audio
     * renderers. The array order is video, audio, text, metadata, auxiliary. handler may be null
     * for the first two, but it is dereferenced for the text renderer, so a null handler throws
     * there.
     */
    public fun createRenderers(
        handler: Handler?,
        videoListener: PlayerListener?,
        audioListener: PlayerListener?,
        textOutput: PlayerListener?,
        metadataOutput: PlayerListener?
    ): Array<MediaRenderer> {
        val renderersList = ArrayList<MediaRenderer>()

        val context = this.context as Context
        val audioBufferSinkProvider = this.cache as CodecSelector

        // Create video renderer
        val videoRenderer: MediaRenderer =
            VideoRendererImpl(context, audioBufferSinkProvider, handler, videoListener)
        renderersList.add(videoRenderer)

        // Capabilities for audio rendering
        val audioCapBuilder = ComponentSet()
        audioCapBuilder.first = AudioCaps.DEFAULT
        audioCapBuilder.third = OffloadSupport.DEFAULT

        // May return null; the HDMI branch below reads it only when it is non-null.
        val intent = MediaUtil.registerReceiver(context, null, IntentFilter("android.media.action.HDMI_AUDIO_PLUG"))

        // The first matching rule wins. On SDK 17 or later, the two listed manufacturers with the
        // global surround setting equal to 1 get EXTERNAL_SURROUND. On SDK 29 or later, a
        // television or automotive device gets every surround encoding with 8 channels. A plugged
        // HDMI state gets the intent's encodings and channel count, defaulting to 8. Everything
        // else keeps DEFAULT.
        val audioCaps = run {
            var caps = AudioCaps.DEFAULT
            if (MediaUtil.sdkInt >= 17) {
                if (("Amazon" == MediaUtil.manufacturer || "Xiaomi" == MediaUtil.manufacturer) &&
                    Settings.Global.getInt(context.contentResolver, "external_surround_sound_enabled", 0) == 1
                ) {
                    caps = AudioCaps.EXTERNAL_SURROUND
                    return@run caps
                }
            }
            if (MediaUtil.sdkInt >= 29 && (MediaUtil.isTelevision(context) || (MediaUtil.sdkInt >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive")))) {
                val encodings = SurroundEncodings.all()
                caps = AudioCaps(encodings, 8)
                return@run caps
            }
            if (intent != null && intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) != 0) {
                val encodings = intent.getIntArrayExtra("android.media.extra.ENCODINGS")
                val chCount = intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8)
                caps = AudioCaps(encodings, chCount)
            }
            caps
        }

        audioCapBuilder.first = audioCaps

        // Builds a default two-stage chain when none is set. processors is empty, so all has
        // length 2, with the silence-skipping stage at index 0 and the speed stage at index 1.
        if (audioCapBuilder.second == null) {
            val processors = arrayOfNulls<SampleProcessor>(0)
            val usProc = SilenceSkippingProcessor()
            val vsProc = SpeedProcessor()
            // Resets the speed stage to neutral speed and pitch with unset formats and empty
            // buffers before it joins the chain.
            vsProc.speed = 1.0f
            vsProc.pitch = 1.0f
            vsProc.pendingInputFormat = AudioFormatSpec.NOT_SET
            vsProc.pendingOutputFormat = AudioFormatSpec.NOT_SET
            vsProc.inputFormat = AudioFormatSpec.NOT_SET
            vsProc.outputFormat = AudioFormatSpec.NOT_SET
            vsProc.buffer = SampleProcessor.EMPTY_BUFFER
            vsProc.shortBuffer = vsProc.buffer!!.asShortBuffer()
            vsProc.outputBuffer = vsProc.buffer!!
            vsProc.outputSampleRate = -1

            val chain = ComponentSet()
            val all = arrayOfNulls<SampleProcessor>(processors.size + 2)
            chain.first = all
            System.arraycopy(processors, 0, all, 0, processors.size)
            chain.second = usProc
            chain.third = vsProc
            all[processors.size] = usProc
            all[processors.size + 1] = vsProc

            audioCapBuilder.second = chain
        }

        val finalAudioCaps = AudioSinkImpl(audioCapBuilder)

        val audioRenderer: MediaRenderer =
            AudioRendererImpl(context, audioBufferSinkProvider, handler, audioListener, finalAudioCaps)
        renderersList.add(audioRenderer)

        val textRenderer: MediaRenderer =
            TextRendererImpl(textOutput, handler!!.looper)
        renderersList.add(textRenderer)

        val metadataRenderer: MediaRenderer =
            MetadataRenderer(metadataOutput, handler.looper)
        renderersList.add(metadataRenderer)

        val idRenderer: MediaRenderer = AuxiliaryRenderer()
        renderersList.add(idRenderer)

        return renderersList.toTypedArray()
    }

    /**
     * Needs the PlaybackStateHolder constructor, as do getDuration and setDuration; all three go
     * through the holder's shared state object.
     */
    fun getAudioSink(): AudioOutput {
        val holder: PlaybackStateHolder = this.cache as PlaybackStateHolder
        return holder.state.audioSink
    }

    /**
     * Needs the single-argument function constructor, whose ClassValueMap is keyed by Java class.
     * When the holder's reference yields null, getOrSet fills it through an EntryLoader for this
     * instance and key. Either way the returned object is read as a CacheEntry and its serializer
     * is returned.
     */
    override fun findSerializer(key: KClass<*>): KSerializer<*> {
        val map = this.cache as ClassValueMap
        val javaClass = KClassUtil.javaClassOf(key)
        val holder = map.get(javaClass) as SoftEntry
        val returnValue = holder.reference.get()
        return ((if (returnValue == null) holder.getOrSet(EntryLoader(this, key)) else returnValue) as CacheEntry).serializer
    }

    fun getDuration(): Long {
        val holder: PlaybackStateHolder = this.cache as PlaybackStateHolder
        return holder.state.duration
    }

    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        
        // A trace of 900 frames comes back as the same array, while one of 1500 frames goes on to
        // the strategies.
        if (elements.size <= 1024) return elements

        // Needs the vararg constructor. Strategies are tried in turn until one gets the trace to
        // 1024 frames or fewer.
        val strategies = this.context as Array<out TrimStrategy>
        var cur = elements
        for (index in strategies.indices) {
            val strategy = strategies[index]
            if (cur.size <= 1024) break
            cur = strategy.trimStackTrace(elements)
        }

        // If the strategies still leave more than 1024 frames, the BidLogger(28) from the vararg
        // constructor trims the result.
        if (cur.size > 1024) {
            val fallback: BidLogger = this.cache as BidLogger
            cur = fallback.trim(cur)
        }

        return cur
    }

    fun setDuration(duration: Long) {
        val holder: PlaybackStateHolder = this.cache as PlaybackStateHolder
        holder.state.duration = duration
    }

    constructor(factory: PlaylistParserFactory, filters: List<*>) {
        context = factory
        cache = filters
    }

    constructor(compute: (KClass<*>) -> KSerializer<*>?) {
        context = compute
        cache = ClassValueMap()
    }

    constructor(convertToVector: Function1<*, *>, convertFromVector: Function1<*, *>) {
        context = convertToVector
        cache = convertFromVector
    }

    /**
     * cache is what the audio sink and duration accessors read. context receives an OwnerNode made
     * from this instance before construction finishes.
     */
    constructor(holder: PlaybackStateHolder) {
        cache = holder
        context = OwnerNode(this)
    }

    constructor(appContext: Context) {
        context = appContext
        cache = CodecSelector(0)
    }

    constructor(compute: (KClass<*>, ArrayList<KType>) -> KSerializer<*>?) {
        context = compute
        cache = ConcurrentHashMap<Class<*>, ParametrizedEntry>()
    }

    /**
     * Built by NativeAdObject.loadAssets for HTML video loading. removeListener and onVideoReady
     * read the controller from cache and the Android Context from context.
     */
    constructor(controller: ImageController, appContext: Context) {
        cache = controller
        context = appContext
    }
}
