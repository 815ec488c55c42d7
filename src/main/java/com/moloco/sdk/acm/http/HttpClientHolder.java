package com.moloco.sdk.acm.http;

import com.ironsource.mediationsdk.c0_2;

import rk.k_2;

public abstract class HttpClientHolder {
    /**
     * Built during class initialization and shared by every caller of defaultLazy.
     */
    public static final rk.i defaultLazy = k_2.a(new c0_2(9));
}
