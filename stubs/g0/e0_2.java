// Stand-in for Compose's SnapshotStateKt/EffectsKt (obfuscated g0.e0_2): mutableStateOf and
// LaunchedEffect, which starts its block in the composer's scope when its key changed.
package g0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class e0_2 {
    public static z0_2 y(Object value, w0_2 policy) {
        return new z0_2(value);
    }

    public static void d(x_2 composer, Object key, Function2 block) {
        if (composer.e(key)) {
            BuildersKt.launch(composer.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }
    }
}
