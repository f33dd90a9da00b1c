/*
 * Ties a LandingVideo to an Android lifecycle once it is added as an observer. Create prepares the
 * video with the given resource value, resume starts it, pause pauses it and destroy releases it.
 */
package com.dalnoren.mcclient.MyMadrid.authorization.landingvideo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class LandingVideoController(private val landingVideo: LandingVideo, private val data: Int) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun prepare() {
        landingVideo.prepare(data)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeVideo() {
        landingVideo.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pauseVideo() {
        landingVideo.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun releaseVideo() {
        landingVideo.release()
    }
}
