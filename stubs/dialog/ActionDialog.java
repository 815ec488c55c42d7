// Stand-in for an ad SDK's action dialog: a dialog bound to a context.
package dialog;

import android.app.Dialog;
import android.content.Context;

public class ActionDialog extends Dialog {
    public ActionDialog(Context context) {
        super(context);
    }
}
