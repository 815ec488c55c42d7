/*
 * A minimal plugin that writes log lines to Logcat under the ralnevo_helper tag, either from the
 * JSON params of a command or from Java callers through printLog.
 */
package org.ralnevo.lib.core;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as "ralnevo_helper". Only "sendNativeLog" is handled, and every lifecycle hook
 * does nothing.
 */
public class ralnevo_helper implements ralnevo_plugin {
	/**
	 * The Java-side counterpart joins class, function and message into one debug line.
	 */
	public static void printLog(String fromClass, String fromFunction, String log) {
		Log.d("ralnevo_helper", "### [Log from Java]: " + fromClass + " | " + fromFunction + ": " + log);
	}

	@Override
	public final boolean callCommand(String command, JSONObject params, JSONObject refs) {
		// The keys from_class, from_function and log must all be present; getString throws if any
		// is missing, which is logged and answered with false.
		if(command.equals("sendNativeLog")) {
			try {
				Log.d(
					"ralnevo_helper",
					"### [Log from TS]: " + params.getString("from_class") + " | " + params.getString("from_function") + ": " + params.getString("log")
				);
				return true;
			} catch (JSONException e) {
				Log.d(
					"ralnevo_helper",
					"### [Log from TS]: could not be printed. error: " + e.getMessage()
				);
				return false;
			}
		}
		// An unknown command leaves refs untouched, so ralnevo.callCommand returns an empty JSON
		// object.
		return false;
	}

	@Override
	public final String getName() {
		return "ralnevo_helper";
	}

	@Override
	public final void init(Activity activity) {
	}

	@Override
	public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	@Override
	public final boolean onBackPressed() {
		return false;
	}

	@Override
	public final void onConncectionStatusChanged(boolean isConnected) {

	}

	@Override
	public final void onDestroy() {

	}

	@Override
	public final void onPause() {

	}

	@Override
	public final void onResume() {

	}

	@Override
	public final void onStart() {

	}

	@Override
	public final void onStop() {

	}
}
