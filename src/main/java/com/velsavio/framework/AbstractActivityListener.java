/*
 * Gives every ActivityListener callback an empty body, so a subclass overrides only the events it
 * handles and the rest return without effect.
 */
package com.velsavio.framework;

import android.content.Intent;
import android.os.Bundle;

/**
 * An ActivityListener that ignores every event; subclasses override the ones they need.
 */
public abstract class AbstractActivityListener implements ActivityListener {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    public void onDestroy() {}

    @Override
    public void onLowMemory() {}

    @Override
    public void onNewIntent(Intent intent) {}

    @Override
    public void onPause() {}

    /**
     * Ignores the result by default. A subclass that requests permissions overrides this to read
     * grantResults, whose entries pair by index with permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

    @Override
    public void onRestart() {}

    @Override
    public void onResume() {}

    @Override
    public void onSaveInstanceState(Bundle outState) {}

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {}
}
