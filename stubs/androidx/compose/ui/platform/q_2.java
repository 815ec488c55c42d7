// Stand-in for Compose's accessibility delegate for an Android view inside a layout node, under an obfuscated name.
package androidx.compose.ui.platform;

import android.view.View;

public class q_2 extends View.AccessibilityDelegate {
    public final node.LayoutNode layoutNode;
    public final AndroidComposeView view;

    public q_2(node.LayoutNode layoutNode, AndroidComposeView view, AndroidComposeView root) {
        this.layoutNode = layoutNode;
        this.view = view;
    }
}
