package org.ralnevo.lib.core;

/**
 * Callbacks for a view bound by ralnevo.bindNativeView; the update methods receive no values.
 */
public interface IRalnevoNativeViewListener {
	float getContentHeight();
	float getContentWidth();
	void updateRect();
	void updateOpacity();
	void updateVisibility();
	void release();
}
