// Stand-in for androidx.activity's view-tree owner lookup under its obfuscated name: f steps to a
// view's parent view, g reads the back-pressed dispatcher owner set on a view.
package androidx.activity;

import android.view.View;
import android.view.ViewParent;
import kotlin.jvm.functions.Function1;

public final class b0_2 {
    public static final Function1<View, View> f = view -> {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    };

    public static final Function1<View, Object> g =
            view -> view.getTag(bubble.shooter.exxtreme.R.id.view_tree_on_back_pressed_dispatcher_owner);
}
