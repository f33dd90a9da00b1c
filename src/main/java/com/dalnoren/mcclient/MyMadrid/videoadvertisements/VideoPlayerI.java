/*
 * Describes one video surface that plays both ads and content: VideoPlayerController drives it
 * through path, seek and play calls, reads its duration and position, and receives playback events
 * through PlayerCallback.
 */
package com.dalnoren.mcclient.MyMadrid.videoadvertisements;

public interface VideoPlayerI {
  void setVideoPath(String url);
  void seekTo(int position);
  int getDuration();
  int getCurrentPosition();
  void pause();
  void resume();
  boolean isPlaying();
  void playAd();
  void playContent();
  void stopPlayback();
  void addPlayerCallback(PlayerCallback callback);
  void removePlayerCallback(PlayerCallback callback);
  void enablePlaybackControls();
  void disablePlaybackControls();

  interface PlayerCallback {
    void onPlay();
    void onPause();
    void onResume();
    void onCompleted();
    void onError();
  }
}
