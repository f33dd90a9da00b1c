/*
 * Opens a TLS socket to the host and port of a URL and exposes it through SocketConnection. The
 * constructor rewrites an ssl: or tls: scheme to http: so java.net.URL can parse it, then creates
 * the socket from the SSLUtil factory. When that socket is an SSLSocket, the constructor forces
 * the handshake and checks the hostname before returning. Stream, address and option methods all
 * use the one socket field, which close releases and nulls.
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
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

public class AndroidSecureSocketConnection implements SocketConnection {

    protected Socket connection;
    
    public AndroidSecureSocketConnection(String url) throws MalformedURLException, IOException {
        this(new URL(url.replaceFirst("ssl:", "http:").replace("tls:","http:")));
    }

    public AndroidSecureSocketConnection(URL url) throws IOException {
        String host = url.getHost();
        // This is -1 when the URL has no explicit port, which socket creation rejects, so the URL
        // must name one.
        int port = url.getPort();
       
        try {
        	SocketFactory sslSF = SSLUtil.getSocketFactory(true);
		
        	connection = sslSF.createSocket(host, port);
        	if (connection instanceof SSLSocket) {
        		SSLSocket sslSocket = (SSLSocket)connection;
        		try {
        			// Handshaking here makes TLS failures surface in the constructor, not on the
        			// first read, and yields the session for the hostname check.
        			sslSocket.startHandshake();
        		} catch (IOException e) {
        			// Close errors are ignored so that the handshake exception is the one
        			// rethrown.
        			try { sslSocket.close(); } catch (IOException ignored) { }
        			connection = null;
        			throw e;
        		}
        		// The certificate must match the requested host; on a mismatch the socket is
        		// closed and SSLPeerUnverifiedException, an IOException, is thrown.
        		if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSocket.getSession())) {
        			sslSocket.close();
        			connection = null;
        			throw new SSLPeerUnverifiedException("Host name verification failed for " + host);
        		}
        	}

		} catch (KeyManagementException e) {
			IOException ioe = new IOException("Error creating secure connection");
	        ioe.initCause(e);
	        throw ioe;
		} catch (NoSuchAlgorithmException e) {
			IOException ioe = new IOException("Error creating secure connection");
	        ioe.initCause(e);
	        throw ioe;
		}
    }

    public DataInputStream openDataInputStream() throws IOException {
        return new DataInputStream(openInputStream());
    }

    public InputStream openInputStream() throws IOException {
        return connection.getInputStream();
    }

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
     * Codes are 0 no-delay, 1 linger seconds, 2 keep-alive, 3 receive buffer and 4 send buffer.
     * Booleans read as 1 or 0, and any other code throws IllegalArgumentException.
     */
    public int getSocketOption(byte option) throws IllegalArgumentException, IOException {
        int result;

        switch (option) {
            case 0:
                result = (connection.getTcpNoDelay() ? 1 : 0);
                break;
            case 1:
                result = connection.getSoLinger();
                // The socket reports -1 when linger is off; it is mapped to 0 so that 0 means off
                // here and in setSocketOption.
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
                // Value 0 turns linger off; a nonzero value turns it on for that many seconds, and
                // the socket rejects a negative one.
                connection.setSoLinger((value == 0) ? false : true, value);
                break;
            case 2:
                connection.setKeepAlive((value == 0) ? false : true);
                break;
            case 3:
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
