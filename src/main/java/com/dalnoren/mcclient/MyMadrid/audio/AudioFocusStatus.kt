/*
 * Sealed base for the focus states that Gain and Loss extend.
 */
package com.dalnoren.mcclient.MyMadrid.audio

sealed class AudioFocusStatus
