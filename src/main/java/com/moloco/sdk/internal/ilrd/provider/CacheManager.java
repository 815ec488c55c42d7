/*
 * Holds a state flow that starts at null and an event flow, plus lazy read-only views of both. The
 * event flow keeps no replay and buffers 16 events, dropping the oldest when full, so an emit
 * never suspends. Each view is built only on first access.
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
 * The ILRD events cache's states and events; readers get read-only views of the two flows.
 */
public final class CacheManager {
    public final MutableStateFlow states = StateFlowKt.MutableStateFlow(null);
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);
    public final Lazy states$delegate = LazyKt.lazy(new ProviderStateSupplier(this, 0));
    public final Lazy events$delegate = LazyKt.lazy(new ProviderStateSupplier(this, 1));
}
