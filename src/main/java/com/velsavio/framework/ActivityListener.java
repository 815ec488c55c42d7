/*
 * Declares one callback per relayed Activity event, each with the same name and parameters as the
 * matching Activity method. Implementing the interface directly requires all twelve methods, and
 * AbstractActivityListener supplies them as empty bodies.
 */
package com.velsavio.framework;

import android.content.Intent;
import android.os.Bundle;

/**
 * Receives the lifecycle events that the facilitator's activity relays.
 */
public interface ActivityListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    void onLowMemory();

    void onNewIntent(Intent intent);

    void onPause();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onRestart();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onStop();

    void onWindowFocusChanged(boolean hasFocus);
}
