/*
 * Holds two mutable static settings, null until assigned, and one kotlin Lazy built on first read.
 */
package com.moloco.sdk.acm.http;

import com.ironsource.mediationsdk.LazyDefaultsInitializer;

public abstract class HttpDefaults {
    public static String userAgent;
    public static HttpEngine httpCache;
    public static final kotlin.Lazy clientLazy = kotlin.LazyKt.lazy(new LazyDefaultsInitializer(8));

}
