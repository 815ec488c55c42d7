/*
 * load carries one ad through fetch, parse, prepare and resolve, and leaves response, loadedAd and
 * loadTimeMillis on the instance; show later reads loadTimeMillis from there. Each method keeps
 * its step number in its continuation's label and its locals in that continuation's fields, so a
 * resumed call jumps straight to the step after its suspension point. A step that returns
 * COROUTINE_SUSPENDED is returned at once, and the caller's resumption re-enters the same method.
 * Failures travel as Result failures until load's throwOnFailure turns them into exceptions.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.AcmImpressionEvent;
import com.moloco.sdk.internal.ortb.model.OrtbBidRequest;
import com.moloco.sdk.internal.publisher.NativeAdResponse;
import com.moloco.sdk.internal.publisher.nativead.model.NativeAdModel;
import com.moloco.sdk.internal.publisher.nativead.model.NativeVastModel;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCache;

import java.io.File;
import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.TimeoutKt;
import com.moloco.sdk.internal.publisher.nativead.parser.NativeAdParser;

/**
 * Loads and shows the native ads of one ad unit. load runs fetch, parse, prepare and resolve, each
 * step taking the one before's result; show reports the impression. Suspend functions written out
 * over their continuations; fetch, parse, prepare and show answer the underlying value of a Result.
 */
public final class NativeAdService {
    /**
     * Limit parse gives the VAST parsing step.
     */
    public static final long VAST_TIMEOUT_MILLIS = 5_000L;
    /**
     * Limit load gives resolve; past it the ad resolves to null.
     */
    public static final long RESOLVE_TIMEOUT_MILLIS = 5_000L;
    public final String adUnitId;
    /** The media cache the ad's image is downloaded into. */
    public final MediaCache downloader;
    /**
     * Written by load right after fetch, so it stays set even when a later step fails.
     */
    public NativeAdResponse response;
    public Object loadedAd;
    /**
     * Set only when load finishes; until then it keeps the field default of 0, which show reports
     * as is.
     */
    public long loadTimeMillis;

    public NativeAdService(String adUnitId, MediaCache downloader) {
        this.adUnitId = adUnitId;
        this.downloader = downloader;
    }

