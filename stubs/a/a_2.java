// Stand-in for Compose UI's AndroidView (obfuscated a.a_2.a): builds the view with the factory and
// emits it into the composition.
package a;

import android.view.View;

import g0.x_2;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    public static void a(Function1 factory, Object modifier, Object update, x_2 composer, int changed, int defaults) {
        composer.views.add((View) factory.invoke(composer.context));
    }
}
