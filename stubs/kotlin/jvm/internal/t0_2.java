// Stand-in for the Kotlin runtime's Reflection under its obfuscated name: c is
// getOrCreateKotlinClass.
package kotlin.jvm.internal;

import kotlin.reflect.KClass;

public final class t0_2 {
    public static KClass<?> c(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
