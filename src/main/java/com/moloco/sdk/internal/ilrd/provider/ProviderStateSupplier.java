/*
 * Returns one of CacheManager's flows as a read-only view chosen by index: 0 wraps states as a
 * StateFlow, and every other index wraps events as a SharedFlow.
 */
package com.moloco.sdk.internal.ilrd.provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;

public final class ProviderStateSupplier implements Function0 {
    public final int index;
    public final CacheManager owner;

    public ProviderStateSupplier(CacheManager cacheManager, int index) {
        this.index = index;
        this.owner = cacheManager;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return FlowKt.asStateFlow(this.owner.states);
            default:
                return FlowKt.asSharedFlow(this.owner.events);
        }
    }
}
