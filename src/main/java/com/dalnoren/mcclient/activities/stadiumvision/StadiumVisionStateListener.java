package com.dalnoren.mcclient.activities.stadiumvision;

/*
 * This interface is used to declare any activity (usually it is a Fragment) interested in
 * knowing when the stadium vision state has changed
 */
public interface StadiumVisionStateListener {
    
    /*
     * Notifies a server state which includes:
     * - serverUp: if the stadium server is reachable
     * - videoUp: if video streaming is available
     * - staticVideoUp: if static video is available
     * - dataUp: if server event data is available
     * - errDescr: in case serverUp is false so that the UI can show the corresponding error description
     */
    void onStateChanged(boolean serverUp, boolean videoUp,
            boolean staticVideoUp, boolean dataUp, boolean streamingUp, int errDescr);
}
