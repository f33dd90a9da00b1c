package com.garmevel.sdk.exceptions;

/**
 * Thrown when a tone's payload is empty, too long or (for text) not ASCII.
 */
public class InvalidTonePayloadException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidTonePayloadException() {
        super();
    }

    public InvalidTonePayloadException(String message) {
        super(message);
    }
}
