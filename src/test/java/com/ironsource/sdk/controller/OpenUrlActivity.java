// Test helper: an activity under the class name of IronSource's URL-opening activity.
package com.ironsource.sdk.controller;

import android.app.Activity;

/**
 * Adds nothing to Activity; only its package and class name differ.
 */
public class OpenUrlActivity extends Activity {
}
