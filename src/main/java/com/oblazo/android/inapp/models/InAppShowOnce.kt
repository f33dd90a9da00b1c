/*
 * Holds one show-count record for an in-app message and converts it to and from a JSON object
 * keyed by the companion constants.
 */
package com.oblazo.android.inapp.models

import org.json.JSONObject

class InAppShowOnce (
    var inAppId: String?,
    var scheme: String?,
    var createdDate: String?,
    var expiredDate: String?,
    var timesShowed: Int?
) {
    /**
     * Parses a JSON object string. Absent keys leave their field null, and text that is not a JSON
     * object throws JSONException.
     */
    constructor(jsonStringInAppShowOnce:String) : this(null, null, null, null, null ) {
        JSONObject(jsonStringInAppShowOnce).let {
            if (it.has(INAPP_ID)) {
                this.inAppId = it.getString(INAPP_ID)
            }
            if (it.has(SCHEME)) {
                this.scheme = it.getString(SCHEME)
            }
            if (it.has(CREATED_DATE)) {
                this.createdDate = it.getString(CREATED_DATE)
            }
            if (it.has(EXPIRED_DATE)) {
                this.expiredDate = it.getString(EXPIRED_DATE)
            }
            if (it.has(NUMBER_OF_SHOWED)) {
                this.timesShowed = it.getInt(NUMBER_OF_SHOWED)
            }
        }
    }

    /**
     * Null fields are left out, so a record that is parsed and written again keeps the same set of
     * keys.
     */
    fun toJson():JSONObject{
        val json = JSONObject()
        inAppId?.let {
            json.put(INAPP_ID, it)
        }
        scheme?.let {
            json.put(SCHEME, it)
        }
        createdDate?.let {
            json.put(CREATED_DATE, it)
        }
        expiredDate?.let {
            json.put(EXPIRED_DATE, it)
        }
        timesShowed?.let {
            json.put(NUMBER_OF_SHOWED, it)
        }
        return json
    }

    /**
     * isWasShown stores records through this text form and reads them back with the string
     * constructor.
     */
    override fun toString(): String {
        return toJson().toString()
    }


    companion object {
        const val INAPP_ID = "inAppId"
        const val SCHEME = "scheme"
        const val CREATED_DATE = "createdDate"
        const val EXPIRED_DATE = "expiredDate"
        const val NUMBER_OF_SHOWED = "numberOfShowed"
    }


}
