/*
 * Plays a video inside a black full-size layout, with a countdown and mute bar that slides up from
 * the bottom and a close button bar that slides down from the top, both overlaid on the video.
 * setVideoURI stores the URI and registers the prepared, completion and error callbacks. Those
 * callbacks drive the rest: preparation captures the MediaPlayer, starts the once-a-second
 * countdown and begins polling to clear the black background. Completion shows the replay button,
 * and the replay click restarts playback. A touch reveals the bars, and a shared main-thread
 * handler hides them again after four seconds without interaction.
 */
package com.melrarex.lavasdk.internal.notification

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.R
import com.melrarex.lavasdk.internal.Wrapper

class LVideoView : RelativeLayout, View.OnTouchListener, View.OnClickListener {
    var videoView: VideoView? = null
        private set
    private var mVideoDetailContainer: RelativeLayout? = null
    private var mCloseContainer: RelativeLayout? = null
    private var mTvTimer: TextView? = null
    private var mCbMute: CheckBox? = null
    internal var mIvClose: ImageView? = null
    internal var mIvReplay: ImageView? = null
    /**
     * Video length in milliseconds, -1 until the player is prepared; the countdown stops silently
     * on 0 and shows nothing while it is still -1, because the remaining time is then negative.
     */
    private var totalLength = -1L

    internal var videoUri: Uri? = null

    /**
     * Last positive position passed to seekTo, in milliseconds, or 0 after completion or replay;
     * the countdown uses it while the player still reports position 0.
     */
    internal var seek = 0
    /**
     * Set in onAnimationStart and cleared in onAnimationEnd, so while one slide is running a
     * further call for the same bar is ignored.
     */
    var isCloseAnimating = false
    var isDetailsAnimating = false

    /**
     * Captured in the prepared callback; until then muteAudio does nothing and touches do not
     * reveal the details bar.
     */
    internal var mMediaPlayer: MediaPlayer? = null
    var videoStateListener: VideoStateListener? = null

    constructor(context: Context) : super(context) {
        initUI(context)
    }

    /**
     * Slides the close bar in from above its own height or back out. Showing an already visible
     * bar, or hiding one that is not visible, returns at once. Visibility only changes when the
     * animation ends.
     */
    private fun animateShowCloseContainer(show: Boolean, duration: Int, hideAutomatically: Boolean) {
        if (show && mCloseContainer != null && mCloseContainer!!.visibility == VISIBLE) {
            return
        } else if (!show && (mCloseContainer == null || mCloseContainer!!.visibility != VISIBLE)) return
        // With a measured height of 60, showing moves from -60 to 0 and hiding moves from 0 to
        // -60.
        val startY = if (show) -(mCloseContainer?.measuredHeight ?: 0) else 0
        val endY = if (show) 0 else -(mCloseContainer?.measuredHeight ?: 0)
        if (!isCloseAnimating) {
            val translateAnimation =
                TranslateAnimation(0f, 0f, startY.toFloat(), endY.toFloat())
            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    isCloseAnimating = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    isCloseAnimating = false
                    if (show) {
                        mCloseContainer?.visibility = VISIBLE
                        if (hideAutomatically) {
                            resetHideRunnable()
                        }
                    } else if (mIvReplay == null || mIvReplay!!.visibility != VISIBLE) mCloseContainer?.visibility =
                        INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            translateAnimation.duration = duration.toLong()
            mCloseContainer?.startAnimation(translateAnimation)
        }
    }

