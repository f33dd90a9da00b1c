/*
 * Stands in for the whole LavaApi surface with members that do nothing. Every Unit method returns
 * at once, keeps no state and never calls the listener it is given, so a caller waiting on a
 * callback gets no reply. Every Boolean method returns false, and user is null. Callers can
 * therefore keep calling through a LavaApi reference without null checks and simply get no effect.
 */
package com.melrarex.lavasdk.internal

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.melrarex.lavasdk.ConsentListener
import com.melrarex.lavasdk.DebugDataListener
import com.melrarex.lavasdk.InboxListener
import com.melrarex.lavasdk.InboxMessage
import com.melrarex.lavasdk.InboxMessageListener
import com.melrarex.lavasdk.LavaApi
import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.LavaUser
import com.melrarex.lavasdk.ProfileListener
import com.melrarex.lavasdk.ResultListener
import com.melrarex.lavasdk.SecureMemberTokenExpiryListener
import com.melrarex.lavasdk.Track
import com.melrarex.lavasdk.UserProfile
import com.melrarex.lavasdk.internal.inbox.InboxStyle

internal object SdkNoop : LavaApi {
    override fun start() {
    }

    /**
     * The email is dropped and the listener is never invoked, not even with an error.
     */
    override fun setEmail(email: String?, listener: ResultListener?) {
    }

    override fun track(track: Track) {
    }

    override fun updateProfile(profile: UserProfile, listener: ProfileListener?) {
    }

    override fun getProfile(listener: ProfileListener) {
    }

    /**
     * Always null, so code reading user through this object sees no signed-in user.
     */
    override val user: LavaUser?
        get() = null

    override fun setNotificationToken(token: String?) {
    }

    /**
     * All three handleNotification overloads return false for every data map; the extra listener
     * and options arguments in the other overloads are ignored.
     */
    override fun <T : Activity> handleNotification(
        ctx: Context,
        hostActivity: Class<T>,
        data: Map<String, String>
    ): Boolean {
        return false
    }

    override fun <T : Activity> handleNotification(
        ctx: Context,
        hostActivity: Class<T>,
        data: Map<String, String>,
        listener: ResultListener?
    ): Boolean {
        return false
    }

    override fun <T : Activity> handleNotification(
        ctx: Context,
        hostActivity: Class<T>,
        data: Map<String, String>,
        listener: ResultListener?,
        options: Bundle?
    ): Boolean {
        return false
    }

    /**
     * Returns false for any deepLinkData, including an empty string.
     */
    override fun handleDeepLink(ctx: Context, deepLinkData: String): Boolean {
        return false
    }

    override fun registerDeepLinkReceiver(receivingActivityClass: Class<*>?) {
    }

    override fun showInboxMessages(context: Context) {
    }

    override fun showInboxMessages(
        context: Context,
        listener: InboxMessageListener
    ) {
    }

    override fun showInboxMessages(context: Context, style: InboxStyle?) {
    }

    override fun showInboxMessages(
        context: Context,
        listener: InboxMessageListener,
        style: InboxStyle?
    ) {
    }


    /**
     * The listener is never called, so a caller waiting for an inbox list waits forever.
     */
    override fun getInboxMessages(listener: InboxListener) {
    }

    override fun <T : Activity> showInboxMessage(
        context: Context,
        hostActivityClass: Class<T>,
        message: InboxMessage
    ) {
    }

    override fun markInboxMessages(
        messageIds: List<String>,
        markAsRead: Boolean,
        listener: ResultListener?
    ) {
    }

    override fun deleteInboxMessages(messageIds: List<String>, listener: ResultListener?) {
    }

    override fun setPIConsentFlags(
        piConsentFlags: Set<LavaPIConsentFlag>,
        listener: ConsentListener?
    ) {
    }

    override fun showInAppPass(ctx: Context, token: String?) {
    }

    override fun handlePassLink(ctx: Context, passData: String): Boolean {
        return false
    }

    override fun setSecureMemberToken(token: String?) {
    }

    /**
     * Nothing is stored here, unlike SecureMemberTokenManager, so a listener subscribed through
     * this object never receives an expiry call.
     */
    override fun subscribeSecureMemberTokenExpiry(listener: SecureMemberTokenExpiryListener) {
    }

    override fun unsubscribeSecureMemberTokenExpiry(listener: SecureMemberTokenExpiryListener) {
    }

    override fun setCustomStyle(customStyle: Style) {
    }

    /**
     * Reports every URL and every push payload as unhandled.
     */
    override fun canHandleDeepLink(deepLinkUrl: String): Boolean = false

    override fun canHandlePushNotification(pushNotificationData: Map<String, String>): Boolean {
        return false
    }

    /**
     * The listener is never called, so no debug data is delivered.
     */
    override fun fetchDebugData(listener: DebugDataListener) {
    }
}
