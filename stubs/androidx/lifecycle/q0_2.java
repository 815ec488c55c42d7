// Stand-in for androidx.lifecycle's ViewTreeViewModelStoreOwner lambdas under an obfuscated name: i a view's parent view, j its view-model-store owner tag.
package androidx.lifecycle;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class q0_2 {
    public static final Function1<View, View> i = view -> view.getParent() instanceof View ? (View) view.getParent() : null;
    public static final Function1<View, Object> j = view -> {
        Object owner = view.getTag(bubble.shooter.exxtreme.R.id.view_tree_view_model_store_owner);
        return owner instanceof b1_2 ? owner : null;
    };
}
