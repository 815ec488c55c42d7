package org.ralnevo.lib.core;

/**
 * Callbacks for a view bound by ralnevo.bindNativeView; the update methods receive the values the
 * engine requested.
 */
public interface IRalnevoNativeViewListener {
	float getContentHeight();
	float getContentWidth();
	void updateRect(float x, float y, float w, float h);
	void updateOpacity(float opacity);
	void updateVisibility(boolean visible);
	void release();
}
