package com.dalnoren.mcclient.activities;

/**
 * Defines methods needed for injecting different behaviours when being
 * triggered from activities
 * 
 */
public interface ActivityEventsListenerI {

    /**
     * Will be triggered when the activity stops
     */
    void onActivityStop();

    /**
     * Will be triggered when the activity starts
     */
    void onActivityStart();

    /**
     * Receives the new navigation path. It returns nothing, so a listener cannot change the path.
     */
    void onSendNavigationNotification(String newNavigationPath);

}
