/*
 * Stateless singleton status produced when the system grants focus.
 */
package com.dalnoren.mcclient.MyMadrid.audio

object Gain : AudioFocusStatus()
