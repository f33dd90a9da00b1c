/*
 * Abstract base fragment that picks up the host's navigation, title and container roles when
 * attached, registers a lifecycle tracker and supplies tracking data for its screen. References
 * captured in onAttach are used later: onViewCreated tells the container the fragment exists,
 * finish asks the container to finish it, and setViewTitle forwards to the host. onActivityCreated
 * turns the platform callback into onViewReady with a restored flag, so subclasses implement
 * onViewReady instead. The tracking name comes from a Trackable annotation on the concrete
 * subclass.
 */
package com.dalnoren.mcclient.MyMadrid.activities

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.dalnoren.mcclient.MyMadrid.insights.internal.NavigationTracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.insights.internal.TrackableScreen
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentContainer
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandlerOwner
import com.dalnoren.mcclient.MyMadrid.notification.PushNotificationConsumer
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.ViewTitleOwner

abstract class RealMadridFragment2(layout: Int)
    : Fragment(layout), TrackableScreen, ViewTitleOwner, PushNotificationConsumer  {

        private var section: String? = null
        private var subSection: String? = null
        private var parameters: String? = null
        /**
         * Stays true until the first onActivityCreated, so a later call on the same instance
         * counts as restored even without a saved bundle.
         */
        private var isFirstTime = true
        /**
         * Each of these three references is null when the host does not implement the matching
         * interface; every use is null-safe, so the fragment runs in any host.
         */
        private var fragmentContainer: FragmentContainer? = null
        private var navigationHandlerOwner: FragmentNavigationHandlerOwner? = null
        private var viewTitleOwnerDelegate: ViewTitleOwner? = null
        private var viewTitle: String? = null
        /**
         * Only counts while the fragment is actually being removed; see
         * isFinishingFromUserInteraction.
         */
        private var isFinishingFromUserInteraction = false

        override fun setFinishingFromUserInteraction(finishingFromUserInteraction: Boolean) {
            isFinishingFromUserInteraction = finishingFromUserInteraction
        }

        override fun isFinishingFromUserInteraction(): Boolean {
            // Both conditions must hold, so a flag set by finish(true) still reads false until the
            // fragment is being removed.
            return isFinishing() && isFinishingFromUserInteraction
        }

        override fun getViewTitle(): String? {
            return viewTitle
        }

        override fun setViewTitle(viewTitle: String?) {
            // Stored locally first, so getViewTitle returns the title even when no host delegate
            // exists.
            this.viewTitle = viewTitle
            viewTitleOwnerDelegate?.setViewTitle(viewTitle)
        }

        /**
         * Resolved on every read, so it is null before onAttach or when the host is not a
         * FragmentNavigationHandlerOwner.
         */
        protected val navigationHandler: FragmentNavigationHandler?
            get() = navigationHandlerOwner?.navigationHandler

        override fun getName(): String? {
            // Reads the annotation from the runtime subclass, so a subclass without Trackable
            // yields a null name.
            val annotation = this.javaClass.getAnnotation(Trackable::class.java)
            return if (annotation != null) annotation.name else null
        }

        override fun getSection(): String? {
            return section
        }

        override fun getSubSection(): String? {
            return subSection
        }

        override fun getParameters(): String? {
            return parameters
        }

        override fun isFinishing(): Boolean {
            return isRemoving
        }

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // Each role is checked separately, so a host may implement any subset of the three
            // interfaces.
            navigationHandlerOwner = if (context is FragmentNavigationHandlerOwner) {
                context
            } else {
                null
            }
            viewTitleOwnerDelegate = if (context is ViewTitleOwner) {
                context
            } else {
                null
            }
            fragmentContainer = if (context is FragmentContainer) {
                context
            } else {
                null
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            this.lifecycle.addObserver(NavigationTracker)
        }

        /**
         * Final so a subclass cannot skip the container notification; subclass setup belongs in
         * onViewReady.
         */
        final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            fragmentContainer?.onFragmentCreated(this)
        }

        /** Wrapper method of onActivityCreated to include the restoration state  */
        final override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            // The first creation without state gives isRestored false; any later call, or a call
            // with a saved bundle after recreation, gives true.
            this.onViewReady(savedInstanceState, !isFirstTime || savedInstanceState != null)
            // Cleared only after the callback, so the first onViewReady still sees first-time
            // state.
            this.isFirstTime = false
        }

        /** Similar to onActivityCreated but in this case checking if the Fragment is restoring  */
        abstract fun onViewReady(savedInstanceState: Bundle?, isRestored: Boolean)

        @JvmOverloads
        protected fun finish(trackBackEvent: Boolean = true) {
            // The flag is recorded before the container is asked; finish(false) marks the exit as
            // not user-driven, and with no container nothing beyond the flag happens.
            setFinishingFromUserInteraction(trackBackEvent)
            fragmentContainer?.onFragmentRequestedToFinish()
        }

        /**
         * Always true here; the method is open so a subclass can override it.
         */
        override fun isTrackingEnabled(): Boolean {
            return true
        }

        /**
         * If possible this method should be overridden to directly handle the push notification.
         * @param pushNotification [PushNotification]
         * @return status of consuming the push notification. returns true if the consuming was successful. Otherwise, returns false.
         */
        override fun consumeNotification(pushNotification: PushNotification): Boolean {
            return false
        }
}
