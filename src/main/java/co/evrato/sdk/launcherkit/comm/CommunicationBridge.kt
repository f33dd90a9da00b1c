package co.evrato.sdk.launcherkit.comm

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import co.evrato.sdk.common.interfaces.IdentifyKitApi
import co.evrato.sdk.launcherkit.logger
import co.evrato.sdk.launcherkit.model.Message
import java.util.UUID
import java.util.concurrent.TimeoutException
import org.json.JSONObject

/**
 * The link between the app and an experience page. The page posts JSON messages to postMessage
 * (the WebView exposes this object to it); the bridge answers them or hands them to the listener.
 * The app's messages and requests reach the page through window.evratoSdkReceive. A request
 * waits for the response with the same id until its timeout.
 */
class CommunicationBridge(
    private val jsEvaluator: JSEvaluator,
    private val listener: CommunicationBridgeListener
) {
    /** Handles the bridge's own requests before the listener sees them; true when handled. */
    interface InternalListener {
        fun onInternalMessage(bridge: CommunicationBridge, message: Message): Boolean
    }

    val bridgeId: String = UUID.randomUUID().toString()
    var identify: IdentifyKitApi? = null
    var internalListener: InternalListener? = null

    private val pending = mutableMapOf<String, (Result<Map<String, Any?>>) -> Unit>()
    private val timeouts = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun postMessage(json: String) {
        val message = try {
            Message.fromJson(JSONObject(json))
        } catch (e: Exception) {
            logger.error("Unreadable message from the page: $json")
            return
        }
        receive(message)
    }

    internal fun receive(message: Message) {
        if (message.type == Message.TYPE_RESPONSE) {
            val completion = synchronized(pending) { pending.remove(message.id) }
            completion?.invoke(Result.success(message.payload))
            return
        }
        if (internalListener?.onInternalMessage(this, message) == true) return
        val p = message.payload
        when (message.action) {
            ACTION_STORAGE_READ -> listener.onStorageRead(message, p["key"].toString())
            ACTION_STORAGE_WRITE -> listener.onStorageWrite(message, p["key"].toString(), p["value"].toString())
            ACTION_STORAGE_REMOVE -> listener.onStorageRemove(message, p["key"].toString())
            ACTION_STORAGE_CLEAR -> listener.onStorageClear(message)
            ACTION_MORE_DATA -> listener.onMoreDataRequested()
            ACTION_SIZE -> listener.onIntrinsicSizeChanged(
                (p["width"] as? Number)?.toFloat() ?: 0f,
                (p["height"] as? Number)?.toFloat() ?: 0f
            )
            ACTION_READY -> listener.onReady()
            ACTION_UI_LOADED -> listener.onUILoaded()
            else -> listener.onMessage(message)
        }
    }

    fun sendMessage(action: String, payload: Map<String, Any?>, source: Message.MessageSource) {
        post(Message(action, payload, source))
    }

    fun sendRequest(
        action: String,
        payload: Map<String, Any?>,
        source: Message.MessageSource,
        timeout: Long,
        completion: (Result<Map<String, Any?>>) -> Unit
    ) {
        val id = UUID.randomUUID().toString()
        synchronized(pending) { pending[id] = completion }
        timeouts.postDelayed({
            val timedOut = synchronized(pending) { pending.remove(id) }
            timedOut?.invoke(Result.failure(TimeoutException("No response to $action within $timeout ms")))
        }, timeout)
        post(Message(action, payload, source, id, Message.TYPE_REQUEST))
    }

    fun respondToRequest(message: Message, payload: Map<String, Any?>, source: Message.MessageSource) {
        post(Message(message.action, payload, source, message.id, Message.TYPE_RESPONSE))
    }

    private fun post(message: Message) {
        jsEvaluator.evaluateJavascript("window.evratoSdkReceive && window.evratoSdkReceive(${message.toJson()})") { }
    }

    companion object {
        const val ACTION_STORAGE_READ = "storageRead"
        const val ACTION_STORAGE_WRITE = "storageWrite"
        const val ACTION_STORAGE_REMOVE = "storageRemove"
        const val ACTION_STORAGE_CLEAR = "storageClear"
        const val ACTION_MORE_DATA = "moreDataRequested"
        const val ACTION_SIZE = "intrinsicSizeChanged"
        const val ACTION_READY = "ready"
        const val ACTION_UI_LOADED = "uiLoaded"
    }
}
