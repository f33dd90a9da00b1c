package co.evrato.sdk.launcherkit.comm

import co.evrato.sdk.launcherkit.model.Message

/** What the experience page asks of or tells the app through the bridge. */
interface CommunicationBridgeListener {
    fun onStorageRead(message: Message, key: String)
    fun onStorageWrite(message: Message, key: String, value: String)
    fun onStorageRemove(message: Message, key: String)
    fun onStorageClear(message: Message)
    fun onMoreDataRequested()
    fun onIntrinsicSizeChanged(width: Float, height: Float)
    fun onMessage(message: Message)
    fun onReady()
    fun onUILoaded()
}
