/*
 * Runs one background job unless cancelled was set first. Kind 0 prepares an ad element and only
 * logs any throwable. Kind 1 performs an HTTP request through a redirect-following fetcher, with
 * query parameters taken from the fetcher's extras. A 200 response is parsed by the fetcher's
 * options and delivered, and a 204 delivers null. Any other code or any throwable becomes an
 * AdError that is launched on the I/O dispatcher through the pending callback when one exists. The
 * connection is passed on in the finally block whatever the outcome.
 */
package ads.display

import app.dispatch.AppDispatchers
import app.links.RedirectingFetcher
import app.render.logThrowable
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ads.model.AdError
import element.ViewProvider

class AdRequestTask : Runnable {
    /**
     * This flag is checked only once, at the start of run, so setting it afterwards does not stop
     * a job that is already running.
     */
    val cancelled: AtomicBoolean = AtomicBoolean(false)
    var job: Any? = null
    /**
     * Kind 0 holds a ViewProvider in job and kind 1 holds a RedirectingFetcher, and run casts job
     * according to kind.
     */
    var kind = 0

    constructor()

    constructor(fetcher: RedirectingFetcher) {
        job = fetcher
        kind = 1
    }

    constructor(adElement: ViewProvider) {
        job = adElement
        kind = 0
    }

    override fun run() {
        if (cancelled.get()) {
            return
        }

        when (kind) {
            0 -> {
                try {
                    val data = job as ViewProvider
                    data.prepare()
                } catch (e1: Throwable) {
                    logThrowable(e1)
                }
            }

            else -> {
                val c = job as RedirectingFetcher
                val callback: com.google.firebase.messaging.n_2? = c.pending
                var conn: HttpURLConnection? = null
                try {
                    val fullUrl = RedirectingFetcher.appendQueryParameters(c.url, c.extras)
                    conn = c.connectFollowingRedirects(fullUrl)
                    val code = conn.responseCode
                    when (code) {
                        HttpURLConnection.HTTP_OK -> {
                            val parser = c.options
                            // Without a parser, a 200 response delivers null, just as a 204 does.
                            if (parser == null) {
                                c.deliver(null)
                                return
                            }
                            try {
                                val result: Any? = parser.parse(conn)
                                c.deliver(result)
                            } catch (e: Throwable) {
                                val err = AdError(e.message ?: "Unknown error")
                                if (callback != null) {
                                    (callback.b as CoroutineScope).launch(
                                        (callback.c as AppDispatchers).getIoDispatcher(),
                                        block = androidx.lifecycle.TwoCaptureSuspendLambda(callback, err, null, 20)
                                            as suspend CoroutineScope.() -> Unit,
                                    )
                                }
                            }
                        }

                        HttpURLConnection.HTTP_NO_CONTENT -> c.deliver(null)

                        else -> {
                            // For example, a 404 with the message Not Found gives the error text
                            // "Server response code - 404 Not Found".
                            val err = AdError("Server response code - $code ${conn.responseMessage}")
                            if (callback != null) {
                                (callback.b as CoroutineScope).launch(
                                    (callback.c as AppDispatchers).getIoDispatcher(),
                                    block = androidx.lifecycle.TwoCaptureSuspendLambda(callback, err, null, 20)
                                        as suspend CoroutineScope.() -> Unit,
                                )
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Connection and redirect failures land here, and so do throws from deliver in
                    // the no-parser and 204 branches.
                    val err = AdError(e.message ?: "Unknown error")
                    if (callback != null) {
                        (callback.b as CoroutineScope).launch(
                            (callback.c as AppDispatchers).getIoDispatcher(),
                            block = androidx.lifecycle.TwoCaptureSuspendLambda(callback, err, null, 20)
                                as suspend CoroutineScope.() -> Unit,
                        )
                    }
                } finally {
                    com.facebook.login.w_2.A(
                        conn,
                    )
                }
            }
        }
    }
}
