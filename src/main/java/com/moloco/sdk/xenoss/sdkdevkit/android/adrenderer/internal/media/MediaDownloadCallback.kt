/*
 * Bundles several unrelated two-argument bodies in one Function2 and casts the receiver and
 * arguments to whatever the chosen body expects, so a mismatched type fails with a
 * ClassCastException. Selectors 0 and 1 log a download retry, and 2 pushes file progress into a
 * producer channel. Selector 3 sets a companion position from a packed pixel size, 4 registers a
 * linear renderer's button, and any other value runs a context comparison used while collecting a
 * flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import android.content.res.Resources
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.DownloadFileEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.DownloadProgress
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonComponent
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonType
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ScreenPosition
import geometry.PackedSize
import http.RetryRequestContext
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

// Shared two-argument callback; the selector picks which body runs.
internal class MediaDownloadCallback(
    private val receiver: Any?,
    private val selector: Int,
): Function2<Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Any selector outside 0 to 4, negatives included, falls to the else branch.
    return when(selector) {
      // Logs a retry of a chunked media download.
      0 -> {
        val retryContext: RetryRequestContext = p1 as RetryRequestContext
        MolocoLogger.info(
            "ChunkedMediaDownloader",
            "Retry attempt #${retryContext.retryCount} for ${retryContext.request.url}"
        )
        Unit
      }

      // Logs a retry of a legacy media download.
      1 -> {
        val retryContext: RetryRequestContext = p1 as RetryRequestContext
        MolocoLogger.info(
            "LegacyMediaDownloader",
            "Retry attempt #${retryContext.retryCount} for ${retryContext.request.url}"
        )
        Unit
      }

      // Forwards download progress of a file to the producer.
      2 -> {
        val producerScope: ProducerScope<Any> = this.receiver as ProducerScope<Any>
        val file: File = p1 as File
        val progress: DownloadProgress = p2 as DownloadProgress
        // trySend never suspends, and its result is ignored, so if the channel is full or closed
        // the event is dropped.
        producerScope.trySend(DownloadFileEvent(file, progress))
        Unit
      }

      // Stores the companion position converted from pixels to dp.
      3 -> {
        val companionRenderer: CompanionRenderer = this.receiver as CompanionRenderer
        val halfSizeDp: PackedSize = p1 as PackedSize
        // Uses the system display density; e.g. a packed 300 by 150 at density 2.0 gives position
        // (150, 75).
        val density: Float = Resources.getSystem().displayMetrics.density
        val leftDp: Float = (PackedSize.width(halfSizeDp.packedValue).toInt()).toFloat() / density
        val topDp: Float = (PackedSize.height(halfSizeDp.packedValue).toInt()).toFloat() / density
        val screenPos: ScreenPosition = ScreenPosition(leftDp, topDp)
        companionRenderer.position = screenPos
        Unit
      }

      // Registers the button and drops its type from the registry's types.
      4 -> {
        val linearRenderer: LinearRenderer = this.receiver as LinearRenderer
        val button: ButtonComponent = p1 as ButtonComponent
        val type: ButtonType = p2 as ButtonType
        val buttonController = linearRenderer.buttonController
        buttonController.buttonRegistry.addButton(button)
        val buttonRegistry = buttonController.buttonRegistry
        // The type is removed only after the button is added, and if the type is absent nothing
        // changes.
        buttonRegistry.buttonTypes.remove(type)
        Unit
      }

      // Counts context elements while checking that emissions come from the collecting coroutine.
      else -> {
        val collector: SafeCollector<*> = this.receiver as SafeCollector<*>
        // This is a fold step: p1 is the count so far, p2 is the current element, and the returned
        // Int becomes the next count.
        var count: Int = p1 as Int
        val element: CoroutineContext.Element = p2 as CoroutineContext.Element
        val key = element.key
        val collectElement = collector.collectContext[key]
        // Jobs match by ancestry, not identity, so an emission from a scope coroutine nested in
        // the collecting job passes.
        if (key === Job.Key) {
          val collectJob = collectElement as Job?
          var emissionParent: Job? = element as Job
          // Walk up through scope coroutines until the collecting job is reached
          while (emissionParent != null && emissionParent !== collectJob && emissionParent is ScopeCoroutine<*>) {
            // A null parent ends the walk.
            emissionParent = emissionParent.parent
          }
          // E.g. a ScopeCoroutine whose parent is the collect job passes, while a job from another
          // coroutine ends the walk at some other job or null and throws.
          if (emissionParent !== collectJob) {
            throw IllegalStateException(
                "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                    emissionParent + ", expected child of " + collectJob +
                    ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            )
          }
          // If the collector's context has no Job, a passing check adds nothing to the count.
          if (collectJob != null) {
            count++
          }
        } else if (element !== collectElement) {
          // Int.MIN_VALUE keeps the count negative however many increments follow, so one
          // mismatching non-Job element spoils the whole total.
          count = Int.MIN_VALUE
        } else {
          // A non-Job element counts only when it is the identical instance stored for the same
          // key in the collector's context.
          count++
        }
        count
      }
    }
  }
}
