/*
 * Builds an application request whose params are a query string: a platform value taken from a
 * stored preference, plus one channel parameter per entry.
 */
package com.oblazo.android.commons.api.requests

import android.content.Context

import com.oblazo.android.commons.utils.CorePreferenceUtils

open class BaseApplicationRequest(context: Context, private val channels: List<String>) :
    BaseRequest(context) {

    /**
     * With the preference off and channels ["a", "b"], the result is
     * platform=android&channel=a&channel=b.
     */
    private fun createQueryString(): String {
        var query =
            "platform=" + if (CorePreferenceUtils.getHarmonyEnabled(context)) "harmony" else "android"
        if (channels.isNotEmpty()) {
            for (channel in channels) {
                query += "&channel=$channel"
            }
        }
        return query;
    }

    fun getApplicationRequest(): BaseRequest {
        params = createQueryString()
        return this
    }

}
