package com.dalnoren.mcclient.protocol;

import java.io.IOException;

/**
 * Thrown when a connection target was not found
 */
public class ConnectionNotFoundException extends IOException {
    
    /**
     * Extends IOException, so any handler catching IOException also receives this.
     */
    public ConnectionNotFoundException() { }
    
    public ConnectionNotFoundException(String msg) {
        super(msg);
    }
}
