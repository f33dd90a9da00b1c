package com.garmevel.sdk.exceptions;

/**
 * Thrown when a tone is to be played a number of times that is not positive.
 */
public class InvalidIterationsException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidIterationsException() {
        super();
    }

    public InvalidIterationsException(String message) {
        super(message);
    }
}
