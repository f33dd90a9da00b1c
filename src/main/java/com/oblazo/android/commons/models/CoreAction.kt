/*
 * Parses an action payload, given as a JSON string or a JSONObject, into typed fields, turns it
 * into an Android Intent, and writes it back to JSON. The constructor sets type and one optional
 * string per action kind, each read from the key named after that kind. getIntent and toJson then
 * switch on type to pick which of those strings to use. The companion strings serve both as JSON
 * keys and as the Type values.
 */
package com.oblazo.android.commons.models

import android.content.Context
import android.content.Intent

import com.oblazo.android.commons.utils.AppUtils
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.IntentUtils
import com.oblazo.android.commons.utils.URLUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Model for an action.
 */
open class CoreAction {
    /**
     * Starts true and has a private setter, so only the constructor can turn it off; callers read
     * it through isDestroy.
     */
    @get:JvmName("isDestroy")
    var destroy = true
        private set
    /**
     * -1 means no clicked button; toJson writes the value only when it is zero or more.
     */
    var clickedButton = -1

    /**
     * Stays null when the payload has no topics or an empty topics array.
     */
    var topics: Array<String?>? = null

    /**
     * Null when a payload is given without a type key; a null payload gives APP instead.
     */
    var type: Type? = null

    var app: String? = null

    var url: String? = null

    var webview: String? = null

    var call: String? = null

    var market: String? = null

    var share: String? = null

    var no_action: String? = null

    var wallet: String? = null


    /**
     * The payload must be null, a JSON string or a JSONObject; any other type fails the cast
     * below, and a malformed string throws JSONException from the parser.
     */
    constructor(payload: Any?) {
        if (payload != null) {
            var json = JSONObject()
            if (payload is String) {
                json = JSONObject(payload)
            } else {
                json = payload as JSONObject
            }
            if (json.has(DESTROY)) {
                // Only three forms turn destroy off: Boolean false, a String that parseBoolean
                // does not read as true (such as "no" or "0"), or the Int 0. Any other value, such
                // as 1 or "TRUE", keeps the default true.
                if (json[DESTROY] is Boolean && !json.getBoolean(DESTROY)) {
                    destroy = false
                } else if (json[DESTROY] is String && !java.lang.Boolean.parseBoolean(
                        json.getString(
                            DESTROY
                        )
                    )
                ) {
                    destroy = false
                } else if (json[DESTROY] is Int && json.getInt(DESTROY) == 0) {
                    destroy = false
                }
            }
            if (json.has(CLICKED_BUTTON)) {
                clickedButton = json.getInt(CLICKED_BUTTON)
            }
            if (json.has(TOPICS)) {
                val jsonArray: JSONArray
                val topics: Any = json[TOPICS]
                // A string starting with "[" is parsed as a JSON array; any other string becomes a
                // one-element array, so "news" gives topics ["news"]. A non-string value must
                // already be a JSONArray.
                if (topics is String) {
                    //Detect if is array
                    if (topics.startsWith("[")) {
                        jsonArray = JSONArray(topics)
                    } else {
                        jsonArray = JSONArray("[\"$topics\"]")
                    }

                } else {
                    jsonArray = topics as JSONArray
                }
                if (jsonArray.length() > 0) {
                    this.topics = arrayOfNulls(jsonArray.length())
                    for (i in 0 until jsonArray.length()) {
                        this.topics!![i] = jsonArray.getString(i)
                    }
                }
            }
            if (json.has(TYPE)) {
                // Any unrecognised type string, including "app" itself, maps to APP.
                val typeStr = json.getString(TYPE)
                type =
                    if (typeStr == TYPE_URL) Type.URL else if (typeStr == TYPE_WEBVIEW) Type.WEBVIEW else if (typeStr == TYPE_CALL) Type.CALL else if (typeStr == TYPE_MARKET) Type.MARKET else if (typeStr == TYPE_SHARE) Type.SHARE else if (typeStr == TYPE_NO_ACTION) Type.NOACTION else if (typeStr == TYPE_WALLET) Type.WALLET else Type.APP
            }
            // Each kind's value is read from the key that matches its type name, whatever type was
            // chosen. A payload can therefore carry several values, and only the one matching type
            // is used later.
            if (json.has(TYPE_APP)) {
                this.app = json.getString(TYPE_APP)
            }
            if (json.has(TYPE_URL)) {
                this.url = json.getString(TYPE_URL)
            }
            if (json.has(TYPE_WEBVIEW)) {
                this.webview = json.getString(TYPE_WEBVIEW)
            }
            if (json.has(TYPE_CALL)) {
                this.call = json.getString(TYPE_CALL)
            }
            if (json.has(TYPE_MARKET)) {
                this.market = json.getString(TYPE_MARKET)
            }
            if (json.has(TYPE_SHARE)) {
                this.share = json.getString(TYPE_SHARE)
            }
            if (json.has(TYPE_NO_ACTION)) {
                this.no_action = json.getString(TYPE_NO_ACTION)
            }
            if (json.has(TYPE_WALLET)) {
                this.wallet = json.getString(TYPE_WALLET)
            }
        } else {
            this.type = Type.APP
        }
    }

    /**
     * Types of Actions
     */
    enum class Type(private val type: String) {
        /**
         * Each constant holds the companion string of the same kind, which toString returns, so
         * toJson writes the same type text the constructor reads.
         */
        APP(TYPE_APP),
        URL(TYPE_URL),
        WEBVIEW(TYPE_WEBVIEW),
        CALL(TYPE_CALL),
        MARKET(TYPE_MARKET),
        SHARE(TYPE_SHARE),
        NOACTION(TYPE_NO_ACTION),
        WALLET(TYPE_WALLET);

