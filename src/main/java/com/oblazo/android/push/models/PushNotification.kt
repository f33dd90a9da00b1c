/*
 * Builds and posts an Android notification from a Push model, optionally with downloaded images,
 * custom RemoteViews layouts, action buttons and an animated frame sequence. showNotification must
 * run first: it stores the context, logger, package info, manifest color and icon ids, and the
 * small and large icon bitmaps in fields that getIntent and the layout methods read, so getIntent
 * returns null before it runs and the layouts would have no icons or app label. It picks a builder
 * (channel on API 26+), sets colors and icons, routes the body and button taps through
 * HiddenActivity via getIntent, chooses a style from the image and layout settings, then posts
 * under push.id. When frames are present, a background thread keeps re-posting the same
 * notification id with the next frame every two seconds.
 */
package com.oblazo.android.push.models

import compat.NotificationChannelHelper

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.media.RingtoneManager
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.oblazo.android.R
import com.oblazo.android.commons.models.CoreAction
import com.oblazo.android.commons.models.Layout
import com.oblazo.android.commons.models.LayoutBasic
import com.oblazo.android.commons.utils.AppUtils
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.IntentUtils
import com.oblazo.android.commons.utils.Log
import com.oblazo.android.push.HiddenActivity
import com.oblazo.android.push.utils.GifDecoder
import com.oblazo.android.push.utils.ImageUtils
import com.oblazo.android.push.utils.PushPreferenceUtils

import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.ArrayList

open class PushNotification(val push: Push){

    /**
     * Null until showNotification assigns it; getIntent and the RemoteViews builders depend on it.
     */
    private var context: Context? = null
    private var pm: PackageManager? = null
    private var appInfo: ApplicationInfo? = null
    private var log: Log? = null
    /**
     * Resource ids read from the app metadata keys in showNotification; 0 means the key was
     * absent, and showNotification then keeps the default color and launcher icon.
     */
    private var colorManifest = 0
    private var iconManifest = 0
    /**
     * Bitmap drawn into the custom layouts' small_icon view, tinted with the notification color.
     */
    private var smallIcon: Bitmap? = null
    /**
     * Downloaded from push.icon; reused by the builder, the custom layouts and each animation
     * frame in updateImage.
     */
    private var largeIcon: Bitmap? = null
    /**
     * Only assigned in showNotification; the other methods get the builder passed as a parameter.
     */
    private var builder: NotificationCompat.Builder? = null

    /**
     * Called only from showNotification's API 26+ branch; the channel is registered before the
     * builder is created with its id.
     */
    @TargetApi(26)
    fun createChannel(): NotificationChannel? {
        val channel = NotificationChannelHelper.newChannel()
        NotificationChannelHelper.enableLights(channel)
        NotificationChannelHelper.applyLightColor(channel)
        NotificationChannelHelper.applyLockscreenVisibility(channel)
        NotificationChannelHelper.enableVibration(channel)
        // Android vibration patterns alternate off/on durations, so this waits 100 ms then
        // vibrates 300 ms, matching the pre-26 builder setting.
        channel.vibrationPattern = longArrayOf(100, 300)
        NotificationChannelHelper.enableBadge(channel)
        return channel
    }

    /**
     * Loads the animation frames: a single .gif url is decoded, otherwise each url is one frame.
     */
    fun getGif(gif: ArrayList<String>?): Array<Bitmap?>? {
        // Stays null when the list is null or empty or when an exception escapes; otherwise the
        // array has one slot per url and a url that fails to load leaves its slot null.
        var listOfBitmap: Array<Bitmap?>? = null
        try {
            if (gif != null && gif.size > 0) {
                // Any single url containing ".gif" anywhere, e.g. "a.gif?v=2", is decoded as an
                // animated file; two urls ["a.png","b.png"] give a two-slot array instead.
                if (gif.size == 1 && gif[0].contains(".gif")) {
                    listOfBitmap = decodeGif(gif[0])
                } else {
                    listOfBitmap = arrayOfNulls(gif.size)
                    for (i in gif.indices) {
                        val bmImg = getImage(gif[i])
                        listOfBitmap[i] = bmImg
                    }
                }
            }
        } catch (e: Exception) {
            log?.e(PushErrorCode.PUSH_RECEPTION_ERROR + "getGif: " + e.localizedMessage)?.writeLog()
        }
        return listOfBitmap
    }

