/*
 * Implements the public LavaApi by forwarding each call to internal managers, and builds the
 * instance through the companion init. Calls that change stored state (secure member token,
 * notification token, deep link receiver, consent flags) run inside Wrapper.exec, which receives a
 * consent-flag set and hands the lambda a log context that records the arguments. Consent flags,
 * user and tokens are kept in SPManager, and the user and secure tokens are copied into LavaToken
 * for request headers. init must run first: it creates SPManager with a context, and the members
 * call SPManager.getInstance() without one and skip their work when it returns null.
 */
package com.melrarex.lavasdk.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.melrarex.lavasdk.ConsentListener
import com.melrarex.lavasdk.DebugDataListener
import com.melrarex.lavasdk.InboxListener
import com.melrarex.lavasdk.InboxMessage
import com.melrarex.lavasdk.InboxMessageListener
import com.melrarex.lavasdk.LavaApi
import com.melrarex.lavasdk.LavaLogLevel
import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.LavaUser
import com.melrarex.lavasdk.ProfileListener
import com.melrarex.lavasdk.ResultListener
import com.melrarex.lavasdk.SecureMemberTokenExpiryListener
import com.melrarex.lavasdk.Track
import com.melrarex.lavasdk.UserProfile
import com.melrarex.lavasdk.internal.core.CLog
import com.melrarex.lavasdk.internal.core.ConsentUtils
import com.melrarex.lavasdk.internal.core.ErrorMode
import com.melrarex.lavasdk.internal.core.LavaToken
import com.melrarex.lavasdk.internal.core.ServerLogger
import com.melrarex.lavasdk.internal.deeplink.DeepLinkManager
import com.melrarex.lavasdk.internal.inapppass.InAppPassManager
import com.melrarex.lavasdk.internal.inbox.InboxStyle
import com.melrarex.lavasdk.internal.notification.NotificationInAppManager

/**
 * Has no fields of its own, so every member reads or writes state held in the managers and two
 * instances behave the same.
 */
class Sdk : LavaApi {
    override fun start() {}

    override fun track(track: Track) = TrackEventManager.trackTargeting(track)

    override fun setEmail(email: String?, listener: ResultListener?) {
        AuthManager.login(email, listener)
    }

    /**
     * Everything sits inside SPManager.getInstance()?.run, so when that returns null neither the
     * token nor the enforcement flag is stored and the LavaToken headers stay unchanged.
     */
    override fun setSecureMemberToken(token: String?) =
        Wrapper.exec(setOf(LavaPIConsentFlag.StrictlyNecessary), ignoreConsent = false, code = { logCtx ->
            SPManager.getInstance()?.run {
                logCtx.addValue("token", token)
                secureMemberToken = token

                // Once you use calls the setSecureMemberToken (even with a <null> value),
                // from that moment you must always use the secure member token from now on.
                // This will make sure some operations won't run if the secure member token is not set.

                enforceSecureMemberToken = true

                // update server logger level header values
                LavaToken.userToken = user?.token
                // Header values are refreshed right after storing, so later requests use the new
                // token. A null or empty token keeps enforcement on.
                LavaToken.secureUserToken = secureMemberToken
                // When LavaToken gives no level (null), ServerLogger keeps its current
                // configLogLevel.
                LavaToken.getServerLogLevel()?.let {
                    ServerLogger.configLogLevel = it
                }
            }
        })

    override val user: LavaUser?
        get() = AuthManager.lavaUser

    override fun canHandlePushNotification(pushNotificationData: Map<String, String>) =
        NotificationInAppManager.instance.isLavaNotification(pushNotificationData)

    override fun <T : Activity> handleNotification(
        ctx: Context,
        hostActivity: Class<T>,
        data: Map<String, String>
    ) = NotificationInAppManager.instance.handleNotification(ctx, hostActivity, data, null)

    override fun <T : Activity> handleNotification(
        ctx: Context,
        hostActivity: Class<T>,
        data: Map<String, String>,
        listener: ResultListener?
    ) = NotificationInAppManager.instance.handleNotification(ctx, hostActivity, data, listener)

    override fun <T : Activity> handleNotification(
        ctx: Context,
        hostActivity: Class<T>,
        data: Map<String, String>,
        listener: ResultListener?,
        bundle: Bundle?
    ) =
        NotificationInAppManager.instance.handleNotification(ctx, hostActivity, data, listener, bundle)

