package com.melrarex.lavasdk

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.melrarex.lavasdk.internal.Style
import com.melrarex.lavasdk.internal.inbox.InboxStyle

/**
 * Implementations such as SdkNoop inherit these default arguments and cannot redeclare them. Java
 * callers must pass every argument, which is why explicit overloads sit beside the defaulted ones.
 * In Kotlin, showInboxMessages(context) and showInboxMessages(context, listener) resolve to the
 * overloads without defaults, because a candidate that needs no default argument wins. The three
 * handleNotification overloads add resultListener and then bundle in turn. Inbox operations take
 * message id lists, and markInboxMessages sets read or unread for all given ids by the same isRead
 * flag.
 */
interface LavaApi {

    /**
     * This may be null. When present, an empty email marks the user as anonymous (see
     * LavaUser.isAnonymous).
     */
    val user: LavaUser?

    /**
     * Starts the SDK.
     */
    fun start()

    /**
     * Set the **Email**
     *
     * @param email : User email
     * @param resultListener : Listen for the result
     */
    fun setEmail(email: String?, resultListener: ResultListener?)

    /**
     * Set the Secure Member Token of the user.
     *
     * @param token : set the secure user token
     */
    fun setSecureMemberToken(token: String?)

    /**
     * @param listener : get notified when secure member token expires
     */
    fun subscribeSecureMemberTokenExpiry(listener: SecureMemberTokenExpiryListener)

    /**
     * @param listener : unsubscribe listener to get notified when secure member token expires
     */
    fun unsubscribeSecureMemberTokenExpiry(listener: SecureMemberTokenExpiryListener)
    /**
     * user to set contact number or name
     *
     * @param userProfile
     */
    fun updateProfile(userProfile: UserProfile, resultListener: ProfileListener?)

    /**
     * get the user profile
     *
     * @param resultListener
     */
    fun getProfile(resultListener: ProfileListener)

    /**
     * Track a custom event
     *
     * @param track : pass track object
     */
    fun track(track: Track)

    /**
     * fetch all inbox messages
     *
     * @param listener : get results of inbox messages
     */
    fun getInboxMessages(listener: InboxListener)

    /**
     * @param token : registration/device token to identify device that the application is running
     */
    fun setNotificationToken(token: String?)

    // ***************************************************************************
    // Deep Links : Two parts
    // a) register your Activity which will do work once user clicks on a deep link
    // b) pass the deep link when user clicks
    // ***************************************************************************

    /**
     * Use this method to set which activity should work when the user clicks on a Deep Link.
     *
     * @param activityClass : Class name of the activity that we want
     */
    fun registerDeepLinkReceiver(activityClass: Class<*>?)

    /**
     * Handles the data of a push notification.
     *
     * @param context : Pass the context
     * @param activityClass : Pass the activity class to be invoked
     * @param data : Pass the data we get in the push notification. This is Map<String, String>.
     */
    fun <T : Activity> handleNotification(
        context: Context,
        activityClass: Class<T>,
        data: Map<String, String>
    ): Boolean

    /**
     * Handles the data of a push notification.
     *
     * @param context : Pass the context
     * @param activityClass : Pass the activity class to be invoked
     * @param data : Pass the data we get in the push notification. This is Map<String, String>.
     * @param resultListener : Listen for the result of handling the push notification
     */
    fun <T : Activity> handleNotification(
        context: Context,
        activityClass: Class<T>,
        data: Map<String, String>,
        resultListener: ResultListener?
    ): Boolean

    /**
     * Handles the data of a push notification.
     *
     * @param context : Pass the context
     * @param activityClass : Pass the activity class to be invoked
     * @param data : Pass the data we get in the push notification. This is Map<String, String>.
     * @param resultListener : Listen for the result of handling the push notification
     * @param bundle : extra bundle
     */
    fun <T : Activity> handleNotification(
        context: Context,
        activityClass: Class<T>,
        data: Map<String, String>,
        resultListener: ResultListener?,
        bundle: Bundle?
    ): Boolean

    /**
     * This checks if deeplink URL is a valid Lava deeplink, or not.
     *
     * @param url : deep link url that was passed
     */
    fun canHandleDeepLink(url: String): Boolean

    /**
     * Handles the deep link the user clicked on.
     *
     * @param deeplinkUrl : When the user clicks on a deep link, this url will be passed to the SDK
     */
    fun handleDeepLink(context: Context, deeplinkUrl: String): Boolean

    /**
     * canHandlePushNotification
     *
     * @param data : push notification data
     */
    fun canHandlePushNotification(data: Map<String, String>): Boolean

    /**
     * At WARNING level, existing callers still compile and only see a warning. Raising the level
     * to ERROR or HIDDEN would break callers who have not yet switched.
     */
    @Deprecated(
        message = "Use the new handleDeepLink()",
        level = DeprecationLevel.WARNING
    )
    /**
     * This takes the same parameters as handleDeepLink(context, deeplinkUrl), so callers can
     * switch by changing only the method name.
     */
    fun handlePassLink(context: Context, deeplinkUrl: String): Boolean

    // ***************************************************************************
    // SDK In App
    // ***************************************************************************

    /**
     * Launch the SDK In-App pass
     *
     * @param context : android Context
     * @param url : In App URL
     */
    fun showInAppPass(context: Context, url: String? = null)

    // ***************************************************************************
    // Inbox UI
    // ***************************************************************************

    /**
     * Use this method to launch the Inbox.
     *
     * @param context : Pass the application context
     */
    fun showInboxMessages(context: Context)

    /**
     * Use this method to launch the Inbox.
     *
     * @param context : Pass the application context
     * @param style : pass the inbox style
     */
    fun showInboxMessages(context: Context, style: InboxStyle? = null)

    /**
     * Show the custom UI of the app
     *
     * @param context : pass the context
     */
    fun <T: Activity>showInboxMessage(context: Context, activityClass: Class<T>, message: InboxMessage)

    /**
     * Use this method to launch the Inbox.
     *
     * @param context : Pass the application context
     * @param style : Pass the style of the inbox
     * @param listener : Pass the inbox message listener if we need custom providers
     */
    fun showInboxMessages(
        context: Context,
        listener: InboxMessageListener,
        style: InboxStyle? = null
    )

    /**
     * Use this method to launch the Inbox.
     *
     * @param context : Pass the application context
     * @param listener : Pass the inbox message listener if we need custom providers
     */
    fun showInboxMessages(
        context: Context,
        listener: InboxMessageListener
    )

    /**
     * Use this method to delete the inbox messages.
     *
     * @param ids : pass the list of messages to be deleted
     * @param listener : pass the result listener
     */
    fun deleteInboxMessages(ids: List<String>, listener: ResultListener?)

    /**
     * We need to mark the message as `read` once the user reads the message
     *
     * @param ids : User message ids
     * @param isRead : boolean to check if message is read or not
     * @param listener : pass the result listener
     */
    fun markInboxMessages(ids: List<String>, isRead: Boolean, listener: ResultListener?)

    /**
     *  This method will provide debugging information
     *
     *  @param listener : In the listener we will provide the SDK and Application information.
     */
    fun fetchDebugData(listener: DebugDataListener)

    /**
     * Set the styling for the SDK UI e.g. inbox
     *
     * @param style : custom style
     */
    fun setCustomStyle(style: Style)

    /**
     * set Privacy and Information Consent
     */
    fun setPIConsentFlags(flags: Set<LavaPIConsentFlag>, listener: ConsentListener?)
}
