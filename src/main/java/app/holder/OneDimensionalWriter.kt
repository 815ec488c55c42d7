/*
 * Turns a row of barcode modules into a fixed-size BitMatrix, and holds many unrelated static
 * helpers in one companion object. Subclasses supply encodeBarcode and may override
 * getDefaultMargin. encode calls both, centres the scaled row and paints each dark module as a
 * full-height band. The companion covers registry and URL lookups, temp files and stream copying,
 * media-type parsing, buffer reads, Compose calls for back handling and ad controls, focus-tree
 * walks, paragraph binary searches and a decoder capability probe. Some helpers work in pairs:
 * setSavedStateRegistryOwner and findSavedStateRegistryOwner share one view tag, linkIntoChain and
 * hasElementAt share one bucket array, copyResourceToFile passes its stream to copyStreamToFile,
 * and createAxis builds its default skip button through createSkipButton.
 */
package app.holder

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.ViewTreeOnBackPressedDispatcherOwner
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleOwner

import app.compose.BackCallback
import back.BackHandlerRestart
import back.BackLocals
import back.RegisterCallbackEffect

import bubble.shooter.exxtreme.R

import buffers.ReadBuffer
import buttons.ButtonFactory
import bytes.ByteStrings
import codecs.CodecInfo
import codecs.CodecUtil
import codecs.DecoderQueryException
import collect.ImmutableList
import collect.RegularImmutableList
import collection.MutableVector

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.h0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.t_2

import composable.ComposableLambda
import coordinates.CoordinatesUtils
import data.Repository
import effects.IndexedAction
import encoding.EncodeHintType
import encoding.Writer
import focus.FocusModifier
import formats.FormatBuilder
import formats.MimeTypes
import foundation.BoxScopeImpl
import foundation.Padding
import geometry.Offset
import geometry.Rect
import graphics.Painter
import headers.HeaderParsing
import http.BadContentTypeFormatException
import http.ContentType
import http.HeaderValue
import http.ListFactories

import java.io.Closeable
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.cert.X509Certificate
import java.util.EnumMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.StateFlow

import lambdas.ControlsContent
import layout.OnGloballyPositionedModifier
import material.ColorLocals
import material.Colors
import matrix.BitMatrix
import media.Background
import media.DeliveryType
import media.MappedValue
import media.MediaFile
import node.ChainEntry
import paragraphs.ParagraphInfo
import pointer.PointerChange
import registry.Registry
import runtime.Composer
import runtime.Composers
import runtime.Effects
import runtime.EnumOrdinals
import runtime.Marker
import runtime.MutableState
import savedstate.SavedStateRegistryOwner
import shared.Component
import sizing.ScaleWhenMappings
import ui.Alignment
import ui.Alignments
import ui.Modifier
import urls.UrlUtils
import util.ComposeUtils

/**
 * Base for writers whose symbol is one row of modules. A subclass only has to produce that row in
 * encodeBarcode; the inherited encode handles margins, scaling and the matrix.
 */
abstract class OneDimensionalWriter : Component, Writer {

    /**
     * encode uses this margin whenever the hints map has no MARGIN entry. Subclasses override it
     * to change the quiet zone without touching encode.
     */
    open fun getDefaultMargin(): Int {
        return 10
    }

    abstract fun setMargin(value: Int)

    abstract fun resetState()

    /**
     * Encodes the contents as a row of modules.
     *
     * @param contents a `String` not empty.
     * @return a `BooleanArray` of horizontal modules (true = black)
     */
    abstract fun encodeBarcode(contents: String): BooleanArray

    /**
     * The format argument is not consulted here, and the only hint read is MARGIN. Worked case
     * with margin 10 and a 40-module row: codeWidth 50, outputWidth 200, multiple 4, leftPadding
     * (200 - 160) / 2 = 20, so modules occupy columns 20 to 179.
     */
    override fun encode(
        contents: String,
        format: Int,
        hints: EnumMap<EncodeHintType, *>
    ): BitMatrix {
        // Empty contents are rejected before encodeBarcode runs, so subclasses never see an empty
        // string.
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        // The output size is fixed at 200 by 200 rather than taken from the caller.
        val width = 200
        val height = 200
        val defaultMargin = getDefaultMargin()
        val margin = when {
            // The hint value is turned to text and parsed, so both an Integer and a numeric String
            // work. A non-numeric value throws NumberFormatException, and a present key mapped to
            // null fails on the non-null assertion.
            hints.containsKey(EncodeHintType.MARGIN) -> hints[EncodeHintType.MARGIN]!!.toString().toInt()
            else -> defaultMargin
        }
        val code = encodeBarcode(contents)
        val inputWidth = code.size
        // The margin is counted once in the minimum width and is not added on each side. Centring
        // later spreads whatever space is left over both sides.
        val codeWidth = margin + inputWidth
        // Because outputWidth is never below codeWidth, multiple below is at least 1 whenever
        // codeWidth is positive. A zero margin together with an empty module row makes codeWidth
        // 0, and the division throws ArithmeticException.
        val outputWidth = width.coerceAtLeast(codeWidth)
        // With height fixed at 200 this is always 200. The lower bound of 1 only matters if height
        // could drop below 1.
        val outputHeight = 1.coerceAtLeast(height)
        // Integer division, so each module gets the same whole number of columns. With a 95-module
        // row and margin 10, 200 / 105 gives 1.
        val multiple = outputWidth / codeWidth
        // Centres the scaled row; any rounding remainder goes to the right side. For 95 modules at
        // multiple 1, the left padding is (200 - 95) / 2 = 52.
        val leftPadding: Int = (outputWidth - inputWidth * multiple) / 2
        val output = BitMatrix(outputWidth, outputHeight)
        run {
            var inputX = 0
            var outputX = leftPadding
            // inputX walks modules while outputX advances by multiple columns per module, so light
            // modules just leave their band unset.
            while (inputX < inputWidth) {
                if (code[inputX]) {
                    output.setRegion(outputX, 0, multiple, outputHeight)
                }
                inputX++
                outputX += multiple
            }
        }
        return output
    }

