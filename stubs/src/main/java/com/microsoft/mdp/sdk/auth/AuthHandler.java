// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.auth;

import com.microsoft.mdp.sdk.base.Cancelable;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.handlers.DigitalPlatformCall;

import android.os.Handler;
import android.os.Looper;

/** Sign-in of the platform. Nobody can sign in here: there is no token and no auth data. */
public class AuthHandler {
    public static final String SIGN_OPTION = "SIGN_OPTION";
    public static final String SIGN_IN_OPTION = "SIGN_IN_OPTION";
    public static final String SIGN_UP_OPTION = "SIGN_UP_OPTION";

    /** The signed-in user's auth data; null, since nobody can sign in here. */
    public AuthData getCurrentAuthData() {
        return null;
    }

    public Cancelable getCurrentAuthData(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public String getToken(final AuthListener listener) {
        String id = DigitalPlatformCall.unavailable(new Object[0]).getId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new DigitalPlatformClientException(DigitalPlatformCall.ERROR_NOT_AVAILABLE, "not signed in"));
            }
        });
        return id;
    }

    public String getTokenSync() {
        return null;
    }

    /**
     * Starts the platform's sign-in. Nobody can sign in here: the callback receives no response and
     * the app's own AuthException.LOGIN_FAILED, on the main thread.
     */
    @SuppressWarnings("unchecked")
    public Cancelable login(Object activity, Object language, Object verificationUrl, final Object callback) {
        final DigitalPlatformCall call = DigitalPlatformCall.unavailable(new Object[]{activity, language, verificationUrl});
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback instanceof kotlin.jvm.functions.Function2) {
                    ((kotlin.jvm.functions.Function2<Object, Object, Object>) callback).invoke(null, loginFailed());
                }
            }
        });
        return call;
    }

    /** The AuthException class is the app's own, so it is looked up when sign-in fails. */
    private static Object loginFailed() {
        try {
            java.lang.reflect.Field field = Class.forName("com.microsoft.mdp.sdk.auth.AuthException").getDeclaredField("LOGIN_FAILED");
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
