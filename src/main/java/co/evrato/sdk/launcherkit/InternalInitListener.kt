package co.evrato.sdk.launcherkit

import co.evrato.sdk.launcherkit.comm.CommunicationBridge
import co.evrato.sdk.launcherkit.model.Message

/**
 * Answers the page's "init" request: the bridge id, the platform and, when the app identifies a
 * user, that user's data.
 */
internal class InternalInitListener : CommunicationBridge.InternalListener {
    override fun onInternalMessage(bridge: CommunicationBridge, message: Message): Boolean {
        if (message.action != ACTION_INIT || message.type != Message.TYPE_REQUEST) return false
        bridge.respondToRequest(
            message,
            mapOf("bridgeId" to bridge.bridgeId, "platform" to "android", "user" to bridge.identify?.getUserData()),
            Message.MessageSource.sdk
        )
        return true
    }

    private companion object {
        const val ACTION_INIT = "init"
    }
}