    companion object {

        @JvmStatic
        fun lookupMappedValue(key: String?): MappedValue? {
            try {
                // Loads the registry before it is read.
                Registry.revision
                val mapped: String? = if (key != null && key.length > 0) {
                    Registry.values[key] as String?
                } else {
                    null
                }
                if (mapped != null) {
                    // A blank mapping is treated the same as a missing one.
                    val nonBlank = if (mapped.isBlank()) null else mapped
                    if (nonBlank != null) {
                        return MappedValue(nonBlank)
                    }
                }
            } catch (e: Throwable) {
            }
            return null
        }

        @JvmStatic
        fun toMediaFile(value: String?): MediaFile? {
            // The URL must survive normalisation and be non-blank and valid, otherwise null is
            // returned.
            val url = UrlUtils.normalize(value)
            if (url != null && !url.isBlank() && UrlUtils.isValid(url)) {
                // PRELOAD is the default. Only a URL with no detectable file extension is switched
                // to STREAM: ".../clip.mp4" yields "mp4" and stays PRELOAD, while ".../live"
                // yields "" and becomes STREAM. If the extension lookup throws, the default stays.
                var delivery = DeliveryType.PRELOAD
                try {
                    if (MimeTypeMap.getFileExtensionFromUrl(url).isBlank()) {
                        delivery = DeliveryType.STREAM
                    }
                } catch (e: Throwable) {
                }
                return MediaFile(url, delivery)
            }
            return null
        }

        /**
         * Checks the view itself first, then each ancestor while the parent is still a View, and
         * returns the first tag value of the right type. It reads the same tag that
         * setSavedStateRegistryOwner writes, and gives null when no view on the path carries one.
         */
        @JvmStatic
        fun View.findSavedStateRegistryOwner(): SavedStateRegistryOwner? =
            generateSequence(this) { view -> view.parent as? View }
                .mapNotNull { view -> view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner }
                .firstOrNull()

        /**
         * The prefix holds the process and thread ids, so threads and processes using the same
         * cache directory pick different names. Up to 100 numbered candidates are tried in turn.
         */
        @JvmStatic
        fun createTempFontFile(context: Context): File? {
            // Without a cache directory there is nowhere to create the file, so null is returned
            // at once.
            val cacheDir = context.cacheDir ?: return null
            val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
            repeat(100) { num: Int ->
                val file = File(cacheDir, prefix + num)
                try {
                    // createNewFile creates the file only if it does not exist yet. A name already
                    // taken, or one that raises IOException, moves on to the next number. The
                    // return leaves the whole function, because repeat is inline.
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                }
            }
            // Reached only when all 100 candidate names were taken or failed.
            return null
        }

        /**
         * Tells whether a bucket of the array used by linkIntoChain has any entry. The index must
         * be in range, or ArrayIndexOutOfBoundsException is thrown.
         */
        @JvmStatic
        fun hasElementAt(entries: Array<ChainEntry?>, index: Int): Boolean =
            entries[index] != null

        /**
         * True only when the focus modifier has a layout wrapper whose node exists and is both
         * placed and attached. A missing link anywhere gives false.
         */
        @JvmStatic
        fun FocusModifier.isAttachedAndValid(): Boolean {
            val wrapper = layoutNodeWrapper
            if (wrapper != null) {
                val node = wrapper.layoutNode
                if (node != null && node.isPlaced && node.isAttached()) {
                    return true
                }
            }
            return false
        }

        /**
         * Maps the whole content of the uri read-only. The descriptor and stream are closed by
         * use, but a mapping stays valid after its channel is closed, so the returned buffer is
         * still readable. A null descriptor or an IOException gives null; other exceptions
         * propagate.
         */
        @JvmStatic
        fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? = try {
            context.contentResolver.openFileDescriptor(uri, "r", null)?.use { descriptor ->
                FileInputStream(descriptor.fileDescriptor).use { input: FileInputStream ->
                    val channel: FileChannel = input.channel
                    val size = channel.size()
                    channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                }
            }
        } catch (e: IOException) {
            null
        }

        /**
         * Adds the position callback after the modifiers already in the chain, because then keeps
         * the receiver first.
         */
        @JvmStatic
        fun Modifier.setPosition(
            onGloballyPositioned: Function1<Any?, Unit>
        ): Modifier = then(OnGloballyPositionedModifier(onGloballyPositioned))

        /**
         * Splits the text into comma-separated header values, each with semicolon-separated
         * parameters, and uses only the last value. "text/html; charset=utf-8" gives type text,
         * subtype html and one parameter. "*" gives ANY, while "text", "/html", "text/" and
         * "a/b/c" all throw BadContentTypeFormatException.
         */
        @JvmStatic
        fun parseMediaType(value: String): ContentType {
            // A blank input never reaches the parser, so the loop below always runs at least once
            // and always adds a header value. The later last() therefore has something to return.
            if (value.isBlank()) return ContentType.ANY

            // The lists are created only when first touched. Later isInitialized checks stand in
            // emptyList() for lists that were never needed, so input without commas or parameters
            // allocates no list.
            val headerValues = lazy(LazyThreadSafetyMode.NONE, ListFactories.VALUES)
            var start = 0

            // Each pass parses one comma-delimited header value starting at start and leaves start
            // just after its comma, or at the end of the text.
            while (start <= value.lastIndex) {
                val parameters = lazy(LazyThreadSafetyMode.NONE, ListFactories.PARAMETERS)
                // Remembers where the first ';' was, so the header value's own text stops before
                // its parameters even though the scan runs on to the comma.
                var valueEnd: Int? = null
                var position = start

                scan@ while (true) {
                    if (position <= value.lastIndex) {
                        val current = value[position]
                        if (current != ',') {
                            // A parameter name starts right after the ';' and runs until '=', ';',
                            // ',' or the end of the text.
                            if (current == ';') {
                                if (valueEnd == null) {
                                    valueEnd = position
                                }
                                position++
                                var nameEnd = position
                                while (true) {
                                    // A name that reaches the end of the text is stored with an
                                    // empty value.
                                    if (nameEnd > value.lastIndex) {
                                        HeaderParsing.addParameter(parameters, value, position, nameEnd, "")
                                        break
                                    }
                                    val next = value[nameEnd]
                                    if (next == '=') {
                                        val valueStart = nameEnd + 1
                                        // Returns the end of the parameter value and the value itself.
                                        val (parameterEnd, parameterValue) = run parse@{
                                            // A '=' as the last character gives an empty value
                                            // that ends at the end of the text.
                                            if (value.length == valueStart) {
                                                return@parse valueStart to ""
                                            }
                                            // An unquoted value ends at the next ';' or ',', or at
                                            // the end of the text, and is trimmed. position then
                                            // points at that delimiter, so the scan handles it
                                            // next.
                                            if (value[valueStart] != '"') {
                                                var end = valueStart
                                                while (end <= value.lastIndex) {
                                                    val c = value[end]
                                                    if (c == ';' || c == ',') {
                                                        return@parse end to HeaderParsing.subtrim(valueStart, end, value)
                                                    }
                                                    end++
                                                }
                                                return@parse end to HeaderParsing.subtrim(valueStart, end, value)
                                            }
                                            // Quoted value: backslash escapes the next character.
                                            var end = nameEnd + 2
                                            val builder = StringBuilder()
                                            while (end <= value.lastIndex) {
                                                val c = value[end]
                                                // A quote ends the value only if it is followed by
                                                // nothing but spaces and then ';' or the end of the
                                                // text. Otherwise it is kept as an ordinary
                                                // character, so a quote followed by ',' does not
                                                // close the value.
                                                if (c == '"') {
                                                    val afterQuote = end + 1
                                                    var skip = afterQuote
                                                    while (skip < value.length && value[skip] == ' ') {
                                                        skip++
                                                    }
                                                    if (skip == value.length || value[skip] == ';') {
                                                        return@parse afterQuote to builder.toString()
                                                    }
                                                }
                                                if (c == '\\' && end < value.lastIndex - 2) {
                                                    builder.append(value[end + 1])
                                                    end += 2
                                                    continue
                                                }
                                                builder.append(c)
                                                end++
                                            }
                                            // When no closing quote qualifies, the collected text
                                            // is returned with its opening quote put back, and
                                            // scanning resumes at the end of the text.
                                            end to "\"" + builder.toString()
                                        }
                                        HeaderParsing.addParameter(parameters, value, position, nameEnd, parameterValue)
                                        // Resuming at parameterEnd lets the scan see the ';' or
                                        // ',' that ended the value, so the next parameter or
                                        // header value is picked up.
                                        position = parameterEnd
                                        continue@scan
                                    }
                                    // A name cut off by ';' or ',' becomes a parameter with an
                                    // empty value. The loop then exits, and the scan looks at that
                                    // same delimiter again.
                                    if (next == ';' || next == ',') {
                                        HeaderParsing.addParameter(parameters, value, position, nameEnd, "")
                                        break
                                    }
                                    nameEnd++
                                }
                                position = nameEnd
                                continue
                            }
                            position++
                            continue
                        }
                        // A comma ends the current header value. The value text runs to the first
                        // ';' when there was one, otherwise to the comma.
                        headerValues.value.add(
                            HeaderValue(
                                HeaderParsing.subtrim(start, valueEnd ?: position, value),
                                if (parameters.isInitialized()) parameters.value else emptyList()
                            )
                        )
                        // Skips the comma so the next pass starts on the following value.
                        position++
                    } else {
                        headerValues.value.add(
                            HeaderValue(
                                HeaderParsing.subtrim(start, valueEnd ?: position, value),
                                if (parameters.isInitialized()) parameters.value else emptyList()
                            )
                        )
                    }
                    start = position
                    break
                }
            }

            // Only the last header value counts. "text/plain, application/json" gives
            // application/json.
            val last = (if (headerValues.isInitialized()) headerValues.value else emptyList()).last()
            val typeAndSubtype = last.value
            val parameterList = last.params
            val slash = typeAndSubtype.indexOf('/')

            // Without a slash only a lone "*" is accepted, and it returns ANY without its
            // parameters.
            if (slash == -1) {
                if (typeAndSubtype.trim() != "*") {
                    throw BadContentTypeFormatException(value, 0)
                }
                return ContentType.ANY
            }

            val type = typeAndSubtype.substring(0, slash).trim()

            if (type.length == 0) {
                throw BadContentTypeFormatException(value, 0)
            }

            val subType = typeAndSubtype.substring(slash + 1).trim()

            // Spaces may surround type and subtype but not sit inside them. A second slash leaves
            // one in the subtype, which is refused.
            if (type.contains(' ') || subType.contains(' ')) {
                throw BadContentTypeFormatException(value, 0)
            }
            if (subType.length == 0 || subType.contains('/')) {
                throw BadContentTypeFormatException(value, 0)
            }

            return ContentType(type, subType, parameterList)
        }

        @JvmStatic
        fun certificatePin(certificate: X509Certificate): String {
            require(certificate is X509Certificate) { "Certificate pinning requires X509 certificates" }
            val encoded = certificate.publicKey.encoded
            return "sha256/" + ByteStrings.of(encoded).digest("SHA-256").base64()
        }

        @JvmStatic
        @Throws(EOFException::class)
        fun ReadBuffer.readFully(destination: ByteArray, offset: Int, length: Int) {
            val buffer = this.memory
            val start = this.readPosition
            // writePosition minus readPosition is the count of unread bytes. Reading 8 bytes when
            // 5 remain throws.
            if (writePosition - start < length) {
                throw EOFException("Not enough bytes to read a byte array of size $length.")
            }
            // Writable heap buffers are copied straight from the backing array. Otherwise a
            // duplicate set to the read position is read so the shared buffer's own position is
            // left alone.
            if (buffer.hasArray() && !buffer.isReadOnly) {
                System.arraycopy(buffer.array(), buffer.arrayOffset() + start, destination, offset, length)
            } else {
                buffer.duplicate().apply { position(start) }.get(destination, offset, length)
            }
            // Runs only after a successful copy and moves readPosition forward by length.
            discardExact(length)
        }

        /**
         * Writes the tag that findSavedStateRegistryOwner reads. Passing null clears it for this
         * view.
         */
        @JvmStatic
        fun View.setSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
            setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        /**
         * Formats a float with one decimal, rounding half up by hand: decimals is always 1 and
         * factor is 10. For 1.25, scaled 12.5, truncated 12, remainder 0.5, so 13 and "1.3". 1.24
         * gives "1.2". For negative input the remainder is never 0.5 or more, so -1.26 gives
         * "-1.2".
         */
        @JvmStatic
        fun stringLooksBad(value: Float): String {
            val decimals = Math.max(1, 0)
            val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
            val scaled = value * factor
            val truncated = scaled.toInt()
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
            if (decimals > 0) {
                return rounded.toString()
            }
            return rounded.toInt().toString()
        }

        /**
         * Registers a back callback for as long as this call stays composed. It finds a dispatcher
         * owner from the composition local, then the view tree, then the context chain, and throws
         * IllegalStateException if none of them gives one.
         */
        @JvmStatic
        fun backHandler(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int) {
            var isEnabled = enabled
            composer.startRestartGroup(-361453782)
            // Skips only when recomposition can skip and onBack is unchanged. Taking changed as 0:
            // an unchanged onBack gives (6 | 16) and 0x5b = 18, so the body is skipped; a changed
            // onBack gives (6 | 32) and 0x5b = 2, so the body runs.
            if (((changed or 6 or (if (composer.changed(onBack)) 32 else 16)) and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Wrapping onBack in updated state lets the callback made once below always call
                // the newest lambda without being rebuilt.
                val currentOnBack = Effects.rememberUpdatedState(onBack, composer)
                composer.startReplaceableGroup(-3687241)
                var remembered = composer.rememberedValue()
                val empty = Composers.EMPTY
                // The callback is created only on first composition, with the enabled value of
                // that moment, and the same instance is reused afterwards.
                if (remembered === empty) {
                    remembered = BackCallback(enabled) { (currentOnBack.value as Function0<*>).invoke() }
                    composer.updateRememberedValue(remembered)
                }
                composer.end(false)
                val backCallback = remembered as BackCallback
                val enabledKey: Any = true
                // The side-effect lambda is rebuilt only when the callback or its constant key
                // changes. SideEffect then runs it after each composition that is applied.
                composer.startReplaceableGroup(-3686552)
                val callbackChanged = composer.changed(backCallback)
                val invalid = composer.changed(enabledKey) or callbackChanged
                var enableEffect = composer.rememberedValue()
                if (invalid || enableEffect === empty) {
                    enableEffect = IndexedAction(backCallback, 11)
                    composer.updateRememberedValue(enableEffect)
                }
                composer.end(false)
                Effects.SideEffect(enableEffect as Function0<*>, composer)
                composer.startReplaceableGroup(-2068013981)
                // First source: the owner provided through the composition local.
                var owner = composer.consume(BackLocals.LOCAL_OWNER) as OnBackPressedDispatcherOwner?
                composer.startReplaceableGroup(1680121597)
                // Second source: walk from the current view up through its parents and take the
                // first owner found on the view tree.
                if (owner == null) {
                    val view = composer.consume(LocalView) as View
                    owner = generateSequence(view, ViewTreeOnBackPressedDispatcherOwner.parentOf).mapNotNull(ViewTreeOnBackPressedDispatcherOwner.ownerOf).firstOrNull() as OnBackPressedDispatcherOwner?
                }
                composer.end(false)
                if (owner == null) {
                    // Walks the context wrappers until a dispatcher owner is found.
                    var context: Context? = composer.consume(LocalContext) as Context
                    // Third source: unwrap the context until it is itself an owner. A
                    // ContextThemeWrapper around a ComponentActivity is unwrapped once; a context
                    // that is not a ContextWrapper ends the search with null.
                    while (true) {
                        if (context is ContextWrapper) {
                            if (context !is OnBackPressedDispatcherOwner) {
                                context = context.baseContext
                                continue
                            }
                        } else {
                            context = null
                        }
                        owner = context as OnBackPressedDispatcherOwner?
                        break
                    }
                }
                composer.end(false)
                if (owner == null) {
                    throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                }
                val dispatcher = owner.onBackPressedDispatcher
                val lifecycleOwner = composer.consume(LocalLifecycleOwner) as LifecycleOwner
                // Keyed on the lifecycle owner and the dispatcher, so the registration effect is
                // disposed and run again when either of them changes.
                Effects.DisposableEffect(
                    lifecycleOwner,
                    dispatcher,
                    RegisterCallbackEffect(dispatcher, lifecycleOwner, backCallback, 0),
                    composer
                )
                isEnabled = true
            }
            // A null scope means nothing can restart this group. Otherwise the stored block lets
            // the runtime recompose just this call with the same arguments.
            val scope = composer.endRestartGroup() ?: return
            scope.block = BackHandlerRestart(isEnabled, onBack, changed)
        }

        /** Puts the value into the high 32 bits with a zero low half. */
        @JvmStatic
        fun shiftToHighBits(
            id: Int
        ): Long = (id.toLong() shl 32) or (0L and 0xffffffffL)

        /**
         * Builds a skip button, taking defaults for the arguments whose bit is set in
         * defaultsMask: 1 for the icon from the drawable resource, 2 for the border and 8 for the
         * label colour. Bit 4 is not read, because the shape always comes from the defaults.
         * createAxis passes 15 with null and zero arguments, so every default is used.
         */
        @JvmStatic
        fun createSkipButton(
            icon: Painter?,
            borderShape: Long,
            labelColor: Long,
            composer: Composer,
            defaultsMask: Int
        ): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.v_2 {
            composer.startReplaceableGroup(-571269297)
            val resolvedIcon = if ((defaultsMask and 1) != 0) h0_2.G(R.drawable.ic_round_skip_next_24, composer) else icon
            val resolvedBorder = if ((defaultsMask and 2) != 0) a_2.c else borderShape
            val shape = a_2.e
            val resolvedLabel = if ((defaultsMask and 8) != 0) a_2.d else labelColor
            val button = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.v_2(
                resolvedIcon,
                "Skip",
                resolvedBorder,
                shape,
                resolvedLabel
            )
            composer.end(false)
            return button
        }

        /**
         * Joins the receiver's a and b with a colon: a = "x" and b = "y" give "x:y".
         */
        @JvmStatic
        fun com.moloco.sdk.acm.e_2.toKey(): String = "$a:$b"

        /**
         * Fills in defaults for each argument whose defaultsMask bit is set, then passes
         * everything to ButtonFactory.create with the SKIP constant. Bits: 1 alignment, 2 uniform
         * padding, 4 the default colour from the composition's Colors, 8 border, 0x10 container,
         * 0x20 a skip button built by createSkipButton, 0x80 null options. Bit 0x40 is not read.
         * For example, mask 0x21 defaults only the alignment and the skip button.
         */
        @JvmStatic
        fun createAxis(
            alignment: Alignment?,
            paddingValues: Padding?,
            color: Long,
            borderShape: Long,
            containerColor: Long,
            skipButton: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.v_2?,
            options: com.moloco.sdk.internal.ortb.model.o_2?,
            composer: Composer,
            defaultsMask: Int
        ): ComposableLambda {
            composer.startReplaceableGroup(-78614409)
            val resolvedAlignment = if ((defaultsMask and 1) != 0) Alignments.initial else alignment
            val resolvedPadding: Padding?
            if ((defaultsMask and 2) != 0) {
                val inset = a_2.a
                // The same inset is used on all four sides.
                resolvedPadding = Padding(inset, inset, inset, inset)
            } else {
                resolvedPadding = paddingValues
            }
            val resolvedColor = if ((defaultsMask and 4) != 0) {
                (composer.consume(ColorLocals.LOCAL_COLORS) as Colors).defaultColor()
            } else {
                color
            }
            val resolvedBorder = if ((defaultsMask and 8) != 0) a_2.c else borderShape
            val resolvedContainer = if ((defaultsMask and 0x10) != 0) a_2.b else containerColor
            val resolvedSkip = if ((defaultsMask and 0x20) != 0) createSkipButton(null, 0L, 0L, composer, 15) else skipButton
            val resolvedOptions = if ((defaultsMask and 0x80) != 0) null else options
            val button = ButtonFactory.create(
                resolvedAlignment,
                resolvedPadding,
                resolvedColor,
                resolvedBorder,
                resolvedContainer,
                resolvedSkip,
                com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2.SKIP,
                resolvedOptions,
                composer
            )
            composer.end(false)
            return button
        }

        /**
         * Returns a fresh session bound to this background, the context and the repository, with
         * its started flag false. Nothing here starts it.
         */
        @JvmStatic
        fun Background.findRepository(
            context: Context,
            repository: Repository
        ): BackgroundSession {
            val session = BackgroundSession()
            session.context = context
            session.repository = repository
            session.background = this
            session.started = AtomicBoolean(false)
            return session
        }

        /**
         * Picks the active or inactive controls content from the state, and runs it inside a
         * replaceable group chosen by the state's concrete type. A null state, or a state of
         * another type, renders nothing.
         */
        @JvmStatic
        fun renderAdControls(
            adViewModel: t_2,
            state: s_2?,
            inactiveContent: ControlsContent?,
            activeContent: ControlsContent?,
            composer: Composer,
            changed: Int
        ) {
            val boxScope = BoxScopeImpl.INSTANCE
            composer.startRestartGroup(1217166503)
            val argument: Int = 6
            // Each parameter has a three-bit change field in changed. A field the caller left at
            // zero is filled in from composer.changed: the higher value means changed, the lower
            // one means unchanged.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(boxScope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(adViewModel)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(state)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(inactiveContent)) 2048 else 1024)
            }
            val finalDirty = if ((changed and 0x6000) == 0) {
                dirty or (if (composer.changed(activeContent)) 16384 else 8192)
            } else {
                dirty
            }
            // 9362 is 2 + 16 + 128 + 1024 + 8192, the unchanged value for all five fields. Mask
            // 0x2493 also requires bit 0 to be clear, so skipping needs every argument unchanged
            // and recomposition able to skip.
            if ((finalDirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val active: Boolean? = state?.a()
                // A null state leaves content null, so no lambda is built and no group is opened.
                val content: ControlsContent? = when (active) {
                    true -> activeContent
                    false -> inactiveContent
                    null -> null
                }
                val isFirstKind = state is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.o_2
                // True only for a q_2 state, because o_2 and p_2 states are ruled out first.
                val isThirdKind = !isFirstKind &&
                    state !is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.p_2 &&
                    state is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.q_2
                if (content != null) {
                    val lambda = com.facebook.login.w_2.t(
                        composer,
                        504986716,
                        com.moloco.sdk.internal.h_2(adViewModel, content, isThirdKind)
                    )
                    // The three state types run the same lambda in different group keys. A switch
                    // of state type therefore replaces the group instead of reusing its slots. Any
                    // other state opens and closes an empty group.
                    if (isFirstKind) {
                        composer.startReplaceableGroup(-1024214432)
                        lambda.invoke(composer, argument)
                        composer.end(false)
                    } else if (state is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.p_2) {
                        composer.startReplaceableGroup(-1024212640)
                        lambda.invoke(composer, argument)
                        composer.end(false)
                    } else if (state is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.q_2) {
                        composer.startReplaceableGroup(-1024210752)
                        lambda.invoke(composer, argument)
                        composer.end(false)
                    } else {
                        composer.startReplaceableGroup(-1685727487)
                        composer.end(false)
                    }
                }
            }
            // Registers a restart block holding the original arguments and changed, so only this
            // call is recomposed when its own reads are invalidated.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.l_2(
                    adViewModel,
                    state,
                    inactiveContent,
                    activeContent,
                    changed,
                    0
                )
            }
        }

