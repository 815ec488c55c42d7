// Stand-in for androidx.lifecycle's ViewTreeLifecycleOwner: get finds, set sets the owner tag.
package androidx.lifecycle;

import android.view.View;

public final class ViewTreeLifecycleOwner {
    public static Object get(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Object owner = v.getTag(bubble.shooter.exxtreme.R.id.view_tree_lifecycle_owner);
            // Any non-null tag is returned here, while lifecycle's lookup skips a tag that is not
            // a LifecycleOwner.
            if (owner != null) return owner;
        }
        return null;
    }

    public static void set(View view, Object owner) {
        view.setTag(bubble.shooter.exxtreme.R.id.view_tree_lifecycle_owner, owner);
    }
}
