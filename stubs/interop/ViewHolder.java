// Stand-in for Compose's AndroidViewHolder: the view group holding an Android view in a composition.
package interop;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ViewHolder extends FrameLayout {
    public View view;

    public ViewHolder(Context context) {
        super(context);
    }
}
