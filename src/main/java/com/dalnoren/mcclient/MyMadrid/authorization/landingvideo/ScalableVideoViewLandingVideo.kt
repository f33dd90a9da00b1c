/*
 * Implements LandingVideo on a ScalableVideoView. Prepare loads a raw resource and starts playback
 * once async preparation finishes. Start and pause act only when the current playing state calls
 * for it, and release frees the view's player. Exceptions from prepare, start and pause are
 * logged, not rethrown.
 */
package com.dalnoren.mcclient.MyMadrid.authorization.landingvideo

import com.dalnoren.mcclient.MyMadrid.logger.Logger
import com.yqritc.scalablevideoview.ScalableVideoView
import java.io.IOException

class ScalableVideoViewLandingVideo(
    private val scalableVideoView: ScalableVideoView,
    private val playFromBeginningOnPause: Boolean = false,
    private val loop: Boolean = true
) : LandingVideo {

    override fun prepare(data: Int) {
        try {
            scalableVideoView.setRawData(data)
            scalableVideoView.isLooping = loop
            scalableVideoView.prepareAsync { scalableVideoView.start() }
        } catch (ex: IOException) {
            Logger.getInstance().e(ex.message)
        }
    }

    override fun start() {
        try {
            if (!scalableVideoView.isPlaying) {
                // When this is set, resuming restarts from position 0 instead of where pause left
                // off.
                if (playFromBeginningOnPause) {
                    scalableVideoView.seekTo(0)
                }

                scalableVideoView.start()
            }
        } catch (ex: IllegalStateException) {
            Logger.getInstance().e(ex.message)
        }
    }

    override fun pause() {
        try {
            if (scalableVideoView.isPlaying) {
                scalableVideoView.pause()
            }
        } catch (ex: IllegalStateException) {
            Logger.getInstance().e(ex.message)
        }
    }

    override fun release() {
        scalableVideoView.release()
    }
}
