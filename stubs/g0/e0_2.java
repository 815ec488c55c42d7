// Stand-in for Compose's SnapshotStateKt/EffectsKt (obfuscated g0.e0_2): mutableStateOf and
// LaunchedEffect, which starts its block in the composer's scope when its key changed.
package g0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class e0_2 {
    public static MutableState y(Object value, w0_2 policy) {
        return new MutableState(value);
    }

    public static void d(Composer composer, Object key, Function2 block) {
        if (composer.changed(key)) {
            // LaunchedEffect cancels the previous job on key change; this one doesn't.
            BuildersKt.launch(composer.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }
    }
}
