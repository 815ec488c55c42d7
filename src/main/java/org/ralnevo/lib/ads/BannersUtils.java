/*
 * Holds the banner size in dp as static fields that init fills from integer resources; both stay 0
 * until init runs.
 */
package org.ralnevo.lib.ads;

import android.app.Activity;

import org.ralnevo.lib.core.R;

/**
 * The banner size, read from the app's resources when the bridge starts.
 */
public class BannersUtils {
	public static int bannerWidthDp;
	public static int bannerHeightDp;

	public static void init(Activity activity) {
		bannerWidthDp = activity.getResources().getInteger(R.integer.banner_width_dp);
		bannerHeightDp = activity.getResources().getInteger(R.integer.banner_height_dp);
	}
}
