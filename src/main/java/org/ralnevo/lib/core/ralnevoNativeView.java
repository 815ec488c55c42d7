/*
 * Plain record tying a bound view to its id, placement and listener.
 */
package org.ralnevo.lib.core;

import android.view.View;

class ralnevoNativeView {

	public View view;
	public int id;
	public IRalnevoNativeViewListener listener;
	public String placement;
}
