package com.dalnoren.mcclient.MyMadrid.utils.model;

import java.io.Serializable;

/**
 * One video of the list MultipleVideoPlayerActivity plays from its "videoUrls" extra: the url it
 * plays and the name it reports to tracking.
 */
public class VideoHelper implements Serializable {

    private final String url;
    private final String videoName;

    public VideoHelper(String url, String videoName) {
        this.url = url;
        this.videoName = videoName;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoName() {
        return videoName;
    }
}
