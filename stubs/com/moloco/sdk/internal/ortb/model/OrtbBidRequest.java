// Stand-in for the Moloco SDK's priced ORTB bid: its price and extension with the bid itself.
package com.moloco.sdk.internal.ortb.model;

public class OrtbBidRequest {
    public final float price;
    public final Ext ext;

    public OrtbBidRequest(float price, OrtbBid bid) {
        this.price = price;
        this.ext = new Ext(bid);
    }

    public static final class Ext {
        public final OrtbBid ortbBid;

        public Ext(OrtbBid ortbBid) {
            this.ortbBid = ortbBid;
        }
    }
}
