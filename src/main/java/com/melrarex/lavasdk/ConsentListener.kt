package com.melrarex.lavasdk

/** Result of setting the consent flags: null when they were accepted, else why not. */
interface ConsentListener {
    fun onResult(error: Throwable?)
}
