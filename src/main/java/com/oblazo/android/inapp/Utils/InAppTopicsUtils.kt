package com.oblazo.android.inapp.Utils

import android.content.Context
import com.oblazo.android.inapp.callbacks.InAppTopicCallback
import com.oblazo.android.inapp.models.InAppErrorCode
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList

object InAppTopicsUtils {

    /**
     * Delete topics for in apps
     * @param context Application context
     * @param topicCodes Topic codes array to delete
     * @param callback Callback with InAppTopicCallback.onSuccess(inAppTopicList: String) or
     *                 InAppTopicCallback.onError(error: DomainError) implementations
     */
    fun deleteTopics(
        context: Context,
        topicCodes: Array<String>,
        callback: InAppTopicCallback?
    ) {
        try {
            val newList = JSONArray()

            // With no stored list, newList stays empty, so "[]" is still written below.
            if (InAppPreferenceUtils.getInAppTopicList(context) != null) {
                val inAppList = JSONArray(InAppPreferenceUtils.getInAppTopicList(context))
                if (inAppList.length() > 0) {
                    // getString also turns numeric entries into text, so they can be compared with
                    // the String codes.
                    val oldList = Array(inAppList.length()) { inAppList.getString(it) }

                    // Set difference drops duplicates and keeps stored order: ["1","2","2","3"]
                    // minus ["2"] gives ["1","3"].
                    for (value in oldList.toSet().minus(topicCodes.toSet())) {
                        newList.put(value)
                    }
                }
            }

            InAppPreferenceUtils.setInAppTopicList(context, newList.toString())

            callback?.onSuccess(newList.toString())
        } catch (e: Exception) {
            // Unparsable stored text lands here before any write, so storage stays unchanged.
            callback?.onError(
                InAppErrorUtils.showError(
                    InAppErrorCode.INAPP_ERROR,
                    e.localizedMessage
                )
            )
        }
    }

    /**
     * Check if is subscribe to topics
     * @param context Application context
     * @param topicCodes Topic codes array to check
     * @return Return true if subscribe to any topics or false if not
     */
    @Throws(JSONException::class)
    fun isSubscribeToTopics(context: Context, topicCodes: ArrayList<Int>): Boolean {
        val topicList = InAppPreferenceUtils.getInAppTopicList(context)
        if (topicList != null) {
            val inAppList = JSONArray(topicList)
            // An empty stored list or an empty code list gives false.
            if (inAppList.length() > 0 && topicCodes.isNotEmpty()) {
                for (i in 0 until inAppList.length()) {
                    // Entries may be stored as strings or numbers; a non-numeric string throws
                    // NumberFormatException, not JSONException.
                    val topic = if (inAppList.get(i) is String) {
                        inAppList.getString(i).toInt()
                    } else {
                        inAppList.getInt(i)
                    }
                    // Returns on the first shared code; one match is enough.
                    if (topic in topicCodes) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Subscribe to topics
     * @param context Application context
     * @param topicCodes Topic codes array to subscribe
     * @param callback Callback with InAppTopicCallback.onSuccess(inAppTopicList: String) or
     *                 InAppTopicCallback.onError(error: DomainError) implementations
     */
    fun saveTopics(
        context: Context,
        topicCodes: Array<String>,
        callback: InAppTopicCallback?
    ) {
        try {
            var inAppList = JSONArray()
            val topicList = InAppPreferenceUtils.getInAppTopicList(context)
            if (topicList != null) {
                val dataStoredList = JSONArray(topicList)
                if (dataStoredList.length() > 0) {
                    // Codes are appended after the stored ones in order; each appended code is
                    // seen by the next inner scan, so repeats in topicCodes are added once.
                    for (value in topicCodes) {
                        var exists = false
                        for (i in 0 until dataStoredList.length()) {
                            if (value == dataStoredList[i]) {
                                exists = true
                            }
                        }
                        if (!exists) {
                            dataStoredList.put(value)
                        }
                    }

                    inAppList = dataStoredList
                }
            }

            // Covers both no stored list and an empty one: codes are written deduplicated, e.g.
            // ["5","5","7"] gives ["5","7"].
            if (inAppList.length() == 0) {
                for (value in topicCodes.distinct()) {
                    inAppList.put(value)
                }
            }

            InAppPreferenceUtils.setInAppTopicList(context, inAppList.toString())

            callback?.onSuccess(inAppList.toString())
        } catch (e: Exception) {
            callback?.onError(
                InAppErrorUtils.showError(
                    InAppErrorCode.INAPP_ERROR,
                    e.localizedMessage
                )
            )
        }
    }

    /**
     * Return topics in format "1234,5678"
     * @param list JSONArray list with topics
     * @return Topics separate by comma
     */
    @Throws(JSONException::class)
    fun topicsToString(list: JSONArray?): String? {
        // join wraps string entries in quotes, which are then stripped: ["12","34"] gives 12,34. A
        // null list gives null.
        return list?.join(",")?.replace("\"", "")
    }
}
