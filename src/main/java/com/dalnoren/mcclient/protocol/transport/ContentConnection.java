/*
 * Stream connection that also reports the content's encoding, length and type.
 */
package com.dalnoren.mcclient.protocol.transport;

public interface ContentConnection extends StreamConnection {
    String getEncoding();
    long getLength();
    String getType();    
}
