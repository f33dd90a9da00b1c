package com.garmevel.sdk.exceptions;

/**
 * Thrown when there is no valid tone to play.
 */
public class InvalidToneException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidToneException() {
        super();
    }

    public InvalidToneException(String message) {
        super(message);
    }
}
