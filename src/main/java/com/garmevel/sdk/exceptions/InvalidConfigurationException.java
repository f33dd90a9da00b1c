package com.garmevel.sdk.exceptions;

/**
 * Thrown when the SDK is used before getConfiguredInstance has configured it.
 */
public class InvalidConfigurationException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidConfigurationException() {
        super();
    }

    public InvalidConfigurationException(String message) {
        super(message);
    }
}
