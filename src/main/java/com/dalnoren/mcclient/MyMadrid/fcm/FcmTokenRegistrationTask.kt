/*
 * Fetches the current FCM token and, when it differs from the last one seen in this process,
 * registers the device through DigitalPlatformClient. Guests use the anonymous handler and every
 * other user type uses the fan handler. For non-guests the work is a chain of callbacks. getApp
 * reads any existing app record, then postApp writes the token with the stored or default
 * notification flag. Only after that post succeeds is the local setting saved, subscriptions to
 * disabled tags removed, and all enabled tags subscribed when no record existed. The last token
 * lives in a companion field shared by all instances.
 */
package com.dalnoren.mcclient.MyMadrid.fcm

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.oblazo.android.utils.FirebaseUtils
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.authorization.UserType
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet
import com.dalnoren.mcclient.MyMadrid.utils.extensions.noOpListener
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.base.EmptyResponse
import com.microsoft.mdp.sdk.base.Option
import com.microsoft.mdp.sdk.model.anonymous.AnonymousAppUpdateable
import com.microsoft.mdp.sdk.model.apps.App
import com.microsoft.mdp.sdk.model.apps.AppUpdatable
import com.microsoft.mdp.sdk.model.tag.TagInfo
import com.microsoft.mdp.sdk.service.ServiceResponseListener

/**
 * run only requests the token and returns at once; all registration happens later in Firebase and
 * DigitalPlatformClient callbacks.
 */
class FcmTokenRegistrationTask(context: Context) : Runnable {

    /**
     * Keeps the application context so the callbacks never hold the shorter-lived context that was
     * passed in.
     */
    private val context = context.applicationContext

    companion object {
        /**
         * The notification flag for guests, and for fans whose record has no flag or cannot be
         * read.
         */
        private const val DEFAULT_GUEST_NOTIFICATIONS_ENABLED = true

        fun getCurrentToken() = currentToken
        /**
         * Set before registration starts, so a failed registration is not retried for the same
         * token until clearToken runs or the process restarts.
         */
        private var currentToken: String? = null

        /**
         * With fromFCM false only the in-memory token is dropped; with true Firebase is also asked
         * to delete the token itself.
         */
        fun clearToken(fromFCM: Boolean) {
            currentToken = null
            if (fromFCM) {
                FirebaseMessaging.getInstance().deleteToken()
            }
        }
    }

