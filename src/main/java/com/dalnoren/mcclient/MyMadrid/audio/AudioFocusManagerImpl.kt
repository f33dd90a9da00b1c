/*
 * Requests and releases media playback focus from the platform audio manager through AndroidX
 * compat helpers. A single focus request, built once with media usage and music content
 * attributes, is passed to both the request and abandon calls, so the system sees them as the same
 * request. The system reports focus changes to onFocusChanged. That method maps them to Gain or
 * Loss and forwards them to the listener currently assigned, which by default ignores them.
 */
package com.dalnoren.mcclient.MyMadrid.audio

import android.content.Context
import android.media.AudioManager
import android.media.AudioManager.AUDIOFOCUS_GAIN
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
import android.media.AudioManager.AUDIOFOCUS_REQUEST_GRANTED
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat

class AudioFocusManagerImpl(private val context: Context) : AudioFocusManager {

  /**
   * Resolved on first use, so constructing this class does not touch the system service.
   */
  private val audioManager by lazy {
    context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
  }

  /**
   * Focus request used by [requestAudioFocus] and [abandonAudioFocus].
   */
  private val audioFocusRequest: AudioFocusRequestCompat =
    AudioFocusRequestCompat.Builder(AUDIOFOCUS_GAIN)
      .setOnAudioFocusChangeListener(::onFocusChanged)
      .setAudioAttributes(
        AudioAttributesCompat.Builder()
          .setUsage(AudioAttributesCompat.USAGE_MEDIA)
          .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
          .build()
      ).build()

  override var onFocusChangeListener: (AudioFocusStatus) -> Unit = {}

  /**
   * Request audio focus.
   * Send true if the request is granted, false otherwise
   */
  override fun requestAudioFocus(callback: (Boolean) -> Unit) {
    val res = AudioManagerCompat.requestAudioFocus(audioManager, audioFocusRequest)
    callback(res == AUDIOFOCUS_REQUEST_GRANTED)
  }

  /**
   * Abandon the audio focus after a request.
   */
  override fun abandonAudioFocus() {
    AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocusRequest)
  }

  private fun onFocusChanged(focus: Int) {
    val status = when (focus) {
      AUDIOFOCUS_GAIN -> Gain
      AUDIOFOCUS_LOSS_TRANSIENT -> Loss()
      // Only transient duckable losses set canDuck. Every other code, including a permanent loss,
      // becomes a plain Loss.
      AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> Loss(true)
      else -> Loss()
    }
    onFocusChangeListener(status)
  }
}
