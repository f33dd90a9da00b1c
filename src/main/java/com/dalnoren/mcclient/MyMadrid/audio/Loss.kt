/*
 * Focus-loss status whose canDuck flag marks losses that allow lowered-volume playback.
 */
package com.dalnoren.mcclient.MyMadrid.audio

class Loss(val canDuck: Boolean = false) : AudioFocusStatus()
