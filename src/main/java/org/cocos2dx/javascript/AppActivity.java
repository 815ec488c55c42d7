/*
 * The Cocos2d-x activity that wires up the ralnevo bridge. onCreate publishes itself as ralnevo's
 * activity, registers five plugins and then calls init. Every lifecycle, activity-result and back
 * callback is forwarded to ralnevo. Pause, stop and destroy notify ralnevo both before and after
 * the superclass call, so plugins can act on either side of it.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.galdetia.lib.ralnevo_FirebaseMessaging;
import org.galdetia.lib.ralnevo_GameServices;
import org.galdetia.lib.ralnevo_InAppBilling;
import org.ralnevo.lib.core.ralnevo;
import org.ralnevo.lib.core.ralnevo_helper;
import org.ralnevo.lib.network_connection.ralnevo_NetworkConnection;

/**
 * The game's activity: it registers the bridge's plugins and forwards its lifecycle to them.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Intent extra key that getExtraParams reads.
     */
    private static final String EXTRA_PARAMS = "extraParams";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the plugins are added and before init runs, so getExtraParams and any code
        // calling ralnevo.getActivity() already find this activity.
        ralnevo.activity = this;
        ralnevo.addInvokation(new ralnevo_helper());
        ralnevo.addInvokation(new ralnevo_NetworkConnection());
        ralnevo.addInvokation(new ralnevo_GameServices());
        ralnevo.addInvokation(new ralnevo_InAppBilling());
        ralnevo.addInvokation(new ralnevo_FirebaseMessaging());
        // Runs only after all five registrations, so init is never reached with a partial plugin
        // list.
        ralnevo.init(this);
    }

    /** The launch intent's "extraParams", or "" when it has none. */
    public static String getExtraParams() {
        // Also works before onCreate: a null activity or a null intent falls through to the
        // empty-string result.
        Intent intent = ralnevo.getActivity() == null ? null : ralnevo.getActivity().getIntent();
        String params = intent == null ? null : intent.getStringExtra(EXTRA_PARAMS);
        return params == null ? "" : params;
    }

    @Override
    public void onStart() {
        super.onStart();
        ralnevo.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        ralnevo.onResume();
    }

    @Override
    public void onPause() {
        ralnevo.beforeOnPause();
        super.onPause();
        ralnevo.onPause();
    }

    @Override
    public void onStop() {
        ralnevo.beforeOnStop();
        super.onStop();
        ralnevo.onStop();
    }

    @Override
    public void onDestroy() {
        ralnevo.beforeOnDestroy();
        super.onDestroy();
        ralnevo.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ralnevo.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The superclass back action runs only when ralnevo.onBackPressed returns false.
        if (!ralnevo.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
