/*
 * Sends screen views, custom events and the user id to Firebase Analytics. As activity lifecycle
 * callbacks it remembers the last resumed activity, because trackScreen needs it to read the
 * chosen sport. Screen views sent before any activity resumes, or after that activity is
 * collected, are dropped. Custom event parameters are made non-null and capped in length before
 * logging.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toBundle
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.SimpleActivityLifecycleCallbacks

import java.lang.ref.WeakReference
import java.util.Locale

class FireBaseAnalyticsTracker(context: Context) : AnalyticsTracker,
    SimpleActivityLifecycleCallbacks {

    private val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    /**
     * Held weakly so a finished activity can still be collected, and set only in
     * onActivityResumed.
     */
    private var mCurrentActivityRef: WeakReference<Activity>? = null

    override fun trackScreen(screenName: String) {
        mCurrentActivityRef?.get()?.let {
            val bundle = Bundle().apply {
                // The screen name gets a sport suffix, so home with sport type 2 becomes
                // home_baloncesto, while the screen class keeps the bare name.
                putString(
                    FirebaseAnalytics.Param.SCREEN_NAME,
                    String.format(
                        Locale.ROOT,
                        "%s_%s",
                        screenName,
                        sportToString(SettingsHandler.getSportType(it))
                    )
                )
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
            }
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }

    override fun trackCustomEvent(customEvent: CustomEvent) {
        val parameters =
            mutableMapOf<String, String>()
        for (entry in customEvent.params.entries) {
            // A null value becomes an empty string, and a longer one keeps its first 100
            // characters, so a 150-character title is sent cut to 100.
            val paramValue = (entry.value ?: "").take(MAX_PARAM_LENGTH)
            parameters[entry.key] = paramValue
        }
        val bundle = parameters.toBundle()
        mFirebaseAnalytics.logEvent(customEvent.eventName, bundle)
    }

    override fun setUserId(userId: String) {
        mFirebaseAnalytics.setUserId(userId)
    }

    /**
     * Each resume replaces the reference, so the most recently resumed activity is the one
     * trackScreen reads.
     */
    override fun onActivityResumed(activity: Activity) {
        mCurrentActivityRef = WeakReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    companion object {

        private const val MAX_PARAM_LENGTH = 100

        private const val SPORT_FOOTBALL = "futbol";
        private const val SPORT_BASKET = "baloncesto";
        private const val SPORT_WOMENFOOTBALL = "futbolFemenino";

        /**
         * Sport type codes 1 to 3 map to these names, and any other code gives null.
         */
        private fun sportToString(sportType: Int) = when (sportType) {
            1 -> SPORT_FOOTBALL
            2 -> SPORT_BASKET
            3 -> SPORT_WOMENFOOTBALL
            else -> null
        }
    }
}
