/*
 * Turns an incoming push data map into either an activity launch or a system notification.
 * handleNotification checks consent and the "lava_notification" key, then hands the "message"
 * JSON, wrapped in a Bundle, to processGcmForLavaApp. That method picks the target intent:
 * DynamicNotificationActivity, or a VIEW deep link when the overlay is off. If the process is in
 * the foreground, it starts that intent at once. Otherwise, and for foreground deep links that are
 * not inbox messages, it posts a notification through pushLocalNotification, but only when the
 * payload is dynamic. Callers share one instance through the companion's instance field.
 */
package com.melrarex.lavasdk.internal.notification

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.R
import com.melrarex.lavasdk.ResultListener
import com.melrarex.lavasdk.internal.JsonUtils
import com.melrarex.lavasdk.internal.SPManager
import com.melrarex.lavasdk.internal.StringUtils
import com.melrarex.lavasdk.internal.Style
import com.melrarex.lavasdk.internal.Wrapper
import com.melrarex.lavasdk.internal.core.ErrorMode
import com.melrarex.lavasdk.internal.core.ExecutionContext
import com.melrarex.lavasdk.internal.core.ExecutionMode
import android.app.NotificationChannel
import java.util.Calendar
import java.util.Random
import kotlin.math.abs

internal class NotificationInAppManager {


    /**
     * Volatile, so a class set on one thread is seen by other threads without extra locking.
     */
    @Volatile
    var deepLinkReceiverClass: Class<*>? = null

    private var _style: Style? = null

    /**
     * Reads never return null: the first read without a prior set creates a default Style, and the
     * setter replaces it.
     */
    var style: Style
        get() {
            if (_style == null) {
                _style = Style()
            }
            return _style!!
        }
        set(value) {
            _style = value
        }

    /**
     * getMyMemoryState fills the info for this process only; anything less than
     * IMPORTANCE_FOREGROUND, such as visible or cached, counts as background and leads to the
     * notification path.
     */
    private fun canShowNotification(): Boolean {
        val appProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(appProcessInfo)
        return appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    companion object {

        /**
         * Used both as the builder's channel id and as the id of the channel created on Android O
         * and later, so the two must stay equal.
         */
        const val PRIMARY_CHANNEL = "default"
        /**
         * Extra key on the DynamicNotificationActivity intent; its value is the wrapper Bundle
         * whose DATA entry holds the original payload bundle.
         */
        const val INTENT_IDENTIFIER = "INTENT_IDENTIFIER"
        const val DATA = "DATA"

        val instance: NotificationInAppManager = NotificationInAppManager()

        /**
         * Expects the wrapper layout built in processGcmForLavaApp (DATA sub-bundle with a
         * "message" string). A missing sub-bundle, a null parse result or any thrown error all
         * yield false, so a bad payload suppresses the notification rather than crashing.
         */
        private fun isDynamicNotification(bundle: Bundle?, logCtx: ExecutionContext): Boolean {
            return try {
                val data = bundle?.getBundle( DATA)
                if (data != null) {
                    val notificationMetaDataInfo =
                        JsonUtils.fromJsonOrNull(
                            data.getString("message"),
                            NotificationMetaDataInfo::class.java
                        )
                    if (notificationMetaDataInfo == null)
                        false
                    else
                        notificationMetaDataInfo.isDynamic()
                } else {
                    false
                }
            } catch (e: Throwable) {
                logCtx.e("Failed to parse notification", e)
                false
            }
        }

        /**
         * The data URI is set only for a non-null url and goes through
         * StringUtils.getRefinedUrlString first; with a null url the intent carries only
         * ACTION_VIEW and CLEAR_TOP.
         */
        private fun buildDeepLinkIntent(url: String?): Intent {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            if (url != null) {
                intent.data = Uri.parse(StringUtils.getRefinedUrlString(url))
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }

        fun openNotification(context: Context, notiIntent: Intent, logCtx: ExecutionContext) {
            // The FLAG_ACTIVITY_NEW_TASK - It creates a new task and launches the activity on top of it. It is quite possible there
            // are multiple tasks launching the same activity.
            notiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which
            // the line above adds.
            context.startActivity(notiIntent)
            logCtx.d( "Open notification")
        }

        /**
         * Builds a high-priority, auto-cancelling notification with the default sound, and uses
         * the app icon as both small and large icon unless the SDK parameters override it.
         */
        fun pushLocalNotification(
            context: Context,
            title: String?,
            body: String?,
            intent: PendingIntent?,
            logCtx: ExecutionContext
        ) {

            val mBuilder = NotificationCompat.Builder(context, PRIMARY_CHANNEL)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(intent)
                .setSmallIcon(context.applicationInfo.icon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        context.applicationInfo.icon
                    )
                )

            try {
                // smallIcon is stored as a string holding a resource id. A non-numeric value
                // throws in parseInt and is caught below, leaving the app icon in place.
                val smallIcon = SPManager.instance?.sdkParams?.smallIcon
                if (smallIcon != null && smallIcon.isNotEmpty()) {
                    mBuilder.setSmallIcon(Integer.parseInt(smallIcon))
                    mBuilder.setColor(ContextCompat.getColor(context, R.color.black))
                }
            } catch (t: Throwable) {
                logCtx.e("Can't set notification display properties", t)
            }

            val service = context.getSystemService(Context.NOTIFICATION_SERVICE)
            val mNotificationManager1 =
                if (service is NotificationManager)
                    service
                else
                    null
            // A time-based id, so successive posts normally get different ids and do not replace
            // each other; toInt keeps only the low 32 bits of the millisecond count.
            val notificationId = abs(Calendar.getInstance().timeInMillis.toInt())
            if (mNotificationManager1 != null) {
                try {
                    // Channels are mandatory from Android O. The channel is created on every post,
                    // and failure is only logged, so notify still runs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val mChannel = NotificationChannel(PRIMARY_CHANNEL, "Notifications", NotificationManager.IMPORTANCE_HIGH)
                        mNotificationManager1.createNotificationChannel(mChannel)
                    }
                } catch (t: Throwable) {
                    logCtx.e(
                        "Can't create notification channel",
                        t
                    )
                }

                mNotificationManager1.notify(
                    notificationId,
                    mBuilder.build()
                )
            }


        }
    }


