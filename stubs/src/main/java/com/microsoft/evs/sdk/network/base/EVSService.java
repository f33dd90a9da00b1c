// Stand-in for the vendor EVS video SDK (com.microsoft.evs), which no registry serves.
// Only the members the app calls; the EVS server it talks to cannot be had here.
package com.microsoft.evs.sdk.network.base;

import android.os.Handler;
import android.os.Looper;

import com.microsoft.evs.sdk.network.model.Location;
import com.microsoft.evs.sdk.network.model.internal.Event;
import com.microsoft.evs.sdk.network.model.internal.Publication;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The EVS client. The EVS server cannot be reached here: there is no match data and no event. */
public final class EVSService {
    private static EVSService instance;
    private final String url;
    private final MatchEventHandler matchEventHandler = new MatchEventHandler();

    private EVSService(String url) {
        this.url = url;
    }

    public static synchronized void init(String url) {
        instance = new EVSService(url);
    }

    public static synchronized EVSService getInstance() {
        return instance;
    }

    public MatchEventHandler getMatchEventHandler() {
        return matchEventHandler;
    }

    public final class MatchEventHandler {
        /** The base URL of the match's videos; empty, since the server cannot be reached. */
        public String initMatchData(Date matchDate, Location from) {
            return "";
        }

        public String getMatchShortCode() {
            return null;
        }

        /** The match's publications; null marks the load as failed. */
        public List<Publication> getMatchEvents() {
            return null;
        }

        public Call<Event> getEvent(String idEvent, final EVSListener<Event> listener) {
            final UnavailableCall<Event> call = new UnavailableCall<>(url + idEvent);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!call.isCanceled()) {
                        listener.onError(new IOException("EVS server not available here"));
                    }
                }
            });
            return call;
        }
    }

    private static final class UnavailableCall<T> implements Call<T> {
        private final String url;
        private volatile boolean canceled;
        private boolean executed;

        UnavailableCall(String url) {
            this.url = url;
        }

        @Override
        public Response<T> execute() throws IOException {
            executed = true;
            throw new IOException("EVS server not available here");
        }

        @Override
        public void enqueue(Callback<T> callback) {
            executed = true;
            callback.onFailure(this, new IOException("EVS server not available here"));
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
            return new UnavailableCall<>(url);
        }

        @Override
        public Request request() {
            return new Request.Builder().url(url).build();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
