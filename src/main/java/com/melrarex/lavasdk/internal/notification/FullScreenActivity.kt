/*
 * Shows a notification's content full screen, taking a URL and a view type from the launching
 * intent. The type picks the target: a WebView for HTML and GIF, an ImageView for IMAGE, the video
 * view for VIDEO, or a Custom Tab for TEXT. onCreate reads the extras and binds the views, then
 * calls loadView, which hands off to one loader per type. The field `seek` carries the video
 * position across the lifecycle: onPause saves it, and onPrepared or onResume seek back to it.
 * Most lifecycle bodies run inside Wrapper.execWithCatch with the StrictlyNecessary flag.
 */
package com.melrarex.lavasdk.internal.notification

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.R
import com.melrarex.lavasdk.internal.StringUtils
import com.melrarex.lavasdk.internal.Wrapper
import com.melrarex.lavasdk.internal.core.ExecutionContext

import java.util.concurrent.Executors

internal class FullScreenActivity : FragmentActivity() {

    private var wvFullscreen: WebView? = null
    private var ivFullscreen: ImageView? = null
    private var vvFullscreen: LVideoView? = null
    private var ivClose: ImageView? = null
    /**
     * Saved video position, written only by onPause from the player's current position. onPrepared
     * uses it and sets it back to 0, so a later prepare starts at the beginning. Completion, error
     * and replay also reset it to 0.
     */
    private var seek = 0
    private var rlVideoImageLoadingContainer: RelativeLayout? = null
    private var activityFullScreen: RelativeLayout? = null
    private var pbProgressWeb: ProgressBar? = null
    private var tvLoadingText: TextView? = null
    /**
     * URL from the intent's URL extra. loadView reads its own argument rather than this field.
     */
    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Wrapper.execWithCatch(
            setOf(LavaPIConsentFlag.StrictlyNecessary),
            false,
            { logCtx ->

                setContentView(R.layout.activity_full_screen)
                // Orientation is free by default. loadView switches to sensor orientation only for
                // VIDEO.
                this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

                var argType: AppArgType = AppArgType.UNKNOWN
                intent?.let {
                    argType = it.getSerializableExtra(VIEW_TYPE) as AppArgType
                    url = it.getStringExtra(URL)

                    // A missing type is treated as HTML, so a URL sent without a type still opens
                    // in the WebView.
                    if (argType == AppArgType.UNKNOWN) {
                        argType = AppArgType.HTML
                        logCtx.i("No body_content_redirection_type, defaulting to HTML")
                    }
                }
                // finish() only marks the activity to close after this callback, so the view
                // binding and loadView below still run.
                if (TextUtils.isEmpty(url)) {
                    logCtx.e("FullScreenActivity invoked with empty URL")
                    finish()
                }
                // Inside the intent block UNKNOWN has already become HTML, so this branch is
                // reached only when there is no intent.
                if (argType == AppArgType.UNKNOWN) {
                    logCtx.e("FullScreenActivity invoked with URL=$url and unknown argType")
                    finish()
                }

                vvFullscreen = findViewById(R.id.vvFullscreen)
                ivFullscreen = findViewById(R.id.ivFullscreen)
                wvFullscreen = findViewById(R.id.wvFullscreen)
                ivClose = findViewById(R.id.ivClose)
                rlVideoImageLoadingContainer = findViewById(R.id.rlVideoImageLoadingContainer)
                activityFullScreen = findViewById(R.id.activity_full_screen)
                pbProgressWeb = findViewById(R.id.pbProgressWeb)
                tvLoadingText = findViewById(R.id.tvLoadingText)
                // IMAGE is the only type that replaces the layout background with the dialog
                // colour.
                if (argType == AppArgType.IMAGE) {
                    activityFullScreen?.setBackgroundColor(ContextCompat.getColor(this, R.color.dialog_bg))
                }
                ivClose?.setOnClickListener(NotificationViewClickListener(this, 0))
                ViewUtils.setProgressBarColor(
                        this.findViewById<ProgressBar>(R.id.pbProgressVideo),
                        R.color.pink
                )

                loadView(argType, url, logCtx)
            }
        )
    }

    fun loadView(argType: AppArgType, url: String?, logCtx: ExecutionContext) {
        // A null URL becomes an empty string before refinement, so every loader receives a
        // non-null string.
        var weburl = StringUtils.getRefinedUrlString(url ?: "")
        when (argType) {
            AppArgType.GIF -> {
                showLoadingText(IMAGE_LOADING_TEXT)
                loadWeb(weburl)
                ivClose?.visibility = View.VISIBLE
            }

            AppArgType.HTML -> {
                showLoadingText(IMAGE_LOADING_TEXT)
                loadWeb(weburl)
                ivClose?.visibility = View.VISIBLE
            }

            AppArgType.IMAGE -> {
                showLoadingText(IMAGE_LOADING_TEXT)
                loadImage(weburl, logCtx)
                ivClose?.visibility = View.VISIBLE
            }

            // VIDEO does not show ivClose here. Closing goes through the video view's own close
            // control, handled by onCloseClicked.
            AppArgType.VIDEO -> {
                this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                showLoadingText(VIDEO_LOADING_TEXT)
                loadVideo(weburl, logCtx)
            }

            AppArgType.TEXT -> {
                ivClose?.visibility = View.VISIBLE
                loadChromeCustomTab(validateUrl(weburl), logCtx)
                finish()
            }

            else -> {}
        }
    }

    /**
     * Settings are applied before the page load. The progress bar shows from the load call until
     * onPageFinished or onReceivedError hides it.
     */
    private fun loadWeb(weburl: String) {
        wvFullscreen?.let {
            it.settings.loadWithOverviewMode = true
            it.settings.useWideViewPort = true
            it.settings.javaScriptEnabled = true
            it.visibility = View.VISIBLE
            it.loadUrl(weburl)
            pbProgressWeb?.visibility = View.VISIBLE
            it.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    pbProgressWeb?.visibility = View.GONE
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest,
                                             error: WebResourceError) {
                    super.onReceivedError(view, request, error)
                    pbProgressWeb?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Downloads and decodes the image on one worker thread, then posts the bitmap to the main
     * looper, because views may only be touched there. If anything fails, the error is logged and
     * the image view stays empty.
     */
    private fun loadImage(imageUrl: String, logCtx: ExecutionContext) {
        ivFullscreen?.let {
            it.visibility = View.VISIBLE
            val executor = Executors.newSingleThreadExecutor()
            val handler = Handler(Looper.getMainLooper())

            // Runnable that loads the image on a background thread
            val imageLoader = Runnable {
                val imageUrl: String = imageUrl
                var bitmap: Bitmap? = null

                try {
                    java.net.URL(imageUrl).openStream().use { inputStream ->
                        bitmap = BitmapFactory.decodeStream(inputStream)
                    }
                    // decodeStream gives null for data it cannot decode, and setting a null bitmap
                    // leaves the view blank.
                    handler.post { ivFullscreen?.setImageBitmap(bitmap) }
                } catch (e: Exception) {
                    logCtx.e("loadImage error", e)
                }
            }

            // Execute the background task
            executor.execute(imageLoader)
            // shutdown() lets the queued download finish, and the worker thread then ends instead
            // of staying idle.
            executor.shutdown()
        }
    }

    /**
     * The loading container stays visible from here until the player is prepared, completes or
     * reports an error.
     */
    private fun loadVideo(videoUrl: String, logCtx: ExecutionContext) {
        vvFullscreen?.let {
            if (rlVideoImageLoadingContainer != null) rlVideoImageLoadingContainer?.visibility = View.VISIBLE
            it.visibility = View.VISIBLE
            it.setVideoURI(Uri.parse(videoUrl))
            it.requestFocus()
            it.setCloseResource(R.drawable.close)
            it.setReplayResource(R.drawable.replay)
            it.videoStateListener = (object : VideoStateListener {
                override fun onCompletion(mp: MediaPlayer) {
                    if (rlVideoImageLoadingContainer != null) rlVideoImageLoadingContainer?.visibility = View.GONE
                    seek = 0
                }

                override fun onError(mp: MediaPlayer, what: Int, extra: Int) {
                    it.stop()
                    if (rlVideoImageLoadingContainer != null) rlVideoImageLoadingContainer?.visibility = View.GONE
                    seek = 0
                }

                override fun onReplay() {
                    seek = 0

                }

                // Resumes from the saved position. For example, if the video was paused at 12000
                // ms and then re-prepared, it seeks to 12000, sets seek to 0 and starts.
                override fun onPrepared(mp: MediaPlayer) {
                    try {
                        it.seekTo(seek)
                        seek = 0
                        it.start()
                        if (rlVideoImageLoadingContainer != null) rlVideoImageLoadingContainer?.visibility = View.GONE
                    } catch (e: Throwable) {
                        logCtx.e("loadVideo error", e)
                    }
                }

                override fun onCloseClicked() {
                    this@FullScreenActivity.finish()
                }
            })
        }
    }

    /**
     * Share is turned on and the toolbar is pink. Any failure to build or launch the tab is logged
     * instead of thrown, and loadView still finishes the activity.
     */
    private fun loadChromeCustomTab(url: String?, logCtx: ExecutionContext) {
        try {
            val builder = CustomTabsIntent.Builder()
            val defaultColors = CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(this, R.color.pink))
                    .build()
            builder.setShareState(CustomTabsIntent.SHARE_STATE_ON)
            // Applies the pink toolbar as the default colour scheme.
            builder.setDefaultColorSchemeParams(defaultColors)
            val ctIntent = builder.build()
            ctIntent.launchUrl(this, Uri.parse(url))
        } catch (t : Throwable) {
            logCtx.e("loadChromeCustomTab error", t)
        }
    }

    /**
     * The key is both the constant's name and the extra's name. For example, an extra
     * "VIDEO_LOADING_TEXT" = "Buffering" sets the loading label. If the extra is missing or null,
     * the layout's default text stays.
     */
    private fun showLoadingText(textViewKey: String) {
        val intent = intent
        if (intent != null && intent.hasExtra(textViewKey)) {
            val text = getIntent().getStringExtra(textViewKey)
            text?.let {
                tvLoadingText?.text = it
            }
        }
    }

    private fun validateUrl(url: String?): String? {
        return if (url != null && (!url.lowercase().startsWith("http://"))
                && (!url.lowercase().startsWith("https://"))
        ) {
            "http://${url}"
        } else {
            url
        }
    }

    /**
     * Hides both loading indicators and loads a blank page to stop the web content, before super
     * closes the activity.
     */
    override fun onBackPressed() {
        Wrapper.execWithCatch(
            setOf(LavaPIConsentFlag.StrictlyNecessary),
            false,
            {
                pbProgressWeb?.visibility = View.GONE
                rlVideoImageLoadingContainer?.visibility = View.GONE
                wvFullscreen?.loadUrl("about:blank")
            }
        )
        super.onBackPressed()
    }

    /**
     * Resumes the WebView's paused work. The video restarts only when onPause saved a position
     * above 0; at position 0 it waits for prepare instead.
     */
    override fun onResume() {
        super.onResume()
        Wrapper.execWithCatch(
            setOf(LavaPIConsentFlag.StrictlyNecessary),
            false,
            {
                wvFullscreen?.onResume()
                if (seek > 0) {
                    vvFullscreen?.seekTo(seek)
                    vvFullscreen?.start()
                }
            }
        )
    }

    /**
     * The position is captured before pausing, and only when the player reports that it can pause;
     * otherwise seek keeps its previous value.
     */
    override fun onPause() {
        Wrapper.execWithCatch(
            setOf(LavaPIConsentFlag.StrictlyNecessary),
            false,
            {
                wvFullscreen?.onPause()
                vvFullscreen?.let {
                    if (it.videoView?.canPause() == true) {
                        seek = it.videoView?.currentPosition ?: 0
                        it.videoView?.pause()
                    }
                }
            }
        )
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Names of the intent extras that this activity reads.
     */
    companion object {
        const val IMAGE_LOADING_TEXT = "IMAGE_LOADING_TEXT"
        const val VIDEO_LOADING_TEXT = "VIDEO_LOADING_TEXT"
        const val VIEW_TYPE = "view_type"
        const val URL = "url"
    }
}
