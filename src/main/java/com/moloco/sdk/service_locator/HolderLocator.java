/*
 * One lazily created holder, built by LazyProvider(12) on first access and then reused.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.unity_bridge.LazyProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class HolderLocator {

    public static final Lazy holder$delegate = LazyKt.lazy(new LazyProvider(12));
}
