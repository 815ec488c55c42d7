// Stand-in for Compose's accessibility delegate for an Android view inside a layout node, under an obfuscated name.
package androidx.compose.ui.platform;

import android.view.View;

public class q_2 extends View.AccessibilityDelegate {
    public final l1.u_2 layoutNode;
    public final AndroidComposeView view;

    public q_2(l1.u_2 layoutNode, AndroidComposeView view, AndroidComposeView root) {
        this.layoutNode = layoutNode;
        this.view = view;
    }
}
