package com.moloco.sdk.internal.ortb;

import com.ironsource.mediationsdk.c0_2;

import rk.i;
import rk.k_2;

public abstract class OrtbDefaults {

    public static final i ortbDefaults;

    static {
        // Assigned once during class initialization and shared by every reader.
        ortbDefaults = k_2.a(new c0_2(12));

    }
}
