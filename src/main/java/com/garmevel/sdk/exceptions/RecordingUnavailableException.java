package com.garmevel.sdk.exceptions;

/**
 * Thrown when the microphone cannot be recorded from.
 */
public class RecordingUnavailableException extends Exception {

    private static final long serialVersionUID = 1L;

    public RecordingUnavailableException() {
        super();
    }

    public RecordingUnavailableException(String message) {
        super(message);
    }
}
