// Stand-in for androidx.lifecycle's ViewTreeLifecycleOwner under an obfuscated name: e gets, h sets the owner tag.
package androidx.lifecycle;

import android.view.View;

public final class r0_2 {
    public static Object e(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Object owner = v.getTag(bubble.shooter.exxtreme.R.id.view_tree_lifecycle_owner);
            if (owner != null) return owner;
        }
        return null;
    }

    public static void h(View view, Object owner) {
        view.setTag(bubble.shooter.exxtreme.R.id.view_tree_lifecycle_owner, owner);
    }
}
