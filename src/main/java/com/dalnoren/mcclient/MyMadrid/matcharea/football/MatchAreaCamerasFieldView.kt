/*
 * Shows a football field with camera markers for one multi-angle match event and reveals only the
 * markers whose camera has a video. Assigning multiSourceVideo drives the whole flow: it shows the
 * loader, hides every marker, sets the title and asks the EVS client for the event's videos. When
 * the response arrives, each video's camera name is matched to a marker, and tapping that marker
 * hands the video to onCameraClicked. A request counter discards replies that belong to an earlier
 * assignment.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaVideo
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.MultiSourceVideo
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.cameraOrientation
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.eventType
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.invisible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isFormatted
import com.dalnoren.mcclient.MyMadrid.utils.extensions.reveal
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.microsoft.evs.sdk.EVSClient
import com.microsoft.evs.sdk.network.base.EVSListener
import com.microsoft.evs.sdk.network.model.Video

/**
 * Acts as a full overlay whose markers and close button report back only through the three public
 * callbacks.
 */
class MatchAreaCamerasFieldView : RelativeLayout {

    /**
     * These are lookup keys into configurationCameras, not camera names; the configured value
     * under each key is what a video's camera name is compared against.
     */
    companion object {
        private const val MASTER = "Master"
        private const val FJIZQDO = "FJIzqdo"
        private const val FJDCHO = "FJDcho"
        private const val ANGULOC = "AnguloC"
        private const val ANGULOC2 = "AnguloC2"
        private const val FNALTO = "FNAlto"
        private const val PORTERIA_SN = "PorteriaSN"
        private const val PESETA_RM = "PesetaRM"
        private const val PESETA_V = "PesetaV"
        private const val FALTOSUR = "FAltoSur"
        private const val SKYCAM = "SkyCam"
    }
    private val tvEventTitle by findView<TextView>(R.id.tvEventTitle)
    private val ivClose by findView<View>(R.id.ivClose)

    private val ivCamera1 by findView<View>(R.id.ivCamera1)
    private val ivCamera2 by findView<View>(R.id.ivCamera2)
    private val ivCamera3 by findView<View>(R.id.ivCamera3)
    private val ivCamera4A by findView<View>(R.id.ivCamera4A)
    private val ivCamera4B by findView<View>(R.id.ivCamera4B)
    private val ivCamera5 by findView<View>(R.id.ivCamera5)
    private val ivCamera6A by findView<View>(R.id.ivCamera6A)
    private val ivCamera6B by findView<View>(R.id.ivCamera6B)
    private val ivCamera7 by findView<View>(R.id.ivCamera7)
    private val ivCamera8 by findView<View>(R.id.ivCamera8)
    private val ivCamera9 by findView<View>(R.id.ivCamera9)
    private val ivCamera10 by findView<View>(R.id.ivCamera10)
    private val viewMainVideoCamera by findView<View>(R.id.viewMainVideoCamera)

    private val tvNorthEnd by findView<TextView>(R.id.tvNorthEnd)
    private val tvSouthEnd by findView<TextView>(R.id.tvSouthEnd)
    private val tvMainHarrow by findView<TextView>(R.id.tvMainHarrow)
    private val tvInverseAngle by findView<TextView>(R.id.tvInverseAngle)

    internal val loadingView by findView<View>(R.id.loadingView)

    /**
     * Read once, on the first lookup in getCameraByName, and reused for every later response.
     */
    private val configurationCameras: Map<String, String> by lazy { AppConfigurationHandler.getInstance().evsCamerasKeys }

    var onCameraClicked: ((video: Video) -> Unit)? = null
    var onMainVideoClicked: ((video: MatchAreaVideo) -> Unit)? = null
    var onCloseClickListener: (() -> Unit)? = null

    /**
     * Each assignment bumps this counter, and each EVS callback keeps the value it started with. A
     * reply whose value no longer matches is dropped, so a slow reply for an earlier event cannot
     * reveal markers or hide the loader for the current one.
     */
    private var videosRequestId = 0

