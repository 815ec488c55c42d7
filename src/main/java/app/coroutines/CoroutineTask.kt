/*
 * Runs one of several suspending jobs chosen by mode, casting arg1, arg2 and the run argument to
 * the types that branch needs. The branches replace a cached value, run a block in a
 * reference-counted database transaction, pass a pointer position to a callback, and copy from a
 * channel while guarding its transfer scope. They also cancel a job once a request timeout
 * elapses, and by default load an image on the main dispatcher.
 */
package app.coroutines

import coil.target.GenericViewTarget
import com.moloco.sdk.acm.db.MetricsDb_Impl
import com.moloco.sdk.internal.publisher.h0_2
import engine.EngineAttributes
import geometry.Position
import http.RequestData
import imagerequest.LoadRequest
import images.ImagePipeline
import images.MainThreadLoad
import imageutil.ViewTargets
import input.PointerChange
import interaction.CacheEvent
import interaction.CacheValue
import interaction.SuspendCallback
import io.ktor.utils.io.r_2
import io.ktor.utils.io.w_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import room.TransactionElement
import state.MutableValue
import timeout.RequestTimeout
import timeout.RequestTimeoutException
import net.timeout.TimeoutConfiguration
import timeout.TimeoutLog
import transfer.ScopeCompletion
import transfer.TransferScope
import urlformat.UrlWriter

class CoroutineTask(
    val mode: Int,
    val arg1: Any?,
    val arg2: Any?,
) {
    /**
     * A wrong type for the chosen mode throws ClassCastException. Mode 1 returns the inner block's
     * result, the default returns the awaited load, and every other mode returns Unit.
     */
    suspend fun run(value: Any?): Any? = when (mode) {
        0 -> {
            val ref = arg1 as MutableValue
            val cb = arg2 as SuspendCallback?
            val old = ref.value as CacheValue?
            if (old != null) {
                // The callback gets an event for the old value before the holder is cleared and
                // before the new value is built.
                val ev = CacheEvent(old)
                cb?.invoke(ev)
                ref.value = null
            }
            val v = CacheValue()
            // The callback sees the new value before it is stored.
            cb?.invoke(v)
            ref.value = v
            Unit
        }
        1 -> {
            val db = arg1 as MetricsDb_Impl
            val tx = value as CoroutineScope
            val ctx = tx.coroutineContext
            // Throws NullPointerException if the scope's context holds no TransactionElement.
            val element = ctx[TransactionElement.Key]!!
            // The reference count is released even when beginning the transaction fails
            element.referenceCount.incrementAndGet()
            try {
                db.beginTransaction()
                try {
                    val inner = arg2 as (suspend () -> Any?)
                    val v = inner()
                    // Reached only when the inner block returns normally, so a throwing block ends
                    // the transaction without marking it successful.
                    db.setTransactionSuccessful()
                    v
                } finally {
                    db.endTransaction()
                }
            } finally {
                // A negative count means more releases than acquisitions; this exception replaces
                // any exception already leaving the try.
                val count = element.referenceCount.decrementAndGet()
                if (count < 0) {
                    throw IllegalStateException("Transaction was never started or was already released.")
                }
            }
        }
        2 -> {
            val r = arg2 as PointerChange
            val del = r.position
            // The pointer position is copied into a Position and passed as the second argument,
            // with arg1 as the first.
            val cont = Position(del)
            val fn = value as (suspend (Any?, Any?) -> Any?)
            fn(arg1, cont)
            Unit
        }
        3 -> {
            val writer = arg2 as TransferScope
            try {
                val ch = arg1 as r_2
                val src = value as w_2
                val block = src.a
                h0_2.n(ch, block, Long.MAX_VALUE)
            } catch (cause: CancellationException) {
                writer.cancel(cause)
                throw cause
            } catch (cause: Throwable) {
                writer.cancel(CancellationException("Receive failed", cause))
                throw cause
            } finally {
                ScopeCompletion.finish(writer)
            }
            Unit
        }
        4 -> {
            val request = arg1 as RequestData
            val timeoutMs = value as Long
            // The job is cancelled only after the full delay; if this coroutine is cancelled
            // first, the job keeps running.
            delay(timeoutMs)
            val url = request.url
            url.prepare()
            val builder = StringBuilder(256)
            UrlWriter.appendTo(url, builder)
            val urlString = builder.toString()
            val key = RequestTimeout.Plugin
            // The configured timeout comes from the engine capabilities, and the message says
            // unknown when no configuration is present.
            val capabilities = request.attributes.getOrNull(EngineAttributes.CAPABILITIES) as Map<*, *>?
            val config = capabilities?.get(key) as TimeoutConfiguration?
            val timeoutValue = config?.requestTimeoutMillis ?: "unknown"
            val cause = RequestTimeoutException("Request timeout has expired [url=$urlString, request_timeout=$timeoutValue ms]")
            TimeoutLog.logger.trace("Request timeout: ${request.url}")
            val job = arg2 as Job
            job.cancel(CancellationException(cause.message!!, cause))
            Unit
        }
        else -> {
            val req = arg1 as LoadRequest
            val reqHandler = arg2 as ImagePipeline
            val exec = value as CoroutineScope
            val ctx = Dispatchers.Main.immediate
            // Dispatchers.Main.immediate starts the load at once when the caller is already on the
            // main thread.
            val deferred = exec.async(ctx, block = MainThreadLoad(reqHandler, req, null, 1) as suspend CoroutineScope.() -> Any?)
            // A view target's view keeps the deferred as its current request
            if (req.target is GenericViewTarget<*>) {
                ViewTargets.requestManager(req.target.view).setRequest(deferred)
            }
            deferred.await()
        }
    }
}
