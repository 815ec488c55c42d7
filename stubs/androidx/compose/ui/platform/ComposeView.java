// Stand-in for Compose's ComposeView under an obfuscated name: holds its parent composition context and content.
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

public class y0_2 extends FrameLayout {
    public Object parentCompositionContext;
    public n0.e_2 content;

    public y0_2(Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
        parentCompositionContext = parent;
    }

    public void setContent(n0.e_2 content) {
        this.content = content;
    }
}
