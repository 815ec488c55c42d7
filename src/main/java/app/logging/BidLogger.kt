/*
 * Implements several unrelated factory, filter, logging and reader interfaces in one class. The
 * integer kind, fixed at construction, picks the branch in trim, now, summaryOf and the kind-gated
 * logging helpers. logContextNotAttached, logError and logLazyError act only when kind is 2 and
 * pass their arguments to log. log builds the text with formatLogMessage and prints it through
 * android.util.Log in pieces of at most 1000 characters. The stack-trace trimmer either keeps head
 * and tail frames or collapses repeated runs. The card helper keeps a rounded background drawable
 * in step with its CardView before setting shadow padding.
 */
package app.logging

import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference

import bubble.shooter.exxtreme.R

import buffer.InputBuffer

import cache.CacheManager

import card.CardHolder
import card.RoundRectBackground
import card.ShadowMetrics

import config.CacheConfig

import convert.ValueConverter

import dest.Destination

import logsink.LogSink

import names.KnownNames
import names.NameFilter

import nooplog.NoOpLogSink

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.StringWriter

import kotlin.math.ceil
import kotlin.math.min

import org.slf4j.ILoggerFactory
import org.slf4j.spi.MDCAdapter

import route.DestinationFactory
import route.Route
import route.RouteArgs
import route.RouteDestination

import session.SessionLimits

import settings.SettingsProvider

import source.SourceInputStream

import startup.StartupDefaults
import startup.StartupState

import stream.SampleReader

import supplier.MessageSupplier

import task.TaskBlock

import util.LocaleUtil

/**
 * Shared implementation of several small interfaces; [kind] selects the behaviour
 * of the methods that differ between instances.
 */
