// Stand-in for Compose UI's AndroidView: builds the view with the factory and emits it into the
// composition.
package androidx.compose.ui.viewinterop;

import android.view.View;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class AndroidView_androidKt {
    public static void AndroidView(Function1 factory, Object modifier, Object update, Composer composer, int changed, int defaults) {
        // Ignores modifier and update, which Compose applies to the view it builds.
        composer.views.add((View) factory.invoke(composer.context));
    }
}
