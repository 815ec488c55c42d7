// Stand-in for the Unity Ads SDK's ClientProperties: holds the application context the SDK was
// started with.
package com.unity3d.services.core.properties

import android.content.Context

object ClientProperties {
    private var applicationContext: Context? = null

    @JvmStatic
    fun getApplicationContext(): Context =
        checkNotNull(applicationContext) { "Unity Ads was not given an application context" }

    @JvmStatic
    fun setApplicationContext(context: Context) {
        applicationContext = context.applicationContext
    }
}
