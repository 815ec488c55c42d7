// Stand-in for androidx.activity's ComponentActivity: access$001 runs the platform's back handling.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    public static void access$001(ComponentActivity activity) {
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
