package com.dalnoren.mcclient.MyMadrid.social;

/** Interface used to propagate the result of the google share request*/
public interface GoogleShareListener {

    /** Callback method that notifies whether the user has shared the content in google
     * @param isShared True if the user shared the content
     */
    void onGoogleContentShared(boolean isShared);
}