    /**
     * Same guards as the close bar, but it slides from below. A finished show always restarts the
     * hide timer.
     */
    private fun animateShowDetailsContainer(show: Boolean, duration: Int) {
        if (show && mVideoDetailContainer != null && mVideoDetailContainer!!.visibility == VISIBLE) {
            return
        } else if (!show && (mVideoDetailContainer == null || mVideoDetailContainer!!.visibility != VISIBLE)) return
        // Positive offsets here, so with a height of 80 the bar rises from 80 to 0 when shown.
        val startY = if (show) mVideoDetailContainer?.measuredHeight ?: 0 else 0
        val endY = if (show) 0 else mVideoDetailContainer?.measuredHeight ?: 0
        if (!isDetailsAnimating) {
            val translateAnimation =
                TranslateAnimation(0f, 0f, startY.toFloat(), endY.toFloat())
            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    isDetailsAnimating = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    isDetailsAnimating = false
                    if (show) {
                        mVideoDetailContainer?.visibility = VISIBLE
                        resetHideRunnable()
                    } else mVideoDetailContainer?.visibility = INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            translateAnimation.duration = duration.toLong()
            mVideoDetailContainer!!.startAnimation(translateAnimation)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initUI(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initUI(context)
    }

    /**
     * Builds the whole view tree in code. The video view gets an id so that the details bar can be
     * aligned to its bottom edge. The close bar and replay icon are added after the video, so they
     * draw above it.
     */
    private fun initUI(context: Context) {
        setBackgroundColor(Color.BLACK)
        gravity = Gravity.CENTER

        // container for main video view
        val mainContainer = RelativeLayout(context)
        val lpMainContainer = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        lpMainContainer.addRule(CENTER_IN_PARENT)
        mainContainer.layoutParams = lpMainContainer
        mainContainer.setBackgroundColor(Color.BLACK)

        // main video view itself
        videoView = VideoView(context)
        val lpVideoView = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        lpVideoView.addRule(CENTER_IN_PARENT)
        videoView!!.layoutParams = lpVideoView
        videoView!!.setBackgroundColor(Color.BLACK)
        mainContainer.addView(videoView)
        videoView!!.id = R.id.video_view_id

        // container for mute and duration
        mVideoDetailContainer = RelativeLayout(context)
        val lpVideoDetailContainer = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        lpVideoDetailContainer.addRule(ALIGN_BOTTOM, videoView!!.id)
        mVideoDetailContainer!!.layoutParams = lpVideoDetailContainer
        mVideoDetailContainer!!.setPadding(30, 20, 30, 20)
        mVideoDetailContainer!!.setBackgroundColor(Color.parseColor("#77000000"))
        mVideoDetailContainer!!.gravity = Gravity.CENTER_VERTICAL
        mainContainer.addView(mVideoDetailContainer)

        // text view for displaying duration
        mTvTimer = TextView(context)
        mTvTimer!!.setTextColor(Color.WHITE)
        mTvTimer!!.textSize = 18f
        val lpTvTimer = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        lpTvTimer.addRule(ALIGN_PARENT_RIGHT)
        lpTvTimer.addRule(CENTER_VERTICAL)
        mTvTimer!!.layoutParams = lpTvTimer
        mVideoDetailContainer!!.addView(mTvTimer)

        // inflate mute checkbox
        val checkboxView = LayoutInflater.from(context).inflate(R.layout.mute_check_box, null) as CheckBox
        mCbMute = checkboxView
        val lpCheckBox = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        lpCheckBox.addRule(ALIGN_PARENT_LEFT)
        lpCheckBox.addRule(CENTER_VERTICAL)
        mCbMute!!.layoutParams = lpCheckBox
        mVideoDetailContainer!!.addView(mCbMute)

        // container for top close image view
        mCloseContainer = RelativeLayout(context)
        mCloseContainer!!.setPadding(0, 15, 15, 0)
        val lpCloseContainer = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        lpCloseContainer.addRule(ALIGN_PARENT_TOP)
        mCloseContainer!!.layoutParams = lpCloseContainer

        // image view for close
        mIvClose = ImageView(context)
        val lpIvClose = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        lpIvClose.addRule(ALIGN_PARENT_RIGHT)
        mIvClose!!.layoutParams = lpIvClose
        mCloseContainer!!.addView(mIvClose)
        mainContainer.addView(mCloseContainer)

        // replay image view
        mIvReplay = ImageView(context)
        val lpIvReplay = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        lpIvReplay.addRule(CENTER_IN_PARENT)
        mIvReplay!!.layoutParams = lpIvReplay
        mIvReplay!!.visibility = GONE
        mainContainer.addView(mIvReplay)

        // add main container to parent view
        addView(mainContainer)

        // register event listeners
        mIvClose!!.setOnClickListener(this)
        mIvReplay!!.setOnClickListener(this)
        // A mute toggle counts as interaction and pushes back the auto-hide before the volume
        // changes.
        mCbMute!!.setOnCheckedChangeListener { _, isChecked ->
            resetHideRunnable()
            Wrapper.execWithCatch(
                setOf(LavaPIConsentFlag.StrictlyNecessary),
                false,
                {
                    muteAudio(
                        isChecked
                    )
                }
            )
        }
        // Clickable so that this view receives the full touch sequence; onTouch only reacts to
        // ACTION_DOWN.
        isClickable = true
        setOnTouchListener(this)


        // set default close and details visibility
        mCloseContainer!!.visibility = INVISIBLE
        mVideoDetailContainer!!.visibility = INVISIBLE
    }

    /**
     * Sets both channels to 0 or full volume. It is called again in the prepared callback, so a
     * choice made before preparation still takes effect.
     */
    internal fun muteAudio(muteAudio: Boolean) {
        if (mMediaPlayer == null) return
        val volume = if (muteAudio) 0f else 1f
        mMediaPlayer!!.setVolume(volume, volume)
    }

    // hides the details and close containers after a period without interaction
    private val hideRunnable: Runnable = VideoViewRestartRunnable(this, 0)

    /**
     * Clears everything pending on hideHandler and schedules hideRunnable 4000 ms from now, so
     * each interaction restarts the full delay instead of adding another hide.
     */
    internal fun resetHideRunnable() {
        hideHandler.removeCallbacksAndMessages(null)
        hideHandler.postDelayed(hideRunnable, 4000)
    }

    private val hideHandler = Handler(Looper.getMainLooper())

    /**
     * Close only forwards to the listener. Replay restarts from 0, hides the replay icon and
     * restarts the hide timer and countdown.
     */
    override fun onClick(view: View) {
        Wrapper.execWithCatch(
            setOf(LavaPIConsentFlag.StrictlyNecessary),
            false,
            {
                if (view === mIvClose) {
                    videoStateListener?.onCloseClicked()
                } else if (view === mIvReplay) {
                    seek = 0
                    // A non-null result is treated as a failed restart.
                    val error = Wrapper.execWithCatch(
                        setOf(LavaPIConsentFlag.StrictlyNecessary),
                        false,
                        {
                            videoView?.seekTo(0)
                            videoView?.start()
                        }
                    )
                    // restarting failed, so reload the video
                    if (error != null && videoUri != null) {
                        // Calls VideoView directly, so the stored URI is unchanged and the
                        // callbacks are not registered again.
                        videoView?.setVideoURI(videoUri)
                    }
                    mIvReplay?.visibility = GONE
                    videoStateListener?.onReplay()
                    resetHideRunnable()

                    // The countdown stops rescheduling itself once less than a second remains, so
                    // it has to be posted again for the new run.
                    remainTimeHandler.post(remainTimeRunnable)
                }
            }
        )
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // The details bar only appears once a player exists and no replay button is shown.
                // The close bar always appears and hides itself automatically.
                if (mIvReplay == null || mIvReplay!!.visibility != VISIBLE) if (mMediaPlayer != null) animateShowDetailsContainer(
                    true,
                    300
                )
                animateShowCloseContainer(true, 300, true)
            }
        }
        // Returning false leaves the event for normal dispatch.
        return false
    }

