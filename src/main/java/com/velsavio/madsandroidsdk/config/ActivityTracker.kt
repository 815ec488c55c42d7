/*
 * Keeps MediationUtils.context pointed at the activity that most recently resumed by listening to
 * the app's activity lifecycle; all other callbacks are empty. It does nothing until registered
 * with an Application, which MAdsContentProvider does when it is created.
 */
package com.velsavio.madsandroidsdk.config

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.velsavio.madsandroidsdk.utils.MediationUtils
import com.velsavio.oneringandroid.logger.LogLevel

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        MediationUtils.log(LogLevel.DEBUG, "MAds SDK - Top Activity - $activity", true)
        // Overwritten on every resume, so the value is whichever activity resumed last; no other
        // callback here changes or clears it.
        MediationUtils.context = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
