// Test helper: an activity under the class name of Google Mobile Ads' full-screen ad activity, one of
// the ad activities the click tracker watches.
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * No overrides: it runs as a plain Activity under this fully qualified name.
 */
public class AdActivity extends Activity {
}
