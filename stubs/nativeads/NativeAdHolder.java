// Stand-in for the native ad's holder: dismisses its open dialogs.
package nativeads;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

public class NativeAdHolder {
    public final List<Dialog> dialogs = new ArrayList<>();

    public void dismissDialogs() {
        for (Dialog dialog : dialogs) dialog.dismiss();
        dialogs.clear();
    }
}
