/*
 * Shows a notification whose look and actions come from the backend, as a dialog fragment hosted
 * by this activity. onCreate runs setup inside Wrapper.execWithCatch and may reuse an execution
 * context looked up by an id from the intent. initData reads a JSON message from nested bundles,
 * parses it, and asks NotificationMetadataManager for metadata by id, with this activity as the
 * listener. onMetadata merges the fetched constants with overrides taken from the message, shows a
 * poll or a media fragment, then fires analytics for startup dependencies. Missing data or a
 * failed fetch sets an error on the context, completes it and finishes the activity.
 */
package com.melrarex.lavasdk.internal.notification

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.R
import com.melrarex.lavasdk.Track
import com.melrarex.lavasdk.internal.ApiModels
import com.melrarex.lavasdk.internal.JsonUtils
import com.melrarex.lavasdk.internal.NotificationMetadataListener
import com.melrarex.lavasdk.internal.TrackEventManager
import com.melrarex.lavasdk.internal.Wrapper
import com.melrarex.lavasdk.internal.core.ErrorMode
import com.melrarex.lavasdk.internal.core.ExecutionContext
import com.melrarex.lavasdk.internal.core.ExecutionMode

internal class DynamicNotificationActivity : FragmentActivity(), NotificationMetadataListener {

    /**
     * The inner "DATA" bundle from the intent, kept so it can be handed to the media fragment
     * unchanged.
     */
    private var data: Bundle? = null

    private var notificationInfo: NotificationMetaDataInfo? = null

    private var dynamicNotification: DynamicNotification? = null

    /**
     * String map parsed from the same message as notificationInfo; onMetadata uses it to override
     * metadata constants with the same key.
     */
    private var overrides: Map<String, String> = emptyMap()

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // A null or blank id passes null as existingContext, so no context lookup is attempted.
        val execCtxId = intent.getStringExtra("ExecutionContextId")
        val decodedId = if (execCtxId.isNullOrBlank()) null else Wrapper.findContext(execCtxId)
        // The lambda's context must be completed on every path; on the success path completion is
        // deferred until onMetadata reaches displayNotificationView.
        val result = Wrapper.execWithCatch(setOf<LavaPIConsentFlag>(LavaPIConsentFlag.StrictlyNecessary),
            false, { context: ExecutionContext ->
            setContentView(R.layout.activity_dynamic_notification)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

            if (intent != null) {
                initData(intent, context)
            } else {
                context.setError("Can't display notification, intent is null")
                finish()
                context.complete()
            }
        }, ErrorMode.CATCH_EXCEPTIONS, executionMode = ExecutionMode.ASYNC, existingContext = decodedId)

