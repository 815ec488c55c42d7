/*
 * The contract every bridge plugin implements. It covers a name, a command call that reads params
 * and fills the given output JSON, setup with the activity, and hooks for lifecycle, back presses,
 * activity results and connectivity changes.
 */
package org.ralnevo.lib.core;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

/**
 * A plugin of the game bridge, registered with ralnevo.addInvokation and reached by its name.
 */
public interface ralnevo_plugin {
	String getName();

	boolean callCommand(String command, JSONObject params, JSONObject output);

	void init(Activity activity);

	boolean onActivityResult(int requestCode, int resultCode, Intent data);

	boolean onBackPressed();

	void onConncectionStatusChanged(boolean isConnected);

	void onStart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();
}
