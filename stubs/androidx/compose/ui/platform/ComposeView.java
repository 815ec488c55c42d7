// Stand-in for Compose's ComposeView: holds its parent composition context and content.
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.compose.runtime.internal.ComposableLambda;

public class ComposeView extends FrameLayout {
    public Object parentCompositionContext;
    public ComposableLambda content;

    public ComposeView(Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
        parentCompositionContext = parent;
    }

    /**
     * Only stores the content, while ComposeView composes it once the view is attached to a
     * window.
     */
    public void setContent(ComposableLambda content) {
        this.content = content;
    }
}
