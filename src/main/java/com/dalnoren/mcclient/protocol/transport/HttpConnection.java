package com.dalnoren.mcclient.protocol.transport;

import java.io.IOException;

/**
 * An HTTP request and its response: request method and headers are set before the streams are
 * opened; the response code and header fields are read after.
 */
public interface HttpConnection extends ContentConnection {
    long getDate() throws IOException;
    long getExpiration() throws IOException;
    String getFile();
    String getHeaderField(String name) throws IOException;
    String getHeaderField(int n) throws IOException;
    long getHeaderFieldDate(String name, long def) throws IOException;
    int getHeaderFieldInt(String name, int def) throws IOException;
    String getHeaderFieldKey(int n) throws IOException;
    String getHost();
    long getLastModified() throws IOException;
    int getPort();
    String getProtocol();
    String getQuery();
    String getRef();
    String getRequestMethod();
    String getRequestProperty(String key);
    int getResponseCode() throws IOException;
    String getResponseMessage() throws IOException;
    String getURL();
    void setRequestMethod(String method) throws IOException;
    void setRequestProperty(String key, String value) throws IOException;
}
