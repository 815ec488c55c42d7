/*
 * Packs several unrelated zero-argument callbacks into one class. The invoke method picks a body
 * by kind and casts the two stored arguments to the types that body needs, so a kind paired with
 * arguments of other types fails with ClassCastException only when invoked. Kind 0 yields a data
 * store file, kind 4 measures text, and the fallback runs a dialog action.
 */
package app.datastore

import action.DialogAction
import action.DialogActionType
import ads.AdVisibility
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Layout
import android.text.TextPaint
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import dialog.ActionDialog
import java.io.File
import java.text.BreakIterator
import java.util.PriorityQueue
import kotlin.jvm.internal.Lambda
import kotlin.math.max

/**
 * Runs one of several small deferred actions, selected by [kind].
 */
class DeferredAction(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes kind 3 with the two states as arguments; the third parameter is not kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        unused: o0.c_2
    ) : this(3, firstState, secondState)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val context = firstArg as Context
                val property = secondArg as DataStoreDelegate
                // For the name "settings" this gives filesDir/datastore/settings.preferences_pb.
                return File(context.applicationContext.filesDir, "datastore/" + property.name + ".preferences_pb")
            }
            1 -> {
                val set = firstArg as h0.c_2<*>
                val stateData = secondArg as g0.d0_2

                // The set's size and backing array are read again on every step.
                var index = 0
                while (index < set.a) {
                    stateData.r(set.b[index] as Any)
                    index++
                }
                return Unit
            }
            2 -> {
                val s = firstArg as l1.a0_2
                val value = secondArg as w0.n_2

                val observer = s.s[0] as l1.f_2?
                if (observer == null) {
                    s.k0(value)
                } else {
                    observer.c(value)
                }
                return Unit
            }
            3 -> {
                val firstDelegate = firstArg as MutableState<*>
                // Both states are read when invoked rather than when constructed, so the latest
                // values are used.
                val firstValue = firstDelegate.value
                val secondDelegate: State<*> = secondArg as MutableState<*>
                val op = firstValue as o0.i
                val fn = o0.a_2()
                val secondValue = secondDelegate.value

                return op.a.invoke(fn, secondValue)
            }
            4 -> {
                val text = firstArg as CharSequence

                val textPaint = secondArg as TextPaint

                @Suppress("DEPRECATION") val breakIterator =
                    BreakIterator.getLineInstance(textPaint.textLocale)
                breakIterator.setText(r1.a_2(text, text.length))

                val logResults = bh.d_2(29)
                val heap: PriorityQueue<Pair<Int, Int>> =
                    PriorityQueue(10, logResults)

                // Keep the ten longest segments between line break opportunities.
                var start = 0
                var end = breakIterator.next()
                while (end != BreakIterator.DONE) {
                    if (heap.size < 10) {
                        heap.add(start to end)
                    } else if (heap.peek()?.let { it.second - it.first < end - start } == true) {
                        heap.poll()
                        heap.add(start to end)
                    }
                    start = end
                    end = breakIterator.next()
                }

                var maxWidth = 0f
                for ((start, end) in heap) {
                    // Only the kept segments are measured with the paint, so character count picks
                    // the candidates for pixel width; empty text leaves the heap empty and returns
                    // 0f.
                    maxWidth = max(maxWidth, Layout.getDesiredWidth(text, start, end, textPaint))
                }
                return maxWidth
            }
            5 -> {
                val expected = firstArg as MutableState<*>
                val block = secondArg as tj.e_2<*>
                // The block runs only when the state holds false.
                return if (expected.value as Boolean || block.invoke() as Boolean)
                    true
                else
                    false
            }
            6 -> {
                (firstArg as u0.o_2).a()
                // The state is read after the call, so it reflects any change that call made.
                return (secondArg as MutableState<*>).value as Boolean
            }
            else -> {
                // Every kind outside 0 to 6 lands here.
                val dialog = firstArg as ActionDialog
                val either = secondArg as DialogAction

                val text = either.text
                val type = either.type

                when (type) {
                    DialogActionType.OPEN -> {
                        // Any exception from opening is caught and dropped.
                        runCatching {
                            AdVisibility.open(dialog.context, text)
                        }
                    }
                    DialogActionType.COPY -> {
                        runCatching {
                            val context = dialog.context
                            // A failing lookup or a service of another type yields null, and the
                            // safe call below then skips the copy.
                            val clipboard = try {
                                context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                            } catch (e: Throwable) {
                                null
                            }

                            val clipData = ClipData.newPlainText(
                                /* label = */ "",
                                /* text = */ text
                            )
                            clipboard?.setPrimaryClip(clipData)
                        }
                    }
                    else -> Unit
                }
                return Unit
            }
        }
    }
}
