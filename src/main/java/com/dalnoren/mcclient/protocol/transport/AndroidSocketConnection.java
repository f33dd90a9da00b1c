/*
 * Wraps a plain TCP java.net.Socket as a SocketConnection. The constructor turns a socket URL into
 * an http one so java.net.URL can parse it, then takes the host and port and connects at once.
 * Streams, addresses and socket options all go through that one socket until close nulls it.
 */
package com.dalnoren.mcclient.protocol.transport;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;

public class AndroidSocketConnection implements SocketConnection {

    protected Socket connection;
    
    public AndroidSocketConnection(String url) throws MalformedURLException, IOException {
        this(new URL(url.replaceFirst("socket", "http")));
    }

    public AndroidSocketConnection(URL url) throws IOException {
        String host = url.getHost();
        // This is -1 when the URL has no port, and new Socket rejects that with
        // IllegalArgumentException, so the URL must carry one.
        int port = url.getPort();
        // Connects immediately and blocks until the connection succeeds or fails with an
        // IOException.
        connection = new Socket(host, port);

    }

    public DataInputStream openDataInputStream() throws IOException {
        return new DataInputStream(openInputStream());
    }

    public InputStream openInputStream() throws IOException {
        return connection.getInputStream();
    }

    /**
     * The field is null after close, so every other method then throws NullPointerException.
     */
    public void close() throws IOException {
        connection.close();
        connection = null;
    }

    public DataOutputStream openDataOutputStream() throws IOException {
        return new DataOutputStream(openOutputStream());
    }

    public OutputStream openOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    public String getAddress() throws IOException {
        return connection.getInetAddress().toString();
    }

    public String getLocalAddress() throws IOException {
        return connection.getLocalAddress().toString();
    }

    public int getLocalPort() throws IOException {
        return connection.getLocalPort();
    }

    public int getPort() throws IOException {
        return connection.getPort();
    }

    /**
     * Same codes as setSocketOption: 0 no-delay, 1 linger, 2 keep-alive, 3 receive buffer, 4 send
     * buffer; any other code throws IllegalArgumentException.
     */
    public int getSocketOption(byte option) throws IllegalArgumentException, IOException {
        int result;

        switch (option) {
            case 0:
                result = (connection.getTcpNoDelay() ? 1 : 0);
                break;
            case 1:
                result = connection.getSoLinger();
                // A disabled linger reads -1 and is reported as 0, matching the rule that 0 means
                // off when setting it.
                result = (result != -1) ? result : 0;
                break;
            case 2:
                result = (connection.getKeepAlive() ? 1 : 0);
                break;
            case 3:
                result = connection.getReceiveBufferSize();
                break;
            case 4:
                result = connection.getSendBufferSize();
                break;
            default:
                throw new IllegalArgumentException();
        }
        return result;
    }

    public void setSocketOption(byte option, int value)
                              throws IllegalArgumentException, IOException {

        switch (option) {
            case 0:
                connection.setTcpNoDelay(value == 0 ? false : true);
                break;
            case 1:
                connection.setSoLinger((value == 0) ? false : true, value);
                break;
            case 2:
                connection.setKeepAlive((value == 0) ? false : true);
                break;
            case 3:
                // Buffer sizes are hints to the socket; zero or negative values are rejected with
                // IllegalArgumentException.
                connection.setReceiveBufferSize(value);
                break;
            case 4:
                connection.setSendBufferSize(value);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

}
