/*
 * A no-op VideoPlayerAdCallback: each content event is ignored, so a subclass can override only
 * the events it needs.
 */
package com.dalnoren.mcclient.MyMadrid.videoadvertisements;

public class SimpleVideoContentCallback implements VideoPlayerAdCallback {
    @Override
    public void onPlayContent() {

    }

    @Override
    public void onPauseContent() {

    }

    @Override
    public void onResumeContent() {

    }

    @Override
    public void onEndedContent() {

    }

    @Override
    public void onErrorContent() {

    }
}
