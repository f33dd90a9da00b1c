/*
 * Combines input and output stream access into one two-way connection type.
 */
package com.dalnoren.mcclient.protocol.transport;

public interface StreamConnection extends InputConnection, OutputConnection {
    
}
