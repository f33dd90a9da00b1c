/*
 * Receives StadiumVisionHandler's flags and reason when registered and after each state update.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket.svm;

public interface StadiumVisionStateListener {

    public void onStateChanged(boolean serverUp, boolean videoUp, boolean dataUp, int stateReason);

}
