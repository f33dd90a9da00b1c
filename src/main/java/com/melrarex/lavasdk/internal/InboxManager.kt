/*
 * Turns API messages into inbox entries and runs the inbox actions: fetch, mark read or unread,
 * delete, show one message and open the inbox screen. Every action goes through Wrapper with the
 * StrictlyNecessary and Functional consent flags. The fetch, mark and delete actions run
 * asynchronously and check consent before calling ApiV2. Their API callback records any error on
 * the execution context and completes it, and only then notifies the caller. showInboxMessages
 * writes the style and listener into the object's public fields before starting InboxActivity.
 */
package com.melrarex.lavasdk.internal

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.melrarex.lavasdk.InboxListener
import com.melrarex.lavasdk.InboxMessage
import com.melrarex.lavasdk.InboxMessageListener
import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.ResultListener
import com.melrarex.lavasdk.internal.core.ExecutionContext
import com.melrarex.lavasdk.internal.core.ExecutionMode
import com.melrarex.lavasdk.internal.inbox.InboxActivity
import com.melrarex.lavasdk.internal.inbox.InboxStyle
import com.melrarex.lavasdk.internal.notification.NotificationInAppManager

import java.time.Instant

internal object InboxManager {
    /**
     * JSON key whose value in the payload becomes the message title.
     */
    private const val TITLE = "title"
    var inboxStyle: InboxStyle? = null
    var inboxMessageListener: InboxMessageListener? = null
    private val inboxActivity: InboxActivity by lazy { InboxActivity() }


    /**
     * Returns null for an absent or empty id, an absent or empty payload, or an expiry that is not
     * in the future; otherwise it builds an InboxMessage.
     */
    internal fun fromMessage(message: ApiModels.Message, currentTime: Instant): InboxMessage? {
        // A message without an expiry date is treated as expired
        val isExpired = message.expires_at?.isBefore(currentTime) != false
        val messageId = message.message_id
        val payload = message.payload
        return when {
            messageId.isNullOrEmpty() -> null
            payload.isNullOrEmpty() -> null
            isExpired -> null
            else -> {
                // A missing creation time falls back to the time passed in.
                val created_at = message.created_at ?: currentTime
                val expires_at = message.expires_at ?: currentTime
                return InboxMessage(
                    getTitle(payload),
                    messageId,
                    created_at,
                    expires_at,
                    message.read,
                    payload
                )
            }
        }
    }

    private fun getTitle(payload: String): String {
        // If the map is null or has no title key, the title is an empty string.
        val slice: Map<String, String>? = JsonUtils.fromJsonSliceStringMap(payload)
        return slice?.get(TITLE) ?: ""
    }

    /**
     * Sends the read flag for all the given ids in one API call and reports the outcome to the
     * optional listener.
     */
    fun changeMessagesState(
        messageIds: List<String>,
        read: Boolean,
        listener: ResultListener?
    ) {
        Wrapper.execWithCatch(
            setOf(LavaPIConsentFlag.StrictlyNecessary, LavaPIConsentFlag.Functional),
            true,
            { ctx ->
                if (!ctx.hasRequiredConsentFlags()) {
                    // Without consent the listener gets false plus the consent error, and no
                    // request is sent.
                    listener?.onResult(false, ctx.consentErrorMessage())
                    return@execWithCatch
                }
                // Records the inputs on the context so they appear with this execution's log.
                ctx.addValue("messageIds", messageIds)
                ctx.addValue("read", read)
                ApiV2.postMessagesRead(
                    ApiModels.MessageReadUpdate(messageIds, read),
                    object :
                        ResultListener {
                        override fun onResult(success: Boolean, message: String) {
                            if (!success) {
                                // Stores the failure text on the context before it is completed.
                                ctx.setError(message)
                            }
                            // Completes the context before calling the listener, on success and
                            // failure alike.
                            ctx.complete()
                            listener?.onResult(success, message)
                        }
                    },
                    ctx
                )
            },
            executionMode = ExecutionMode.ASYNC
        )
    }

