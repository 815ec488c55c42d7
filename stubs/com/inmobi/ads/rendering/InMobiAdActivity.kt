// Stand-in for InMobi's full-screen ad activity: a back press (a) closes the ad.
package com.inmobi.ads.rendering

import android.app.Activity

open class InMobiAdActivity : Activity() {
    companion object {
        @JvmStatic
        fun a(activity: InMobiAdActivity) = activity.finish()
    }
}
