// Test helper: an activity under the class name of MoPub's in-app browser.
package com.mopub.common;

import android.app.Activity;

/**
 * Adds nothing to Activity; only its package and class name differ.
 */
public class MoPubBrowser extends Activity {
}
