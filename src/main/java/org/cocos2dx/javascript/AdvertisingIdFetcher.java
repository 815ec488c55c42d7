/*
 * Runs on a worker thread and asks AdvertisingIdClient for the id, using ralnevo's activity, then
 * passes it to Helper.setAdvertiserId. On any exception it only logs, and Helper is not called.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.ralnevo.lib.core.ralnevo;

/**
 * Reads the advertising id off the UI thread and hands it to Helper.
 */
public class AdvertisingIdFetcher implements Runnable {
    @Override
    public void run() {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(ralnevo.getActivity());
            Helper.setAdvertiserId(info.getId());
        } catch (Exception e) {
            Log.e("cocos2d-x", "advertising id could not be read: " + e);
        }
    }
}
