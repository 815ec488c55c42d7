/*
 * Static bridge between the Android activity, a list of registered plugins and native engine code.
 * init stores the activity and must run before getActivity, getRootView, getStoreMetadata or the
 * native-view setters are used. The lifecycle and result methods pass each call on to every plugin
 * in list order. callCommand routes JSON commands to a plugin by name, and native views are
 * tracked by integer id in nativeViewMap.
 */
package org.ralnevo.lib.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.ralnevo.lib.ads.BannersUtils;

public class ralnevo {
	public static Activity activity;
	public static final LinkedList<ralnevo_plugin> plugins = new LinkedList<>();
	/**
	 * Next id handed out by bindNativeView; it starts at 0 and only grows, so ids are never
	 * reused.
	 */
	public static int nextViewId = 0;
	public static HashMap<Integer, ralnevoNativeView> nativeViewMap = new HashMap< >();
	public static boolean hack_IronSourceFirstRun = false;

	public static void addInvokation(ralnevo_plugin plugin) {
		// push inserts at the head, so the most recently added plugin is visited first and wins
		// lookups by name.
		plugins.push(plugin);
	}

	/**
	 * If placement is already bound, its old id is returned and the passed view and listener are
	 * discarded; otherwise the next id is assigned (first call gets 0, the next 1).
	 */
	public static int bindNativeView(View view, String placement, IRalnevoNativeViewListener listener) {
		Log.d("ralnevo", "binding native view");
	    for (Map.Entry<Integer, ralnevoNativeView> entry : nativeViewMap.entrySet()){
			ralnevoNativeView currentView = entry.getValue();
			if (currentView.placement.equals(placement)) {
				Log.d("ralnevo", "placement already binded, returning its id");
				return currentView.id;
			}
		}
		int currentNativeViewId = nextViewId++;
		ralnevoNativeView nativeView = new ralnevoNativeView();
		nativeView.view = view;
		nativeView.id = currentNativeViewId;
		nativeView.placement = placement;
		nativeView.listener = listener;
		nativeViewMap.put(
				currentNativeViewId,
				nativeView
		);
		return currentNativeViewId;
	}

	/**
	 * Raises the ignore flag and then releases any pending latch waiter; the on* lifecycle hooks
	 * clear the flag again.
	 */
	public static void beforeOnDestroy() {
		dispatchAppEvent("game_will_terminate");
		synchronized(UIWithResultDeadlock.ignore) {
			UIWithResultDeadlock.ignore[0] = true;
		}
		UIWithResultDeadlock.abort();
	}

	public static void beforeOnPause() {
		synchronized(UIWithResultDeadlock.ignore) {
			UIWithResultDeadlock.ignore[0] = true;
		}
		UIWithResultDeadlock.abort();
	}

	public static void beforeOnStop() {
		synchronized(UIWithResultDeadlock.ignore) {
			UIWithResultDeadlock.ignore[0] = true;
		}
		UIWithResultDeadlock.abort();
	}

	/**
	 * Hands the parsed params to the first plugin with a matching name and returns whatever it
	 * wrote into the output object; the plugin's boolean result is ignored, so an unhandled
	 * command yields an empty JSON object.
	 */
	public static String callCommand(String pluginName, final String command, final String jsonParams) {
		try {
			JSONObject jsonObject_params = new JSONObject(jsonParams);
			JSONObject jsonObject_output = new JSONObject();

			for(ralnevo_plugin plugin : plugins) {
				if (plugin.getName().equals(pluginName)) {
					plugin.callCommand(command, jsonObject_params, jsonObject_output);

					return jsonObject_output.toString();
				}
			}

			return "{\"error\":\"SDK not found\"}";
		} catch (JSONException e) {
			return "{\"error\":\"Parsing Error\"}";
		}
	}

	private static native void dispatchAppEvent(String name);

	private static native void performRalnevoActionOnCocosThread(String category, String name, String params);

	private static native void nativeRaiseRalneVoEvent(String category, String name, String params);

	public static Activity getActivity() {
		return activity;
	}

	public static ralnevo_plugin getPlugin(String pluginName) {
		for(ralnevo_plugin plugin : plugins) {
			if(plugin.getName().equals(pluginName)) {
				return plugin;
			}
		}

		return null;
	}

