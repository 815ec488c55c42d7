/*
 * Packs many small one-argument callbacks into one class. The kind given at construction picks
 * which branch of invoke runs, and target and argument are the two captured values, cast back to
 * the types that branch expects. Branches register or remove listeners and waiters, set semantics,
 * shut down a recomposer, forward touches, complete a future, merge headers, place content, attach
 * insets listeners, resolve fonts and close a message channel. Each branch returns Unit or the
 * value its caller consumes, such as a CacheManager or TypefaceResult, and a kind that mismatches
 * the runtime types fails with ClassCastException at the first cast.
 */
package app.ui.callbacks

import android.graphics.Typeface
import android.os.Build
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import animation.AnimationState
import animation.TransitionAnimation
import animation.TransitionState
import app.ads.CompletionHandler
import app.moloco.coroutines.SuspendQueue
import app.datastore.DeferredAction
import change.ChangeRecord
import collection.ValueSet
import content.ContentSource
import drawing.DrawSupport
import errors.ExceptionSupport
import font.FontLoader
import font.GenericFontFamily
import font.NamedFontFamily
import font.TypefaceRequest
import font.TypefaceResult
import future.AwaitState
import graphics.Brush
import graphics.ColorFilter
import graphics.Constraints
import graphics.Placeable
import http.HeaderBuilder
import http.HeaderValues
import insets.WindowInsetsHolder
import interop.ViewHolder
import layout.LayoutChangeListener
import net.timeout.ExecutorHolder
import net.timeout.Handler2
import node.DrawScope
import node.LayoutNode
import node.Owner
import placement.PlaceableWrapper
import placement.Placement
import platform.PlatformFontLoader
import pointer.PointerInput
import pointer.TouchState
import runtime.Awaiter
import runtime.DerivedState
import runtime.DisposableEffectScope
import runtime.MutableStateHolder
import runtime.MutableValue
import runtime.OnChange
import runtime.Recomposer
import runtime.RecomposerState
import runtime.StateGroup
import scroll.ScrollCallback
import scroll.ScrollState
import semantics.AccessibilityAction
import semantics.SemanticsActions
import semantics.SemanticsKeys
import semantics.SemanticsProperties
import semantics.SemanticsPropertyReceiver
import snapshot.StateObject
import store.Message
import store.UpdateMessage
import sync.LockHolder
import typeface.TypefaceSupport
import ui.Modifier
import ui.ValueWrapper
import values.SemanticsValue
import viewsupport.InsetsSupport
import viewsupport.ViewSupport
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel

/**
 * The kind field must match the types stored in target and argument, because invoke re-casts them
 * on every call; kinds 0 through 24 have dedicated branches and any other value runs the
 * channel-closing branch.
 */
