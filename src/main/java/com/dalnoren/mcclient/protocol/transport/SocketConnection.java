package com.dalnoren.mcclient.protocol.transport;

import java.io.IOException;

/**
 * A two-way TCP stream with its end points and the socket options (0 no-delay, 1 linger,
 * 2 keep-alive, 3 receive buffer, 4 send buffer).
 */
public interface SocketConnection extends StreamConnection {
    String getAddress() throws IOException;
    String getLocalAddress() throws IOException;
    int getLocalPort() throws IOException;
    int getPort() throws IOException;
    int getSocketOption(byte option) throws IllegalArgumentException, IOException;
    void setSocketOption(byte option, int value) throws IllegalArgumentException, IOException;
}
