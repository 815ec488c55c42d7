// Stand-in for savedstate's ViewTreeSavedStateRegistryOwner (C gets, N sets) and activity-compose's BackHandler (a) under an obfuscated name.
package s4;

import android.view.View;

import androidx.compose.runtime.Composer;


public final class e_2 {
    public static Object C(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Object owner = v.getTag(bubble.shooter.exxtreme.R.id.view_tree_saved_state_registry_owner);
            if (owner != null) return owner;
        }
        return null;
    }

    public static void N(View view, Object owner) {
        view.setTag(bubble.shooter.exxtreme.R.id.view_tree_saved_state_registry_owner, owner);
    }

    public static void a(boolean enabled, Object onBack, Composer composer, int changed) {
        // Only records the handler, while activity-compose's BackHandler registers a callback with
        // the OnBackPressedDispatcher.
        composer.backHandlers.add(new Composer.BackHandler(enabled, onBack));
    }
}