    /**
     * Deletes all the given ids in one batch request; the consent, error and completion handling
     * matches changeMessagesState.
     */
    fun deleteMessages(
        messageIds: List<String>,
        listener: ResultListener?
    ) {
        Wrapper.execWithCatch(
            setOf(LavaPIConsentFlag.StrictlyNecessary, LavaPIConsentFlag.Functional),
            true,
            { ctx ->
                if (!ctx.hasRequiredConsentFlags()) {
                    listener?.onResult(false, ctx.consentErrorMessage())
                    return@execWithCatch
                }
                // Logs the ids so the batch request can be matched in the context record.
                ctx.addValue("messageIds", messageIds)
                ApiV2.batchDeleteMessages(
                    ApiModels.MessageIds(messageIds),
                    object :
                        ResultListener {
                        override fun onResult(success: Boolean, message: String) {
                            if (!success) {
                                ctx.setError(message)
                            }
                            ctx.complete()
                            listener?.onResult(success, message)
                        }
                    },
                    ctx
                )
            },
            executionMode = ExecutionMode.ASYNC
        )
    }

    /**
     * Uses Wrapper.exec rather than execWithCatch, and the listener here is required.
     */
    fun getMessages(
        listener: InboxListener
    ) {
        Wrapper.exec(
            setOf(LavaPIConsentFlag.StrictlyNecessary, LavaPIConsentFlag.Functional),
            true,
            { ctx ->
                if (!ctx.hasRequiredConsentFlags()) {
                    // Consent failure is reported as false with an empty list.
                    listener.onInboxMessage(false, ctx.consentErrorMessage(), emptyList());
                    return@exec
                }
                ApiV2.getMessages(object : MessageResponseListener {
                    override fun onMessageResponse(
                        success: Boolean,
                        message: String,
                        messages: List<ApiModels.Message>?,
                        logCtx: ExecutionContext
                    ) {
                        // This callback works on the logCtx it receives rather than the outer ctx.
                        if (success) {
                            if (messages != null) {
                                logCtx.addValue("messages", messages)
                                // All messages are checked for expiry against this one instant.
                                val now = Instant.now()
                                listener.onInboxMessage(
                                    true,
                                    "success",
                                    messages.mapNotNull { toInboxMessage ->
                                        fromMessage(
                                            toInboxMessage,
                                            now
                                        )
                                    }
                                )
                            } else {
                                // A successful response with a null list is reported as a failure.
                                logCtx.setError("No messages")
                                listener.onInboxMessage(false, "No messages", emptyList())
                            }
                        } else {
                            logCtx.setError(message)
                            listener.onInboxMessage(false, message, emptyList())
                        }
                        // Runs after every branch, so the context is completed exactly once per
                        // response.
                        logCtx.complete()
                    }

                }, ctx)
            },
            executionMode = ExecutionMode.ASYNC
        )
    }

    /**
     * Runs synchronously and passes the message, converted to notification data, to the in-app
     * notification handler along with the host activity class.
     */
    fun <T : Activity> showInboxMessage(
        context: Context,
        hostActivityClass: Class<T>,
        message: InboxMessage
    ) {
        Wrapper.execWithCatch(
            setOf(LavaPIConsentFlag.StrictlyNecessary, LavaPIConsentFlag.Functional),
            false,
            {
                NotificationInAppManager.instance.handleNotification(
                    context,
                    hostActivityClass,
                    message.toNotificationData()
                )
            },
            executionMode = ExecutionMode.SYNC
        )

    }


    /**
     * Starts Inbox activity
     */
    fun showInboxMessages(
        context: Context,
        listener: InboxMessageListener? = null,
        style: InboxStyle? = null,
    ) {
        Wrapper.execWithCatch(
            setOf(LavaPIConsentFlag.StrictlyNecessary, LavaPIConsentFlag.Functional),
            false,
            {
                // Both fields are overwritten on every call, and a null argument clears the
                // earlier value.
                inboxStyle = style
                inboxMessageListener = listener
                // Launches the screen with the given context and no extras.
                val intent = Intent(context, InboxActivity::class.java)
                context.startActivity(intent)
            },
            executionMode = ExecutionMode.SYNC
        )
    }
}