        /**
         * Collects the flow as state, keeps an elapsed counter that starts at 0, starts an effect
         * given both, and passes the derived flags and counts to content.
         */
        @JvmStatic
        fun renderPlaybackControls(
            flow: StateFlow<*>,
            function: Function0<*>,
            function1: Function1<*, *>,
            content: ControlsContent,
            muted: Boolean,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(12332512)
            // Unlike renderAdControls, every field is taken from composer.changed and ORed onto
            // changed, whatever the caller already put in it.
            val dirty = changed or
                (if (composer.changed(BoxScopeImpl.INSTANCE)) 4 else 2) or
                (if (composer.changed(flow)) 32 else 16) or
                (if (composer.changed(function)) 256 else 128) or
                (if (composer.changed(function1)) 2048 else 1024) or
                (if (composer.changed(content)) 16384 else 8192) or
                (if (composer.changed(muted)) 131072 else 65536)
            // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the unchanged value for all six fields.
            // Skipping also needs bit 0 clear and recomposition able to skip.
            if ((0x12493 and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val state = ComposeUtils.collectAsState(flow, composer)
                composer.startReplaceableGroup(-2101091474)
                var remembered = composer.rememberedValue()
                val fallback = 0
                val empty = Composers.EMPTY
                if (remembered === empty) {
                    // Remembered, so the counter keeps its value across recompositions of this
                    // call.
                    remembered = Effects.mutableStateOf(0, Marker.POLICY)
                    composer.updateRememberedValue(remembered)
                }
                val elapsed = remembered as MutableState
                composer.end(false)
                composer.startReplaceableGroup(-2101089382)
                val invalid = composer.changed(state) or composer.changed(elapsed)
                var effect = composer.rememberedValue()
                // The effect lambda is rebuilt when the collected state or the counter object
                // changes.
                if (invalid || effect === empty) {
                    effect = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.q_2(state, elapsed, null, 0)
                    composer.updateRememberedValue(effect)
                }
                composer.end(false)
                // A LaunchedEffect keyed on Unit is launched once while this call stays composed.
                // Later replacements of the remembered lambda do not relaunch it.
                Effects.LaunchedEffect(composer, Unit, effect as Function2<*, *, *>)
                val elapsedValue = (elapsed.value as Number).toInt()
                val current = state.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.f_2
                val progress = current as? com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.d_2
                // total is read from the state only when the state is a d_2; for any other state
                // it is 0.
                val total = if (progress != null) progress.a else fallback
                val completed: Boolean =
                    (state.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.f_2) is
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.c_2
                val notFinished: Boolean =
                    (state.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.f_2) !is
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.e_2
                val shifted = dirty shl 3
                // The last argument moves dirty bits: bits 1-3 and 16-18 stay where they are, bits
                // 7-9 move to 10-12, bits 10-12 move to 13-15 and bits 13-15 move to 25-27. The
                // bits for flow (4-6) are dropped, because flow is not passed on.
                content.invoke(
                    completed,
                    notFinished,
                    function,
                    function1,
                    muted,
                    elapsedValue.toUInt(),
                    total.toUInt(),
                    composer,
                    ((dirty shl 12) and 0xe000000) or
                        ((dirty and 0xe) or (shifted and 0x1c00) or (shifted and 0xe000) or (0x70000 and dirty))
                )
            }
            // The restart block holds the original arguments and changed, so only this call
            // recomposes.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.m_2(
                    flow,
                    function,
                    function1,
                    content,
                    muted,
                    changed
                )
            }
        }

        @JvmStatic
        fun com.moloco.sdk.internal.bidtoken.a_2.isExpired(currentTimeMillis: Long): Boolean {
            // The receiver's a is read as seconds. A token counts as expired two minutes before
            // that time: with a = 1000, expiration is 1,000,000 ms and expiry starts at 880,000
            // ms.
            val expirationTimeMillis = TimeUnit.SECONDS.toMillis(a)
            val expiredThresholdMillis = TimeUnit.MINUTES.toMillis(2L)
            val expired = currentTimeMillis >= expirationTimeMillis - expiredThresholdMillis
            // The debug build log shows the inputs and the result of each check.
            MolocoLogger.debugBuildLog(
                "ServerBidTokenCache",
                app.text.StringAppender.builder(currentTimeMillis, "[sbt] currentTimeInMillis: ", ", expirationTimeMillis: ")
                    .append(expirationTimeMillis)
                    .append(", expiredThresholdMillis: ")
                    .append(expiredThresholdMillis)
                    .append(", expired: ")
                    .append(expired)
                    .toString()
            )
            return expired
        }

        /** Replaces deactivated children by their own focusable children. */
        @JvmStatic
        fun FocusModifier.collectFocusableChildren(): MutableVector<FocusModifier> {
            // Returns the children vector itself, without copying, when no child is deactivated. A
            // new vector is built only after the first scan, over j, finds a deactivated child.
            val vector = children
            val size = vector.size
            if (size > 0) {
                val content = vector.content
                var i = 0
                var j = 0
                do {
                    if ((content[j] as FocusModifier).focusState.isDeactivated()) {
                        // The rebuild keeps the order and splices in the children found
                        // recursively for each deactivated child. Children [A, B, E], with B
                        // deactivated and owning active C and D, give [A, C, D, E].
                        val result = MutableVector<FocusModifier>(arrayOfNulls<FocusModifier>(16))
                        val count = vector.size
                        if (count > 0) {
                            val items = vector.content
                            do {
                                val child = items[i] as FocusModifier
                                if (!child.focusState.isDeactivated()) {
                                    result.add(child)
                                } else {
                                    val nested = child.collectFocusableChildren()
                                    result.addAll(result.size, nested)
                                }
                            } while (++i < count)
                        }
                        return result
                    }
                } while (++j < size)
            }
            return vector
        }

        /**
         * Puts the entry at the head of the bucket, with the old head as its next link. An empty
         * bucket gives the entry a null next. hasElementAt reads the same array.
         */
        @JvmStatic
        fun linkIntoChain(entries: Array<ChainEntry?>, entry: ChainEntry, index: Int) {
            entry.next = entries[index]
            entries[index] = entry
        }

        /**
         * Writes alternating runs of the pattern into target from pos, flipping colour after each
         * run, and returns the total length written. Pattern [1, 2, 1] starting true at 0 writes
         * true, false, false, true and returns 4. target must have room for all runs, or
         * ArrayIndexOutOfBoundsException is thrown.
         */
        @JvmStatic
        fun appendPattern(target: BooleanArray, pos: Int, pattern: IntArray, startColor: Boolean): Int {
            var position = pos
            var color = startColor
            var numAdded = 0
            for (len in pattern) {
                var j = 0
                while (j < len) {
                    target[position] = color
                    j++
                    position++
                }
                numAdded += len
                color = color xor true
            }
            return numAdded
        }

        /** Sums the pointer distances and checks whether the horizontal part outweighs the vertical one. */
        @JvmStatic
        fun isMostlyHorizontal(changes: ArrayList<*>): Boolean {
            // With fewer than two pointer changes there is no movement, and the result is true.
            if (changes.size >= 2) {
                val deltas: List<Offset>
                if (changes.size != 0 && changes.size != 1) {
                    val result = ArrayList<Offset>()
                    deltas = result
                    var previous = changes[0]
                    val lastIndex = changes.lastIndex
                    var i = 0
                    // Each delta holds the absolute x and y distance between one change's position
                    // and the next, so n changes give n - 1 deltas.
                    while (i < lastIndex) {
                        i++
                        val current = changes[i]
                        val change = current as PointerChange
                        val previousChange = previous as PointerChange
                        // Using absolute distances means back-and-forth motion adds up, rather
                        // than cancelling out.
                        val delta = ComposeUtils.packOffset(
                            Math.abs(Offset.xOf(previousChange.position().packed()) - Offset.xOf(change.position().packed())),
                            Math.abs(Offset.yOf(previousChange.position().packed()) - Offset.yOf(change.position().packed()))
                        )
                        result.add(Offset(delta))
                        previous = current
                    }
                } else {
                    deltas = emptyList()
                }
                val total: Long
                // A single delta is used as it is; longer lists are folded from the first delta
                // onward with Offset.combine.
                if (deltas.size == 1) {
                    total = deltas.first().packedValue
                } else {
                    if (deltas.isEmpty()) {
                        throw UnsupportedOperationException("Empty collection can't be reduced.")
                    }
                    var accumulator = deltas.first()
                    val lastIndex = deltas.lastIndex
                    if (1 <= lastIndex) {
                        var i = 1
                        while (true) {
                            val next = deltas[i].packedValue
                            val sum = Offset.combine(accumulator.packedValue, next)
                            accumulator = Offset(sum)
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    total = accumulator.packedValue
                }
                val x = Offset.xOf(total)
                // Returns true only when the vertical total is strictly less than the horizontal
                // one; equal totals give false. Positions (0,0), (10,2), (15,5) give deltas (10,2)
                // and (5,3), totals 15 and 5, so true.
                if (!(Offset.yOf(total) < x)) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun Closeable?.closeFinally(cause: Throwable?) {
            if (this != null) {
                if (cause == null) {
                    close()
                    return
                }
                try {
                    close()
                } catch (e: Throwable) {
                    cause.addSuppressed(e)
                }
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        @JvmStatic
        fun computeSizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Int): Double {
            val widthPercent = dstWidth.toDouble() / srcWidth
            val heightPercent = dstHeight.toDouble() / srcHeight
            return when (ScaleWhenMappings.`$EnumSwitchMapping$0`[EnumOrdinals.ordinal(scale)]) {
                1 -> Math.max(widthPercent, heightPercent)
                2 -> Math.min(widthPercent, heightPercent)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun copyResourceToFile(file: File, resources: Resources, id: Int): Boolean {
            var stream: InputStream? = null
            try {
                stream = resources.openRawResource(id)
                return copyStreamToFile(stream, file)
            } finally {
                closeQuietly(stream)
            }
        }

        @JvmStatic
        fun copyStreamToFile(stream: InputStream, file: File): Boolean {
            // Allows disk writes on this thread under StrictMode for the copy only. finally puts
            // the old policy back even on failure.
            val policy = StrictMode.allowThreadDiskWrites()
            var output: FileOutputStream? = null
            try {
                // The false flag truncates an existing file rather than appending to it. A file
                // that cannot be opened also ends in the IOException branch.
                output = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                return true
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                return false
            } finally {
                closeQuietly(output)
                StrictMode.setThreadPolicy(policy)
            }
        }

        /** Returns 2 if a decoder covers the reference performance point, 1 if none does, 0 if unknown. */
        @JvmStatic
        fun queryVideoPerformanceLevel(requiresSecureDecoder: Boolean): Int {
            // Probes decoders for the "video/avc" type, and for its alternative type if there is
            // one. A DecoderQueryException ends with 0.
            try {
                val builder = FormatBuilder()
                builder.sampleMimeType = MimeTypes.normalize("video/avc")
                val format = io.bidmachine.media3.common.b_2(builder)
                val mimeType = format.n
                if (mimeType != null) {
                    val decoders = CodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, false)
                    val alternativeMimeType = CodecUtil.getAlternativeMimeType(format)
                    val alternativeDecoders = if (alternativeMimeType == null) {
                        RegularImmutableList.EMPTY
                    } else {
                        CodecUtil.getDecoderInfos(alternativeMimeType, requiresSecureDecoder, false)
                    }
                    // Decoders for the main type come first, so they are checked before those for
                    // the alternative type.
                    val listBuilder = ImmutableList.builder()
                    listBuilder.addAll(decoders)
                    listBuilder.addAll(alternativeDecoders)
                    val all = listBuilder.build()
                    // Decoders with no capabilities, no video capabilities or no performance
                    // points are skipped. The first decoder that lists points decides the result.
                    for (i in 0 until all.size) {
                        if ((all[i] as CodecInfo).capabilities != null &&
                            (all[i] as CodecInfo).capabilities.videoCapabilities != null
                        ) {
                            val points = (all[i] as CodecInfo).capabilities
                                .videoCapabilities.supportedPerformancePoints
                            if (points != null && !points.isEmpty()) {
                                com.google.android.gms.internal.ads.b_2.j()
                                val point = com.google.android.gms.internal.ads.b_2.e()
                                for (j in 0 until points.size) {
                                    // Returns 2 as soon as one listed point covers the reference
                                    // point, and 1 if none of that decoder's points does. Later
                                    // decoders are not examined.
                                    if (points[j].covers(point)) {
                                        return 2
                                    }
                                }
                                return 1
                            }
                        }
                    }
                }
            } catch (e: DecoderQueryException) {
            }
            return 0
        }

        @JvmStatic
        fun FocusModifier.findActiveNode(): FocusModifier? {
            val ordinal = focusState.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        return this
                    }
                    if (ordinal == 3) {
                        return null
                    }
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            throw NoWhenBranchMatchedException()
                        }
                        return null
                    }
                }
                val child = focusedChild
                if (child != null) {
                    return child.findActiveNode()
                }
                return null
            }
            return this
        }

        @JvmStatic
        fun FocusModifier.findActiveParent(): FocusModifier? {
            val parentNode = parent
            if (parentNode != null) {
                val ordinal = focusState.ordinal
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        return this
                    }
                    if (ordinal != 2 && ordinal != 3 && ordinal != 4 && ordinal != 5) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return parentNode.findActiveParent()
            }
            return null
        }

        @JvmStatic
        fun findParagraphByIndex(index: Int, paragraphInfoList: ArrayList<*>): Int {
            var high = paragraphInfoList.size - 1
            var low = 0
            while (low <= high) {
                // The unsigned shift keeps the midpoint correct even if low + high overflows Int.
                val mid = (low + high) ushr 1
                val info = paragraphInfoList[mid] as ParagraphInfo
                val comparison = if (info.startIndex > index) {
                    1
                } else if (info.endIndex <= index) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        @JvmStatic
        fun findParagraphByLineIndex(lineIndex: Int, paragraphInfoList: ArrayList<*>): Int {
            var high = paragraphInfoList.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val info = paragraphInfoList[mid] as ParagraphInfo
                val comparison = if (info.startLineIndex > lineIndex) {
                    1
                } else if (info.endLineIndex <= lineIndex) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        @JvmStatic
        fun FocusModifier.focusRect(): Rect {
            val wrapper = layoutNodeWrapper
            if (wrapper != null) {
                return CoordinatesUtils.findRoot(wrapper).localBoundingBoxOf(wrapper, false)
            }
            return Rect.ZERO
        }
    }
}
