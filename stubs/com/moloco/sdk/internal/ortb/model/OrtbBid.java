// Stand-in for the Moloco SDK's ORTB bid model: the ad markup of one bid.
package com.moloco.sdk.internal.ortb.model;

public class OrtbBid {
    public final String adm;

    public OrtbBid(String adm) {
        this.adm = adm;
    }
}
