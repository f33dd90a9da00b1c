/*
 * Push model that is built from a JSON payload and written back to JSON by toString. It fills the
 * fields inherited from CorePush and adds an action and buttons. Every secondary constructor ends
 * in the (Context?, JSONObject?) one. The string forms parse first and throw JSONException on
 * malformed text, while a null string or object leaves all defaults. Fields are read only when the
 * payload has appKey, and secured data is read only when a Context is given, since the private key
 * comes from it.
 */
package com.oblazo.android.models

import android.content.Context

import com.oblazo.android.commons.models.CorePush
import com.oblazo.android.commons.models.Layout
import com.oblazo.android.commons.utils.SecretDataUtils

import java.security.PrivateKey

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Push : CorePush {

    companion object {
        const val EXTRA_PUSH = "com.oblazo.android.EXTRA_PUSH"
        private const val ACTION = "action"
        private const val BUTTONS = "buttons"
    }

    var action: PushAction? = null
    var buttons: ArrayList<PushButton>? = null

    constructor()

    @Throws(JSONException::class)
    constructor(context: Context, jsonString: String?) : this(context, jsonString?.let { JSONObject(it) })

    @Throws(JSONException::class)
    constructor(jsonString: String?) : this(null, jsonString?.let { JSONObject(it) })

    constructor(json: JSONObject?) : this(null, json)

    /**
     * A payload without appKey produces an object whose fields all keep their defaults, with
     * action and buttons left null.
     */
    constructor(context: Context?, json: JSONObject?) : this() {
        json?.let {
            if(it.has("appKey")) {
                this.appKey = it.getString("appKey")
                if (it.has("id")) {
                    // id also seeds pushId; a separate pushId key read later overrides it.
                    this.id = it.getInt("id")
                    this.pushId = it.getInt("id")
                }
                if (it.has("title")) { this.title = it.getString("title") }
                if (it.has("body")) {this.body = it.getString("body") }
                if (it.has("icon")) {this.icon = it.getString("icon") }
                if (it.has("image")) {this.image = it.getString("image") }
                if (it.has("isDisposable")) {this.isDisposable = it.getBoolean("isDisposable") }
                if (it.has("gif")) {
                    // gif may be an array, the text of an array, or one plain string; e.g. "a.gif"
                    // becomes ["a.gif"], and any other type throws ClassCastException.
                    val array: JSONArray = when (val a = it.get("gif")) {
                        is String -> {
                            if (a.startsWith("[")) {
                                JSONArray(a)
                            } else {
                                JSONArray("[\"$a\"]")
                            }
                        }
                        else -> a as JSONArray
                    }
                    // An empty array leaves gif unassigned.
                    if(array.length()>0) {
                        this.gif = ArrayList()
                        for (a in 0 until array.length()) {
                            this.gif?.let { gif->
                                gif.add(array.getString(a))
                            }
                        }
                    }
                }
                // After parsing, action is never null; when the key is absent PushAction receives
                // null.
                action = if (it.has(ACTION)) {
                    PushAction(it.get(ACTION))
                } else {
                    PushAction(null)
                }
                if (it.has(BUTTONS)) {
                    // Accepts an array or its string form; unlike gif, a plain non-array string
                    // throws JSONException.
                    val array: JSONArray = when (val a = it.get(BUTTONS)) {
                        is String -> JSONArray(a)
                        else -> a as JSONArray
                    }
                    // Each raw element goes to PushButton; an empty array leaves buttons null.
                    if(array.length()>0) {
                        buttons = ArrayList()
                        for (a in 0 until array.length()) {
                            buttons?.let { buttons ->
                                buttons.add(PushButton(array[a]))
                            }
                        }
                    }
                }
                // Native is set first, so the layout is native both when the key is missing and
                // when parseLayout finds no match.
                this.layout = Layout.layout_native
                if(it.has("layout")) {
                    val layout: String = it.getString("layout")
                    this.layout = parseLayout(layout)
                }
                if(it.has("data")) {
                    data = it.getString("data")
                }
                // True for boolean true, a string whose toBoolean is true ("TRUE" included), or a
                // nonzero Int; any other type or value gives false.
                silent = (it.has("silent") && ((it.get("silent") is Boolean && it.getBoolean("silent")) || (it.get("silent") is String && it.getString(
                    "silent"
                ).toBoolean()) || (it.get("silent") is Int && it.getInt("silent") != 0)))
                // Skipped entirely without a Context. With securedKey, the data is decrypted using
                // the context's private key; without it, the raw string is stored.
                if(it.has("securedData") && context!=null) {
                    securedData = if(it.has("securedKey")) {
                        val secretDataUtils = SecretDataUtils()
                        val aes: PrivateKey = SecretDataUtils().getPrivateKey(context)
                        secretDataUtils.decryptPush(aes, it.getString("securedKey"), it.getString("securedData"))
                    } else {
                        it.getString("securedData")
                    }
                }
                if (it.has("sendingId")) { sendingId = it.getString("sendingId") }
                if (it.has("campaignId")) { campaignId = it.getString("campaignId") }
                if (it.has("pushId")) { pushId = it.getInt("pushId") }
                if (it.has("journeyStateId")) {
                    // Accepts an Int or a numeric string, e.g. "42" gives 42; a non-numeric string
                    // throws NumberFormatException and other types are ignored. The two fields
                    // below follow the same rule.
                    if ((it.get("journeyStateId")) is Int) {
                        journeyStateId = it.getInt("journeyStateId")
                    } else if ((it.get("journeyStateId")) is String) {
                        journeyStateId = it.getString("journeyStateId").toInt()
                    }
                }
                if (it.has("cjCurrentStateId")) {
                    if ((it.get("cjCurrentStateId")) is Int) {
                        cjCurrentStateId = it.getInt("cjCurrentStateId")
                    } else if ((it.get("cjCurrentStateId")) is String) {
                        cjCurrentStateId = it.getString("cjCurrentStateId").toInt()
                    }
                }
                if (it.has("journeyExecution")) {
                    if ((it.get("journeyExecution")) is Int) {
                        journeyExecution = it.getInt("journeyExecution")
                    } else if ((it.get("journeyExecution")) is String) {
                        journeyExecution = it.getString("journeyExecution").toInt()
                    }
                }
            }
        }
    }

    /**
     * Exact, case-sensitive match on enum names: "full_width" gives full_width, while "Full_Width"
     * or an empty string gives layout_native.
     */
    fun parseLayout(str: String): Layout {
        return if (Layout.half_width.name == str) {
            Layout.half_width
        } else if (Layout.full_width.name == str) {
            Layout.full_width
        } else if(Layout.custom.name == str) {
            Layout.custom
        } else {
            Layout.layout_native
        }
    }

    /**
     * Returns the object as JSON string
     * @return JSON string
     */
    override fun toString(): String {
        // A JSONException is printed and the partly filled object is still returned; putting a
        // null value removes the key, so null fields are left out.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("appKey", appKey)
            jsonObject.put("id", id)
            jsonObject.put("title", title)
            jsonObject.put("body", body)
            jsonObject.put("isDisposable", isDisposable)
            if (icon != null) {
                jsonObject.put("icon", icon)
            }
            if (image != null) {
                jsonObject.put("image", image)
            }
            gif?.let { g->
                var array = JSONArray()
                for(gi in g) {
                    // put returns the same array, so the reassignment keeps one array.
                    array = array.put(gi)
                }
                jsonObject.put("gif", array)
            }
            action?.let { a ->
                jsonObject.put(ACTION, a.toString())
            }
            buttons?.let { buttons ->
                val array = JSONArray()
                for (button in buttons) {
                    array.put(button.toString())
                }
                jsonObject.put(BUTTONS, array)
            }
            jsonObject.put("layout", layout)
            if(data != null) {
                jsonObject.put("data", data)
            }
            jsonObject.put("silent", silent)
            // Holds the decrypted text when decryption ran at parse time, and no securedKey is
            // written, so parsing this output stores it as is.
            jsonObject.put("securedData", securedData)
            jsonObject.put("sendingId", sendingId)
            jsonObject.put("campaignId", campaignId)
            jsonObject.put("pushId", pushId)
            jsonObject.put("journeyStateId", journeyStateId)
            jsonObject.put("journeyExecution", journeyExecution)
            jsonObject.put("cjCurrentStateId", cjCurrentStateId)
        } catch (e: JSONException) { e.printStackTrace() }
        return jsonObject.toString()
    }
}
