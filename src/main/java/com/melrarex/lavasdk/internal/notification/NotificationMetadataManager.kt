/*
 * Fetches notification metadata by id through ApiV2 and hands the result to a caller's listener,
 * using one shared instance. requestMetadataWithIntent stores an intent first, so a listener from
 * getMetadataListener can open it through NotificationInAppManager when the callback fires. That
 * listener opens the stored intent on both success and failure. It raises retryCount on failure
 * and moves it past the limit on success, which governs whether retryFetchMetadataInternal
 * requests again.
 */
package com.melrarex.lavasdk.internal.notification

import android.content.Context
import android.content.Intent

import com.melrarex.lavasdk.internal.ApiModels
import com.melrarex.lavasdk.internal.ApiV2
import com.melrarex.lavasdk.internal.NotificationMetadataListener
import com.melrarex.lavasdk.internal.core.ExecutionContext

class NotificationMetadataManager private constructor() {

    /**
     * Each call to requestMetadataWithIntent replaces this; callbacks read it when they fire, not
     * when their request was made.
     */
    private var pendingNotificationIntent: Intent? = null
    /**
     * Example: failures move it 0 to 1 to 2 to 3 to 4; requests are allowed at 0 through 3, and at
     * 4 it resets to 0.
     */
    private var retryCount: Int = 0


    // Method to request metadata and return the value via a callback
    internal fun requestMetadata(id: String, listener: NotificationMetadataListener?, logCtx: ExecutionContext) {
        // Wrapping lets a null listener be passed; ApiV2 still gets a listener, and the result is
        // simply dropped.
        val notificationMetadataListener = object : NotificationMetadataListener {

            override fun onMetadata(
                success: Boolean,
                metadataRaw: ApiModels.DynamicNotificationRaw?,
                logCtx: ExecutionContext
            ) {
                listener?.onMetadata(success, metadataRaw, logCtx)
            }
        }
        ApiV2.getNotificationMetadata(
            id,
            notificationMetadataListener,
            logCtx
        )
    }

    internal fun requestMetadataWithIntent(
        pendingNotificationIntent: Intent?, id: String, listener: NotificationMetadataListener, logCtx: ExecutionContext
    ) {
        this.pendingNotificationIntent = pendingNotificationIntent
        requestMetadata(id, listener, logCtx)
    }

    // Re-requests metadata for the intent until the retry limit is reached, then resets the counter
    private fun retryFetchMetadataInternal(
        context: Context, intent: Intent, id: String, ctx: ExecutionContext
    ) {
        if (retryCount <= 3) {
            requestMetadataWithIntent(intent, id, getMetadataListener(context), ctx)
        } else {
            retryCount = 0
        }
    }

    private fun getMetadataListener(context: Context): NotificationMetadataListener {
        return object : NotificationMetadataListener {
            override fun onMetadata(
                success: Boolean, metadataRaw: ApiModels.DynamicNotificationRaw?, logCtx: ExecutionContext
            ) {
                // 99 exceeds the limit of 3, so the next retry check resets the counter instead of
                // requesting.
                if (!success) retryCount++
                else retryCount = 99 // so that no more any tries

                // With no stored intent nothing opens; the intent is left in place after opening.
                pendingNotificationIntent?.let {
                    NotificationInAppManager.openNotification(
                        context, it, logCtx
                    )
                }
            }
        }
    }


    companion object {
        val instance = NotificationMetadataManager()

        fun isNotificationActivity(packageName: String?): Boolean {
            if (packageName == null) return false
            // Despite the parameter name, the value is matched against the fully qualified class
            // names of the two activities.
            return packageName == DynamicNotificationActivity::class.java.name ||
                    packageName == FullScreenActivity::class.java.name
        }
    }

}
