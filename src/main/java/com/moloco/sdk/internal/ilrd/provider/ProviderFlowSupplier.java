/*
 * Returns one of ProviderSource's flows as a read-only view chosen by index: 0 gives stateFlow
 * wrapped as a StateFlow, and every other index gives errorFlow wrapped as a SharedFlow.
 */
package com.moloco.sdk.internal.ilrd.provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;

public final class ProviderFlowSupplier implements Function0 {
    public final int index;
    public final ProviderSource owner;

    public ProviderFlowSupplier(ProviderSource providerSource, int index) {
        this.index = index;
        this.owner = providerSource;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return FlowKt.asStateFlow(this.owner.stateFlow);
            default:
                return FlowKt.asSharedFlow(this.owner.errorFlow);
        }
    }
}