    /**
     * Returns an empty array when the stream cannot be opened, null when decoding throws before
     * the array exists, and a partly filled array when it throws during the frame loop.
     */
    fun decodeGif(url: String?): Array<Bitmap?>? {
        var gif: Array<Bitmap?>? = null
        var istr: InputStream? = null
        try {
            istr = FirebasePerfUrlConnection.openStream(URL(url))
        } catch (e: IOException) {
            log?.e(PushErrorCode.PUSH_RECEPTION_ERROR + "decodeGif: " + e.localizedMessage)?.writeLog()
        }
        try {
            if (istr != null) {
                val decoder = GifDecoder()
                decoder.read(istr, 0)
                val numFrames = decoder.frameCount
                gif = arrayOfNulls(numFrames)
                // advance() is called before each nextFrame read, so frameCount frames are
                // collected in order.
                for (i in 0 until numFrames) {
                    decoder.advance()
                    gif[i] = Bitmap.createBitmap(decoder.nextFrame)
                }
            } else {
                gif = arrayOfNulls(0)
            }
        } catch (e: Exception) {
            log?.e(PushErrorCode.PUSH_RECEPTION_ERROR + "decodeGif: " + e.localizedMessage)?.writeLog()
        } finally {
            try {
                istr?.close()
            } catch (e: IOException) {
                log?.e(PushErrorCode.PUSH_RECEPTION_ERROR + "decodeGif: " + e.localizedMessage)?.writeLog()
            }
        }
        return gif
    }

