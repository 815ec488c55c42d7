// Stand-in for the Moloco SDK's native ad parsers: parseBidResponse reads the bids of an ORTB bid
// response, parseNativeAd the native ad markup of a bid, parseNativeVast its VAST video. Written as
// the SDK's suspend functions over their continuations; none of them suspends here.
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.ortb.model.OrtbBid;
import com.moloco.sdk.internal.ortb.model.OrtbBidRequest;
import com.moloco.sdk.internal.publisher.nativead.model.NativeAdModel;
import com.moloco.sdk.internal.publisher.nativead.model.NativeVastModel;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class NativeAdParser {
    public static Object parseBidResponse(String bidResponse, String adUnitId, long timeoutMillis, Continuation continuation) {
        NativeAdListParseContinuation c = continuation instanceof NativeAdListParseContinuation && (((NativeAdListParseContinuation) continuation).label & Integer.MIN_VALUE) != 0 ? (NativeAdListParseContinuation) continuation : new NativeAdListParseContinuation(continuation);
        if (c.label != 0) {
            c.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(c.result);
            return c.items;
        }
        c.state = bidResponse;
        c.timeout = timeoutMillis;
        List<OrtbBidRequest> bids = new ArrayList<>();
        try {
            JSONArray seats = new JSONObject(bidResponse).getJSONArray("seatbid");
            for (int i = 0; i < seats.length(); i++) {
                JSONArray seatBids = seats.getJSONObject(i).getJSONArray("bid");
                for (int j = 0; j < seatBids.length(); j++) {
                    JSONObject bid = seatBids.getJSONObject(j);
                    bids.add(new OrtbBidRequest((float) bid.getDouble("price"), new OrtbBid(bid.getString("adm"))));
                }
            }
        } catch (JSONException e) {
            return ResultKt.createFailure(e);
        }
        c.items = bids;
        return bids;
    }

    public static Object parseNativeAd(OrtbBid bid, Object unused, Continuation continuation) {
        NativeAdParseContinuation c = continuation instanceof NativeAdParseContinuation && (((NativeAdParseContinuation) continuation).label & Integer.MIN_VALUE) != 0 ? (NativeAdParseContinuation) continuation : new NativeAdParseContinuation(continuation);
        if (c.label != 0) {
            c.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(c.result);
            return c.model;
        }
        try {
            JSONObject markup = new JSONObject(bid.adm);
            c.model = new NativeAdModel(markup.getString("title"), markup.optString("image", null), markup.optString("vast", null));
        } catch (JSONException e) {
            return ResultKt.createFailure(e);
        }
        return c.model;
    }

    public static Object parseNativeVast(NativeAdModel model, Object unused, long timeoutMillis, Continuation continuation) {
        NativeAdVastParseContinuation c = continuation instanceof NativeAdVastParseContinuation && (((NativeAdVastParseContinuation) continuation).label & Integer.MIN_VALUE) != 0 ? (NativeAdVastParseContinuation) continuation : new NativeAdVastParseContinuation(continuation);
        if (c.label != 0) {
            c.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(c.result);
            return new NativeVastModel(c.model.ad, c.vastResponse);
        }
        c.timeout = timeoutMillis;
        c.vastResponse = new VastController(model.vast);
        c.model = new NativeVastModel(model, c.vastResponse);
        return c.model;
    }
}
