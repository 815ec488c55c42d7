package com.velsavio.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.net.CronetProviderInstaller;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Relays lifecycle events to registered ActivityListeners before the superclass handles them, and
 * installs itself as the Velsavio facilitator.
 */
public abstract class VelsavioBaseActivity extends AppCompatActivity implements VelsavioFacilitator {

    public static void onCronetProviderInstalled(Task<Void> task)
    {
        logCronetInstallResult(task);
    }

    private static void logCronetInstallResult(Task<Void> task)
    {
        if(task.isSuccessful())
        {
            Log.d("CronetProviderInstaller", "CronetProviderInstaller installed successfully");
        }
        else
        {
            // A failed install is logged with the task's exception and has no other effect.
            Log.e("CronetProviderInstaller", "CronetProviderInstaller failed to install", task.getException());
        }
    }

    /**
     * Insertion order fixes the call order. A listener that is already present is not added again,
     * and addListener then returns false.
     */
    private LinkedHashSet<ActivityListener> activityListeners =
            new LinkedHashSet<ActivityListener>();

    @Override
    public boolean addListener(ActivityListener activityListener) {
        return activityListeners.add(activityListener);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Iterates a copy, so a listener may add or remove listeners during the callback without a
        // ConcurrentModificationException.
        for (ActivityListener activityListener : new ArrayList<ActivityListener>(
                activityListeners)) {
            activityListener.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The provider install runs asynchronously. Its result is only logged, and activity
        // creation does not wait for it.
        CronetProviderInstaller.installProvider(this.getApplicationContext()).addOnCompleteListener(
                task -> onCronetProviderInstalled(task));

        super.onCreate(savedInstanceState);
        Velsavio.setFacilitator(this);
    }

    @Override
    public void onDestroy() {
        for (ActivityListener activityListener : new ArrayList<ActivityListener>(
                activityListeners)) {
            activityListener.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        // Iterates the live set, unlike most callbacks here. A listener must not add or remove
        // listeners from onLowMemory.
        for (ActivityListener activityListener : activityListeners) {
            activityListener.onLowMemory();
        }

        super.onLowMemory();
    }

    @Override
    public void onNewIntent(Intent intent) {
        for (ActivityListener activityListener : new ArrayList<ActivityListener>(
                activityListeners)) {
            activityListener.onNewIntent(intent);
        }

        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        for (ActivityListener activityListener : new ArrayList<ActivityListener>(
                activityListeners)) {
            activityListener.onPause();
        }

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {

        // Iterates the live set, so listeners must not change registrations from this callback.
        for (ActivityListener activityListener : activityListeners) {
            activityListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        for (ActivityListener activityListener : new ArrayList<ActivityListener>(
                activityListeners)) {
            activityListener.onRestart();
        }

        super.onRestart();
    }


    @Override
    public void onResume() {
        for (ActivityListener activityListener : new ArrayList<ActivityListener>(
                activityListeners)) {
            activityListener.onResume();
        }

        super.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Iterates the live set, so listeners must not change registrations from this callback.
        for (ActivityListener activityListener : activityListeners) {
            activityListener.onSaveInstanceState(outState);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        for (ActivityListener activityListener : new ArrayList<ActivityListener>(
                (activityListeners))) {
            activityListener.onStart();
        }

        super.onStart();

    }

    @Override
    public void onStop() {
        for (ActivityListener activityListener : new ArrayList<ActivityListener>(
                activityListeners)) {
            activityListener.onStop();
        }

        super.onStop();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        for (ActivityListener activityListener : new ArrayList<ActivityListener>(
                activityListeners)) {
            activityListener.onWindowFocusChanged(hasFocus);
        }

        super.onWindowFocusChanged(hasFocus);
    }


    @Override
    public void queueEvent(ThreadingContext threadingContext, Runnable runnable) {
        // Every threading context posts to the UI thread. runOnUiThread runs the task at once when
        // already on that thread, and queues it otherwise.
        switch (threadingContext) {
            case AndroidUi: {
                runOnUiThread(runnable);
                break;
            }

            default: {
                runOnUiThread(runnable);
                break;
            }
        }
    }

    @Override
    public boolean removeListener(ActivityListener activityListener) {
        return activityListeners.remove(activityListener);
    }
}
