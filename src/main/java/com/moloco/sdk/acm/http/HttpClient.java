/*
 * Makes HTTP requests as hand-written suspend functions. Each call reuses its own continuation
 * object when resumed and creates a new one on first entry, then switches on that object's label
 * to carry on where it stopped. executeWithRetry builds a delegate client that holds the URL and
 * body, because the parameters are not saved across a suspension. It then calls the delegate's
 * execute on the same continuation for both attempts.
 */
package com.moloco.sdk.acm.http;

import com.moloco.sdk.internal.MolocoLogger;

import java.io.IOException;

import ck.w_2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Sends requests through the HTTP engine. Both calls are suspend functions written out over their
 * continuations and answer the underlying value of a Result: the response's status, or a failure.
 */
public class HttpClient {
    /**
     * The engine runs the request itself. A delegate shares the engine of the client that created
     * it.
     */
    public final HttpEngine engine;
    /** The request a retrying delegate repeats; null on the shared client. */
    public final String url;
    public final byte[] body;

    public HttpClient(HttpEngine engine) {
        this(engine, null, null);
    }

    public HttpClient(HttpEngine engine, String url, byte[] body) {
        this.engine = engine;
        this.url = url;
        this.body = body;
    }

    /**
     * One request on the IO dispatcher; a POST when body is not null.
     */
    public Object execute(String url, byte[] body, Continuation continuation) {
        HttpCallContinuation call;
        // A set high bit on the label marks this continuation as being resumed. The bit is cleared
        // before the switch reads the state.
        if (continuation instanceof HttpCallContinuation && (((HttpCallContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            call = (HttpCallContinuation) continuation;
            call.label -= Integer.MIN_VALUE;
        } else {
            call = new HttpCallContinuation(this, (ContinuationImpl) continuation);
        }
        Object outcome = call.result;
        switch (call.label) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                // The label is set before the call so that a suspended call resumes in case 1.
                call.label = 1;
                outcome = BuildersKt.withContext(Dispatchers.getIO(), (Function2) (scope, c) -> {
                    try {
                        // Runs on the IO dispatcher. Only an IOException becomes a failure value,
                        // and any other exception propagates out of withContext.
                        return engine.request(url, body);
                    } catch (IOException e) {
                        return ResultKt.createFailure(e);
                    }
                }, call);
                // Both a direct result and COROUTINE_SUSPENDED go straight back to the caller,
                // because nothing follows the request.
                return outcome;
            case 1:
                // A failure here is the request's own failed Result, answered as such.
                return outcome;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Makes the request; when it fails or answers a non-2xx status, waits retryDelayMillis and makes
     * it once more through a delegate that keeps the request.
     */
    public Object executeWithRetry(long retryDelayMillis, String url, byte[] body, Continuation continuation) {
        HttpRetryContinuation retry;
        if (continuation instanceof HttpRetryContinuation && (((HttpRetryContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            retry = (HttpRetryContinuation) continuation;
            retry.label -= Integer.MIN_VALUE;
        } else {
            retry = new HttpRetryContinuation(this, (ContinuationImpl) continuation);
        }
        Object outcome = retry.result;
        switch (retry.label) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                // The delegate is kept on the continuation so that the retry after the delay still
                // has the URL and body.
                retry.delegate = new HttpClient(engine, url, body);
                retry.label = 1;
                outcome = retry.delegate.execute(url, body, retry);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // fall through
            case 1:
                // The first attempt's Result: a failure is retried like a non-2xx status.
                if (outcome instanceof w_2 && ((w_2) outcome).value / 100 == 2) {
                    return outcome;
                }
                retry.request = outcome instanceof w_2 ? (w_2) outcome : null;
                retry.label = 2;
                // With a delay of 0 or less, delay returns without suspending and the retry starts
                // straight away.
                outcome = DelayKt.delay(retryDelayMillis, retry);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // fall through
            case 2:
                // A cancellation during the delay is rethrown here instead of retrying.
                ResultKt.throwOnFailure(outcome);
                MolocoLogger.info("HttpClient", "Retrying " + retry.delegate.url + " after " + (retry.request != null ? retry.request : "a failure"));
                retry.label = 3;
                // There are at most two attempts, and this second result is returned as it is,
                // even when it fails.
                return retry.delegate.execute(retry.delegate.url, retry.delegate.body, retry);
            case 3:
                return outcome;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
