// Stand-in for Twitter Kit for Android (com.twitter.sdk.android), which no registry serves any
// more. Only the members the app calls. A plain stand-in: signing in and the API calls answer
// "not available here" (the service cannot be had); the composer is a plain share intent.
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A call to the Twitter API, which cannot be reached here: it fails with "not available here",
 * on the main thread when enqueued.
 */
final class UnavailableCall<T> implements Call<T> {
    static final String NOT_AVAILABLE = "not available here";
    private boolean executed;
    private volatile boolean canceled;

    @Override
    public Response<T> execute() throws IOException {
        executed = true;
        throw new IOException(NOT_AVAILABLE);
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        executed = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!canceled) {
                callback.onFailure(this, new IOException(NOT_AVAILABLE));
            }
        });
    }

    @Override
    public boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public Call<T> clone() {
        return new UnavailableCall<>();
    }

    @Override
    public Request request() {
        return new Request.Builder().url("https://api.twitter.com/").build();
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }
}