    /**
     * Converts the url to a bitmap.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    fun getImage(url: String?): Bitmap? {
        // A null url and every caught failure both yield null, which callers treat as "no image".
        if (url != null) {
            try {
                val `in` = URL(url)
                log?.d("imageUrl: $url")?.writeLog()
                // For API Version => P
                return FirebasePerfUrlConnection.openStream(`in`).use { BitmapFactory.decodeStream(it) }
            } catch (e: SecurityException) {
                log?.e(PushErrorCode.PUSH_RECEPTION_ERROR + " getImage SecurityException: " + e.localizedMessage)?.writeLog()
            } catch (e: FileNotFoundException) {
                log?.e(PushErrorCode.PUSH_RECEPTION_ERROR + " getImage FileNotFoundException: " + e.localizedMessage)?.writeLog()
            } catch (e: ImageDecoder.DecodeException) {
                log?.e(PushErrorCode.PUSH_RECEPTION_ERROR + " getImage DecodeException: " + e.localizedMessage)?.writeLog()
            } catch (e: Exception) {
                log?.e(PushErrorCode.PUSH_RECEPTION_ERROR + " getImage Exception: " + e.localizedMessage)?.writeLog()
            }
        }
        return null
    }


    /**
     * Creates a PendingIntent, with parameters and actions of the Intent.
     * @param action    action to open
     * @param clickedButton type clicked button, 0-content, 1-button1, 2-button2
     */
    open fun getIntent(action: PushAction?, clickedButton: Int): PendingIntent? {
        try {
            // Returns null before showNotification has stored a context, for a null action, or
            // when the action produces no intent.
            val context = context ?: return null
            var actionIntent: Intent? = null
            if (action != null) {
                actionIntent = action.getIntent(context)
            }
            if (action != null && actionIntent != null) {
                // Writes the button index into the push's own action, not the action argument,
                // before the push is serialized into the extra below.
                push.action?.clickedButton = clickedButton


                // Only APP and WEBVIEW target intents receive the serialized push.
                if (action.type == CoreAction.Type.APP || action.type == CoreAction.Type.WEBVIEW) {
                    actionIntent.putExtra("com.oblazo.android.EXTRA_PUSH", push.toString())
                }

                // The tap opens HiddenActivity, which gets the statistic ids plus the real target
                // intent as the Parcelable extra EXTRA_INTENT_ACTION.
                val hiddenIntent = Intent(context, HiddenActivity::class.java)
                hiddenIntent.putExtra("StatisticService.EXTRA_APP_KEY", CorePreferenceUtils.getAppKey(context))
                //Push Id
                hiddenIntent.putExtra("StatisticService.EXTRA_PUSH_ID", push.id)
                //Sending Id
                hiddenIntent.putExtra("StatisticService.EXTRA_SENDING_ID", push.sendingId)
                hiddenIntent.putExtra("StatisticService.EXTRA_CAMPAIGN_ID", push.campaignId)
                //Journey
                if (push.journeyStateId != 0) {
                    hiddenIntent.putExtra("StatisticService.EXTRA_JOURNEY_STATE_ID", push.journeyStateId)
                }
                if (push.cjCurrentStateId != 0) {
                    hiddenIntent.putExtra("StatisticService.EXTRA_CJ_CURRENT_STATE_ID", push.cjCurrentStateId)
                }
                if (push.journeyExecution != 0) {
                    hiddenIntent.putExtra("StatisticService.EXTRA_JOURNEY_EXECUTION", push.journeyExecution)
                }
                //Button clicked
                hiddenIntent.putExtra("StatisticService.EXTRA_CLICKED_BUTTON", clickedButton)

                hiddenIntent.putExtra("StatisticService.EXTRA_INTENT_ACTION", actionIntent)

                val topics = action.topics
                // Topics are added as one string and only when the list is non-empty.
                if (topics != null && topics.isNotEmpty()) {
                    hiddenIntent.putExtra("StatisticService.EXTRA_ACTION_TOPICS", action.topicsToString())
                }

                val stackBuilder = TaskStackBuilder.create(context)
                stackBuilder?.addNextIntentWithParentStack(hiddenIntent)

                return if (action.isDestroy) {
                    // Request code push.id * 10 + clickedButton keeps the body and the two buttons
                    // distinct under FLAG_UPDATE_CURRENT; for push.id 42 they are 420, 421 and
                    // 422. This branch builds the HiddenActivity intent together with its declared
                    // parent stack.
                    stackBuilder?.getPendingIntent(push.id * 10 + clickedButton, IntentUtils.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT))
                } else {
                    // When the action is not isDestroy, HiddenActivity starts without the parent
                    // stack, under the same per-button request code.
                    PendingIntent.getActivity(context, push.id * 10 + clickedButton, hiddenIntent, IntentUtils.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT))
                }
            }
        } catch (e: Exception) {
            log?.e(PushErrorCode.PUSH_RECEPTION_ERROR + " getIntent: " + e.localizedMessage)?.writeLog()
        }
        return null
    }

    /**
     * Builds the expanded custom view; hexColor tints the app name, arrow and button labels, and
     * any exception is only logged.
     */
    fun setImageComposition(builder: NotificationCompat.Builder?, image: Bitmap?, hexColor: String?){
        try {
            val customBigContentView = RemoteViews(context?.packageName, R.layout.notification_custom_big_content)

            if(smallIcon != null) customBigContentView.setImageViewBitmap(R.id.small_icon, smallIcon)

            //App title
            if (appInfo != null) customBigContentView.setTextViewText(R.id.app_name, pm?.getApplicationLabel(appInfo!!))
            customBigContentView.setTextColor(R.id.app_name, Color.parseColor(hexColor))

            //time
            customBigContentView.setBoolean(R.id.time, "setShowRelativeTime", true)
            customBigContentView.setLong(R.id.time, "setTime", System.currentTimeMillis())
            //Arrow
            val originalArrow = BitmapFactory.decodeResource(context?.resources, R.drawable.ic_arrow_up)
            val colorArrow = ImageUtils.tintBitmap(originalArrow, hexColor)
            if(colorArrow != null)customBigContentView.setImageViewBitmap(R.id.arrow, colorArrow)

            //Title
            customBigContentView.setTextViewText(R.id.title, push.title)
            //Body
            customBigContentView.setTextViewText(R.id.body, push.body)
            // The icon container is shown only when a large icon was downloaded.
            if (largeIcon != null) {
                customBigContentView.setImageViewBitmap(R.id.large_icon, largeIcon)
                customBigContentView.setViewVisibility(R.id.icon_content, View.VISIBLE)
            }
            //Image
            customBigContentView.setImageViewBitmap(R.id.image, image)

            builder?.setCustomBigContentView(customBigContentView)
            builder?.setStyle(NotificationCompat.BigPictureStyle())
            //Buttons
            if (push.buttons != null && !push.buttons!!.isEmpty()) {
                customBigContentView.setViewVisibility(R.id.buttons_content, View.VISIBLE)

                customBigContentView.setViewVisibility(R.id.button1, View.VISIBLE)
                customBigContentView.setTextViewText(R.id.text_button1, push.buttons?.get(0)?.label)
                customBigContentView.setTextColor(R.id.text_button1, Color.parseColor(hexColor))
                customBigContentView.setOnClickPendingIntent(R.id.button1, getIntent(push.buttons?.get(0)?.action, 1))
                if (push.buttons!!.size > 1) {
                    customBigContentView.setViewVisibility(R.id.button2, View.VISIBLE)
                    customBigContentView.setTextViewText(R.id.text_button2, push.buttons?.get(1)?.label)
                    customBigContentView.setTextColor(R.id.text_button2, Color.parseColor(hexColor))
                    customBigContentView.setOnClickPendingIntent(R.id.button2, getIntent(push.buttons?.get(1)?.action, 2))
                }
            }

        } catch (e: Exception) {
            log!!.e(PushErrorCode.PUSH_RECEPTION_ERROR + "setImageComposition: " + e.localizedMessage).writeLog()
        }
    }

    /**
     * Sets an image-only layout as both the collapsed and the heads-up view; no title, body or
     * icon is drawn.
     */
    fun customFullWidth(builder: NotificationCompat.Builder?, image: Bitmap?){
        try {
            val customBigContentView = RemoteViews(context?.packageName, R.layout.notification_custom_full_width)
            //Image
            if(image != null)customBigContentView.setImageViewBitmap(R.id.image, image)

            builder?.setCustomContentView(customBigContentView)
            builder?.setCustomHeadsUpContentView(customBigContentView)

        } catch (e: Exception) {
            log?.e(PushErrorCode.PUSH_RECEPTION_ERROR + "customFullWidth: " + e.localizedMessage)?.writeLog()
        }
    }

    /**
     * Collapsed and heads-up layout with icon, app name, time, text and the image beside them.
     */
    fun customHalfWidth(builder: NotificationCompat.Builder?, hexColor: String?, image: Bitmap?){
        try {
            val customContentView = RemoteViews(context?.packageName, R.layout.notification_custom_half_width)

            if(smallIcon != null) customContentView.setImageViewBitmap(R.id.small_icon, smallIcon)

            //App title
            if (appInfo != null) customContentView.setTextViewText(R.id.app_name, pm?.getApplicationLabel(appInfo!!))
            customContentView.setTextColor(R.id.app_name, Color.parseColor(hexColor))

            //time
            customContentView.setBoolean(R.id.time, "setShowRelativeTime", true)
            customContentView.setLong(R.id.time, "setTime", System.currentTimeMillis())
            //Arrow
            val originalArrow = BitmapFactory.decodeResource(context?.resources, R.drawable.ic_arrow_up)
            val colorArrow = ImageUtils.tintBitmap(originalArrow, hexColor)
            // Rotating 180 degrees turns the up arrow into a down arrow for the collapsed state;
            // true applies filtering while transforming.
            val matrix = Matrix()
            matrix.postRotate(180f)
            val rotatedArrow = Bitmap.createBitmap(
                    colorArrow, 0, 0, colorArrow.width, colorArrow.height,
                    matrix, true
            )
            if(rotatedArrow != null)customContentView.setImageViewBitmap(R.id.arrow, rotatedArrow)

            //Title
            customContentView.setTextViewText(R.id.title, push.title)
            //Body
            customContentView.setTextViewText(R.id.body, push.body)

            //Image
            if(image != null)customContentView.setImageViewBitmap(R.id.image, image)

            builder?.setCustomContentView(customContentView)
            builder?.setCustomHeadsUpContentView(customContentView)

        } catch (e: Exception) {
            log?.e(PushErrorCode.PUSH_RECEPTION_ERROR + "customHalfWidth: " + e.localizedMessage)?.writeLog()
        }
    }

    /**
     * Same header and text as the half-width layout but with the large icon instead of the image.
     */
    fun customBasic(builder: NotificationCompat.Builder?, hexColor: String?){
        try {
            val customContentView = RemoteViews(context?.packageName, R.layout.notification_custom_base)

            if(smallIcon != null) customContentView.setImageViewBitmap(R.id.small_icon, smallIcon)

            //App title
            if (appInfo != null) customContentView.setTextViewText(R.id.app_name, pm?.getApplicationLabel(appInfo!!))
            customContentView.setTextColor(R.id.app_name, Color.parseColor(hexColor))

            //time
            customContentView.setBoolean(R.id.time, "setShowRelativeTime", true)
            customContentView.setLong(R.id.time, "setTime", System.currentTimeMillis())
            //Arrow
            val originalArrow = BitmapFactory.decodeResource(context?.resources, R.drawable.ic_arrow_up)
            val colorArrow = ImageUtils.tintBitmap(originalArrow, hexColor)
            val matrix = Matrix()
            matrix.postRotate(180f)
            val rotatedArrow = Bitmap.createBitmap(
                    colorArrow, 0, 0, colorArrow.width, colorArrow.height,
                    matrix, true
            )
            if(rotatedArrow != null)customContentView.setImageViewBitmap(R.id.arrow, rotatedArrow)

            //Title
            customContentView.setTextViewText(R.id.title, push.title)
            //Body
            customContentView.setTextViewText(R.id.body, push.body)

            if (largeIcon != null) {
                customContentView.setImageViewBitmap(R.id.large_icon, largeIcon)
                customContentView.setViewVisibility(R.id.icon_content, View.VISIBLE)
            }

            builder?.setCustomContentView(customContentView)
            builder?.setCustomHeadsUpContentView(customContentView)

        } catch (e: Exception) {
            log?.e(PushErrorCode.PUSH_RECEPTION_ERROR + "customBasic: " + e.localizedMessage)?.writeLog()
        }
    }

    /**
     * Runs the frame loop on a new thread so showNotification returns immediately; API 23 is
     * needed for getActiveNotifications, which the loop polls.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun startGif(notificationManager: NotificationManager, builder: NotificationCompat.Builder?, gif: Array<Bitmap?>) {
        Thread(animateGifNotification(gif, builder, notificationManager, this)).start()
    }

    @SuppressLint("RestrictedApi")
    fun updateImage(builder: NotificationCompat.Builder?, image: Bitmap?){
        try {
            builder?.setStyle(NotificationCompat.BigPictureStyle()
                    .bigPicture(image)
                    .bigLargeIcon(largeIcon))


            // bigContentView is a restricted builder field, hence the lint suppression; it is null
            // unless setImageComposition ran.
            val customContentView: RemoteViews? = builder?.bigContentView
            customContentView?.setImageViewBitmap(R.id.image, image)

        }catch (e: Exception){
            log?.e(PushErrorCode.PUSH_RECEPTION_ERROR + "updateImage: " + e.localizedMessage)?.writeLog()
        }
    }

    /**
     * Builds the notification according to its type.
     *
     * Creates the notification with the automatic gifs image.
     *
     */
    @SuppressLint("RestrictedApi")
    open fun showNotification(context: Context) {
        // Stored first because every helper called below reads context and log from these fields.
        this.context = context
        log = Log("[IND]PushNotification", context)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var tempSmallIcon :Int
        try {
            pm = context.packageManager
            // A missing package or metadata is only logged; colorManifest and iconManifest stay 0
            // and defaults apply.
            appInfo = pm?.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            //Load colors
            val appMetada = AppUtils.getAppMetada(context)
            if (appMetada != null) {
                // Bundle.getInt returns 0 for an absent key, which the later checks treat as
                // unset.
                colorManifest = appMetada.getInt("oblazo.color")
                iconManifest = appMetada.getInt("oblazo.icon")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            log?.e(PushErrorCode.PUSH_RECEPTION_ERROR + " showNotification: " + e.localizedMessage)?.writeLog()
        } catch (e: NullPointerException) {
            log?.e(PushErrorCode.PUSH_RECEPTION_ERROR + " showNotification: " + e.localizedMessage)?.writeLog()
        }
        try {
            // Setting notification channel
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                //android version < 26
                builder = NotificationCompat.Builder(context, "")
                val defaultSoundUrl = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                builder?.setSound(defaultSoundUrl)
                builder?.setVibrate(longArrayOf(100, 300))
                builder?.setLights(Color.GREEN, 300, 100)
            } else {
                //android version >= 26
                val notificationChannel = createChannel()
                // If no channel is returned, builder keeps its previous value and the builder
                // calls below do nothing.
                if (notificationChannel != null) {
                    notificationManager.createNotificationChannel(notificationChannel)
                    builder = NotificationCompat.Builder(context, notificationChannel.id).setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                }
            }

            //Color Notification.
            var valueColor: String? = context.resources.getString(R.color.colorNotificationDefault)
            builder?.color = ContextCompat.getColor(context, R.color.colorNotificationDefault)
            // valueColor changes only after getString succeeds, so a missing resource leaves both
            // the text and the builder color at the default.
            if (colorManifest != 0) {
                try {
                    val color = context.resources.getString(colorManifest)
                    valueColor = color
                    builder?.color = ContextCompat.getColor(context, colorManifest)
                } catch (e: Resources.NotFoundException) {
                    log?.e(PushErrorCode.PUSH_RECEPTION_ERROR + " showNotification: " + e.localizedMessage)?.writeLog()
                }

            }

            //Small iconParameters
            if (iconManifest != 0) {
                // The manifest icon is used as is; otherwise the launcher foreground is decoded
                // and tinted for the custom layouts.
                tempSmallIcon = iconManifest
                smallIcon = ImageUtils.getBitmap(context, tempSmallIcon, valueColor)
                builder?.setSmallIcon(iconManifest)
            } else {
                tempSmallIcon = R.mipmap.ic_launcher_foreground
                val originalSmallIcon = BitmapFactory.decodeResource(context.resources, tempSmallIcon)

                smallIcon = ImageUtils.tintBitmap(originalSmallIcon, valueColor)
                builder?.setSmallIcon(tempSmallIcon)

            }

            //Large icon
            if (push.icon != null) {
                largeIcon = getImage(push.icon)
            }
            if (largeIcon != null) {
                builder?.setLargeIcon(largeIcon)

            }
            // Notification title and body
            builder?.setContentTitle(push.title)
            builder?.setContentText(push.body)

            //Button, links and image
            if (push.action != null) {
                // Auto-cancel follows isDestroy, and a content intent is attached only in that
                // case, so tapping the body of a non-destroy push opens nothing.
                builder?.setAutoCancel(push.action!!.isDestroy)
                if (push.action!!.isDestroy) {
                    builder?.setContentIntent(getIntent(push.action, 0))
                }
            }

            // Add Buttons
            if (push.buttons != null && !push.buttons!!.isEmpty()) {
                builder?.addAction(NotificationCompat.Action.Builder(0, push.buttons?.get(0)?.label,
                        getIntent(push.buttons?.get(0)?.action, 1)).build())
                if (push.buttons!!.size > 1) {
                    builder?.addAction(NotificationCompat.Action.Builder(0, push.buttons?.get(1)?.label,
                            getIntent(push.buttons?.get(1)?.action, 2)).build())
                }
            }
            var bmImage: Bitmap?

            bmImage = if (push.image != null) getImage(push.image) else null

            // With an image, layoutBasic custom selects customBasic, otherwise BigPictureStyle;
            // push.layout then chooses half width, full width, or the custom expanded view. For
            // example, layoutBasic custom with layout half_width runs customBasic, and then
            // customHalfWidth replaces its collapsed view; the else-if skips setImageComposition.
            if (bmImage != null) {
                //If image exists
                val layoutBasic = PushPreferenceUtils.getLayoutBasic(context)
                //Basic custom
                if(layoutBasic == LayoutBasic.custom){
                    customBasic(builder, valueColor)
                }else{
                    builder?.setStyle(NotificationCompat.BigPictureStyle()
                            .bigPicture(bmImage)
                            .setSummaryText(push.body)
                            .bigLargeIcon(largeIcon))
                }



                //Half width
                if(push.layout == Layout.half_width){
                    customHalfWidth(builder, valueColor, bmImage)
                }
                //Full width
                else if(push.layout == Layout.full_width){

                    customFullWidth(builder, bmImage)
                }else if(push.layout == Layout.custom || layoutBasic == LayoutBasic.custom){
                    setImageComposition(builder, bmImage, valueColor)
                }

            } else {

                // Without an image, BigTextStyle lets a long body expand.
                builder?.setStyle(NotificationCompat.BigTextStyle().bigText(push.body))
            }

            // Frames are downloaded even for silent pushes, before anything is posted.
            val bmGif = getGif(push.gif)

            builder?.priority = NotificationCompat.PRIORITY_MAX
            // A non-disposable push is posted as ongoing, which the user cannot swipe away.
            if (!push.isDisposable) {
                builder?.setOngoing(true)
            }
            // Silent pushes are never posted and never animated; posting under push.id lets the
            // frame loop replace this same notification.
            if (!push.silent) {
                notificationManager.notify(push.id, builder?.build())
                if (bmGif != null && bmGif.isNotEmpty()) {
                    startGif(notificationManager, builder, bmGif)
                }
            }


        } catch (e: Exception) {
            log?.e(PushErrorCode.PUSH_RECEPTION_ERROR + " showNotification: " + e.localizedMessage)?.writeLog()
        }
    }

    companion object {
        /**
         * Wraps the loop so startGif can hand it to a Thread.
         */
        private fun animateGifNotification(gif: Array<Bitmap?>, builder: NotificationCompat.Builder?, notificationManager: NotificationManager, notification: PushNotification): Runnable {
            val runnable = Runnable {
                runGifLoop(gif, builder, notificationManager, notification)
            }
            return runnable
        }

        private fun runGifLoop(gif: Array<Bitmap?>,builder: NotificationCompat.Builder?, notificationManager: NotificationManager, notification: PushNotification) {
            try {
                // Frames cycle every 2000 ms and the index wraps to 0, so three frames show
                // 0,1,2,0,1 and so on; sound, vibration and lights are cleared and alert-once is
                // set so each re-post stays quiet.
                val intervalMillis: Long = 2000
                val size = gif.size
                var i = 0
                builder?.setSound(null)
                builder?.setVibrate(longArrayOf())
                builder?.setLights(0, 0, 0)
                builder?.setOnlyAlertOnce(true)
                // Cycles the frames while this push is still the first active notification
                var activeNotifications = notificationManager.activeNotifications
                // The loop ends when no notifications are active or when the first active one has
                // a different id, e.g. after dismissal.
                while (activeNotifications.isNotEmpty() && activeNotifications[0].id == notification.push.id) {
                    notification.updateImage(builder, gif[i])
                    notificationManager.notify(notification.push.id, builder?.build())
                    i++
                    if (i >= size) {
                        i = 0
                    }
                    // An interrupted sleep is only logged and the loop keeps running.
                    try {
                        Thread.sleep(intervalMillis)
                    } catch (e: InterruptedException) {
                        notification.log?.d("Gif -> sleep failure")?.writeLog()
                    }
                    // Re-read after each sleep so a dismissal during the wait ends the loop.
                    activeNotifications = notificationManager.activeNotifications
                }
            } catch (e: Exception) {
                notification.log?.e(PushErrorCode.PUSH_RECEPTION_ERROR + "startGif: " + e.localizedMessage)?.writeLog()
            }
        }
    }
}
