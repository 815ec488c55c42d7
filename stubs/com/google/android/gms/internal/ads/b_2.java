// Stand-in for a Google Mobile Ads media helper under its obfuscated name: e is the reference
// video performance point (1280x720 at 60 fps); j checks the platform has performance points.
package com.google.android.gms.internal.ads;

import android.media.MediaCodecInfo;
import android.os.Build;

public final class b_2 {
    public static void j() {
        if (Build.VERSION.SDK_INT < 29) {
            throw new IllegalStateException("Performance points need API 29");
        }
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint e() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }
}