    /**
     * extras travel on the host activity intent of the back stack. isLavaInboxMessage lets a
     * foreground deep link open directly instead of becoming a notification.
     */
    internal fun <T : Activity> processGcmForLavaApp(
        context: Context, hostActivityClass: Class<T>,

        notiBundle: Bundle, logCtx: ExecutionContext, extras: Bundle?,
        isLavaInboxMessage: Boolean = false
    ) {

        //This intent will be called when user click the notification


        val intentBundle = Bundle()
        intentBundle.putBundle(DATA, notiBundle)

        // A payload with no "message" key is dropped silently. An empty string still continues
        // after the error log below.
        val message = notiBundle.getString("message") ?: return

        if (message.isNullOrEmpty()) {
            logCtx.e("Push notification contains no messageData payload")
        }

        val notiMetaDataInfo =
            JsonUtils.fromJsonOrNull(message, NotificationMetaDataInfo::class.java)

        // When parsing gives null, the overlay flag defaults to true, so
        // DynamicNotificationActivity stays the target.
        val showOverlay = notiMetaDataInfo?.show_overlay ?: true


        var notiIntent = Intent(context, DynamicNotificationActivity::class.java)
        notiIntent.putExtra(INTENT_IDENTIFIER, intentBundle)

        // The deep-link branch replaces the intent entirely, so the INTENT_IDENTIFIER extra is not
        // carried on a deep link.
        if (showOverlay) {
            logCtx.addValue("intentShowOverlay", true)
        } else if (notiMetaDataInfo?.isDeepLink() == true) {
            notiIntent = buildDeepLinkIntent(notiMetaDataInfo.url)
            logCtx.addValue("intentDeepLink", true)
        }


        // User is viewing app at the moment
        if (canShowNotification()) {

            notiIntent.putExtra("ExecutionContextId", logCtx.contextId)

            // Plain assignment replaces any flags already set, including CLEAR_TOP from
            // buildDeepLinkIntent; openNotification then adds NEW_TASK.
            notiIntent.flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

            logCtx.d("App is in foreground, displaying notification intentShowOverlay")

            // Example: in the foreground with show_overlay false, a deep link and no inbox key,
            // the condition is false, so the code skips the direct launch and takes the
            // notification path below.
            if (notiMetaDataInfo == null || !notiMetaDataInfo.isDeepLink() || isLavaInboxMessage) {

                // Open notification
                openNotification(context, notiIntent, logCtx)
                return
            }

        }

        // User has minimized app, sending local notification...
        if (!isDynamicNotification(intentBundle, logCtx)) {
            logCtx.d("Notification is not a dynamic notification, no display")
            return
        }

        logCtx.d("App is in background, sending local notification")

        // Back stack: the host activity (with extras) sits under the target, so pressing Back from
        // the opened notification returns to the host.
        val stackBuilder = TaskStackBuilder.create(context)
        val parentIntent = Intent(context, hostActivityClass)

        if (extras != null) {
            parentIntent.putExtras(extras)
        }

        stackBuilder.addNextIntent(parentIntent)
        stackBuilder.addNextIntentWithParentStack(notiIntent)
        // A random request code in 0..99998 keeps pending intents from different notifications
        // apart. FLAG_IMMUTABLE is required for pending intents from Android S onward.
        val resultPendingIntent = stackBuilder.getPendingIntent(
            abs(Random().nextInt(99999)),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        pushLocalNotification(
            context,
            notiMetaDataInfo?.title,
            notiMetaDataInfo?.body_content,
            resultPendingIntent,
            logCtx
        )

        // complete is reached only after a notification is posted; the direct-open and non-dynamic
        // returns above end without it.
        logCtx.complete()
    }


    /**
     * The body runs through Wrapper.retVal with both consent flags, a default of true, caught
     * exceptions and async execution. A null result from the wrapper becomes false.
     */
    fun <T> handleNotification(
        ctx: Context,
        hostActivityClass: Class<T>,
        data: Map<String, String>,

        listener: ResultListener? = null,
        extras: Bundle? = null

    ): Boolean where T : Activity {

        val ret = Wrapper.retVal(
            setOf(LavaPIConsentFlag.StrictlyNecessary, LavaPIConsentFlag.Functional), true, { logCtx ->

                if (!logCtx.hasRequiredConsentFlags()) {

                    // Without consent, the listener is told immediately and is not stored as the
                    // completion callback.
                    listener?.onResult( false, logCtx.consentErrorMessage())
                    return@retVal false
                }

                logCtx.completionCallback = listener

                if (!isLavaNotification(data)) {
                    logCtx.d("Push notification data does not contain lava_notification")
                    return@retVal false
                }

                // Only the "message" entry is forwarded; other keys in the map matter only for the
                // lava_notification and lava_inbox_message checks.
                val userInfo = data["message"]

                val bundle = Bundle()
                bundle.putString("message", userInfo)

                logCtx.addValue("message", userInfo)

                processGcmForLavaApp(ctx, hostActivityClass, bundle, logCtx, extras
                ,isLavaInboxMessage(data))
                true
            }, ErrorMode.CATCH_EXCEPTIONS, "Handle push notification", false, ExecutionMode.ASYNC
        )
        return ret ?: false
    }

    /**
     * Only key presence counts; the value is ignored. This check needs only StrictlyNecessary
     * consent, and a null wrapper result becomes false.
     */
    fun isLavaInboxMessage(pushNotificationData: Map<String, String>): Boolean {
        return Wrapper.retVal(
            setOf(LavaPIConsentFlag.StrictlyNecessary),
            false,
            { _ -> pushNotificationData.containsKey("lava_inbox_message") },
            contextName = "Check if notification data come from inbox message"
        ) ?: false

    }

    /**
     * Gates handleNotification: maps without the "lava_notification" key are left to other
     * handlers, and a null wrapper result becomes false.
     */
    fun isLavaNotification(pushNotificationData: Map<String, String>): Boolean {
        return Wrapper.retVal(setOf(LavaPIConsentFlag.StrictlyNecessary), false, { logCtx ->

            pushNotificationData.containsKey("lava_notification")

        }, contextName = "Check if notification can be handled by Lava") ?: false

    }


}
