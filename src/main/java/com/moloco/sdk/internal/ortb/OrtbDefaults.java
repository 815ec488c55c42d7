/*
 * Holds one shared kotlin Lazy, assigned at class load and built by LazyDefaultsInitializer on
 * first read.
 */
package com.moloco.sdk.internal.ortb;

import com.ironsource.mediationsdk.LazyDefaultsInitializer;

public abstract class OrtbDefaults {

    public static final kotlin.Lazy ortbDefaults;

    static {
        ortbDefaults = kotlin.LazyKt.lazy(new LazyDefaultsInitializer(12));

    }
}
