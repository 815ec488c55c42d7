// Stand-in for Compose's ComposeView: holds its parent composition context and content.
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

public class ComposeView extends FrameLayout {
    public Object parentCompositionContext;
    public n0.e_2 content;

    public ComposeView(Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
        parentCompositionContext = parent;
    }

    public void setContent(n0.e_2 content) {
        this.content = content;
    }
}
