/*
 * Listener with empty handlers for subclasses to override selectively; it keeps the given activity
 * so overrides can act on it.
 */
package com.dalnoren.mcclient.activities;

/**
 * Base listener with empty implementations of the activity events
 * 
 */
public class BaseActivityEventsListener implements ActivityEventsListenerI {

    protected CommonAbstractActivity activity;

    public BaseActivityEventsListener(CommonAbstractActivity activity) {
        this.activity = activity;
    }

    public void onActivityStop() {

    }

    public void onActivityStart() {

    }

    public void onSendNavigationNotification(String newNavigationPath) {

    }

}
