/*
 * Turns taps on the match-area sheet into playback or navigation: radio audio goes through the
 * media browser's playback controller, videos open by starting VideoPlayerActivity with a
 * "VideoUrl" bundle, and merchandising links open in a browser. The init block points the cameras
 * field view's callbacks at the same video launchers, so camera and main-video taps reach the
 * player by the same route. A multi-angle video first shows the cameras view and hands the video
 * to it, and the view then calls back here when a camera or the main video is picked. Showing and
 * hiding the cameras view each record a business-navigation event.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.VideoPlayerActivity
import com.dalnoren.mcclient.MyMadrid.audio.AudioTrack
import com.dalnoren.mcclient.MyMadrid.audio.MediaBrowserManager
import com.dalnoren.mcclient.MyMadrid.audio.PlaybackState
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsNavigationTransaction
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.PlayVideoEvent
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.RmRadioPlayEvent
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaVideo
import com.dalnoren.mcclient.MyMadrid.matcharea.football.MatchAreaCamerasFieldView
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.MultiSourceVideo
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.StadiumCamera
import com.dalnoren.mcclient.MyMadrid.rmtv.GetRmTvUrlWithTokenTask
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.drawable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toBitmap
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toUri
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.microsoft.evs.sdk.network.model.Video

class MatchAreaSheetViewActionsHandler(
    private val context: Context,
    private val mediaBrowserManager: MediaBrowserManager,
    private val camerasView: MatchAreaCamerasFieldView
) : MatchAreaSheetViewActionsListener {

    /**
     * The callbacks are set once, at construction, so the cameras view only routes taps here after
     * this handler exists; the close callback only hides the view and does not clear its video.
     */
    init {
        camerasView.onCameraClicked = { onEvsCameraClicked(it) }
        camerasView.onMainVideoClicked = { playDpVideo(it) }
        camerasView.onCloseClickListener = {
            BITracker.trackBusinessNavigationAtOnce(insightsNavigationTransaction {
                triggeredBy = "HideCamerasMap"
            })
            camerasView.gone()}
    }

    override fun onPlayRmTvRadio() {
        val radioUrl = AppConfigurationHandler.getInstance().getRealMadridRadioUrl(context)
        val track = AudioTrack(
            title = context.getString(R.string.RadioMetadataTitle),
            description = context.getString(R.string.RadioMetadataDescription),
            uri = radioUrl.toUri(),
            artWork = context.drawable(R.drawable.bg_bernabeu_stadium)?.toBitmap()
        )

        AnalyticsTrackerHandler.getInstance().trackCustomEvent(RmRadioPlayEvent(context.language))

        // When playbackController is null, the tap does nothing, but the analytics event above has
        // already been sent.
        mediaBrowserManager.playbackController?.let { controller ->
            when(controller.state) {
                PlaybackState.Stopped, PlaybackState.Error -> controller.play(track)
                PlaybackState.Paused -> controller.resume()
                PlaybackState.Playing -> controller.pause()
                else -> {
                    // Ignore
                }
            }
        }
    }

    override fun onVideoClicked(video: MultiSourceVideo) {
        val showMainVideo = video.mainVideo != null
        val catalogMultiAngle = video.multiAngleEvent != null
        // Multi-angle takes priority: a video with both a multiAngleEvent and a mainVideo opens
        // the cameras map instead of playing the main video, and a video with neither does
        // nothing.
        if (catalogMultiAngle) {
            BITracker.trackBusinessNavigationAtOnce(insightsNavigationTransaction {
                triggeredBy = "ShowCamerasMap"
            })
            camerasView.visible()
            camerasView.multiSourceVideo = video
        } else if (showMainVideo) {
            video.mainVideo?.let {
                playDpVideo(it)
            }
        }
    }

    override fun onMerchandisingClicked(merchandisingUrl: String) {
        BrowserHandler.openBrowser(context, merchandisingUrl)
    }

    override fun onStadiumCameraClicked(stadiumCamera: StadiumCamera) {
        // Only a URL equal to the configured RM TV URL for "es-es" or "en-us" goes through the
        // token task; any other camera URL is played exactly as given.
        if (stadiumCamera.url == AppConfigurationHandler.getInstance().getRealMadridTVUrl("es-es") || stadiumCamera.url == AppConfigurationHandler.getInstance().getRealMadridTVUrl("en-us")) {
            var getUrlTask = GetRmTvUrlWithTokenTask {
               stadiumCamera.url
            }

            // The player starts inside the task's callback with the URL the task yields, with ads
            // ignored; unlike the direct path, no "videoFromView" extra is passed.
            getUrlTask.execute {
                VideoPlayerActivity.start(context, bundleOf(
                    "VideoUrl" to it,
                    "extra:video_ignore_ads" to true))
            }
        } else {
            VideoPlayerActivity.start(context, bundleOf("VideoUrl" to stadiumCamera.url,
                "videoFromView" to "home"))
        }
    }

    /**
     * Serves main-video taps from both onVideoClicked and the cameras view; it plays video.video
     * without the ad-skip extra.
     */
    private fun playDpVideo(video: MatchAreaVideo) {
        VideoPlayerActivity.start(
            context,
            bundleOf(
                "VideoUrl" to video.video,
                "videoFromView" to "home"
            )
        )
    }

     /**
      * Called only from the cameras view; it logs a PlayVideoEvent with the camera, the fixed
      * "VirtualTicket" label and the URL, then plays that URL with ads ignored.
      */
     private fun onEvsCameraClicked(video: Video) {
        AnalyticsTrackerHandler.getInstance().trackCustomEvent(PlayVideoEvent(
            video.camera,
            "VirtualTicket",
            video.videoUrl))
        VideoPlayerActivity.start(
           context,
           bundleOf(
               "VideoUrl" to video.videoUrl,
               "videoFromView" to "home",
               "extra:video_ignore_ads" to true
           )
       )
   }

}
