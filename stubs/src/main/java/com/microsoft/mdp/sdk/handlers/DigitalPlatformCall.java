// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.handlers;

import android.os.Handler;
import android.os.Looper;

import com.microsoft.mdp.sdk.base.Cancelable;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.service.ImageResponseListener;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.UUID;

/**
 * One call to the platform. The platform cannot be reached here, so each call answers the listeners
 * among its arguments with onError on the main thread, unless it was cancelled first.
 */
public final class DigitalPlatformCall implements Cancelable {
    public static final int ERROR_NOT_AVAILABLE = -1;
    public static final String NOT_AVAILABLE = "not available here";
    private final String id = UUID.randomUUID().toString();
    private volatile boolean cancelled;

    private DigitalPlatformCall() {
    }

    public static DigitalPlatformCall unavailable(final Object[] args) {
        final DigitalPlatformCall call = new DigitalPlatformCall();
        ServiceHandler.addTask(call.id, call);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ServiceHandler.removeTask(call.id);
                if (call.cancelled) {
                    return;
                }
                DigitalPlatformClientException error = new DigitalPlatformClientException(ERROR_NOT_AVAILABLE, NOT_AVAILABLE);
                for (Object arg : args) {
                    if (arg instanceof ServiceResponseListener) {
                        ((ServiceResponseListener<?>) arg).onError(error);
                    } else if (arg instanceof ImageResponseListener) {
                        ((ImageResponseListener) arg).onError(error);
                    }
                }
            }
        });
        return call;
    }

    public String getId() {
        return id;
    }

    @Override
    public void cancel() {
        cancelled = true;
        ServiceHandler.removeTask(id);
    }
}
