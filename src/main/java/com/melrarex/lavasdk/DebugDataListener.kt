package com.melrarex.lavasdk

/** The SDK's debug data, or null when it could not be gathered. */
interface DebugDataListener {
    fun onDebugData(debugData: DebugData?)
}
