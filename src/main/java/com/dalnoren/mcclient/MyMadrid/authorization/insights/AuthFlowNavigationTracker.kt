/*
 * Reports fragment navigation to analytics as FragmentManager lifecycle callbacks. When a fragment
 * resumes, BITracker gets a business navigation event if the fragment is not a DialogFragment.
 * AnalyticsTrackerHandler gets a screen view for every resumed fragment. When a non-dialog
 * fragment is destroyed, BITracker records a "Back" trigger. Both paths build their tag from the
 * fragment's simple class name.
 */
package com.dalnoren.mcclient.MyMadrid.authorization.insights

import android.app.Activity
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler

class AuthFlowNavigationTracker(private val host: Activity) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        if (f !is DialogFragment) {
            BITracker.trackBusinessNavigation(BITracker.getNavigationTagForClass(f::class.java.simpleName),
                    null, null, null)
        }
        // Runs for dialogs as well, and the tag comes from the fragment's class name.
        AnalyticsTrackerHandler.getInstance().trackScreen(BITracker.getNavigationTagForClass(f::class.java.simpleName))
    }

    /**
     * Only non-dialog fragments record "Back", so dismissing a dialog leaves the BI trigger
     * untouched.
     */
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        if (f !is DialogFragment) {
            BITracker.setTriggeredBy("Back", BITracker.getNavigationTagForClass(f::class.java.simpleName),
                    null, null, null, null)
        }
    }
}
