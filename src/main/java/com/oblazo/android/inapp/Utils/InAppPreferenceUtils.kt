/*
 * Stores the in-app messaging settings and state as key/value preferences by handing every
 * accessor to the typed getString/setString, getBoolean/setBoolean and getInt/setInt helpers
 * inherited from CorePreferenceUtils. Each key is PREFS_NAME, a dot and a suffix, so the enabled
 * flag is kept under "com.oblazo.inapp.prefs.inAppEnabled". The object keeps no state of its own.
 * Each setter returns the base helper's Boolean result unchanged, and the nullable Context is
 * passed through untouched.
 */
package com.oblazo.android.inapp.Utils

import android.content.Context
import com.oblazo.android.commons.utils.CorePreferenceUtils

internal object InAppPreferenceUtils: CorePreferenceUtils() {
    /**
     * Being private, it serves only as the shared prefix of the keys below, so renaming it changes
     * every stored key and leaves values saved under the old keys unread.
     */
    private const val PREFS_NAME: String = "com.oblazo.inapp.prefs"
    private const val PREFS_INAPP_API_URL: String = "${PREFS_NAME}.InAppApiURL"
    private const val PREFS_INAPP_ENABLED: String = "${PREFS_NAME}.inAppEnabled"
    private const val PREFS_INAPP_SHOW_ONCE: String = "${PREFS_NAME}.inAppShowOnce"
    private const val PREFS_INAPP_TIMES_CLICKED: String = "${PREFS_NAME}.inAppTimesClicked"
    private const val PREFS_INAPP_WAS_SHOWN: String = "${PREFS_NAME}.inAppWasShown"
    private const val PREFS_INAPP_DISMISS_FOREVER: String = "${PREFS_NAME}.inAppDismissForever"
    private const val PREFS_INAPP_TOPIC_LIST: String = "${PREFS_NAME}.inAppTopicList"
    private const val PREFS_CLOSE_POPUP_WHEN_CLICKED: String = "${PREFS_NAME}.closePopupWhenClicked"
    private const val PREFS_CONFIG_INAPP_V2_SERVICE_SYNC_TIME: String = "${PREFS_NAME}.configInappV2ServiceSyncTime"
    private const val PREFS_INTENT_ACTION_DISABLED: String = "${PREFS_NAME}.intentActionDisabled"

    fun getInAppApiURL(context: Context?): String? {
        return getString(context, PREFS_INAPP_API_URL)
    }

    fun setInAppApiURL(context: Context?, value: String?): Boolean {
        return setString(context, PREFS_INAPP_API_URL, value)
    }

    fun getInAppEnabled(context: Context?): Boolean {
        return getBoolean(context, PREFS_INAPP_ENABLED)
    }

    fun setInAppEnabled(context: Context?, value: Boolean): Boolean {
        return setBoolean(context, PREFS_INAPP_ENABLED, value)
    }

    fun getInAppShowOnce(context: Context?): String? {
        return getString(context, PREFS_INAPP_SHOW_ONCE)
    }

    fun setInAppShowOnce(context: Context?, value: String?): Boolean {
        return setString(context, PREFS_INAPP_SHOW_ONCE, value)
    }

    fun getInAppTimesClicked(context: Context?): String? {
        return getString(context, PREFS_INAPP_TIMES_CLICKED)
    }

    fun setInAppTimesClicked(context: Context?, value: String?): Boolean {
        return setString(context, PREFS_INAPP_TIMES_CLICKED, value)
    }

    fun getInAppWasShown(context: Context?): String? {
        return getString(context, PREFS_INAPP_WAS_SHOWN)
    }

    fun setInAppWasShown(context: Context?, value: String?): Boolean {
        return setString(context, PREFS_INAPP_WAS_SHOWN, value)
    }

    fun getInAppDismissForever(context: Context?): String? {
        return getString(context, PREFS_INAPP_DISMISS_FOREVER)
    }

    fun setInAppDismissForever(context: Context?, value: String?): Boolean {
        return setString(context, PREFS_INAPP_DISMISS_FOREVER, value)
    }

    /**
     * InAppTopicsUtils parses this value as JSON array text, for example ["12","34"]. If the
     * stored text is not an array, deleteTopics and saveTopics report the failure through onError,
     * and isSubscribeToTopics throws JSONException.
     */
    fun getInAppTopicList(context: Context?): String? {
        return getString(context, PREFS_INAPP_TOPIC_LIST)
    }

    /**
     * saveTopics and deleteTopics in InAppTopicsUtils each rebuild the complete list and write it
     * here in one call. The new value therefore holds the full topic set, not only the codes added
     * or removed.
     */
    fun setInAppTopicList(context: Context?, value: String?): Boolean {
        return setString(context, PREFS_INAPP_TOPIC_LIST, value)
    }

    fun getClosePopupWhenClicked(context: Context?): Boolean {
        return getBoolean(context, PREFS_CLOSE_POPUP_WHEN_CLICKED)
    }

    fun setClosePopupWhenClicked(context: Context?, value: Boolean): Boolean {
        return setBoolean(context, PREFS_CLOSE_POPUP_WHEN_CLICKED, value)
    }

    fun getConfigInAppV2ServiceSyncTime(context: Context?): Int {
        return getInt(context, PREFS_CONFIG_INAPP_V2_SERVICE_SYNC_TIME)
    }

    fun setConfigInAppV2ServiceSyncTime(context: Context?, value: Int): Boolean {
        return setInt(context, PREFS_CONFIG_INAPP_V2_SERVICE_SYNC_TIME, value)
    }

    fun getIntentActionDisabled(context: Context?): Boolean {
        return getBoolean(context, PREFS_INTENT_ACTION_DISABLED)
    }

    fun setIntentActionDisabled(context: Context?, value: Boolean): Boolean {
        return setBoolean(context, PREFS_INTENT_ACTION_DISABLED, value)
    }

}
