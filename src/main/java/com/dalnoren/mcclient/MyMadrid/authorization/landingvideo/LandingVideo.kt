/*
 * Contract for a landing video player that is driven through prepare, start, pause and release.
 */
package com.dalnoren.mcclient.MyMadrid.authorization.landingvideo

interface LandingVideo {
    fun prepare(data: Int)
    fun start()
    fun pause()
    fun release()
}