        override fun toString(): String {
            return type
        }

    }

    companion object {
        //JSON
        val TYPE = "type"
        val DESTROY = "destroy"
        const val CLICKED_BUTTON = "clickedButton"
        val TOPICS = "topics"

        //Types
        val TYPE_APP = "app"
        val TYPE_URL = "url"
        val TYPE_WEBVIEW = "webview"
        val TYPE_CALL = "call"
        val TYPE_MARKET = "market"
        val TYPE_SHARE = "share"
        val TYPE_NO_ACTION = "no_action"
        val TYPE_WALLET = "wallet"
    }

    /**
     * Create the Activity name.
     *
     * @param context The Activity context.
     * @return The default Activity name from preferences if set; otherwise the one from the app metadata, or null
     */
    private fun createActivityName(context: Context): String? {
        var activityName: String? = null
        // The preference default activity takes priority over the oblazo.activity metadata
        // entry. Without either, the result is null.
        activityName = if (CorePreferenceUtils.getDefaultActivity(context) != null) {
            CorePreferenceUtils.getDefaultActivity(context)
        } else {
            // The metadata value is returned straight from the function, bypassing activityName; a
            // NullPointerException while reading it is printed and the result falls through to
            // null.
            try {
                val appMetada = AppUtils.getAppMetada(context)
                if (appMetada != null) {
                    return appMetada.getString("oblazo.activity")
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
            null
        }
        return activityName
    }

    /**
     * Get action Intent
     *
     * @param context A context.
     * @return A new intent based on app the info.
     */
    fun getIntent(context: Context): Intent? {
        // Resolved for every type, though only APP and WEBVIEW actions that leave the when without
        // returning use it.
        val activityName = createActivityName(context)
        // NOACTION and a null type reach the else branch and return null.
        when (type) {
            Type.URL -> {
                // An invalid URL gives null rather than falling back to the app Activity.
                if (URLUtils.isValidURL(url)) {
                    return IntentUtils.getOpenURLIntent(url)
                }
                return null
            }
            Type.WEBVIEW -> {
                // A null webview gives null; any other value leaves the when and opens the app
                // Activity.
                if (webview == null) {
                    return null
                }
                val expression = Regex("^[A-Za-z0-9\\-\\_]*+\\:\\/\\/.*")
                // The match result is not used; a webview action opens the app Activity
                expression.matches(webview!!)
            }
            Type.CALL -> return IntentUtils.getCallIntent(call)
            Type.SHARE -> return IntentUtils.getShareIntent(context, share)
            Type.MARKET -> {
                // The market intent is built first but is discarded when market is itself a valid
                // URL, which is then opened directly.
                val marketIntent = IntentUtils.getMarketIntent(context, market)
                if (URLUtils.isValidURL(market)) {
                    return IntentUtils.getOpenURLIntent(market)
                }
                return marketIntent
            }
            Type.APP -> if (app != null) {
                val expression = Regex("^[A-Za-z0-9\\-\\_]*+\\:\\/\\/.*")
                if (expression.matches(app!!)) {
                    return IntentUtils.getOpenURLIntent(app)
                }
            }
            Type.WALLET -> return IntentUtils.getWalletIntent(context, wallet)
            else -> return null
        }
        return IntentUtils.getAppIntent(context, activityName)
    }

    /**
     * Conver action to a json object
     *
     * @return Action info as json object.
     */
    open fun toJson(): JSONObject {
        val data = JSONObject()
        try {
            // A JSONException from any put is printed, and the partly filled object is returned.
            data.put(DESTROY, destroy)
            if (topics != null) {
                // Topics are stored as a JSON array in string form, which starts with "[", so the
                // constructor's string branch parses them back into an array.
                data.put(TOPICS, topicsToString())
            }
            if (clickedButton >= 0) {
                data.put(CLICKED_BUTTON, clickedButton)
            }
            // A null type is written as the text "null" and then matches no branch below, so no
            // value key is added.
            data.put(TYPE, type.toString())
            var key: String
            var value: String?
            if (type == Type.APP) {
                key = TYPE_APP
                value = app
            } else if (type == Type.CALL) {
                key = TYPE_CALL
                value = call
            } else if (type == Type.MARKET) {
                key = TYPE_MARKET
                value = market
            } else if (type == Type.SHARE) {
                key = TYPE_SHARE
                value = share
            } else if (type == Type.URL) {
                key = TYPE_URL
                value = url
            } else if (type == Type.WEBVIEW) {
                key = TYPE_WEBVIEW
                value = webview
            } else if (type == Type.NOACTION) {
                key = TYPE_NO_ACTION
                value = no_action
            } else if (type == Type.WALLET) {
                key = TYPE_WALLET
                value = wallet
            } else {
                return data
            }
            // Passing a null value to JSONObject.put removes the key, so an unset value for the
            // chosen type is left out rather than written as null.
            data.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return data
    }

    /**
     * Produces JSON text that the String branch of the constructor can parse.
     */
    override fun toString(): String {
        return toJson().toString()
    }

    /**
     * Requires topics to be non-null; toJson checks this before calling it.
     */
    fun topicsToString(): String? {
        val array = JSONArray()
        for (topic in topics!!) {
            array.put(topic)
        }
        return array.toString()
    }


}