        // Any non-null return from execWithCatch closes the activity without showing anything.
        if (result != null) {
            finish()
        }
    }

    private fun initData(intent: Intent, context: ExecutionContext) {
        // Expected shape: INTENT_IDENTIFIER bundle, then DATA bundle, then a "message" JSON
        // string. A missing level aborts, and returning the Unit result of abortMissingData exits
        // initData.
        val intentExtras = intent.getBundleExtra("INTENT_IDENTIFIER") ?: return abortMissingData(context)
        val bundle = intentExtras.getBundle("DATA") ?: return abortMissingData(context)
        data = bundle

        val message = bundle.getString("message") ?: return abortMissingData(context)
        // If parsing fails, notificationInfo is null, so id is null and requestMetadata reports
        // the missing id.
        notificationInfo = JsonUtils.fromJsonOrNull(message, NotificationMetaDataInfo::class.java)
        overrides = JsonUtils.fromJsonSliceStringMap(message) ?: emptyMap()
        val id: String? = notificationInfo?.meta_data_info?.id
        requestMetadata(id, context)
    }

    private fun abortMissingData(context: ExecutionContext) {
        context.setError("Can't display notification, intent data is missing")
        context.complete()
        finish()
    }

    private fun requestMetadata(id: String?, context: ExecutionContext) {
        // The reply arrives through onMetadata on this activity, carrying the same context.
        id?.let { NotificationMetadataManager.instance.requestMetadata(it, this, context) }
            ?: run {
                context.setError("Can not display notification because no metadata id is present")
                context.complete()
                finish()
            }
    }

    override fun onMetadata(success: Boolean, metadata: ApiModels.DynamicNotificationRaw?, context: ExecutionContext) {
        if (!success) {
            context.setError("Notification metadata could not be fetched from backend")
            context.complete()
            finish()
            return
        }


        // The right side of + wins on a clash. For example, constants {a=1, b=2} with overrides
        // {b=9} give {a=1, b=9}. Metadata can still be null when success is true; fromRaw receives
        // it as is.
        dynamicNotification = DynamicNotification.fromRaw(metadata, (metadata?.meta_data?.constant ?: emptyMap()) + overrides)

        // displayNotificationView completes the context, so dependency logging runs after
        // completion.
        displayNotificationView(context)
        executeStartupDependency(context)
    }

    private fun displayNotificationView(context: ExecutionContext) {
        val type: NotificationType = getNotificationType(dynamicNotification)
        when (type) {
            NotificationType.POLL -> {
                context.d("displayNotificationView - POLL")
                showPollNotification(notificationInfo, dynamicNotification, context)
            }
            NotificationType.MEDIA -> {
                context.d("displayNotificationView - MEDIA")
                showMediaNotification(notificationInfo, dynamicNotification, data, context)
            }
            else -> {
                // NONE is reached only when dynamicNotification is null; context.complete below
                // still runs after finish.
                context.setError("displayNotificationView can not display notification")
                finish()
            }
        }
        context.complete()
    }

    private fun executeStartupDependency(context: ExecutionContext) {
        val startupDependencies = dynamicNotification?.metaData?.startupDependencies
        if (startupDependencies != null) {
            for (argDependency in startupDependencies) {
                performDependency(argDependency, context)
            }
        }
    }

    /**
     * Only ANALYTICS operations are acted on; other operations and a null argData are skipped.
     */
    private fun performDependency(it: ArgDependency, context: ExecutionContext) {
        if (it.argOperation == ArgDepOperation.ANALYTICS) {
            val argData: ArgData? = it.argData
            argData?.let { data ->
                context.d("SHOW_ANALYTICS action : ${data.action} category : ${data.category}")
                // Logs each param before sending, so the debug output matches what is tracked.
                data.params.keys.forEach {
                    context.d("SHOW_ANALYTICS params " + it + " : " + data.params[it])
                }

                TrackEventManager.trackFunctional(
                    Track(
                        action = data.action,
                        category = data.category,
                        metadata = data.params
                    )
                )
            }
        }
    }

    /**
     * Any BUTTON app arg yields POLL. Null metaData, null or empty appArgs, or no buttons yield
     * MEDIA. NONE is returned only for a null notification.
     */
    private fun getNotificationType(dynamicNotification: DynamicNotification?): NotificationType {
        if (dynamicNotification == null) {
            return NotificationType.NONE
        }

        return if (dynamicNotification.metaData != null) {
            var isButtons = false

            dynamicNotification.metaData.appArgs?.let {

                it.forEach { it1 ->
                    if (it1.argType == AppArgType.BUTTON) {
                        isButtons = true
                    }
                }
            }

            if (isButtons) {
                NotificationType.POLL
            } else {
                NotificationType.MEDIA
            }
        } else {
            NotificationType.MEDIA
        }
    }

    private fun showMediaNotification(
        info: NotificationMetaDataInfo?,
        notification: DynamicNotification?,
        data: Bundle?,
        context: ExecutionContext
    ) {
        // When the fragment manager is destroyed, only a debug line is written and the activity is
        // not finished here.
        val res = if (supportFragmentManager.isDestroyed) {
            "Fragment manager is already destroyed. Cannot show overlay."
        } else {
            val args = Bundle()
            args.putParcelable("NOTIFICATION_INFO", info)
            args.putParcelable("DYNAMIC_NOTIFICATION", notification)
            // Only the media fragment receives the raw DATA bundle; the poll fragment gets info
            // and notification only.
            args.putParcelable("DATA", data)

            val fragment = MediaNotificationFragment()
            fragment.arguments = args
            // A dismiss with success=false leaves this activity open.
            fragment.dismissListener = (object : DialogDismissListener {
                override fun onDismiss(success: Boolean) {
                    if (success) {
                        this@DynamicNotificationActivity.finish()
                    }
                }
            })
            fragment.show(supportFragmentManager, "MediaNotificationFragment")

            "Show media notification"
        }
        context.d(res)
    }

    private fun showPollNotification(
        info: NotificationMetaDataInfo?,
        notification: DynamicNotification?,
        context: ExecutionContext
    ) {
        val res = if (supportFragmentManager.isDestroyed) {
            "Fragment manager is already destroyed. Cannot show overlay."
        } else {
            val args = Bundle()
            args.putParcelable("NOTIFICATION_INFO", info)
            args.putParcelable("DYNAMIC_NOTIFICATION", notification)

            val fragment = PollNotificationFragment()
            fragment.arguments = args
            // Same dismiss rule as the media fragment: only a successful dismiss finishes the
            // activity.
            fragment.dismissListener = (object : DialogDismissListener {
                override fun onDismiss(success: Boolean) {
                    if (success) {
                        this@DynamicNotificationActivity.finish()
                    }
                }
            })
            fragment.show(supportFragmentManager, "PollNotificationFragment")

            "Show poll notification"
        }
        context.d(res)
    }
}
