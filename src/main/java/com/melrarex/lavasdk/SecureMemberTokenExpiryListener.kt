package com.melrarex.lavasdk

/**
 * Told when the server refused the secure member token as expired. The app sets a new token and
 * then calls onSuccess, which repeats the refused call, or calls onError.
 */
interface SecureMemberTokenExpiryListener {
    fun onExpire(onSuccess: () -> Unit, onError: (Throwable) -> Unit)
}
