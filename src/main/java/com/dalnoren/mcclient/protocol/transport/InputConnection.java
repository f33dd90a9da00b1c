/*
 * Adds to Connection the opening of the incoming byte stream, either raw or wrapped as a
 * DataInputStream for typed reads.
 */
package com.dalnoren.mcclient.protocol.transport;

import com.dalnoren.mcclient.protocol.Connection;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public interface InputConnection extends Connection {
    DataInputStream openDataInputStream() throws IOException;
    InputStream openInputStream() throws IOException;
}