    /**
     * Loads the ad of a bid response; answers the resolved ad (the parsed model with its image file)
     * or null when it did not resolve in time. A failed step throws its failure.
     */
    public static Object load(NativeAdService service, String bidResponse, long timeoutMillis, Continuation continuation) {
        NativeAdLoadContinuation c;
        // A continuation of this method's own kind with the top bit of label set is a resumption,
        // so the bit is cleared to leave the step to run; any other continuation belongs to the
        // caller and is wrapped in a new one.
        if (continuation instanceof NativeAdLoadContinuation && (((NativeAdLoadContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (NativeAdLoadContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new NativeAdLoadContinuation(service, (ContinuationImpl) continuation);
        }
        // On resumption this holds the value, or failed Result, that the suspended step resumed
        // with.
        Object outcome = c.result;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                // Kept in the continuation because locals do not survive a suspension.
                c.nativeAd = service;
                c.adUnitId = service.adUnitId;
                c.requestData = new AcmImpressionEvent("native_ad_load");
                c.label = 1;
                outcome = service.fetch(c.adUnitId, c.requestData, bidResponse, timeoutMillis, c);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // fall through
            case 1:
                // Throws a Result failure from fetch, such as the no-bid failure, instead of
                // casting it.
                ResultKt.throwOnFailure(outcome);
                c.nativeAd.response = (NativeAdResponse) outcome;
                c.label = 2;
                outcome = c.nativeAd.parse(c.nativeAd.response, null, null, c);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // fall through
            case 2:
                // Throws a failure from parse; on success the value is either a NativeAdModel or
                // what the VAST parser returned.
                ResultKt.throwOnFailure(outcome);
                c.label = 3;
                outcome = prepare(c.nativeAd, outcome, null, null, c);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // fall through
            case 3:
                ResultKt.throwOnFailure(outcome);
                c.label = 4;
                // Answers the prepared pair, or null when the image file is not ready within 5,000
                // ms; null is stored as loadedAd like any other result.
                outcome = c.nativeAd.resolve(outcome, RESOLVE_TIMEOUT_MILLIS, c);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // fall through
            case 4:
                ResultKt.throwOnFailure(outcome);
                c.nativeAd.loadedAd = outcome;
                // Elapsed nanoseconds since the event's startNanos, converted to milliseconds:
                // 2,500,000,000 ns becomes 2,500 ms.
                c.nativeAd.loadTimeMillis = (System.nanoTime() - c.requestData.startNanos) / 1_000_000L;
                return outcome;
            default:
                // Reached only with a label outside 0 to 4.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Reads the bids of the bid response and keeps the highest priced one as the ad unit's response.
     */
    public Object fetch(String adUnitId, AcmImpressionEvent requestData, String bidResponse, long timeoutMillis, Continuation continuation) {
        NativeAdFetchContinuation c;
        if (continuation instanceof NativeAdFetchContinuation && (((NativeAdFetchContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (NativeAdFetchContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new NativeAdFetchContinuation(this, (ContinuationImpl) continuation);
        }
        Object outcome = c.result;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                // Kept so the no-bid failure can name the ad unit after a resumption.
                c.state = adUnitId;
                c.label = 1;
                outcome = NativeAdParser.parseBidResponse(bidResponse, adUnitId, timeoutMillis, c);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // fall through
            case 1:
                // Handed back unchanged so load's throwOnFailure throws it.
                if (outcome instanceof Result.Failure) {
                    return outcome;
                }
                OrtbBidRequest best = null;
                for (Object bid : (List) outcome) {
                    // Strict greater-than keeps the first of equal prices: for prices 1.2, 3.5,
                    // 3.5 the first 3.5 wins.
                    if (best == null || ((OrtbBidRequest) bid).price > best.price) {
                        best = (OrtbBidRequest) bid;
                    }
                }
                // An empty bid list leaves best null and becomes a failure, not an exception.
                if (best == null) {
                    return ResultKt.createFailure(new IllegalStateException("No bid for " + c.state));
                }
                c.model = best.ext.ortbBid;
                c.response = new NativeAdResponse((String) c.state, best);
                return c.response;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Parses the response's native ad markup, and its VAST video when it has one.
     */
    public Object parse(NativeAdResponse response, Object unused, Object unused2, Continuation continuation) {
        NativeAdContinuation c;
        if (continuation instanceof NativeAdContinuation && (((NativeAdContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (NativeAdContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new NativeAdContinuation(this, (ContinuationImpl) continuation);
        }
        Object outcome = c.result;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                c.label = 1;
                outcome = NativeAdParser.parseNativeAd(response.bid.ext.ortbBid, null, c);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // fall through
            case 1:
                // A parse failure, or a model with no VAST, ends here and is returned as the
                // result.
                if (outcome instanceof Result.Failure || ((NativeAdModel) outcome).vast == null) {
                    return outcome;
                }
                c.label = 2;
                // Only ads carrying VAST reach this second parse, which has 5,000 ms.
                outcome = NativeAdParser.parseNativeVast((NativeAdModel) outcome, null, VAST_TIMEOUT_MILLIS, c);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // fall through
            case 2:
                // Returned as is; load's throwOnFailure checks it.
                return outcome;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Downloads the parsed ad's image into the media cache; answers the ad paired with the file.
     */
    public static Object prepare(NativeAdService service, Object parsed, Object unused, Object unused2, Continuation continuation) {
        NativeAdPrepareContinuation c;
        if (continuation instanceof NativeAdPrepareContinuation && (((NativeAdPrepareContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (NativeAdPrepareContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new NativeAdPrepareContinuation(service, (ContinuationImpl) continuation);
        }
        Object outcome = c.result;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                // The original value is kept, so a VAST model reaches the pair whole, not only its
                // inner ad.
                c.state = parsed;
                // A VAST model is unwrapped only to find the image URL.
                NativeAdModel ad = parsed instanceof NativeVastModel ? ((NativeVastModel) parsed).ad : (NativeAdModel) parsed;
                c.label = 1;
                outcome = MediaCache.cachedFile(service.downloader, ad.imageUrl, null, c);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // fall through
            case 1:
                // A failed download throws here, so no pair is built without a file.
                ResultKt.throwOnFailure(outcome);
                c.extra = outcome;
                // First is the parsed ad, second the cached file; resolve reads the second as a
                // File.
                return new Pair(c.state, c.extra);
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Checks on the IO dispatcher, within timeoutMillis, that the prepared ad's file is complete;
     * answers the prepared ad, or null.
     */
    public Object resolve(Object prepared, long timeoutMillis, Continuation continuation) {
        NativeAdResolveContinuation c;
        if (continuation instanceof NativeAdResolveContinuation && (((NativeAdResolveContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (NativeAdResolveContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new NativeAdResolveContinuation(this, (ContinuationImpl) continuation);
        }
        Object outcome = c.result;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                // Expects prepare's pair; the file is checked without opening it.
                File file = (File) ((Pair) prepared).getSecond();
                c.label = 1;
                // The check runs on the IO dispatcher inside the timeout: a missing or zero-byte
                // file gives null, and so does running past timeoutMillis.
                return TimeoutKt.withTimeoutOrNull(timeoutMillis, (Function2) (scope, k) -> BuildersKt.withContext(Dispatchers.getIO(), (Function2) (scope2, k2) -> file.isFile() && file.length() > 0 ? prepared : null, (Continuation) k), c);
            case 1:
                // Resumed here with the value the timeout block produced.
                ResultKt.throwOnFailure(outcome);
                return outcome;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Shows the loaded ad of the response and reports the impression with its price and load time.
     */
    public static Object show(NativeAdService service, Object ad, NativeAdResponse response, Object unused, Continuation continuation) {
        NativeAdShowContinuation c;
        if (continuation instanceof NativeAdShowContinuation && (((NativeAdShowContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (NativeAdShowContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new NativeAdShowContinuation(service, (ContinuationImpl) continuation);
        }
        Object outcome = c.result;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                // With no loaded ad, a failure is returned and no impression is reported.
                if (ad == null) {
                    return ResultKt.createFailure(new IllegalStateException("No ad loaded for " + service.adUnitId));
                }
                c.state = ad;
                c.request = new AcmImpressionEvent("native_ad_show");
                c.response = response;
                c.label = 1;
                // Reporting runs on the Default dispatcher with the bid's data and the last load
                // time.
                outcome = BuildersKt.withContext(Dispatchers.getDefault(), new NativeAdReportLambda(response, service, response.bid, service.loadTimeMillis, null), c);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // fall through
            case 1:
                ResultKt.throwOnFailure(outcome);
                // Success carries no value.
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
