package com.dalnoren.mcclient.protocol.transport;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factories for the secure connections, from a TLS context with the platform's key and trust
 * managers. The factory is made once and shared.
 */
public class SSLUtil {

    private static SSLSocketFactory factory;

    public static synchronized SSLSocketFactory getSocketFactory(boolean shared)
            throws KeyManagementException, NoSuchAlgorithmException {
        if (shared && factory != null) {
            return factory;
        }
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        SSLSocketFactory result = context.getSocketFactory();
        if (shared) {
            factory = result;
        }
        return result;
    }
}
