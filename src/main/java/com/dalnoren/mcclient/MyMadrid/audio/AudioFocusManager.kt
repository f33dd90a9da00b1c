/*
 * Contract for acquiring and releasing audio focus and observing focus changes.
 */
package com.dalnoren.mcclient.MyMadrid.audio

interface AudioFocusManager {
  fun requestAudioFocus(callback: (Boolean) -> Unit)
  fun abandonAudioFocus()
  var onFocusChangeListener: (AudioFocusStatus) -> Unit
}
