// Stand-in for AppCompat's drop-down list view: a pending state refresh.
package widget;

import android.content.Context;
import android.widget.ListView;

public class DropDownList extends ListView {
    public Runnable pendingRunnable;

    public DropDownList(Context context) {
        super(context);
    }

    /**
     * pendingRunnable is ignored here. AppCompat's DropDownListView instead postpones this refresh
     * while a hover runnable is pending.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
