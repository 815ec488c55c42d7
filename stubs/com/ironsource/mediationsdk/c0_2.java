// Stand-in for a merged lazy initializer (obfuscated com.ironsource.mediationsdk.c0_2) as the
// Moloco HTTP pieces use it: kind 8 builds the HTTP engine, kind 9 the SDK's HttpClient on it.
package com.ironsource.mediationsdk;

import com.moloco.sdk.acm.http.HttpClient;
import com.moloco.sdk.acm.http.HttpDefaults;

import kotlin.jvm.functions.Function0;

public final class c0_2 implements Function0 {
    private final int kind;

    public c0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                return new qj.f_2();
            case 9:
                return new HttpClient((qj.f_2) HttpDefaults.clientLazy.getValue());
            default:
                throw new IllegalArgumentException("c0_2 kind " + kind);
        }
    }
}