	/**
	 * Returns an empty string when the manifest has no "store" entry, when there is no meta-data
	 * at all (the null bundle throws and is caught), or when activity is still null.
	 */
	public static String getStoreMetadata() {
		String storeContent = null;

		try {
			ApplicationInfo ai = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			storeContent = bundle.getString("store");
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("cocos2d-x", "[ralnevo] Failed to load meta-data, NameNotFound: " + e.getMessage());
		} catch (NullPointerException e) {
			Log.e("cocos2d-x", "[ralnevo] Failed to load meta-data, NullPointer: " + e.getMessage());
		} catch (Exception ex) {
			Log.e("cocos2d-x", "[ralnevo] Failed to load meta-data, Exception: " + ex.getMessage());
		}

		if (null == storeContent) {
			return "";
		}

		return storeContent;
	}

	public static ViewGroup getRootView() {
		return (ViewGroup) getActivity().getWindow().getDecorView().getRootView();
	}

	public static void init(Activity activity) {
		ralnevo.activity = activity;

		// BannersUtils is initialised before any plugin; plugins then follow in list order, newest
		// first.
		BannersUtils.init(activity);

		for (ralnevo_plugin plugin : plugins) {
			plugin.init(activity);
		}
	}

	/**
	 * Every plugin is notified whatever it returns, and the result is always false.
	 */
	public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		for (ralnevo_plugin plugin : plugins) {
			plugin.onActivityResult(requestCode, resultCode, data);
		}

		return false;
	}

	public static boolean onBackPressed() {
		for (ralnevo_plugin plugin : plugins) {
			plugin.onBackPressed();
		}

		return false;
	}

	public static void onDestroy() {
		synchronized(UIWithResultDeadlock.ignore) {
			UIWithResultDeadlock.ignore[0] = false;
		}

		for (ralnevo_plugin plugin : plugins) {
			plugin.onDestroy();
		}
	}

	public static void onPause() {
		synchronized(UIWithResultDeadlock.ignore) {
			UIWithResultDeadlock.ignore[0] = false;
		}

		// Set on every pause and resume; no method in this class sets it back to false.
		hack_IronSourceFirstRun = true;

		for (ralnevo_plugin plugin : plugins) {
			plugin.onPause();
		}
	}

	public static void onResume() {
		synchronized(UIWithResultDeadlock.ignore) {
			UIWithResultDeadlock.ignore[0] = false;
		}

		hack_IronSourceFirstRun = true;

		for (ralnevo_plugin plugin : plugins) {
			plugin.onResume();
		}
	}

	public static void onStart() {
		synchronized(UIWithResultDeadlock.ignore) {
			UIWithResultDeadlock.ignore[0] = false;
		}

		for (ralnevo_plugin plugin : plugins) {
			plugin.onStart();
		}
	}

	public static void onStop() {
		synchronized(UIWithResultDeadlock.ignore) {
			UIWithResultDeadlock.ignore[0] = false;
		}

		for (ralnevo_plugin plugin : plugins) {
			plugin.onStop();
		}
	}

	/**
	 * A null category or name returns false without calling native code; params is serialised with
	 * toString, so it must not be null.
	 */
	public static boolean perform_native_action(String category, String name, JSONObject params) {
		if (category == null || name == null) {
			return false;
		}

		performRalnevoActionOnCocosThread(category, name, params.toString());

		return true;
	}

	public static boolean raiseRalneVoEvent(String category, String name, JSONObject params) {
		if (category == null || name == null) {
			return false;
		}

		nativeRaiseRalneVoEvent(category, name, params.toString());

		return true;
	}

	/**
	 * Leaves the entry in nativeViewMap, so the id and its placement stay bound after release; an
	 * exception from release is printed and reported as false.
	 */
	public static boolean releaseNativeView(int id) {
		Log.d("ralnevo", "releaseNativeView id: " + id);
		try {
			if(nativeViewMap.containsKey(id)) {
				ralnevoNativeView currentView = nativeViewMap.get(id);
				currentView.listener.release();
				return true;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static void reportConnectionStatusChanged(boolean isConnected) {
		for (ralnevo_plugin plugin : plugins) {
			// Null entries are skipped here, unlike in the other loops over plugins.
			if (null != plugin) {
				plugin.onConncectionStatusChanged(isConnected);
			}
		}
	}
}
