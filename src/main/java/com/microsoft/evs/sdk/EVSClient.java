/*
 * Polls a match's video event feed, reports the visible events to one listener, and turns one
 * event's video assets into MP4 links. init checks its arguments, builds the singleton and starts
 * polling: mTask runs LoadEventsTask off the main thread, which first resolves the video base URL
 * for the match and then loads and sorts the publications into events. After each run
 * updateRefresh schedules the next one, sooner if setup failed, and the notify flag limits
 * delivery to the first load and to lists that changed. cancelRefresh and destroy stop the cycle.
 */
package com.microsoft.evs.sdk;

import android.os.AsyncTask;
import android.os.Handler;

import com.microsoft.evs.sdk.network.base.EVSInterface;
import com.microsoft.evs.sdk.network.base.EVSListener;
import com.microsoft.evs.sdk.network.base.EVSService;
import com.microsoft.evs.sdk.network.model.Event;
import com.microsoft.evs.sdk.network.model.Location;
import com.microsoft.evs.sdk.network.model.Video;
import com.microsoft.evs.sdk.network.model.internal.Publication;
import com.microsoft.evs.sdk.network.model.internal.VideoAsset;
import com.microsoft.evs.sdk.utils.Logger;
import com.microsoft.evs.sdk.utils.LoggerI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class EVSClient {

    /**
     * Retry delay in milliseconds, used while the base URL or the event list is missing.
     */
    private final static int REFRESH_TIME_ERROR = 60000;

    private Date matchDate = null;
    private EVSInterface listener = null;
    private static EVSClient instance;

    private Handler mRefreshHandler;
    /**
     * Polling interval in seconds; zero or less stops the loop after the first successful load.
     */
    private int refreshTime = -1;
    /**
     * Prefix for every video URL, resolved by the background task and kept ending with "/".
     */
    private String videoBaseUrl = "";
    private boolean isRunning = false;
    /**
     * Starts true so the first successful load is always reported; reset after each delivery.
     */
    private boolean notify = true;
    /**
     * Task of the current poll; mTask checks it so a new load starts only after the previous one
     * has finished.
     */
    private LoadEventsTask loadAsync = null;
    private Location from;

    /**
     * Newest date first, with null publications or missing dates last; e.g. 10:05, null, 10:00
     * sorts to 10:05, 10:00, null.
     */
    private Comparator<Publication> publicationComparator = new Comparator<Publication>() {
        @Override
        public int compare(Publication pub1, Publication pub2) {
            boolean missing1 = pub1 == null || pub1.getDate() == null;
            boolean missing2 = pub2 == null || pub2.getDate() == null;
            if (missing1 || missing2)
                return missing1 == missing2 ? 0 : (missing1 ? 1 : -1);

            return pub2.getDate().compareTo(pub1.getDate());
        }
    };

    /**
     * Events from the last load, compared with the next load to decide whether to notify.
     */
    private List<Event> lastEvents = new ArrayList<>();

    /**
     * False when the last load got no publication list; this makes initOK fail so the short retry
     * delay is used.
     */
    private boolean eventsOK = true;

    /**
     * Handle of the latest video request, cancelled when a new one starts or on cancelRefresh.
     */
    private Call callVideosEvent;

    private EVSClient(Location from, Date matchDate, LoggerI logger, int refreshTime, EVSInterface listener) {
        this.from = from;
        this.matchDate = matchDate;
        this.refreshTime = refreshTime;
        this.listener = listener;
        this.lastEvents = new ArrayList<>();
        this.mRefreshHandler = new Handler();
        Logger.init(logger);
    }

    /**
     * A missing trailing "/" is added to the URL; a new instance replaces any earlier one and
     * begins polling at once.
     */
    public static void init(String url, Location from, Date matchDate, LoggerI logger, int refreshTime, EVSInterface listener) {
        if (url == null || url.isEmpty())
            throw new IllegalArgumentException("url can not be null or empty, and has to end with /");

        if (matchDate == null)
            throw new IllegalArgumentException("matchDate can not be null");

        if (listener == null)
            throw new IllegalArgumentException("listener is null, you will not be notified of events");

        if (from == null)
            throw new IllegalArgumentException("must specify from value");
        if (!url.endsWith("/"))
            url += "/";

        instance = new EVSClient(from, matchDate, logger, refreshTime, listener);
        EVSService.init(url);
        instance.start();
    }

    public static EVSClient getInstance() {
        return instance;
    }

    /**
     * Example: with refreshTime 30 and setup complete, the next run comes 30000 ms later; with
     * refreshTime 0 the loop ends and isRunning goes false, so refresh can start it again.
     */
    private void updateRefresh() {
        if (!initOK()) //hay algun problema, reintentar antes
            mRefreshHandler.postDelayed(mTask, REFRESH_TIME_ERROR); //cada 1 minuto si falla algo
        else {
            if (refreshTime > 0) {
                mRefreshHandler.postDelayed(mTask, refreshTime * 1000);
            } else {
                isRunning = false;
            }
        }
    }

    /**
     * Setup counts as done only once the base URL is known and the latest event fetch returned a
     * list.
     */
    private boolean initOK() {
        return videoBaseUrl != null && !videoBaseUrl.isEmpty()
                && eventsOK;
    }

    private void start() {
        isRunning = true;
        mRefreshHandler.post(mTask);
    }

    /**
     * Afterwards getInstance returns null and a new init is needed.
     */
    public void destroy() {
        cancelRefresh();
        Logger.clear();
        listener = null;
        instance = null;
    }

    /**
     * Runs on the background thread. Keeps publications that are not hidden (a null flag counts as
     * visible) and have at least one video asset, in date order; notify is raised when a kept
     * event is absent from the last list, as judged by Event's equals.
     */
    private List<Event> getMatchEvents() {
        List<Event> eventos = new ArrayList<>();
        List<Publication> publications = EVSService.getInstance().getMatchEventHandler().getMatchEvents();

        if (publications != null) {
            Collections.sort(publications, publicationComparator);

            for (Publication publication : publications) {
                boolean hidden = publication.getHidden() != null && publication.getHidden();

                if (!hidden && publication.getVideoAssetsCount() != null
                        && publication.getVideoAssetsCount() > 0) {

                    Event event = new Event();
                    event.setDate(publication.getDate());
                    event.setId(publication.getId());
                    event.setTitle(publication.getMetadata() != null ? publication.getMetadata().getTitle() : null);
                    event.setUpdateDate(publication.getUpdateDate());

                    eventos.add(event);

                    if (!lastEvents.contains(event))
                        notify = true;
                }
            }

            // Catches removals that the contains check above cannot see.
            if (lastEvents.size() != eventos.size()) {
                notify = true;
            }

            lastEvents = eventos;
            eventsOK = true;
        } else
            eventsOK = false;

        return eventos;
    }

    public void getVideosEventMatch(final String idEvent, final EVSListener<List<Video>> listener) {
        //terminamos el anterior si hay
        if (callVideosEvent != null)
            callVideosEvent.cancel();

        // Results go to the listener parameter, which shadows the field, so only this caller is
        // answered.
        callVideosEvent = EVSService.getInstance().getMatchEventHandler().getEvent(idEvent, new EVSListener<com.microsoft.evs.sdk.network.model.internal.Event>() {
            @Override
            public void onResponse(com.microsoft.evs.sdk.network.model.internal.Event response) {
                // Only assets marked available with a non-empty MP4 stadium rendition become
                // videos.
                List<Video> videos = new ArrayList<>();

                if (response != null && response.getVideoAssets() != null) {
                    for (VideoAsset vasset : response.getVideoAssets()) {
                        boolean available = vasset.getAvailable() != null && vasset.getAvailable();

                        if (available && vasset.getRenditions() != null
                                && vasset.getRenditions().getMp4Stadium() != null
                                && !vasset.getRenditions().getMp4Stadium().isEmpty()) {

                            Video video = new Video();
                            video.setId(vasset.getId());
                            video.setCamera(vasset.getRecorderShortCode());
                            // Rendition "abc" gives the base URL followed by "abc.mp4".
                            video.setVideoUrl(videoBaseUrl +
                                    vasset.getRenditions().getMp4Stadium() + ".mp4");
                            videos.add(video);
                        }
                    }
                }

                if (listener != null) {
                    Logger.infoVideos(idEvent, videos.size(), Logger.getVideosInfo(videos));
                    listener.onResponse(videos);
                }
            }

            @Override
            public void onError(Throwable t) {
                Logger.error(t);
                if (listener != null)
                    listener.onError(t);
            }
        });
    }

    /**
     * Does nothing while polling is active, so repeated calls never start parallel loops.
     */
    public void refresh() {
        if (!isRunning) {
            start();
        }
    }

    public void cancelRefresh() {
        if (mRefreshHandler != null)
            mRefreshHandler.removeCallbacks(mTask);

        // A cancelled AsyncTask skips onPostExecute, so no further refresh is scheduled from it.
        if (loadAsync != null)
            loadAsync.cancel(true);

        if (callVideosEvent != null)
            callVideosEvent.cancel();

        isRunning = false;
    }


    private Runnable mTask = new Runnable() {
        @Override
        public void run() {
            // If the previous load is still running, no new task starts and the next run is only
            // rescheduled.
            if (loadAsync == null || loadAsync.getStatus() == AsyncTask.Status.FINISHED)
                loadAsync = (LoadEventsTask) new LoadEventsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                updateRefresh();
        }
    };


    private class LoadEventsTask extends AsyncTask<Void, Void, List<Event>> {

        @Override
        protected List<Event> doInBackground(Void... voids) {
            // Resolved only until it is non-empty, so later runs skip initMatchData.
            if (videoBaseUrl == null || videoBaseUrl.isEmpty()) {
                videoBaseUrl = EVSService.getInstance().getMatchEventHandler()
                        .initMatchData(matchDate, from);
                if (!videoBaseUrl.isEmpty()) {
                    if (!videoBaseUrl.endsWith("/"))
                        videoBaseUrl = videoBaseUrl + "/";
                }
            }

            // Without a base URL null is returned, which onPostExecute does not deliver and initOK
            // treats as a failure.
            if (videoBaseUrl != null && !videoBaseUrl.isEmpty()) {
                return getMatchEvents();
            } else
                return null;
        }

        @Override
        protected void onPostExecute(List<Event> events) {
            // Delivered only when something changed since the last delivery and a listener is
            // still set.
            if (notify && listener != null && events != null) {
                notify = false;
                Logger.info(
                        EVSService.getInstance().getMatchEventHandler().getMatchShortCode(),
                        events.size(), Logger.getEventsInfo(events));
                listener.onEvents(events);
            }

            // Runs after every load, successful or not, to keep the cycle going.
            updateRefresh();
        }
    }
}
