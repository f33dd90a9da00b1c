/*
 * Plays the YouTube video named by the "VideoId" argument and ties the player's full-screen mode
 * to device rotation and to back presses. onViewReady records the activity's requested
 * orientation, sets up the player view, wraps the activity's header bar, bottom bar and bar spacer
 * in a FullScreenHelper, and builds an orientation listener. onResume, onPause and onDestroyView
 * then switch that listener on and off. Every full-screen change, whether from rotation, the
 * player or a back press, passes through the player's full-screen listener, which sets
 * orientation, hides or restores the bars and notifies the optional callback.
 */
package com.dalnoren.mcclient.MyMadrid.youtube

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.Space

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment2
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.navigation.BackPressedHandler
import com.dalnoren.mcclient.MyMadrid.utils.FullScreenHelper
import com.dalnoren.mcclient.MyMadrid.utils.SimpleOrientationListener
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.dalnoren.mcclient.MyMadrid.views.HeaderBar
import com.dalnoren.mcclient.MyMadrid.views.bottombar.BottomBar
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

@Trackable(name = "YoutubePlayer")
class YoutubePlayerFragment :
    RealMadridFragment2(R.layout.fragment_youtube_player),
    BackPressedHandler {

    /**
     * The host can implement OnCallback to hear about full-screen changes; each method runs after
     * the bars have been hidden or restored.
     */
    companion object {
        interface OnCallback {
            fun onPlayerEnterFullScreen()
            fun onPlayerExitFullScreen()
        }
    }

    /**
     * It is captured only on first creation, so a restored view keeps
     * SCREEN_ORIENTATION_UNSPECIFIED and leaving full screen then unlocks orientation.
     */
    private var currentOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    /**
     * Assigned in onViewReady after the player view is initialized; the full-screen listener reads
     * it, so it must be set before any full-screen event fires.
     */
    private lateinit var fullScreenHelper: FullScreenHelper
    /**
     * Built in onViewReady, so the lifecycle methods below that enable or disable it rely on
     * onViewReady having run first.
     */
    private lateinit var mOrientationListener: SimpleOrientationListener
    /**
     * When this is null, full-screen changes are not reported to anyone.
     */
    var callback: OnCallback? = null
    /**
     * Set when a landscape rotation starts full screen and cleared only in onResume. Exiting full
     * screen does not clear it, so after one landscape and portrait cycle, another landscape turn
     * does nothing until the next resume.
     */
    var goToFullScreenFromRotation = false

    override fun onViewReady(savedInstanceState: Bundle?, isRestored: Boolean) {
        // These views belong to the activity's layout; a missing id fails here because the
        // declared types are non-null.
        val headerBar: HeaderBar = requireActivity().findViewById<HeaderBar>(R.id.headerBar)
        val bottomBar: BottomBar = requireActivity().findViewById<BottomBar>(R.id.bottomBar)
        val bottomBarSpace: Space = requireActivity().findViewById<Space>(R.id.bottomBarSpace)
        headerBar.isCoinsIconVisible = false
        if (!isRestored) {
            currentOrientation = requireActivity().requestedOrientation
        }

        // Runs before fullScreenHelper is assigned; this is fine because the helper is read only
        // inside later full-screen callbacks.
        initYouTubePlayerView()

        // The spread passes the three views as the helper's varargs.
        fullScreenHelper =
            FullScreenHelper(requireActivity(), *arrayOf(headerBar, bottomBar, bottomBarSpace))

        // Rotating to landscape enters full screen; rotating back to portrait leaves it
        mOrientationListener = object : SimpleOrientationListener(requireContext()) {
            override fun onSimpleOrientationChanged(orientation: Int) {
                when (orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        if (!goToFullScreenFromRotation) {
                            goToFullScreenFromRotation = true
                            // This goes through the full-screen listener below, which then forces
                            // landscape and hides the bars.
                            requireView().findViewById<YouTubePlayerView>(R.id.youTubePlayerView)
                                .enterFullScreen()
                        }
                    }

                    Configuration.ORIENTATION_PORTRAIT -> {
                        // Portrait exits full screen only if rotation started it, so full screen
                        // entered by other means survives a portrait turn.
                        if (goToFullScreenFromRotation) {
                            requireView().findViewById<YouTubePlayerView>(R.id.youTubePlayerView)
                                .exitFullScreen()
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs the fragment's view to exist, which holds because it is called from onViewReady.
     */
    private fun initYouTubePlayerView() {
        val iFramePlayerOptions = IFramePlayerOptions.Builder()
            .controls(0)
            .rel(0)
            .ivLoadPolicy(3)
            .ccLoadPolicy(0)
            .build()

        // The player view observes the fragment's lifecycle, not the view's lifecycle.
        lifecycle.addObserver(requireView().findViewById<YouTubePlayerView>(R.id.youTubePlayerView))
        requireView().findViewById<YouTubePlayerView>(R.id.youTubePlayerView)
            .addFullScreenListener(object : YouTubePlayerFullScreenListener {
                override fun onYouTubePlayerEnterFullScreen() {
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    fullScreenHelper.enterFullScreen()
                    callback?.onPlayerEnterFullScreen()
                }

                override fun onYouTubePlayerExitFullScreen() {
                    // Restores the orientation recorded at first creation; after a restore this is
                    // SCREEN_ORIENTATION_UNSPECIFIED.
                    requireActivity().requestedOrientation = currentOrientation
                    fullScreenHelper.exitFullScreen()
                    callback?.onPlayerExitFullScreen()
                }
            })
        requireView().findViewById<YouTubePlayerView>(R.id.youTubePlayerView).initialize(
            object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // With no "VideoId" argument nothing loads and the progress bar stays visible;
                    // otherwise playback starts at 0 seconds.
                    arguments?.getString("VideoId")?.let {
                        youTubePlayer.loadVideo(it, 0F)
                        requireView().findViewById<ProgressBar>(R.id.viewLoading).gone()
                    }
                }

                override fun onError(
                    youTubePlayer: YouTubePlayer,
                    error: PlayerConstants.PlayerError
                ) {
                    // On any player error the spinner is replaced by the error view with a fixed
                    // message.
                    super.onError(youTubePlayer, error)
                    requireView().findViewById<ProgressBar>(R.id.viewLoading).gone()
                    requireView().findViewById<ErrorView>(R.id.viewError)
                        .setMessageById(R.string.TheSelectedVideoCouldntBePlayed)
                    requireView().findViewById<ErrorView>(R.id.viewError).visible()
                }
            },
            true,
            iFramePlayerOptions
        )
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts with no rotation-driven full screen recorded, then resumes listening.
        goToFullScreenFromRotation = false
        mOrientationListener.enable()
    }

    override fun onPause() {
        super.onPause()
        // While rotation has put the player in full screen, the listener stays enabled through the
        // pause so that turning back to portrait can still exit.
        if (!goToFullScreenFromRotation) {
            mOrientationListener.disable()
        }
    }

    override fun onDestroyView() {
        // Disabled unconditionally here, which covers the case onPause left it running.
        mOrientationListener.disable()
        super.onDestroyView()
    }

    /**
     * Returns false after leaving full screen and true when the player was not in full screen.
     */
    override fun onBackPressed(): Boolean = if (
        requireView().findViewById<YouTubePlayerView>(R.id.youTubePlayerView).isFullScreen()
    ) {
        requireView().findViewById<YouTubePlayerView>(R.id.youTubePlayerView).exitFullScreen()
        false
    } else true
}
