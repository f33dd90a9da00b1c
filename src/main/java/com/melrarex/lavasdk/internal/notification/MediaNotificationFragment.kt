package com.melrarex.lavasdk.internal.notification

import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.DialogFragment
import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.internal.Wrapper
import com.melrarex.lavasdk.internal.core.ExecutionContext
import java.net.URL
import java.util.concurrent.Executors

/**
 * The in-app notification with media: the title (unless repeat_title is false), the text and the
 * notification's image or video, with a close icon. Touching the media opens it in
 * FullScreenActivity. Closing with the icon reports a successful dismissal to dismissListener.
 */
internal class MediaNotificationFragment : DialogFragment() {

    var dismissListener: DialogDismissListener? = null
    private var closedByUser = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val args = arguments
        args?.classLoader = NotificationMetaDataInfo::class.java.classLoader
        @Suppress("DEPRECATION")
        val info: NotificationMetaDataInfo? = args?.getParcelable("NOTIFICATION_INFO")
        @Suppress("DEPRECATION")
        val notification: DynamicNotification? = args?.getParcelable("DYNAMIC_NOTIFICATION")

        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            val pad = ViewUtils.getDPFromPixels(ctx, 16)
            setPadding(pad, pad, pad, pad)
        }
        val close = ImageView(ctx).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener(NotificationViewClickListener(this@MediaNotificationFragment, 1))
        }
        root.addView(close, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        info?.takeIf { it.repeat_title != false }?.title?.let { root.addView(TextView(ctx).apply { text = it; textSize = 20f }) }
        info?.body_content?.let { root.addView(TextView(ctx).apply { text = it }) }

        Wrapper.execWithCatch(setOf(LavaPIConsentFlag.StrictlyNecessary), false, { logCtx ->
            val media = notification?.metaData?.appArgs?.firstOrNull {
                it.argType == AppArgType.VIDEO || it.argType == AppArgType.IMAGE || it.argType == AppArgType.GIF
            }
            val url = media?.argValue
            if (media != null && !url.isNullOrEmpty()) {
                val layout = RelativeLayout(ctx)
                root.addView(layout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.getDPFromPixels(ctx, 200)))
                val mediaView: View = if (media.argType == AppArgType.VIDEO) {
                    VideoView(ctx).apply {
                        setOnPreparedListener(VideoPreparedListener(layout, this, logCtx))
                        setOnErrorListener(VideoErrorListener(layout, this, logCtx))
                        setVideoURI(Uri.parse(url))
                    }
                } else {
                    ImageView(ctx).also { image -> loadImage(image, url, logCtx) }
                }
                mediaView.tag = media
                layout.addView(mediaView, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                mediaView.setOnTouchListener(NotificationTouchListener(this, mediaView, logCtx))
            }
        })
        return root
    }

    private fun loadImage(image: ImageView, url: String, logCtx: ExecutionContext) {
        val main = Handler(Looper.getMainLooper())
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                main.post { image.setImageBitmap(bitmap) }
            } catch (e: Exception) {
                logCtx.e("Can't load notification image $url", e)
            }
        }
        executor.shutdown()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(closedByUser)
    }

    companion object {
        /** A tap on the media opens it full screen; other touches are left to the view. */
        @JvmStatic
        fun onNotificationTouch(context: ExecutionContext, fragment: MediaNotificationFragment, view: View, v: View, event: MotionEvent): Boolean {
            if (event.action != MotionEvent.ACTION_UP) return true
            val arg = view.tag as? AppArg ?: return false
            context.d("Open media full screen: ${arg.argValue}")
            fragment.startActivity(
                Intent(fragment.requireContext(), FullScreenActivity::class.java)
                    .putExtra(FullScreenActivity.VIEW_TYPE, arg.argType)
                    .putExtra(FullScreenActivity.URL, arg.argValue)
            )
            return true
        }

        /** The close icon: a dismissal the user chose. */
        @JvmStatic
        fun onNotificationViewClicked(fragment: MediaNotificationFragment, v: View) {
            fragment.closedByUser = true
            fragment.dismiss()
        }

        @JvmStatic
        fun onVideoError(context: ExecutionContext, layout: RelativeLayout, videoView: VideoView, mp: MediaPlayer, what: Int, extra: Int): Boolean {
            context.e("Video error what=$what extra=$extra")
            layout.visibility = View.GONE
            return true
        }

        @JvmStatic
        fun onVideoPrepared(context: ExecutionContext, videoView: VideoView, layout: RelativeLayout, mp: MediaPlayer) {
            context.d("Video prepared")
            layout.visibility = View.VISIBLE
            videoView.start()
        }
    }
}
