/*
 * Adds to Connection the opening of the outgoing byte stream, either raw or wrapped as a
 * DataOutputStream for typed writes.
 */
package com.dalnoren.mcclient.protocol.transport;

import com.dalnoren.mcclient.protocol.Connection;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public interface OutputConnection extends Connection {
    DataOutputStream openDataOutputStream() throws IOException;
    OutputStream openOutputStream() throws IOException;
}
