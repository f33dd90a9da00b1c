/*
 * Events for content playback: play, pause, resume, end and error, each without arguments.
 */
package com.dalnoren.mcclient.MyMadrid.videoadvertisements;

public interface VideoPlayerAdCallback {
    void onPlayContent();

    void onPauseContent();

    void onResumeContent();

    void onEndedContent();

    void onErrorContent();
}
