package com.dalnoren.mcclient.protocol;

import java.io.IOException;

/**
 * A connection that can be closed
 */
public interface Connection {
    
    /**
     * Closing is the only required operation, and failures surface as IOException.
     */
    public void close() throws IOException;
}