class DispatchFunction(val kind: Int, val target: Any?, val argument: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Input depends on the caller of the branch: an effect scope, a completion cause, a semantics
     * receiver, a motion event, a placement scope or a header builder.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = input as DisposableEffectScope
                val effect = target as EffectHolder
                // The observer is added now, and the returned CacheManager(0, ...) receives the
                // same effect and observer so the pair travels with the scope's result.
                effect.listeners.add(argument as Observer)
                return CacheManager(0, effect, argument)
            }
            1 -> {
                val sem = input as SemanticsPropertyReceiver
                val propVal = target as SemanticsValue
                // The captured value is wrapped in a one-element list before the scroll action is
                // set, so the receiver always gets both properties together.
                sem.set(SemanticsProperties.ValueList, listOf(propVal))
                val scroll = ScrollCallback(argument as ScrollState, 0)
                sem.set(SemanticsActions.ScrollAction, AccessibilityAction(null, scroll))
                return Unit
            }
            2 -> {
                val cause = input as Throwable?
                (target as View).removeOnLayoutChangeListener(argument as LayoutChangeListener)
                return Unit
            }
            3 -> {
                val rec = input as ChangeRecord
                val node = target as LayoutNode
                // The incoming record is combined with the captured one and the node gets the
                // merged result, not either record alone.
                node.update(rec.combine(argument as ChangeRecord))
                return Unit
            }
            4 -> {
                val parent = input as Owner
                val viewHolder = target as ViewHolder
                // Only an AndroidComposeView owner has handler maps to clean; other owners skip
                // straight to handing off the view.
                if (parent is AndroidComposeView) {
                    // Detach the holder from the compose view's handler and drop its layout node mapping.
                    parent.androidViewsHandler.removeView(viewHolder)
                    val layoutNodeToHolder = parent.androidViewsHandler.layoutNodeToHolder
                    // Removing from holderToLayoutNode first yields the node, which is then used
                    // to drop the reverse entry, keeping both maps in step.
                    val removedNode = parent.androidViewsHandler.holderToLayoutNode.remove(viewHolder)
                    layoutNodeToHolder.remove(removedNode)
                    val compat = ViewSupport.viewMap
                    // Zero is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, resetting the holder's
                    // accessibility importance.
                    viewHolder.importantForAccessibility = 0
                }
                (argument as Ref.ObjectRef<Any?>).element = viewHolder.view
                viewHolder.view = null
                return Unit
            }
            5 -> {
                val err = input as Throwable?
                val sc = target as StateGroup
                val awaiterRef = argument as Ref.ObjectRef<*>
                // The lock guards the awaiters collection; an unset ref throws the same message a
                // Kotlin lateinit read would.
                synchronized(sc.lock) {
                    val awaiter = awaiterRef.element
                        ?: throw UninitializedPropertyAccessException("lateinit property awaiter has not been initialized")
                    sc.awaiters.remove(awaiter as Awaiter)
                }
                return Unit
            }
            6 -> {
                val obj = input
                // A calculation that reads its own derived state throws at once; among other reads
                // only StateObject instances are collected as dependencies.
                if (obj === target as DerivedState) throw IllegalStateException("A derived state calculation cannot read itself")
                if (obj is StateObject) {
                    (argument as HashSet<Any?>).add(obj)
                }
                return Unit
            }
            7 -> {
                val ex = input as Throwable?
                val q = target as SuspendQueue
                val continuation = argument as CancellableContinuation<*>
                // Removal happens under the queue lock so the waiter list is never changed
                // concurrently with other users of that lock.
                synchronized(q.lock) {
                    (q.waiters as ArrayList<Any?>).remove(continuation)
                }
                return Unit
            }
            8 -> {
                val ex = input as Throwable?
                val r = target as Recomposer
                val err = argument as Throwable?
                synchronized(r.stateLock) {
                    // Trace: if the captured error is null, closeCause becomes null whatever the
                    // cause is; if it is non-null and the cause is, say, an IOException, that
                    // cause is attached as suppressed, while a CancellationException is not
                    // attached.
                    var finalErr: Throwable? = null
                    if (err != null) {
                        if (ex != null && ex !is CancellationException) ExceptionSupport.addSuppressed(err, ex)
                        finalErr = err
                    }
                    r.closeCause = finalErr
                    // The state flips to ShutDown inside the same lock that sets closeCause, so no
                    // reader sees one change without the other.
                    r.state.setValue(RecomposerState.ShutDown)
                }
                return Unit
            }
            9 -> {
                val obj = input
                val obsolete = argument as ValueSet?
                (target as MutableStateHolder).record(obj)
                // The object is always recorded in the holder, and also added to the obsolete set
                // only when that set is present.
                obsolete?.add(obj)
                return Unit
            }
            10 -> {
                val event = input as MotionEvent
                val pState = argument as TouchState
                // Only the ACTION_DOWN result decides dispatchMode, 2 when the callback returns
                // true and 3 otherwise; results for later events are ignored.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val ptr = target as PointerInput
                    val callback = pState.onTouchEvent
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    val handled = callback.invoke(event) as Boolean
                    ptr.dispatchMode = if (handled) 2 else 3
                } else {
                    val callback = pState.onTouchEvent
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    callback.invoke(event)
                }
                return Unit
            }
            11 -> {
                val err = input as Throwable?
                val await = target as AwaitState
                // Three outcomes map to the delegate: cancellation cancels it, another error sets
                // it as the exception, and success sets the Deferred's value.
                if (err != null) {
                    if (err is CancellationException) {
                        // completed is set even when handle is null or the delegate refuses the
                        // outcome; tag, handle and pending are cleared only when the delegate
                        // accepts it.
                        await.completed = true
                        await.handle?.let { h ->
                            if (h.delegate.cancel(true)) {
                                await.tag = null
                                await.handle = null
                                await.pending = null
                            }
                        }
                    } else {
                        await.completed = true
                        await.handle?.let { h ->
                            if (h.delegate.setException(err)) {
                                await.tag = null
                                await.handle = null
                                await.pending = null
                            }
                        }
                    }
                } else {
                    // getCompleted throws if the Deferred is still active, so this path relies on
                    // running after the Deferred has finished without error.
                    val result = (argument as Deferred<*>).getCompleted()
                    await.completed = true
                    await.handle?.let { h ->
                        if (h.delegate.set(result)) {
                            await.tag = null
                            await.handle = null
                            await.pending = null
                        }
                    }
                }
                return Unit
            }
            12 -> {
                val spec = input as HeaderBuilder
                // Captured header values are appended before the content's own headers, keeping
                // that order in the builder.
                spec.appendAll(target as HeaderValues)
                spec.appendAll((argument as ContentSource).headers())
                return Unit
            }
            13 -> {
                val scope = input as DisposableEffectScope
                val parent = target as TransitionState
                // The child is added now and the returned CacheManager(4, ...) carries the same
                // parent and child.
                parent.children.add(argument as TransitionState)
                return CacheManager(4, parent, argument)
            }
            14 -> {
                val scope = input as DisposableEffectScope
                // Unlike the neighbouring branches, nothing is registered here; only the
                // CacheManager(5, ...) is built.
                return CacheManager(5, target as TransitionState, argument as TransitionAnimation)
            }
            15 -> {
                val scope = input as DisposableEffectScope
                val parent = target as TransitionState
                parent.animations.add(argument as AnimationState)
                return CacheManager(6, parent, argument)
            }
            16 -> {
                val obj = input as ValueWrapper
                val ms = target as MutableValue
                // Equal values skip both the write and the OnChange call, so listeners hear only
                // real changes.
                if (ms.value != obj) {
                    ms.value = obj
                    (argument as OnChange).invoke(obj)
                }
                return Unit
            }
            17 -> {
                val scope = input as DrawScope
                // Content is drawn first, so the brush is painted over it.
                scope.drawContent()
                DrawSupport.draw(scope, target as Brush, argument as ColorFilter, 0f, null, 60)
                return Unit
            }
            18 -> {
                val sem = input as SemanticsPropertyReceiver
                val ms = target as MutableValue
                // The stored value must be a Boolean or the cast throws before any action is set.
                sem.set(SemanticsKeys.ToggleState, ms.value as Boolean)
                val callback = DeferredAction(6, argument as Modifier, ms)
                sem.set(SemanticsActions.ToggleAction, AccessibilityAction(null, callback))
                return Unit
            }
            19 -> {
                val emitter = input as (Any?) -> Any?
                val loader = target as FontLoader
                val resolver = loader.resolver
                argument as TypefaceRequest
                val platform = loader.platformLoader
                val cache = loader.createDefaultTypeface
                val defaultTypeface = loader.loaderHolder
                val downloader = defaultTypeface.loader as PlatformFontLoader
                val name = argument.fontFamily
                val style = argument.fontStyle
                val weight = argument.fontWeight

                var typeface: Typeface? = null

                // A null or generic family uses the default typeface, a named family is looked up
                // by name, and any other family type throws.
                if (name == null || name is GenericFontFamily) {
                    typeface = if (downloader.kind == 17) PlatformFontLoader.loadDirect(null, weight, style) else PlatformFontLoader.loadStyled(null, weight, style)
                } else if (name !is NamedFontFamily) {
                    throw IllegalStateException("Could not load font")
                } else {
                    val namedFamily = name as NamedFontFamily
                    // When the downloader's kind is 17, both paths use loadDirect and the
                    // weight-suffix lookup below is skipped.
                    if (downloader.kind == 17) {
                        typeface = PlatformFontLoader.loadDirect(namedFamily.name, weight, style)
                    } else {
                        // Try a weight-specific family name first, e.g. "<family>-thin".
                        var suffix = namedFamily.name
                        // Integer division maps weight to a bucket: 100 gives 1 and "-thin", 300
                        // gives 3 and "-light", 500 gives "-medium", 900 gives "-black", while
                        // 400, 600 and 700 leave the name unchanged.
                        val wt = weight.weight / 100
                        if (wt in 0..1) {
                            suffix = "$suffix-thin"
                        } else if (wt in 2..3) {
                            suffix = "$suffix-light"
                        } else if (wt != 4) {
                            if (wt == 5) {
                                suffix = "$suffix-medium"
                            } else if (wt in 8..10) {
                                suffix = "$suffix-black"
                            }
                        }

                        if (suffix.isNotEmpty()) {
                            val derivedTypeface = PlatformFontLoader.loadStyled(suffix, weight, style)
                            val originalTypeface = Typeface.create(Typeface.DEFAULT, TypefaceSupport.toStyle(weight, style))
                            // A suffixed result equal to either the plain default or the default
                            // styled typeface counts as a failed lookup and is discarded.
                            if (derivedTypeface != originalTypeface && derivedTypeface != PlatformFontLoader.loadStyled(null, weight, style)) {
                                typeface = derivedTypeface
                            }
                        }

                        // Without an accepted suffixed typeface, the family name is loaded as
                        // given.
                        if (typeface == null) {
                            typeface = PlatformFontLoader.loadStyled(namedFamily.name, weight, style)
                        }
                    }
                }

                return TypefaceResult(typeface)
            }
            20 -> {
                val result = input as TypefaceResult
                val completionHandler = target as CompletionHandler
                val cache = completionHandler.lock as ExecutorHolder
                val key = argument as TypefaceRequest

                // Under the holder's lock, cacheable results and non-cacheable ones take different
                // calls on the results object, both keyed by the request.
                synchronized(cache) {
                    val futures = completionHandler.results as androidx.emoji2.text.t_2
                    if (result.cacheable) futures.b(key, result) else futures.c(key)
                }
                return Unit
            }
            21 -> {
                val parent = input as Placement
                // Placement uses the constraints' position here, where kind 22 uses the
                // placeable's offset.
                Placement.place(parent, target as PlaceableWrapper, (argument as Constraints).position)
                return Unit
            }
            22 -> {
                val parent = input as Placement
                Placement.place(parent, target as PlaceableWrapper, (argument as Placeable).offset)
                return Unit
            }
            23 -> {
                val scope = input as DisposableEffectScope
                val record = target as WindowInsetsHolder
                val view = argument as View
                val listener = record.listener

                // Only the first attachment installs the listener; later ones just raise
                // attachCount. Insets are requested only while the view is attached, and the
                // animation listener is set only on API 30 and above.
                if (record.attachCount == 0) {
                    val compat = ViewSupport.viewMap
                    InsetsSupport.setInsetsListener(view, listener)
                    if (view.isAttachedToWindow) view.requestApplyInsets()
                    view.addOnAttachStateChangeListener(listener)
                    if (Build.VERSION.SDK_INT >= 30) {
                        ViewSupport.setInsetsAnimationListener(view, listener)
                    }
                }
                record.attachCount++

                return CacheManager(7, record, view)
            }
            24 -> {
                val err = (input as IOException)
                val mutex = target as LockHolder
                val svr = argument as SuspendQueue

                // The signal is sent while holding the mutex, so it is serialized with other code
                // that locks the same holder.
                synchronized(mutex) {
                    svr.signal()
                }
                return Unit
            }
            else -> {
                // The handler sees the cause before the channel closes with that same cause.
                val err = input as Throwable?
                (target as Handler2).invoke(err)

                val msg = argument as com.google.firebase.messaging.n_2
                val q = msg.c as Channel<*>

                q.close(err)

                // Fail every update still queued in the closed channel.
                do {
                    // tryReceive yields null once the channel is empty, which ends the loop;
                    // messages other than UpdateMessage are dropped.
                    val m = q.tryReceive().getOrNull() as Message?
                    if (m is UpdateMessage) {
                        // A null cause is replaced by a CancellationException so each pending
                        // update still completes exceptionally.
                        m.ack.completeExceptionally(err ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
                    }
                } while (m != null)
                return Unit
            }
        }
    }
}
