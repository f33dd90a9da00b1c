// Stand-in for the vendor video player library (com.microsoft.rmvideoplayer), which no registry
// serves. Only the members the app calls.
package com.microsoft.rmvideoplayer;

/**
 * The player's controls.
 */
public interface MediaControllerI {

    /**
     * Told when the player enters (true) or leaves (false) full screen.
     */
    interface FullScreenListener {
        void onFullScreen(boolean isFullscreen);
    }
}
