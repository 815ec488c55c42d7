// Stand-in for androidx.appcompat's AppCompatActivity (an AAR): a plain platform Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * AppCompat's own AppCompatActivity extends FragmentActivity and routes its work through an
 * AppCompatDelegate; none of that exists here.
 */
public class AppCompatActivity extends Activity {
}
