package co.evrato.sdk.launcherkit.model

import org.json.JSONObject

/**
 * A message between the app and an experience page: its action, its payload, who sent it, and
 * for requests and their responses the id that pairs them.
 */
data class Message(
    val action: String,
    val payload: Map<String, Any?> = emptyMap(),
    val source: MessageSource = MessageSource.user,
    val id: String? = null,
    val type: String = TYPE_MESSAGE
) {
    enum class MessageSource { sdk, user }

    fun toJson(): JSONObject = JSONObject()
        .put("action", action)
        .put("payload", JSONObject(payload))
        .put("source", source.name)
        .put("id", id ?: JSONObject.NULL)
        .put("type", type)

    companion object {
        const val TYPE_MESSAGE = "message"
        const val TYPE_REQUEST = "request"
        const val TYPE_RESPONSE = "response"

        /** The message in a page's JSON; throws on JSON that is no message. */
        fun fromJson(json: JSONObject): Message {
            val payload = json.optJSONObject("payload")
            val map = mutableMapOf<String, Any?>()
            // A page's numbers are JavaScript numbers: every one is handed on as a Double.
            payload?.keys()?.forEach { key ->
                map[key] = payload.opt(key).takeUnless { it == JSONObject.NULL }.let { if (it is Number) it.toDouble() else it }
            }
            return Message(
                action = json.getString("action"),
                payload = map,
                source = if (json.optString("source") == MessageSource.sdk.name) MessageSource.sdk else MessageSource.user,
                id = json.optString("id").takeIf { it.isNotEmpty() && !json.isNull("id") },
                type = json.optString("type", TYPE_MESSAGE)
            )
        }
    }
}
