/*
 * Adapts java.net.HttpURLConnection to the HttpConnection interface. When the URL is HTTPS, the
 * constructor installs the SSLUtil socket factory and a delegating hostname verifier, then enables
 * both input and output. Every other method forwards to the wrapped connection or its URL. Request
 * method and properties must therefore be set before any stream or response getter connects. close
 * disconnects and drops the reference, and no method may be called after it.
 */
package com.dalnoren.mcclient.protocol.transport;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AndroidHTTPConnection  implements HttpConnection {

    /**
     * Null after close, so any later call throws NullPointerException.
     */
    protected HttpURLConnection connection;

    public AndroidHTTPConnection(String url) throws MalformedURLException, IOException {
        // java.net.URL throws MalformedURLException on bad syntax or an unknown scheme.
        this(new URL(url));
    }

    public AndroidHTTPConnection(URL url) throws IOException {
        connection = (HttpURLConnection)url.openConnection();
        try {
        	// Only HTTPS connections get TLS settings; plain HTTP goes straight to enabling input
        	// and output.
        	if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection httpsConnection = (HttpsURLConnection)connection;
                httpsConnection.setSSLSocketFactory(SSLUtil.getSocketFactory(true));

                
                // Looks up the platform default verifier on every check rather than capturing it
                // now, so the default in force at handshake time decides.
                HostnameVerifier hostnameVerifier = new HostnameVerifier() {
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                };
               
                httpsConnection.setHostnameVerifier(hostnameVerifier);
                
            }
		} catch (KeyManagementException e) {
			// Both security exceptions are wrapped into IOException with the original as cause, so
			// callers handle only IOException.
			IOException ioe = new IOException("Error creating secure connection");
	        ioe.initCause(e);
	        throw ioe;
		} catch (NoSuchAlgorithmException e) {
			IOException ioe = new IOException("Error creating secure connection");
	        ioe.initCause(e);
	        throw ioe;
		}

        connection.setDoInput(true);
		// Output must be enabled before connecting or openOutputStream fails, which is why it is
		// set here in the constructor.
		connection.setDoOutput(true);
    }

    public DataInputStream openDataInputStream() throws IOException {
        return new DataInputStream(openInputStream());
    }

    public InputStream openInputStream() throws IOException {
        // Sends the request if it has not been sent yet, and throws for HTTP error statuses.
        return connection.getInputStream();
    }

    public void close() throws IOException {
        connection.disconnect();
        connection = null;
    }

    public DataOutputStream openDataOutputStream() throws IOException {
        return new DataOutputStream(openOutputStream());
    }

    public OutputStream openOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    public long getDate() throws IOException {
        return connection.getDate();
    }

    public long getExpiration() throws IOException {
        return connection.getExpiration();
    }

    public String getFile() {
        return connection.getURL().getFile();
    }

    public String getHeaderField(String name) throws IOException {
        return connection.getHeaderField(name);
    }

    /**
     * Returns the value of the n-th header, or null once n runs past the last one.
     */
    public String getHeaderField(int n) throws IOException {
        return connection.getHeaderField(n);
    }

    public long getHeaderFieldDate(String name, long def) throws IOException {
        return connection.getHeaderFieldDate(name, def);
    }

    public int getHeaderFieldInt(String name, int def) throws IOException {
        return connection.getHeaderFieldInt(name, def);
    }

    public String getHeaderFieldKey(int n) throws IOException {
        return connection.getHeaderFieldKey(n);
    }

    public String getHost() {
        return connection.getURL().getHost();
    }

    public long getLastModified() throws IOException {
        return connection.getLastModified();
    }

    /**
     * Returns -1 when the URL names no explicit port.
     */
    public int getPort() {
        return connection.getURL().getPort();
    }

    public String getProtocol() {
        return connection.getURL().getProtocol();
    }

    public String getQuery() {
        return connection.getURL().getQuery();
    }

    public String getRef() {
        return connection.getURL().getRef();
    }

    public String getRequestMethod() {
        return connection.getRequestMethod();
    }

    public String getRequestProperty(String key) {
        return connection.getRequestProperty(key);
    }

    /**
     * Also sends the request if it has not been sent yet.
     */
    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    public String getResponseMessage() throws IOException {
        return connection.getResponseMessage();
    }

    public String getURL() {
        return connection.getURL().toExternalForm();
    }

    /**
     * Must come before the connection is made; HttpURLConnection rejects changes afterwards.
     */
    public void setRequestMethod(String method) throws IOException {
        connection.setRequestMethod(method);
    }

    public void setRequestProperty(String key, String value) throws IOException {
        connection.setRequestProperty(key, value);
    }

    public String getEncoding() {
        return connection.getContentEncoding();
    }

    /**
     * The int header value widened to long, which is -1 when the length is unknown.
     */
    public long getLength() {
        return connection.getContentLength();
    }

    public String getType() {
        return connection.getContentType();
    }
    
}
