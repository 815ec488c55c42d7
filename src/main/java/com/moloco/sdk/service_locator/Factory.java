/*
 * A Function0 whose fixed kind decides what invoke produces: kind 0 calls
 * AdRenderServiceLocator.createAdRenderer, and any other kind makes a LazyProvider of that kind
 * and returns its result.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.unity_bridge.LazyProvider;

import kotlin.jvm.functions.Function0;

/**
 * Builds a new service on every call, where the lazy delegates build theirs once. Kind 0 is an
 * AdRenderer; other kinds are the services LazyProvider numbers.
 */
public final class Factory implements Function0 {
    public final int kind;

    public Factory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return AdRenderServiceLocator.createAdRenderer();
        }
        // The LazyProvider is made per call, invoked at once and not kept.
        return new LazyProvider(this.kind).invoke();
    }
}
