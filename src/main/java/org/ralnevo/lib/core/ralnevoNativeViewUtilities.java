/*
 * Engine-facing accessors for native views bound through ralnevo.bindNativeView, looked up by id
 * in ralnevo.nativeViewMap. An unknown id is logged, and the call returns zero sizes or does
 * nothing. Getters run on the caller's thread. Setters look the record up at once but call the
 * listener later on the UI thread through the activity, so ralnevo.init must have run first.
 */
package org.ralnevo.lib.core;

import android.util.Log;
import android.view.View;

class ralnevoNativeViewUtilities {
	public static float getNativeViewContentHeight(int id) {
		if(!ralnevo.nativeViewMap.containsKey(id)) {
			Log.e("cocos2d-x", String.format("[ralnevo_Admob] id %d is not contained in the Views map", id));
			return 0.0f;
		}
		ralnevoNativeView currentView = ralnevo.nativeViewMap.get(id);
		return currentView.listener.getContentHeight();
	}

	public static float getNativeViewContentWidth(int id) {
		if(!ralnevo.nativeViewMap.containsKey(id)) {
			Log.e("cocos2d-x", String.format("[ralnevo_Admob] id %d is not contained in the Views map", id));
			return 0.0f;
		}
		ralnevoNativeView currentView = ralnevo.nativeViewMap.get(id);
		return currentView.listener.getContentWidth();
	}

	/**
	 * Reads the View's own laid-out width and height rather than the listener's content size; both
	 * are 0 until the view has been laid out.
	 */
	public static float[] getNativeViewSizeInPixels(int id) {
		if(!ralnevo.nativeViewMap.containsKey(id)) {
			Log.e("cocos2d-x", String.format("[ralnevo_Admob] id %d is not contained in the Views map", id));
			return new float[] { 0.0f, 0.0f };
		}
		View view = ralnevo.nativeViewMap.get(id).view;
		return new float[] { view.getWidth(), view.getHeight() };
	}

	public static void setNativeViewRect(
		int id,
		float x,
		float y,
		float w,
		float h
	) {
		if(!ralnevo.nativeViewMap.containsKey(id)) {
			Log.e("cocos2d-x", String.format("[ralnevo_Admob] id %d is not contained in the Views map", id));
			return;
		}
		Log.d("ralnevo", "setNativeViewRect: id:" + id + " x: " + x + " y: " + y + " w: " + w + " h: " + h);
		final ralnevoNativeView currentView = ralnevo.nativeViewMap.get(id);
		// runOnUiThread runs the update at once when already on the UI thread and otherwise queues
		// it, so the rect may change after this method returns.
		ralnevo.getActivity().runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				currentView.listener.updateRect(x, y, w, h);
			}
		});
	}

	/**
	 * Uses the same id check and UI-thread hand-off as setNativeViewRect.
	 */
	public static void setNativeViewOpacity(int id, final float opacity) {
		if(!ralnevo.nativeViewMap.containsKey(id)) {
			Log.e("cocos2d-x", String.format("[ralnevo_Admob] id %d is not contained in the Views map", id));
			return;
		}
		final ralnevoNativeView currentView = ralnevo.nativeViewMap.get(id);
		ralnevo.getActivity().runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				currentView.listener.updateOpacity(opacity);
			}
		});
	}

	public static void setNativeViewVisibility(int id, final boolean visible) {
		if(!ralnevo.nativeViewMap.containsKey(id)) {
			Log.e("cocos2d-x", String.format("[ralnevo_Admob] id %d is not contained in the Views map", id));
			return;
		}
		Log.d("ralnevo", "setNativeViewVisibility called");
		final ralnevoNativeView currentView = ralnevo.nativeViewMap.get(id);
		ralnevo.getActivity().runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				currentView.listener.updateVisibility(visible);
			}
		});
	}
}
