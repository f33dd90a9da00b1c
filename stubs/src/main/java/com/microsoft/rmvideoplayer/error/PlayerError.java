// Stand-in for the vendor video player library (com.microsoft.rmvideoplayer), which no registry
// serves. Only the members the app calls.
package com.microsoft.rmvideoplayer.error;

/**
 * Why a video could not be played.
 */
public class PlayerError {
    private final String message;

    public PlayerError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
