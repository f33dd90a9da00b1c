package com.dalnoren.mcclient.protocol;

import com.dalnoren.mcclient.protocol.error.GProtocolException;

/**
 * Receives commands and errors from the protocol
 */
public interface GProtocolListener {
    /**
     * Called when a command is received
     */
    public void processCommand(Command cmd);

    /**
     * Called when an operation on the protocol raises an error
     */
    public void notifyError(GProtocolException gpe);

}
