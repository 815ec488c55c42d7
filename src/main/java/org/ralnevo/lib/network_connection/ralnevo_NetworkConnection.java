/*
 * Plugin that tracks whether the device has a connected active network and reports changes to the
 * ralnevo core. init reads the current state and registers a callback, and each network gain or
 * loss re-reads the active network through updateConnectionStatus. That method raises
 * onStatusChanged only when the stored flag flips. callCommand answers from the cached flag, and
 * onDestroy unregisters the callback, so init must have run first.
 */
package org.ralnevo.lib.network_connection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.ralnevo.lib.core.ralnevo;
import org.ralnevo.lib.core.ralnevo_plugin;

public class ralnevo_NetworkConnection implements ralnevo_plugin {
	public ConnectivityManager connectivityManager;
	public boolean connected;
	public ConnectivityManager.NetworkCallback networkCallback;

	@Override
	public void init(Activity p) {
		// network manager init
		connectivityManager = (ConnectivityManager) p.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		connected = (activeNetworkInfo != null && activeNetworkInfo.isConnected());

		// The callback is built only once, so a later init reuses the same object instead of
		// creating another.
		if (networkCallback == null) {
			networkCallback = new ConnectivityManager.NetworkCallback() {

				@Override
				public void onAvailable(Network network) {
					updateConnectionStatus();
					Log.d("network_connection", "NetworkConnection status isConnected=" + connected);
				}

				@Override
				public void onLost(Network network) {
					// Losing one network does not imply being offline: the status is recomputed
					// from the active network, so if another connected network remains, connected
					// stays true and no event is raised.
					updateConnectionStatus();
					Log.d("network_connection", "NetworkConnection status isConnected=" + connected);
				}
			};
		}
		connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
	}

	public void updateConnectionStatus() {
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		boolean isConnected = (networkInfo != null && networkInfo.isConnected());

		// Example: connected was false and the active network is now connected, so changed is
		// true, the flag becomes true and listeners get connected=1. A repeat callback then sees
		// no change and stays quiet.
		boolean changed = this.connected != isConnected;
		this.connected = isConnected;

		if (changed) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("connected", this.connected ? 1 : 0);
			} catch (JSONException e) {
				e.printStackTrace();
			};
			Log.d("network_connection", "raise onStatusChanged with status " + this.connected);
			ralnevo.raiseRalneVoEvent("network_connection", "onStatusChanged", jsonObject);
			ralnevo.reportConnectionStatusChanged(this.connected);
		}
	}

	@Override
	public boolean callCommand(String command, JSONObject args, JSONObject retval) {
		try {
			if (command.equals("isConnected")) {
				// Any other command leaves retval untouched and still returns true.
				retval.put("connected", connected ? 1 : 0);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public String getName() {
		return "network_connection";
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onDestroy() {
		connectivityManager.unregisterNetworkCallback(networkCallback);
	}

	@Override
	public void onConncectionStatusChanged(boolean status) {

	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
