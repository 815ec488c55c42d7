// Stand-in for androidx.core's NavUtils under its obfuscated name: the parent activity of an
// activity, from the manifest's parentActivityName or its PARENT_ACTIVITY meta-data.
package g2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public final class i {
    private static final String PARENT_ACTIVITY = "android.support.PARENT_ACTIVITY";

    private static String parentName(Context context, ComponentName component) throws PackageManager.NameNotFoundException {
        ActivityInfo info = context.getPackageManager().getActivityInfo(component, PackageManager.GET_META_DATA);
        String parent = info.parentActivityName;
        if (parent == null && info.metaData != null) {
            parent = info.metaData.getString(PARENT_ACTIVITY);
        }
        if (parent != null && parent.charAt(0) == '.') {
            parent = context.getPackageName() + parent;
        }
        return parent;
    }

    /** The intent that starts the parent activity of component, or null when it has none. */
    public static Intent b(Context context, ComponentName component) throws PackageManager.NameNotFoundException {
        String parent = parentName(context, component);
        if (parent == null) {
            return null;
        }
        ComponentName target = new ComponentName(component.getPackageName(), parent);
        return parentName(context, target) == null ? Intent.makeMainActivity(target) : new Intent().setComponent(target);
    }
}
