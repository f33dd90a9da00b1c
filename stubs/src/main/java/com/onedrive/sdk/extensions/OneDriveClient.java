// Stand-in for the OneDrive SDK (com.onedrive.sdk), which no registry serves. The Microsoft account
// sign-in service it talks to cannot be reached here: signing in fails, so no client is built.
package com.onedrive.sdk.extensions;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.onedrive.sdk.concurrency.ICallback;
import com.onedrive.sdk.core.ClientException;
import com.onedrive.sdk.core.IClientConfig;

public final class OneDriveClient {
    static final String NOT_AVAILABLE = "Microsoft account sign-in is not available here";

    private OneDriveClient() {
    }

    public static class Builder {
        private IClientConfig config;

        public Builder fromConfig(IClientConfig config) {
            this.config = config;
            return this;
        }

        /** Signs in and answers on the main thread; here sign-in always fails. */
        public void loginAndBuildClient(Activity activity, final ICallback<IOneDriveClient> callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.failure(new ClientException(NOT_AVAILABLE));
                }
            });
        }
    }
}
