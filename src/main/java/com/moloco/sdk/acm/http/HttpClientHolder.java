/*
 * Holds one shared kotlin Lazy whose value LazyDefaultsInitializer builds on first read.
 */
package com.moloco.sdk.acm.http;

import com.ironsource.mediationsdk.LazyDefaultsInitializer;

public abstract class HttpClientHolder {
    public static final kotlin.Lazy defaultLazy = kotlin.LazyKt.lazy(new LazyDefaultsInitializer(9));
}
