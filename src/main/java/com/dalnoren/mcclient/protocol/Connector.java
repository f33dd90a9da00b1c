package com.dalnoren.mcclient.protocol;

import java.io.IOException;

import com.dalnoren.mcclient.protocol.transport.AndroidHTTPConnection;
import com.dalnoren.mcclient.protocol.transport.AndroidSecureSocketConnection;
import com.dalnoren.mcclient.protocol.transport.AndroidSocketConnection;

/**
 * Opens a connection by the scheme of its address: http/https, socket (plain TCP) or ssl/tls
 * (secure TCP).
 */
public class Connector {

    public static final int READ = 1;
    public static final int WRITE = 2;
    public static final int READ_WRITE = 3;

    public static Connection open(String name, int mode) throws IOException {
        if (name.startsWith("http:") || name.startsWith("https:")) {
            return new AndroidHTTPConnection(name);
        }
        if (name.startsWith("socket:")) {
            return new AndroidSocketConnection(name);
        }
        if (name.startsWith("ssl:") || name.startsWith("tls:")) {
            return new AndroidSecureSocketConnection(name);
        }
        throw new ConnectionNotFoundException(name);
    }
}