    /**
     * Runs on every assignment, null included. A null value still hides the markers, clears the
     * title and issues a request with a null event id.
     */
    var multiSourceVideo by simpleObservable<MultiSourceVideo?> {
        val cameraOrientation = it?.multiAngleEvent?.cameraOrientation
        // The pre-increment makes the captured value equal the field right after this line, so
        // only the latest request passes the checks below.
        val requestId = ++videosRequestId

        loadingView.visible()
        // The response handler only reveals markers and never hides any. Without this reset,
        // markers from the previous event would stay visible.
        hideCameras()

        // Set data title
        tvEventTitle.text = it?.buildTitle()

        // Get the videos of the MultiAngle event
        EVSClient.getInstance()?.getVideosEventMatch(it?.multiAngleEvent?.id, object : EVSListener<List<Video>>{
            override fun onResponse(response: List<Video>?) {
                // This is a stale reply from an earlier assignment, so it must not touch the
                // loader or the markers.
                if (requestId != videosRequestId) return
                loadingView.gone()
                // A null response counts as an empty list: the loader hides and every marker stays
                // invisible.
                val videos = response ?: emptyList()
                videos.forEach {video ->
                    getCameraByName(video, cameraOrientation)?.let {cameraVideo ->
                        cameraVideo.reveal()
                        // Replaces any listener left from a previous event, so a tap always
                        // reports this event's video.
                        cameraVideo.setOnClickListener { onCameraClicked?.invoke(video) }
                    }
                }
            }

            // On failure only the loader is hidden. The camera markers stay invisible, while the
            // main-video marker may still be shown.
            override fun onError(error: Throwable?) {
                if (requestId != videosRequestId) return
                loadingView.gone()
            }

        })

        // Set main video
        it?.mainVideo?.let{ mainVideo ->
            viewMainVideoCamera.reveal()
            // The main video is independent of the EVS request, so this marker appears at once,
            // even while the camera list is still loading.
            viewMainVideoCamera.setOnClickListener { onMainVideoClicked?.invoke(mainVideo) }
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // A clickable root consumes touches, so taps on empty parts of the overlay do not reach
        // views underneath.
        isClickable = true
        isFocusable = true
        setBackgroundColor(context.color(R.color.matchAreaFootballCamerasBackgroundColor))
        // The layout must be inflated before the label and close-button lines below, because those
        // views come from it.
        inflate(context, R.layout.view_match_area_cameras_field, this)

        tvNorthEnd.text = context.getString(R.string.NorthHarrow)
        tvSouthEnd.text = context.getString(R.string.SouthHarrow)
        tvMainHarrow.text = context.getString(R.string.MainHarrow)
        tvInverseAngle.text = context.getString(R.string.ReverseAngle)

        ivClose.setOnClickListener{ onCloseClickListener?.invoke() }
    }

    /**
     * Maps the event type code to a localized label, then builds the title. For example, a
     * formatted event with minute 23, type 0 and player P gives "23' - <goal label> P". An unknown
     * type yields an empty label, and an unformatted event uses its raw title.
     */
    private fun MultiSourceVideo.buildTitle(): String? {
        val eventName = when(this.multiAngleEvent?.eventType) {
            0 -> context.getString(R.string.MatchAreaEventTypeGoal)
            1 -> context.getString(R.string.MatchAreaEventTypeChance)
            2 -> context.getString(R.string.MatchAreaEventTypeStop)
            3 -> context.getString(R.string.MatchAreaEventTypeWarmUp)
            5 -> context.getString(R.string.MatchAreaEventTypeDetail)
            6 -> context.getString(R.string.MatchAreaEventTypePenalty)
            4 -> context.getString(R.string.MatchAreaEventTypeFault)
            7 -> context.getString(R.string.MatchAreaEventTypeTribute)
            8 -> context.getString(R.string.MatchAreaEventTypeTifo)
            9 -> context.getString(R.string.MatchAreaEventTypeMinuteOfSilence)
            else -> null
        }
        return when{
            this.multiAngleEvent?.isFormatted == true -> "${this.eventMinute}' - ${eventName ?: emptyString()} ${this.eventPlayerName}"
            else -> this.multiAngleEvent?.title
        }
    }

    /**
     * Uses invisible rather than gone, so hidden markers keep their place and the field layout
     * does not shift.
     */
    private fun hideCameras() {
        ivCamera1.invisible()
        ivCamera2.invisible()
        ivCamera3.invisible()
        ivCamera4A.invisible()
        ivCamera4B.invisible()
        ivCamera5.invisible()
        ivCamera6A.invisible()
        ivCamera6B.invisible()
        ivCamera7.invisible()
        ivCamera8.invisible()
        ivCamera9.invisible()
        ivCamera10.invisible()
        viewMainVideoCamera.invisible()
    }

    /**
     * Compares the video's camera name, case-insensitively, with the configured name for each key;
     * the first match wins. The shared goal camera is split by orientation: with "N" it lands on
     * 6B, with "S" on 6A, and with any other orientation it gets no marker, so that video is never
     * shown.
     */
    private fun getCameraByName(video: Video,cameraOrientation: String?): View? {
        val cameraName = video.camera?.lowercase()
        return when {
            cameraName == configurationCameras[MASTER]?.lowercase() -> ivCamera1
            cameraName == configurationCameras[FJIZQDO]?.lowercase() -> ivCamera2
            cameraName == configurationCameras[FJDCHO]?.lowercase() -> ivCamera3
            cameraName == configurationCameras[ANGULOC]?.lowercase() -> ivCamera4A
            cameraName == configurationCameras[ANGULOC2]?.lowercase() -> ivCamera4B
            cameraName == configurationCameras[FNALTO]?.lowercase() -> ivCamera5
            cameraName == configurationCameras[PORTERIA_SN]?.lowercase() -> when (cameraOrientation) {
                "N" -> ivCamera6B
                "S" -> ivCamera6A
                else -> null  // En caso de que no haya orientación particular
            }
            cameraName == configurationCameras[PESETA_RM]?.lowercase() -> ivCamera7
            cameraName == configurationCameras[PESETA_V]?.lowercase() -> ivCamera8
            cameraName == configurationCameras[FALTOSUR]?.lowercase() -> ivCamera9
            cameraName == configurationCameras[SKYCAM]?.lowercase() -> ivCamera10
            else -> null
        }
    }
}
