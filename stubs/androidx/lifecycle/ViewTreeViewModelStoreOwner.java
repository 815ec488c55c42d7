// Stand-in for androidx.lifecycle's ViewTreeViewModelStoreOwner lookup: parentOf a view's parent
// view, ownerOf its view-model-store owner tag.
package androidx.lifecycle;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewTreeViewModelStoreOwner {
    public static final Function1<View, View> parentOf = view -> view.getParent() instanceof View ? (View) view.getParent() : null;
    public static final Function1<View, Object> ownerOf = view -> {
        Object owner = view.getTag(bubble.shooter.exxtreme.R.id.view_tree_view_model_store_owner);
        return owner instanceof ViewModelStoreOwner ? owner : null;
    };
}
