/*
 * Keeps the set of secure member token expiry listeners and fans an expiry out to them. Subscribe
 * and unsubscribe lock on the object. notifyListeners copies the list under the same lock and
 * calls each live listener outside it.
 */
package com.melrarex.lavasdk.internal

import com.melrarex.lavasdk.SecureMemberTokenExpiryListener
import java.lang.ref.WeakReference

/**
 * Data holder / manager and notifying
 */
internal object SecureMemberTokenManager {
    /**
     * Weak references, so this list alone does not keep a listener alive.
     */
    private var listeners: MutableList<WeakReference<SecureMemberTokenExpiryListener>> = mutableListOf()

    @Synchronized
    fun subscribeSecureMemberToken(listener: SecureMemberTokenExpiryListener) {
        // Duplicates are found by equality on the referenced listener, so subscribing twice adds
        // one entry.
        for (listenerRef in listeners)
            if (listenerRef.get() == listener) return

        listeners.add(WeakReference(listener))
    }

    @Synchronized
    fun unsubscribeSecureMemberToken(listener: SecureMemberTokenExpiryListener) {
        listeners.removeAll { it.get() == listener }
    }

    fun notifyListeners(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        // Because of the copy, a listener may subscribe or unsubscribe from inside onExpire
        // without changing the list being iterated.
        val snapshot = synchronized(this) { listeners.toList() }
        snapshot.forEach { ref -> ref.get()?.onExpire(onSuccess, onError) }
    }
}
