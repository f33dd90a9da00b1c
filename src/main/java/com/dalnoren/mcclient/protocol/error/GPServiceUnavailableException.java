/*
 * Protocol error whose only constructor requires a detail message, passed to the base class.
 */
package com.dalnoren.mcclient.protocol.error;

public class GPServiceUnavailableException extends GProtocolException {

    public GPServiceUnavailableException(String errorMessage) {
        super(errorMessage);
    }

}