    override fun handleDeepLink(ctx: Context, deepLinkData: String) =
        DeepLinkManager.instance.handleDeepLink(ctx, deepLinkData)

    /**
     * Uses the same DeepLinkManager.handleDeepLink call as handleDeepLink, so pass links and deep
     * links follow one path here.
     */
    override fun handlePassLink(ctx: Context, deepLinkData: String) =
        DeepLinkManager.instance.handleDeepLink(ctx, deepLinkData)

    /**
     * A null token is passed straight to DeviceManager; setPIConsentFlags uses this same call with
     * null to clear the token.
     */
    override fun setNotificationToken(token: String?) =
        Wrapper.exec(setOf(LavaPIConsentFlag.StrictlyNecessary), ignoreConsent = false, code = {
            it.addValue("token", token)
            DeviceManager.setNotificationToken(token)
        })

    override fun showInboxMessages(context: Context) {
        InboxManager.showInboxMessages(context)
    }

    /**
     * Passes style by name, so the listener parameter of InboxManager.showInboxMessages takes its
     * default value.
     */
    override fun showInboxMessages(context: Context, style: InboxStyle?) {
        InboxManager.showInboxMessages(context, style = style)
    }

    override fun showInboxMessages(context: Context, listener: InboxMessageListener) {
        InboxManager.showInboxMessages(context, listener)
    }

    override fun showInboxMessages(context: Context, listener: InboxMessageListener, style: InboxStyle?) {
        InboxManager.showInboxMessages(context, listener, style)
    }

    override fun <T : Activity> showInboxMessage(
        context: Context,
        hostActivityClass: Class<T>,
        message: InboxMessage
    ) {
        InboxManager.showInboxMessage(context, hostActivityClass, message)
    }

    /**
     * Can be used to subscribe to listener on secure member token update
     *
     * See [LavaApi.subscribeSecureMemberTokenExpiry] for interface declaration
     */
    override fun subscribeSecureMemberTokenExpiry(listener: SecureMemberTokenExpiryListener) =
        SecureMemberTokenManager.subscribeSecureMemberToken(listener)

    /**
     * Can be used to unsubscribe to listener on secure member token update
     *
     * See [LavaApi.unsubscribeSecureMemberTokenExpiry] for interface declaration
     */
    override fun unsubscribeSecureMemberTokenExpiry(listener: SecureMemberTokenExpiryListener) =
        SecureMemberTokenManager.unsubscribeSecureMemberToken(listener)

    override fun getInboxMessages(listener: InboxListener) {
        InboxManager.getMessages(listener)
    }

    override fun markInboxMessages(
        messageIds: List<String>,
        read: Boolean,
        listener: ResultListener?
    ) {
        InboxManager.changeMessagesState(messageIds, read, listener)
    }

    override fun deleteInboxMessages(messageIds: List<String>, listener: ResultListener?) {
        InboxManager.deleteMessages(messageIds, listener)
    }

    override fun getProfile(listener: ProfileListener) {
        ProfileManager.getProfileData(listener)
    }

    override fun updateProfile(profile: UserProfile, listener: ProfileListener?) {
        ProfileManager.updateProfile(profile, listener)
    }

    override fun showInAppPass(
        ctx: Context,
        passData: String?
    ) {
        InAppPassManager.instance.showInAppPass(ctx, passData)
    }

    override fun canHandleDeepLink(deepLinkUrl: String) =
        DeepLinkManager.instance.canHandleDeepLink(deepLinkUrl)

    override fun fetchDebugData(listener: DebugDataListener) =
        DebugInfo.fetchDebugInfo(listener)

    override fun registerDeepLinkReceiver(
        deepLinkReceiver: Class<*>?
    ) {
        // Read before Wrapper.exec and captured by the lambda; a null receiver clears
        // deepLinkReceiverClass, and the logged canonicalName is null for a null receiver or for
        // classes that have none, such as anonymous ones.
        val instance = NotificationInAppManager.instance
        Wrapper.exec(setOf(LavaPIConsentFlag.StrictlyNecessary), ignoreConsent = false, code = {
            it.addValue("deepLinkReceiver", deepLinkReceiver?.canonicalName)
            instance.deepLinkReceiverClass = deepLinkReceiver
        })
    }

