// Stand-in for a lazy initializer of the SDK's defaults as the Moloco HTTP pieces use it: kind 8
// builds the HTTP engine, kind 9 the SDK's HttpClient on it.
package com.ironsource.mediationsdk;

import com.moloco.sdk.acm.http.HttpClient;
import com.moloco.sdk.acm.http.HttpDefaults;
import com.moloco.sdk.acm.http.HttpEngine;

import kotlin.jvm.functions.Function0;

public final class LazyDefaultsInitializer implements Function0 {
    private final int kind;

    public LazyDefaultsInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                return new HttpEngine();
            case 9:
                return new HttpClient((HttpEngine) HttpDefaults.clientLazy.getValue());
            default:
                throw new IllegalArgumentException("LazyDefaultsInitializer kind " + kind);
        }
    }
}
