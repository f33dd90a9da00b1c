// Stand-in for the vendor EVS video SDK (com.microsoft.evs), which no registry serves.
// Only the members the app calls; the EVS server it talks to cannot be had here.
package com.microsoft.evs.sdk.utils;

import com.microsoft.evs.sdk.network.model.Event;
import com.microsoft.evs.sdk.network.model.Video;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Passes the client's log lines to the app's LoggerI. */
public final class Logger {
    private static LoggerI logger;

    private Logger() {
    }

    public static synchronized void init(LoggerI l) {
        logger = l;
    }

    public static synchronized void clear() {
        logger = null;
    }

    public static synchronized void error(Throwable t) {
        if (logger != null) {
            logger.error(String.valueOf(t));
        }
    }

    public static synchronized void info(String matchShortCode, int count, String events) {
        if (logger != null) {
            Map<String, String> data = new HashMap<>();
            data.put("matchShortCode", matchShortCode);
            data.put("count", String.valueOf(count));
            data.put("events", events);
            logger.info(LogInfoType.GET_EVENTS, data);
        }
    }

    public static synchronized void infoVideos(String idEvent, int count, String videos) {
        if (logger != null) {
            Map<String, String> data = new HashMap<>();
            data.put("idEvent", idEvent);
            data.put("count", String.valueOf(count));
            data.put("videos", videos);
            logger.info(LogInfoType.GET_VIDEO_EVENTS, data);
        }
    }

    public static String getEventsInfo(List<Event> events) {
        StringBuilder sb = new StringBuilder();
        for (Event e : events) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(e.getId());
        }
        return sb.toString();
    }

    public static String getVideosInfo(List<Video> videos) {
        StringBuilder sb = new StringBuilder();
        for (Video v : videos) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(v.getId());
        }
        return sb.toString();
    }
}
