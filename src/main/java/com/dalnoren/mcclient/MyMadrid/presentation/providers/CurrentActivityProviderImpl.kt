package com.dalnoren.mcclient.MyMadrid.presentation.providers

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Registered by the application as activity lifecycle callbacks; keeps the last started activity
 * until it is destroyed. Held weakly, so a leaked reference never keeps an activity alive.
 */
class CurrentActivityProviderImpl : CurrentActivityProvider, Application.ActivityLifecycleCallbacks {

    private var currentActivity: WeakReference<Activity>? = null

    override fun getCurrentActivity(): Activity? = currentActivity?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity?.get() === activity) currentActivity = null
    }
}
