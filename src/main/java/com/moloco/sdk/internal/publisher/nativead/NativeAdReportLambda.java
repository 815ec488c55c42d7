package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.OrtbBidRequest;
import com.moloco.sdk.internal.publisher.NativeAdReporter;
import com.moloco.sdk.internal.publisher.NativeAdResponse;
import com.moloco.sdk.publisher.MolocoAdKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that reports a loaded native ad: it builds ad info from the owner's adUnitId and
 * the bid price and hands it, with loadTime and the bid's ext.ortbBid, to the response as a
 * NativeAdReporter. It never suspends, so each run returns Unit right after reporting.
 */
public final class NativeAdReportLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final OrtbBidRequest bid;
    public final long loadTime;
    public final NativeAdService owner;
    public final NativeAdResponse response;

    public NativeAdReportLambda(NativeAdResponse nativeAdResponse, NativeAdService nativeAdService, OrtbBidRequest ortbBidRequest, long loadTime, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.bid = ortbBidRequest;
        this.loadTime = loadTime;
        this.response = nativeAdResponse;
        this.owner = nativeAdService;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NativeAdReportLambda(this.response, this.owner, this.bid, this.loadTime, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Creates and runs the lambda in one step, starting it with Unit as the resumed value.
        return ((NativeAdReportLambda) create((CoroutineScope) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed start value is rethrown here, before anything is reported.
        ResultKt.throwOnFailure(obj);
        // The response must also implement NativeAdReporter, or the cast throws
        // ClassCastException; the price is boxed as a Float for createAdInfo.
        OrtbBidRequest bid = this.bid;
        ((NativeAdReporter) this.response).report(MolocoAdKt.createAdInfo(this.owner.adUnitId, new Float(bid.price)), this.loadTime, bid.ext.ortbBid);
        return Unit.INSTANCE;
    }
}
