/*
 * Reports screen navigation by following the lifecycles this observer is added to, but only for
 * TrackableScreen owners that have tracking enabled. On resume, it sends the screen to BITracker
 * and the analytics handler, with the previously current screen as its origin, and then stores the
 * new screen as current. On pause of a screen that is finishing from user interaction, it swaps
 * the BI transaction.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.simpleClassName

import java.lang.ref.WeakReference

internal object NavigationTracker : DefaultLifecycleObserver {

    private var lastClass: WeakReference<TrackableScreen>? = null
    /**
     * Held weakly so this singleton never keeps a destroyed screen alive, and read by the name
     * getters below.
     */
    private var currentClass: WeakReference<TrackableScreen>? = null

    override fun onResume(owner: LifecycleOwner) {
        if (owner !is TrackableScreen || !owner.isTrackingEnabled()) return
        // This must run before currentClass is replaced, so that the previous screen, not this
        // one, becomes the from view.
        trackScreen(owner, currentClass?.get())
        currentClass = WeakReference(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        if (owner !is TrackableScreen || !owner.isTrackingEnabled()) return
        if (owner.isFinishingFromUserInteraction()) {
            BITracker.swapTransaction()
        }
    }

    private fun trackScreen(currentClass: TrackableScreen, lastClass: TrackableScreen?) {
        // This is set even when null, so a first or collected previous screen clears any stale
        // origin.
        BITracker.setFromView(lastClass?.getName())
        currentClass.getName()?.let {
            BITracker.trackBusinessNavigation(
                it,
                currentClass.getSection(),
                currentClass.getSubSection(),
                currentClass.getParameters()
            )

            //Send event to analytics
            AnalyticsTrackerHandler.getInstance().trackScreen(it)
        }
    }

    @JvmStatic
    fun init() {
        lastClass = null
        currentClass = null
    }

    @JvmStatic
    fun currentScreenName(): String? {
        // Returns null if no trackable screen has resumed since init or it has been garbage
        // collected.
        return currentClass?.get()?.getName()
    }

    @JvmStatic
    fun currentScreenClassName(): String? {
        return currentClass?.get()?.simpleClassName
    }

}
