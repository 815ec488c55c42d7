// Stand-in for the Facebook SDK's crash shield: an object whose code threw is flagged and skipped from then on.
package com.facebook.internal.instrument.crashshield;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShieldHandler {
    private static final Set<Object> crashing = Collections.newSetFromMap(new WeakHashMap<>());

    public static boolean isObjectCrashing(Object o) {
        return crashing.contains(o);
    }

    public static void handleThrowable(Throwable e, Object o) {
        // Always flags the object; the SDK does so only while its crash shield is enabled.
        crashing.add(o);
        android.util.Log.w("CrashShieldHandler", "disabled " + o.getClass().getName(), e);
    }
}
