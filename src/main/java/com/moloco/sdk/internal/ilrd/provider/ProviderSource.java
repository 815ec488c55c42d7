/*
 * Holds an ILRD provider's latest state and its stream of errors as two coroutine flows; the
 * read-only views are built lazily on first access.
 */
package com.moloco.sdk.internal.ilrd.provider;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * An ILRD provider's state and errors; readers get read-only views of the two flows.
 */
public final class ProviderSource {
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(null);
    /**
     * No replay and a buffer of 16 errors; once full the oldest is dropped, so emitting here never
     * suspends.
     */
    public final MutableSharedFlow errorFlow = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);
    /**
     * Built on first read by ProviderFlowSupplier, with index 0 for the state view and 1 for the
     * errors view.
     */
    public final Lazy state$delegate = LazyKt.lazy(new ProviderFlowSupplier(this, 0));
    public final Lazy errors$delegate = LazyKt.lazy(new ProviderFlowSupplier(this, 1));
}
