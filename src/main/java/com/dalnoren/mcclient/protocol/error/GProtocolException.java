/*
 * Abstract checked base for the protocol error types here, offering no-message, message-only and
 * message-with-cause constructors.
 */
package com.dalnoren.mcclient.protocol.error;

public abstract class GProtocolException extends Exception{

    public GProtocolException(){
        super();
    }
    
    public GProtocolException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
    
    public GProtocolException(String detailMessage) {
        super(detailMessage);
    }

}
