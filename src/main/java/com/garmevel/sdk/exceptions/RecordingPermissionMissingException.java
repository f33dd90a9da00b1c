package com.garmevel.sdk.exceptions;

/**
 * Thrown when the application may not record audio.
 */
public class RecordingPermissionMissingException extends Exception {

    private static final long serialVersionUID = 1L;

    public RecordingPermissionMissingException() {
        super();
    }

    public RecordingPermissionMissingException(String message) {
        super(message);
    }
}
