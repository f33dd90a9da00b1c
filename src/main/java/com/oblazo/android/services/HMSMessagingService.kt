/*
 * Receives Huawei push messages and push token events. For each message, the data map becomes a
 * JSONObject and then a Push. Only when the push's app key equals the stored one does a background
 * coroutine fetch the optional image into the image field and then call showNotification. A new
 * token is registered through ServiceUtils when none was stored or the value changed, and it is
 * saved in both cases. showNotification is open so that subclasses can change how a Push is
 * displayed.
 */
package com.oblazo.android.services

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.oblazo.android.commons.models.ErrorCode
import com.oblazo.android.commons.models.Push
import com.oblazo.android.commons.utils.ErrorUtils
import com.oblazo.android.commons.utils.Log
import com.oblazo.android.commons.utils.PreferenceUtils
import com.oblazo.android.models.PushNotification
import com.oblazo.android.utils.ServiceUtils
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("Registered")
open class HMSMessagingService: HmsMessageService() {

    private val TAG = "[IND]HMSMessaging"
    /**
     * Shared by every message this service handles. It is reset to null at the start of each
     * background job and set just before showNotification runs.
     */
    var image: Bitmap? = null
    var newPush: Push? = null

    /**
     * Downloads the URL and decodes the stream as a bitmap, closing the stream through use.
     * Returns null for a null URL or any failure. A failure is logged, and if that logging throws,
     * a second entry is written with the new exception's message.
     */
    suspend fun getImage(url: String?, log: Log): Bitmap? {
        if (url != null) {
            try {
                val uri = URL(url)
                return uri.openStream().use { stream ->
                    BitmapFactory.decodeStream(stream)
                }
            } catch (e: Exception) {
                try {
                    log.e(ErrorUtils.pushError(ErrorCode.PUSH_RECEPTION_ERROR.errorId, e.localizedMessage)).writeLog()
                } catch (e1: Exception) {
                    log.e(ErrorUtils.pushError(ErrorCode.PUSH_RECEPTION_ERROR.errorId, e1.localizedMessage)).writeLog()
                }
                return null
            }
        }
        return null
    }

    override fun onMessageReceived(newRemoteMessage: RemoteMessage?) {
        val context: Context = applicationContext
        val log = Log(TAG, context)

        if (newRemoteMessage != null) {
            log.d("""From: ${newRemoteMessage.from} To: ${newRemoteMessage.to}""".trimIndent()
            ).writeLog()
            // A JSONException from building the Push is caught below; other exceptions are not
            // caught.
            newRemoteMessage.data?.let { data ->
                val jsonObjectFCM = JSONObject(data)
                try {
                    log.i(
                        """Data: ${jsonObjectFCM.toString(4)}"""
                    ).writeLog()
                    val push = Push(context, jsonObjectFCM)
                    newPush = push
                    log.d(
                        """appKey: ${newPush!!.appKey}"""
                    ).writeLog()
                    // Messages with a different app key, or with none, are logged but never shown.
                    newPush?.appKey?.let { pushKey ->
                        if (pushKey == PreferenceUtils.getAppKey(context)) {
                            GlobalScope.launch(Dispatchers.IO) {
                                image = null
                                push.image?.let { push_image ->
                                    val deferredResult = GlobalScope.async {
                                        getImage(push_image, log)
                                    }
                                    image = deferredResult.await()
                                }
                                showNotification(applicationContext, push)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onNewToken(refreshedToken: String?) {
        super.onNewToken(refreshedToken)
        android.util.Log.d(TAG, "Refreshed Huawei token: $refreshedToken")
        val context: Context = applicationContext
        // The stored token is compared before it is overwritten below. Registration happens when
        // none was stored or the token has changed.
        if (PreferenceUtils.getPushToken(context) == null ||
            (
                    refreshedToken != null && refreshedToken !=
                            PreferenceUtils.getPushToken(context)
                    )
        ) {
            // Example: with stored token A, a refreshed B is registered. A refreshed A again skips
            // registration.
            ServiceUtils.registerPushToken(context, refreshedToken)
        }
        PreferenceUtils.setPushToken(context, refreshedToken)
    }

    override fun onTokenError(ex: Exception?) {
        super.onTokenError(ex)
        val log = Log(TAG, applicationContext)
        // The tag is joined directly to the error message, with no separator.
        log.e(TAG + ex?.localizedMessage).writeLog()
    }

    /**
     * Does nothing for a null push. Otherwise it builds a PushNotification and shows it with the
     * given context.
     */
    protected open fun showNotification(context: Context, push: Push?) {
        push?.let { push ->
            PushNotification(push).showNotification(context)
        }
    }

}
