package com.oblazo.android.models

import org.json.JSONObject

/** A button of a push: its text and the action it runs. */
class PushButton(payload: Any?) {
    var text: String? = null
    var action: PushAction? = null

    init {
        val json = when (payload) {
            is JSONObject -> payload
            is String -> JSONObject(payload)
            else -> null
        }
        json?.let {
            if (it.has(TEXT)) text = it.getString(TEXT)
            action = PushAction(if (it.has(ACTION)) it.get(ACTION) else null)
        }
    }

    override fun toString(): String = JSONObject()
        .put(TEXT, text)
        .put(ACTION, action?.toJson())
        .toString()

    private companion object {
        const val TEXT = "text"
        const val ACTION = "action"
    }
}
