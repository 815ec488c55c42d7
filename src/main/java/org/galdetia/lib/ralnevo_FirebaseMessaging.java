/*
 * Plugin that lets the host subscribe to and unsubscribe from Firebase Cloud Messaging topics by
 * command name. At startup it also logs the launching activity's intent extras as JSON. Only
 * callCommand and init do any work, and the remaining lifecycle callbacks are empty or return
 * false.
 */
package org.galdetia.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONException;
import org.json.JSONObject;
import org.ralnevo.lib.core.ralnevo_plugin;

public class ralnevo_FirebaseMessaging implements ralnevo_plugin {
	private String SDK_KEY = "firebase_messaging";

	@Override
	public boolean callCommand(String cmd, JSONObject jobj, JSONObject retval) {
		try {
			// Commands other than these two names fall through and still return true. Only a
			// missing topic key throws JSONException and makes the call return false.
			if (cmd.equals("subscribeToTopic")) {
				String topic = jobj.getString("topic");
				FirebaseMessaging.getInstance().subscribeToTopic(topic);
			} else if (cmd.equals("usubscribeFromTopic")) {
				String topic = jobj.getString("topic");
				FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	@Override
	public String getName() {
		return this.SDK_KEY;
	}

	@Override
	public void onConncectionStatusChanged(boolean isConnected) {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void init(Activity p) {
		Bundle data = p.getIntent().getExtras();
		JSONObject jsonData = new JSONObject();

		if (data != null) {
			for (String key : data.keySet()) {
				try {
					// An extra that JSONObject rejects is skipped, so the remaining keys are still
					// copied.
					jsonData.put(key, data.get(key));
				} catch (JSONException e) {
					continue;
				}
			}
		}

		String url = jsonData.toString();
		Log.d(SDK_KEY, "URL HASH: " + url);
	}

}
