/*
 * Keeps the current AuthState in an in-memory cache that is backed by a JSON entry in the SDK's
 * default shared preferences. The first read parses the stored entry under a lock and publishes it
 * to the cache, and later reads return the cached value directly. Every write goes through
 * replace, which commits the JSON synchronously before it updates the cache, so a failed write
 * leaves the previously cached state in place.
 */
package com.lorneza.sdk.auth.data.local

import androidx.annotation.AnyThread
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.lorneza.sdk.auth.domain.model.auth.AuthState
import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import com.lorneza.sdk.auth.domain.model.auth.SdkToken
import com.lorneza.sdk.core.RMCoreSdkPreferencesManager
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.concurrent.withLock
import timber.log.Timber

@Singleton
class AuthStateLocalDataSource @Inject constructor(
    preferencesManager: RMCoreSdkPreferencesManager
) {
    private val preferences = preferencesManager.default

    private val lock = ReentrantLock()
    /**
     * Null until the first getCurrent or replace; after that it only ever holds non-null states.
     */
    private val currentState = AtomicReference<AuthState?>(null)

    @AnyThread
    fun getCurrent(): AuthState {
        currentState.get()?.let { return it }
        // Loading happens before the cache swap, so two threads may both parse the entry; the
        // compare-and-set below picks one result, and a state set by replace in the meantime wins
        // over the freshly loaded one.
        var state = lock.withLock { loadState() }
        // if another thread cached a state in the meantime, that one is returned
        while (!currentState.compareAndSet(null, state)) {
            val stored = currentState.get()
            if (stored != null) {
                state = stored
                break
            }
        }
        return state
    }

    private fun loadState(): AuthState {
        // A missing entry counts as a signed-out state built with false.
        val serializedState = preferences.getString(AUTH_STATE_KEY, null)
            ?: return AuthState.Unauthenticated(false)

        return try {
            Gson().fromJson(
                serializedState,
                if (serializedState.contains("isGuest")) {
                    AuthState.Unauthenticated::class.java
                } else {
                    AuthState.Authenticated::class.java
                }
            )
        } catch (malformed: JsonParseException) { // a stored state that can't be parsed is dropped
            Timber.tag("AuthStatePreference").w("Failed to deserialize stored auth state - discarding")
            return AuthState.Unauthenticated(false)
        }
    }

    @AnyThread
    fun replace(state: AuthState): AuthState {
        saveState(state)
        currentState.set(state)
        return state
    }

    @AnyThread
    fun reset() {
        replace(AuthState.Unauthenticated(false))
    }

    @AnyThread
    fun updateAfterRefreshToken(
        token: OAuthToken,
        session: OAuthSession,
    ): AuthState =
        replace(
            getCurrent().token?.let {
                AuthState.Authenticated(SdkToken(token, it.claims), session)
            } ?: AuthState.Unauthenticated(false)
        )

    /*
     * Helper functions:
     */

    private fun saveState(state: AuthState?) {
        lock.withLock {
            val editor = preferences.edit()
            if (state == null) {
                editor.remove(AUTH_STATE_KEY)
            } else {
                editor.putString(AUTH_STATE_KEY, Gson().toJson(state))
            }
            // commit writes synchronously and returns false on failure, and check then throws
            // IllegalStateException, so replace never caches a state that was not saved.
            check(editor.commit()) { "Failed to write state to shared prefs" }
        }
    }

    companion object {
        private const val AUTH_STATE_KEY = "auth_state"
    }
}
