/*
 * One lazily created dependency holder, built by LocatorProvider(5) when first read.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SdkLazyHolder {

    public static final Lazy dependencyHolder$delegate = LazyKt.lazy(new LocatorProvider(5));
}
