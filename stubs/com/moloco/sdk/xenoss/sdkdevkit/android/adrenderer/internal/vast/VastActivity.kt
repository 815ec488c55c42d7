// Stand-in for Moloco's VAST ad activity: what the ad being shown shares with it (the ad, its
// overlay, the pending show callback and the activity running now).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import android.app.Activity
import android.os.Bundle
import java.lang.ref.WeakReference

open class VastActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityRef = WeakReference(this)
    }

    companion object {
        @JvmField var vastAd: Any? = null
        @JvmField var overlay: Any? = null
        @JvmField var pendingCallback: Any? = null
        @JvmField var activityRef: WeakReference<Activity?> = WeakReference(null)
    }
}