    /**
     * Passes an empty flag set to Wrapper.exec, where the setters above pass StrictlyNecessary.
     */
    override fun setPIConsentFlags(piConsentFlags: Set<LavaPIConsentFlag>, listener: ConsentListener?) =
        Wrapper.exec(emptySet(), ignoreConsent = false, code = {
            if (!ConsentUtils.validateStrictlyNecessaryConsent(piConsentFlags)) {
                listener?.onResult(ConsentUtils.strictlyNecessaryError())
                // Returning here leaves the previously stored activePIConsentFlags in place, so a
                // rejected set changes nothing.
                return@exec
            } else if (piConsentFlags.isEmpty()) {
                // An empty set that passes validation wipes the stored user and secure member
                // token before the empty set is saved.
                SPManager.getInstance()?.run {
                    user = null
                    secureMemberToken = null
                }
                // Sits outside the SPManager null check, so the notification token is cleared even
                // when SPManager.getInstance() returns null.
                DeviceManager.setNotificationToken(null)
            }
            SPManager.getInstance()?.activePIConsentFlags = piConsentFlags
            listener?.onResult(null)
        })

    /**
     * Not wrapped in Wrapper.exec, so no log context records the style and no consent flag set is
     * passed.
     */
    override fun setCustomStyle(customStyle: Style) {
        NotificationInAppManager.instance.style = customStyle
    }

    companion object {
        /**
         * Returns null only when the application context is null (or when Wrapper.retVal yields
         * null under ErrorMode.CATCH_EXCEPTIONS); otherwise an Sdk comes back, even when the
         * consent flags fail validation.
         */
        fun init(
            application: Application,
            appKey: String,
            clientId: String,
            smallIcon: String,
            piConsentFlags: Set<LavaPIConsentFlag>,
            logLevel: LavaLogLevel,
            serverLogLevel: LavaLogLevel?,
            listener: ConsentListener?
        ): Sdk? = Wrapper.retVal(emptySet(), false, { logCtx ->
            val ctx = application.applicationContext
                ?: run {
                    logCtx.e("Application reference is null")
                    return@retVal null
                }
            // Creates or fetches SPManager with a context; the members later rely on the
            // no-argument getInstance() finding this instance.
            val sp = SPManager.getInstance(ctx)

            // Stored before the consent check, so appKey, clientId and smallIcon are kept even
            // when validation fails.
            sp.sdkParams = LavaParams(appKey, clientId, smallIcon)

            // On failed validation the listener gets the error and an Sdk is still returned, but
            // the flags are not stored and none of the setup below runs: no network monitoring,
            // log levels, device info or LavaToken values.
            val value = if (!ConsentUtils.validateStrictlyNecessaryConsent(piConsentFlags)) {
                listener?.onResult(ConsentUtils.strictlyNecessaryError())
                Sdk()
            } else {
                sp.activePIConsentFlags = piConsentFlags
                listener?.onResult(null)

                NetworkUtils.monitorNetworkConnectivity(application)
                // A null serverLogLevel falls back to ERROR; the backend or LavaToken may replace
                // it below.
                ServerLogger.configLogLevel = serverLogLevel ?: LavaLogLevel.ERROR
                CLog.setLogLevel(logLevel)

                // Sent before the stored tokens are copied into LavaToken a few lines down.
                DeviceManager.sendDeviceInfo()

                // Restores the persisted user token and secure member token into the header
                // values, matching what setSecureMemberToken writes when they change.
                LavaToken.userToken = sp.user?.token
                LavaToken.secureUserToken = sp.secureMemberToken

                // The backend log level is only requested when PerformanceAndLogging is among the
                // stored flags.
                if (sp.activePIConsentFlags.contains(LavaPIConsentFlag.PerformanceAndLogging)) {
                    // The callback overwrites configLogLevel with the backend value and logs when
                    // it differs; LavaToken.getServerLogLevel below can also set it, and whichever
                    // assignment happens last is kept.
                    ApiV2.getServerLogLevel(logCtx) { logLevel ->
                        if (ServerLogger.configLogLevel != logLevel) {
                            logCtx.d("Overruling serverLogLevel from Lava backend, was ${ServerLogger.configLogLevel}, becomes $logLevel")
                        }
                        ServerLogger.configLogLevel = logLevel
                    }
                    LavaToken.getServerLogLevel()?.let { logLevel ->
                        ServerLogger.configLogLevel = logLevel
                    }
                }

                Sdk()
            }

            // Either branch yields a new Sdk, so value is never null here.
            value
        }, ErrorMode.CATCH_EXCEPTIONS)
    }
}
