package com.melrarex.lavasdk

/** Result of an SDK call: success, and the server's or the SDK's message. */
interface ResultListener {
    fun onResult(success: Boolean, message: String)
}