    fun setCloseResource(resourceId: Int) {
        mIvClose?.setImageResource(resourceId)
        mIvClose?.requestLayout()
    }

    fun setReplayResource(resourceId: Int) {
        mIvReplay?.setImageResource(resourceId)
        mIvReplay?.requestLayout()
    }

    /**
     * Must be called before playback for the countdown, mute, replay and error handling to work,
     * because it is the only place the callbacks are registered.
     */
    fun setVideoURI(videoUri: Uri?) {
        this.videoUri = videoUri
        videoView?.setVideoURI(videoUri)

        // register event listeners
        setOnPreparedListener()
        setOnCompletionListener()
        setOnErrorListener()
    }

    private val remainTimeHandler = Handler(Looper.getMainLooper())

    /**
     * Runs on the main looper once per second, showing whole seconds left and stopping once fewer
     * than one remain. The last text stays on screen after that.
     */
    private val remainTimeRunnable = object : Runnable {
        override fun run() {
            val totalRemains: Long =
                if (totalLength == 0L) {
                    return
                } else if (seek > 0 && videoView!!.currentPosition <= 0) {
                    seek.toLong()
                } else {
                    (videoView?.currentPosition ?: 0).toLong()
                }
            // Example: length 10000 and position 3500 leave 6500 ms, which integer division turns
            // into 6. At 9100 the remainder is 900 ms, giving 0, so nothing is posted again.
            val remain = totalLength - totalRemains
            val remain_seconds = remain / 1000
            if (remain_seconds > 0) {
                mTvTimer?.text =
                    "This video ends in $remain_seconds ${if (remain_seconds > 1) "seconds" else "second"}"
                // Always true inside the outer check; the post simply repeats the run one second
                // later.
                if (remain_seconds > 0)
                    remainTimeHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Nullable and recreated in the prepared callback if it is missing.
     */
    private var videoBGHandler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Polls every 100 ms until the player position passes 0, then removes the black background set
     * in initUI.
     */
    private val videoBGRunnable = object : Runnable {
        override fun run() {
            Wrapper.execWithCatch(
                setOf(LavaPIConsentFlag.StrictlyNecessary),
                false,
                {
                    // The position check is taken as the sign that frames are playing.
                    if (mMediaPlayer != null && mMediaPlayer!!.currentPosition > 0)
                        videoView?.setBackgroundResource(0)
                    else videoBGHandler?.postDelayed(this, 100)
                }
            )
        }
    }

    private fun setOnPreparedListener() {
        // Ignored while the replay button is visible. Otherwise it records the player and length,
        // starts the countdown, applies the mute state, notifies the listener and starts the
        // background polling.
        videoView?.setOnPreparedListener { mp ->
            if (mIvReplay == null || mIvReplay!!.visibility != VISIBLE) {
                mMediaPlayer = mp
                mVideoDetailContainer?.requestLayout()
                totalLength = mp.duration.toLong()
                remainTimeHandler.post(remainTimeRunnable)
                // A missing checkbox counts as muted.
                muteAudio(mCbMute?.isChecked ?: true)
                videoStateListener?.onPrepared(mp)
                if (videoBGHandler == null)
                    videoBGHandler = Handler(Looper.getMainLooper())
                videoBGHandler?.post(videoBGRunnable)
            }
        }
    }

    private fun setOnCompletionListener() {
        // Clears seek so the next countdown uses the real position. It shows the close bar quickly
        // and without auto-hide, and then shows the replay button, which blocks start, seekTo and
        // touch-revealing of the details bar.
        videoView?.setOnCompletionListener { mp ->
            // revert seek position
            seek = 0
            videoStateListener?.onCompletion(mp)

            animateShowCloseContainer(true, 100, false)
            mIvReplay?.visibility = VISIBLE
        }
    }

    private fun setOnErrorListener() {
        // Stops the countdown before notifying the listener. The false return reports the error as
        // not handled here.
        videoView?.setOnErrorListener { mp, what, extra -> remainTimeHandler.removeCallbacks(remainTimeRunnable); videoStateListener?.onError(mp, what, extra); false }
    }

    fun start() {
        Wrapper.execWithCatch(
            setOf(LavaPIConsentFlag.StrictlyNecessary),
            false,
            {
                // Does nothing while the replay button is shown, so only a replay click restarts a
                // finished video.
                if (mIvReplay == null || mIvReplay!!.visibility != VISIBLE) videoView?.start()
            }
        )
    }

    fun seekTo(msec: Int) {
        Wrapper.execWithCatch(
            setOf(LavaPIConsentFlag.StrictlyNecessary),
            false,
            {
                // Zero or negative positions are ignored. While the replay button is visible, the
                // call only clears seek.
                if (mIvReplay == null || mIvReplay!!.visibility != VISIBLE) {
                    if (msec > 0) {
                        seek = msec
                        videoView?.seekTo(msec)
                    }
                } else seek = 0
            }
        )
    }

    fun stop() {
        // Stops the countdown first so it does not keep reading the stopped player. The hide timer
        // and background polling are left as they are.
        remainTimeHandler.removeCallbacks(remainTimeRunnable)
        videoView?.stopPlayback()
    }

    override fun onDetachedFromWindow() {
        // The released player reads position 0, so the countdown would otherwise never end.
        remainTimeHandler.removeCallbacks(remainTimeRunnable)
        super.onDetachedFromWindow()
    }

    companion object {
        /** Hides the detail and close containers; posted by [VideoViewRestartRunnable]. */
        @JvmStatic
        fun hideControls(view: LVideoView) {
            // Both use 1000 ms. The close bar stays visible if the replay button is showing, and
            // either call is skipped if its bar is already hidden or mid-animation.
            view.animateShowDetailsContainer(false, 1000)
            view.animateShowCloseContainer(false, 1000, true)
        }
    }
}
