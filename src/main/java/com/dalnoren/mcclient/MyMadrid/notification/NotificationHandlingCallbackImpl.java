/*
 * Routes a tapped notification by its navigation id, either to content already on screen or to a
 * new screen. For "CHAT", "MEDALS" and "COINS" it first asks the main activity whether the
 * matching fragment tag is on top. If it is, the extras go to that fragment's
 * checkNotificationsExtras, so the same screen is not pushed twice. "MATCHAREA" uses the static
 * NavigationHandler.navigateTo, and every other id uses the singleton's navigateToView.
 */
package com.dalnoren.mcclient.MyMadrid.notification;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalnoren.mcclient.MyMadrid.activities.RealMadridMainActivity;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;

/**
 * Navigates to the screen a notification points to, or hands its extras to the fragment already on top.
 */

public class NotificationHandlingCallbackImpl implements NotificationHandler.NotificationHandlingCallback {

    private RealMadridMainActivity activity;

    public NotificationHandlingCallbackImpl(RealMadridMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void navigateToScreen(@Nullable String navigationId, @Nullable Bundle extraData) {
        // A null navigation id does nothing, so a notification without a target opens no screen.
        if (navigationId != null) {
            switch (navigationId) {
                case "CHAT":
                    // Chat notifications are matched against the "social_profile" tag rather than
                    // "CHAT". The null check on getTopFragment guards the call if the tag matches
                    // but no fragment is returned.
                    if (activity.isFragmentOnTop("social_profile") && activity.getTopFragment() != null) {
                        activity.getTopFragment().checkNotificationsExtras(extraData);
                    } else {
                        NavigationHandler.getInstance().navigateToView(activity, navigationId, extraData);
                    }
                    break;
                case "MEDALS":
                    if (activity.isFragmentOnTop("MEDALS") && activity.getTopFragment() != null) {
                        activity.getTopFragment().checkNotificationsExtras(extraData);
                    } else {
                        NavigationHandler.getInstance().navigateToView(activity, navigationId, extraData);
                    }
                    break;
                case "COINS":
                    if (activity.isFragmentOnTop("COINS") && activity.getTopFragment() != null) {
                        activity.getTopFragment().checkNotificationsExtras(extraData);
                    } else {
                        NavigationHandler.getInstance().navigateToView(activity, navigationId, extraData);
                    }
                    break;
                case "MATCHAREA":
                    NavigationHandler.navigateTo(activity, navigationId, extraData);
                    break;
                default:
                    NavigationHandler.getInstance().navigateToView(activity, navigationId, extraData);
                    break;
            }
        }
    }
}
