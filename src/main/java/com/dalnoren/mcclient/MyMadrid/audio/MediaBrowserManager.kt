/*
 * Connects an activity to MediaPlaybackService through a media browser and exposes playback
 * control once the connection is made. connect() starts the asynchronous connection. onConnected
 * then builds a media controller from the session token, attaches it to the activity, registers
 * for playback-state updates and creates the PlaybackController. Each state change is mapped by
 * PlaybackStateMapper and passed to onStateChanged, while connection outcomes go to
 * onConnectionStatus. disconnect() unregisters the controller callback before closing the browser.
 */
package com.dalnoren.mcclient.MyMadrid.audio

import android.app.Activity
import android.content.ComponentName
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

class MediaBrowserManager(
  private val activity: Activity,
  private val onStateChanged: (PlaybackState) -> Unit,
  private val onConnectionStatus: (ConnectionStatus) -> Unit = {}
) {
  private val playbackStateMapper = PlaybackStateMapper()

  private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
    override fun onConnected() {
      // Every connection outcome clears the flag that connect() set, so isConnectedOrConnecting
      // stops reporting a pending attempt.
      isConnecting = false
      val mediaController = MediaControllerCompat(activity, mediaBrowser.sessionToken)
      MediaControllerCompat.setMediaController(activity, mediaController)
      mediaController.registerCallback(controllerCallback)
      _playbackController = PlaybackControllerImpl(mediaController)
      onConnectionStatus(ConnectionStatus.Connected)
    }

    override fun onConnectionSuspended() {
      isConnecting = false
      onConnectionStatus(ConnectionStatus.Suspended)
    }

    override fun onConnectionFailed() {
      isConnecting = false
      onConnectionStatus(ConnectionStatus.Failed)
    }
  }

  private val controllerCallback = object : MediaControllerCompat.Callback() {
    override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
      onStateChanged(playbackStateMapper(state.state))
    }
  }

  private val mediaBrowser: MediaBrowserCompat = MediaBrowserCompat(
    activity,
    ComponentName(activity, MediaPlaybackService::class.java),
    connectionCallback,
    null // optional Bundle
  )

  private var _playbackController: PlaybackController? = null

  private var isConnecting = false

  val playbackController: PlaybackController?
    get() = _playbackController

  // True from connect() until a connection callback fires, and also whenever the browser itself
  // reports connected.
  val isConnectedOrConnecting: Boolean get() = mediaBrowser.isConnected || isConnecting

  fun connect() {
    isConnecting = true
    mediaBrowser.connect()
  }

  fun disconnect() {
    MediaControllerCompat.getMediaController(activity)?.unregisterCallback(controllerCallback)
    isConnecting = false
    mediaBrowser.disconnect()
  }

  enum class ConnectionStatus {
    Suspended, Failed, Connected;
  }
}