class BidLogger(
    @JvmField val kind: Int
) : ViewModelProvider.Factory, Destination, NameFilter, ILoggerFactory,
        MDCAdapter, DestinationFactory, SampleReader, SettingsProvider {

    /**
     * Instances built from a task block get kind 24, which matches none of the special values 2,
     * 5, 10 or 28, so every kind switch takes its else branch.
     */
    constructor(block: TaskBlock) : this(24)

    /**
     * Kind 18 likewise takes every else branch; the two expressions below are evaluated and their
     * values discarded.
     */
    constructor() : this(18) {
        StartupDefaults.DEFAULT
        StartupState.INSTANCE
    }

    companion object {
        @JvmField
        var instance: BidLogger? = null

        @JvmField
        var defaultInstance: BidLogger? = null

        /**
         * Builds a cache configuration whose expiry is one hour after the single clock read made
         * during the call.
         */
        @JvmStatic
        fun createCacheConfig(bidMachineController: ValueConverter): CacheConfig {
            val cachingStrategy = SessionLimits(8)
            val safeHtmlEncoder = CacheManager(true, false, false)
            val expiresAt = System.currentTimeMillis() + 3600000 // 1 hour
            return CacheConfig(expiresAt, cachingStrategy, safeHtmlEncoder, 10.0, 1.2, 60)
        }
    }

    private fun flush() {
    }

    private fun logDebug(message: String) {
    }

    private fun logThrowable(throwable: Throwable) {
    }

    private fun logTagged(tag: Any, message: String) {
    }

    private fun logDebugLazy(tag: Any, message: MessageSupplier) {
    }

    private fun logInfo(message: String) {
    }

    private fun logInfoLazy(message: MessageSupplier) {
    }

    private fun logWarnLazy(tag: Any, message: MessageSupplier) {
    }

    private fun logWarn(message: String) {
    }

    private fun logVerboseLazy(message: MessageSupplier) {
    }

    /**
     * Writes a warning only when kind is 2; every other kind returns without logging.
     */
    fun logContextNotAttached() {
        when (kind) {
            2 -> log(Log.WARN, "SessionManager", "Context not attached", null, null)
            else -> return
        }
    }

    /**
     * Wraps the route and optional args in a new RouteDestination on each call; createDefault does
     * the same for Route.ROOT with no args.
     */
    override fun create(route: Route, args: RouteArgs?): Destination {
        return RouteDestination(route, args)
    }

    /**
     * Every logger name maps to the same shared no-op sink.
     */
    override fun loggerFor(name: String): LogSink {
        return NoOpLogSink.INSTANCE
    }

    /**
     * Checks only that a command carries each of its required keys; values are not inspected. For
     * example, setOrientationProperties with only allowOrientationChange yields false, while any
     * command not listed yields true.
     */
    override fun hasRequiredParams(command: String, params: HashMap<String, String>): Boolean {
        return when (command) {
            "playVideo", "open", "storePicture" -> params.containsKey("url")
            "openPrivacySheet" -> params.containsKey("data")
            "createCalendarEvent" -> params.containsKey("eventJSON")
            "setOrientationProperties" ->
                params.containsKey("allowOrientationChange") && params.containsKey("forceOrientation")
            "setResizeProperties" ->
                params.containsKey("width") && params.containsKey("height") && params.containsKey("offsetX")
                        && params.containsKey("offsetY") && params.containsKey("customClosePosition")
                        && params.containsKey("allowOffscreen")
            "useCustomClose" -> params.containsKey("useCustomClose")
            else -> true
        }
    }

    override fun createDefault(): Destination {
        return RouteDestination(Route.ROOT, null)
    }

    /**
     * Reads only the first line of the stream and hands it to LocaleUtil.parse; an empty stream
     * makes readLine return null.
     */
    @Throws(IOException::class)
    override fun parse(uri: Uri, stream: SourceInputStream): Any? {
        return LocaleUtil.parse(BufferedReader(InputStreamReader(stream)).readLine())
    }

    /**
     * Ignores the requested class and returns a new LoggerViewModel on every call.
     */
    override fun create(modelClass: Class<*>): ViewModel {
        return LoggerViewModel()
    }

    /**
     * Sets the buffer's flags to 4 and returns -4 without reading from the holder.
     */
    override fun read(holder: CardHolder, buffer: InputBuffer, readFlags: Int): Int {
        buffer.flags = 4
        return -4
    }

    override fun isKnown(name: String): Boolean {
        return KnownNames.NAMES.contains(name)
    }

    /**
     * Kind 28 caps long traces and every other kind removes repeated runs; both return the
     * original array when nothing is dropped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        return when (kind) {
            28 -> {
                /** Keeps the first and last 512 frames of traces longer than 1024 frames */
                if (elements.size > 1024) {
                    // Example: 2000 frames keep indices 0 to 511 and 1488 to 1999, giving exactly
                    // 1024.
                    val middleOut = arrayOfNulls<StackTraceElement>(1024)
                    System.arraycopy(elements, 0, middleOut, 0, 512)
                    System.arraycopy(elements, elements.size - 512, middleOut, 512, 512)
                    return middleOut as Array<StackTraceElement>
                }
                elements
            }
            else -> {
                /** Collapses repeated runs of frames, copying a run again only while fewer than 10 repeats were seen */
                val lastIndex = HashMap<StackTraceElement, Int>()
                // kept is sized for the case where no frame is dropped; size counts how many of
                // its slots are filled.
                val kept = arrayOfNulls<StackTraceElement>(elements.size)
                var size = 0
                // repeats counts consecutive copies of the current run, starting at 1 for its
                // first occurrence.
                var repeats = 1
                var index = 0
                while (index < elements.size) {
                    val element = elements[index]
                    // previous is where this frame was last recorded, so index - previous is the
                    // length of a candidate repeating run.
                    val previous = lastIndex[element]
                    var next = index
                    var repeated = false
                    if (previous != null) {
                        val span = index - previous
                        // A run is compared only if a full copy of it fits before the end of the
                        // array.
                        if (index + span <= elements.size) {
                            var offset = 0
                            while (offset < span && elements[previous + offset] == elements[index + offset]) {
                                offset++
                            }
                            if (offset >= span) {
                                // Copies stop after the tenth consecutive run. Example: A B
                                // repeated 12 times keeps A B 10 times, 20 of 24 frames.
                                if (repeats < 10) {
                                    System.arraycopy(elements, index, kept, size, span)
                                    size += span
                                    repeats++
                                }
                                // Moves past the matched run so that index = next + 1 lands on the
                                // first frame after it.
                                next = span - 1 + index
                                repeated = true
                            }
                        }
                    }
                    // A frame that starts no repeat is kept on its own and resets the repeat
                    // count.
                    if (!repeated) {
                        kept[size] = elements[index]
                        size++
                        repeats = 1
                        next = index
                    }
                    // Only a run's first frame is recorded, so the next run is compared against
                    // the most recent start of that frame.
                    lastIndex[element] = index
                    index = next + 1
                }
                val trimmed = arrayOfNulls<StackTraceElement>(size)
                System.arraycopy(kept, 0, trimmed, 0, size)
                // Returns the compacted copy only when frames were dropped; otherwise the caller
                // gets its own array back.
                if (size < elements.size) trimmed as Array<StackTraceElement> else elements
            }
        }
    }

    override fun isReady(): Boolean {
        return true
    }

    /**
     * Drops the first eight characters; a string shorter than eight throws
     * StringIndexOutOfBoundsException.
     */
    override fun stripPrefix(value: String): String {
        return value.substring(8)
    }

    /**
     * Formats the log message with tag, message, lazy message, and throwable
     * @param event Optional tag for the log
     * @param radix Direct message string
     * @param s_2 Lazy message supplier
     * @param asString Optional throwable
     * @return Formatted log message string
     */
    fun formatLogMessage(
            event: Any?,
            radix: String?,
            s_2: MessageSupplier?,
            asString: Throwable?
    ): String {
        // Example: tag Net, message timeout and an exception produce "[Net] timeout", a newline,
        // then the printed stack trace.
        val launch = StringBuilder()
        /** Add tag prefix if provided */
        if (event != null) {
            launch.append("[")
            launch.append(event)
            launch.append("] ")
        }
        /** Add message content - prefer regular message over lazy */
        if (radix != null) {
            launch.append(radix)
        } else if (s_2 != null) {
            // The supplier is called only when no direct message is given, and its result must be
            // a String or the cast throws.
            launch.append(s_2.get() as String)
        }
        /** Add stack trace if throwable is provided */
        if (asString != null) {
            // The newline is added only when a tag or message comes first, so a trace on its own
            // starts at the first character.
            if (launch.isNotEmpty()) {
                launch.append("\n")
            }
            val cause = StringWriter(256)
            val printWriter = PrintWriter(cause, false)
            asString.printStackTrace(printWriter)
            printWriter.flush()
            launch.append(cause.toString())
        }
        return launch.toString()
    }

    override fun maybeThrowError() {
    }

    /**
     * Error counterpart of logContextNotAttached: forwards to log only when kind is 2, passing the
     * supplier without calling it.
     */
    fun logLazyError(
            tag: Any?,
            message: MessageSupplier?
    ) {
        when (kind) {
            2 -> log(Log.ERROR, tag, null, message, null)
            else -> return
        }
    }

    /**
     * Same kind 2 gate, with a direct message and no tag.
     */
    fun logError(message: String?) {
        when (kind) {
            2 -> log(Log.ERROR, null, message, null, null)
            else -> return
        }
    }

    override fun skipData(position: Long): Int {
        return 0
    }

    /**
     * Kind 10 returns milliseconds since boot, including time asleep; every other kind returns
     * wall-clock milliseconds since the epoch.
     */
    fun now(): Long {
        return when (kind) {
            10 -> SystemClock.elapsedRealtime()
            else -> System.currentTimeMillis()
        }
    }

    /**
     * Core logging method that handles all log calls
     * @param level Android log priority level
     * @param tag Optional tag for categorizing the log
     * @param message Direct message string
     * @param s_2 Lazy message supplier
     * @param asString Optional throwable
     */
    fun log(
            level: Int,
            tag: Any?,
            message: String?,
            s_2: MessageSupplier?,
            asString: Throwable?
    ) {
        val appLifecycleMonitor = formatLogMessage(tag, message, s_2, asString)
        /** Messages longer than 1000 characters are printed in chunks */
        if (appLifecycleMonitor.length > 1000) {
            // Ceiling division: 2500 characters give (2500 + 999) / 1000 = 3 pieces, covering
            // 0-1000, 1000-2000 and 2000-2500.
            val startActivityCallback = (appLifecycleMonitor.length + 999) / 1000
            var pages = 0
            repeat(startActivityCallback) {
                // min keeps the final piece from running past the end of the text.
                val registerApplicationIdInterceptor = min(appLifecycleMonitor.length, pages + 1000)
                Log.println(
                        level,
                        "BidMachineLog",
                        appLifecycleMonitor.substring(pages, registerApplicationIdInterceptor)
                )
                pages += 1000
            }
            return
        }
        // Text of 1000 characters or fewer goes out in a single call under the same tag.
        Log.println(level, "BidMachineLog", appLifecycleMonitor)
    }

    fun summaryOf(
            preference: Preference
    ): CharSequence? {
        // Kind 5 expects an EditTextPreference and every other kind a ListPreference; a mismatched
        // preference throws ClassCastException. A null or empty value shows the not_set string
        // resource instead.
        return when (kind) {
            5 -> {
                val editTextPreference = preference as EditTextPreference
                if (TextUtils.isEmpty(editTextPreference.text)) {
                    editTextPreference.context.getString(R.string.not_set)
                } else {
                    editTextPreference.text
                }
            }

            else -> {
                val listPreference = preference as ListPreference
                if (TextUtils.isEmpty(listPreference.entry)) {
                    listPreference.context.getString(R.string.not_set)
                } else {
                    listPreference.entry
                }
            }
        }
    }

    fun updateCardRadius(holder: CardHolder, radius: Float) {
        val bid3 = holder.drawable as RoundRectBackground
        val bid4 = (holder.cardView as CardView).useCompatPadding
        val bid5 = (holder.cardView as CardView).preventCornerOverlap
        // The drawable is updated and redrawn only when the radius or either CardView flag
        // differs, so repeated calls with the same values change nothing.
        if (radius != bid3.shadowRadius || bid3.useCompatPadding != bid4 || bid3.preventCornerOverlap != bid5) {
            bid3.shadowRadius = radius
            bid3.useCompatPadding = bid4
            bid3.preventCornerOverlap = bid5
            bid3.updateBounds(null)
            bid3.invalidateSelf()
        }
        // Without compat padding no shadow space is reserved, so all four paddings are zero.
        if (!(holder.cardView as CardView).useCompatPadding) {
            holder.setShadowPadding(0, 0, 0, 0)
            return
        }
        val bid7 = (holder.drawable as RoundRectBackground)
        // Paddings are rounded up to whole units, so 3.2 becomes 4. The vertical value fills the
        // first and third arguments of setShadowPadding and the horizontal value the second and
        // fourth.
        val bidFloor =
            ceil(
                    ShadowMetrics.verticalPadding(
                            bid7.shadowRadius,
                            bid7.cornerRadius,
                            (holder.cardView as CardView)
                                    .preventCornerOverlap
                    ).toDouble()
            ).toInt()
        val bidCeil =
            ceil(
                ShadowMetrics.horizontalPadding(
                    bid7.shadowRadius,
                    bid7.cornerRadius,
                    (holder.cardView as CardView)
                        .preventCornerOverlap
                ).toDouble()
            ).toInt()
        holder.setShadowPadding(bidFloor, bidCeil, bidFloor, bidCeil)
    }
}