    override fun run() {
        // A failed token request is ignored and leaves currentToken unchanged.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                // Runs on every successful fetch, even when the token is unchanged.
                FirebaseUtils.setPushToken(context)
                // Example: fetching token A twice registers once; after clearToken(false), A is
                // registered again.
                if (currentToken != token) {
                    currentToken = token
                    tryRegisterApp(token)
                }
            }
        }
    }

    /**
     * Builds the request from the device OS version, the tablet or phone type and the stored user
     * type. GUEST registers anonymously and any other value goes through the fan app record.
     */
    private fun tryRegisterApp(token: String) {
        val deviceVersion = Utils.getDeviceOS()
        val deviceType =
            if (context.isTablet) com.microsoft.mdp.sdk.model.apps.DeviceType.TABLET else com.microsoft.mdp.sdk.model.apps.DeviceType.PHONE
        val userType = AuthDataStore.getUserType(context)
        when (userType) {
            UserType.GUEST -> {
                val language = context.language
                val anonymousAppUpdateable =
                    AnonymousAppUpdateable(
                        token,
                        deviceType,
                        deviceVersion,
                        language
                    )
                // On success the guest's saved notification setting is forced to the default; on
                // error nothing is stored.
                DigitalPlatformClient.getInstance().anonymousHandler.register(
                    anonymousAppUpdateable,
                    object : ServiceResponseListener<Any?> {
                        override fun onResponse(response: Any?) {
                            (response as EmptyResponse)
                            SettingsHandler.setNotificationsEnabled(
                                context,
                                DEFAULT_GUEST_NOTIFICATIONS_ENABLED
                            )
                        }

                        override fun onError(exception: DigitalPlatformClientException) {
                        }
                    }
                )
            }

            else -> {
                // Reads the app record for the stored device id to carry over its push flag and to
                // learn whether the record is new.
                DigitalPlatformClient.getInstance().fanHandler.getApp(
                    SettingsHandler.getDeviceId(context),
                    object : ServiceResponseListener<Any?> {
                        override fun onResponse(response: Any?) {
                            response as Option<*>
                            // Invoking the Option unwraps the App. A null App or a null flag falls
                            // back to the default: a record with false keeps false, and no record
                            // gives true.
                            val enableNotifications =
                                (response() as App?)?.enablePushNotifications
                                    ?: DEFAULT_GUEST_NOTIFICATIONS_ENABLED
                            // A missing record means the device is new for this user, which later
                            // triggers subscribing to all enabled tags.
                            val isAppNewForUser = (response() as App?) == null
                            val appUpdateable = AppUpdatable().apply {
                                setEnaBlePushNotifications(enableNotifications)
                                setPushNotificationHandler(token)
                                setType(deviceType)
                                setPlatformVersion(deviceVersion)
                            }
                            // Posts the token under the same device id; local settings and tags
                            // change only after this succeeds.
                            DigitalPlatformClient.getInstance().fanHandler.postApp(
                                SettingsHandler.getDeviceId(context),
                                appUpdateable,
                                object : ServiceResponseListener<Any?> {
                                    override fun onResponse(response: Any?) {
                                        (response as EmptyResponse)
                                        SettingsHandler.setNotificationsEnabled(
                                            context,
                                            enableNotifications
                                        )
                                        // Cleanup runs on every successful post, but
                                        // subscribeAllTags runs only for a new record, so enabled
                                        // tags are not re-added for existing records.
                                        unSubscribeAllDisabledTags()
                                        if (isAppNewForUser) {
                                            subscribeAllTags()
                                        }
                                    }

                                    override fun onError(exception: DigitalPlatformClientException) {
                                    }
                                })
                        }

                        // A failed getApp is treated as a new record: the default flag is posted
                        // and, after success, all enabled tags are subscribed.
                        override fun onError(exception: DigitalPlatformClientException) {
                            val appUpdateable = AppUpdatable().apply {
                                setEnaBlePushNotifications(DEFAULT_GUEST_NOTIFICATIONS_ENABLED)
                                setPushNotificationHandler(token)
                                setType(deviceType)
                                setPlatformVersion(deviceVersion)
                            }
                            DigitalPlatformClient.getInstance().fanHandler.postApp(
                                SettingsHandler.getDeviceId(context),
                                appUpdateable,
                                object : ServiceResponseListener<Any?> {
                                    override fun onResponse(response: Any?) {
                                        (response as EmptyResponse)
                                        SettingsHandler.setNotificationsEnabled(
                                            context,
                                            DEFAULT_GUEST_NOTIFICATIONS_ENABLED
                                        )
                                        unSubscribeAllDisabledTags()
                                        subscribeAllTags()
                                    }

                                    override fun onError(exception: DigitalPlatformClientException) {
                                    }
                                })
                        }
                    })
            }
        }
    }

    /**
     * Fetches the tags offered for the app language, then the user's current tags. It deletes the
     * user's subscription to each tag not enabled, and delete results go to a listener that does
     * nothing.
     */
    private fun unSubscribeAllDisabledTags() {
        DigitalPlatformClient.getInstance().tagsHandler.getTagsAvailableByPlatform(
            context.language,
            object : ServiceResponseListener<Any?> {
                override fun onResponse(tagsResponse: Any?) {
                    tagsResponse as List<TagInfo>?
                    DigitalPlatformClient.getInstance().tagsHandler.getFanTags(
                        object : ServiceResponseListener<Any?> {
                            override fun onResponse(response: Any?) {
                                response as List<String>?
                                tagsResponse?.filter {
                                    // A null fan-tag list counts as holding every tag. With tags X
                                    // (disabled) and Y (enabled) and fan tags [X], only X is
                                    // deleted.
                                    !it.isEnabled && (response == null || response.contains(it.tag))
                                }?.forEach {
                                    DigitalPlatformClient.getInstance().tagsHandler.deleteTagSubscriptionByCurrentUser(
                                        it.tag, noOpListener<Any>()
                                    )
                                }
                            }

                            // If fan tags cannot be read, every disabled tag is deleted without
                            // checking membership.
                            override fun onError(exception: DigitalPlatformClientException) {
                                tagsResponse?.filter {
                                    !it.isEnabled
                                }?.forEach {
                                    DigitalPlatformClient.getInstance().tagsHandler.deleteTagSubscriptionByCurrentUser(
                                        it.tag, noOpListener<Any>()
                                    )
                                }
                            }
                        })
                }

                override fun onError(exception: DigitalPlatformClientException) {
                    DigitalPlatformClient.getInstance().tagsHandler.getFanTags(
                        object : ServiceResponseListener<Any?> {
                            override fun onResponse(response: Any?) {
                                response as List<String>
                            }

                            override fun onError(exception: DigitalPlatformClientException) {
                            }
                        })
                }
            })
    }

    /**
     * Subscribes the current user to each tag the platform marks enabled for the app language;
     * failures are dropped.
     */
    private fun subscribeAllTags() {
        DigitalPlatformClient.getInstance().tagsHandler.getTagsAvailableByPlatform(context.language, object : ServiceResponseListener<Any?> {
            override fun onResponse(response: Any?) {
                response as List<TagInfo>
                response.filter {
                    it.isEnabled
                }.forEach {
                    DigitalPlatformClient.getInstance().tagsHandler.postTagSubscriptionByCurrentUser(it.tag, noOpListener<Any>())
                }
            }

            override fun onError(exception: DigitalPlatformClientException) {
            }
        })
    }

}
