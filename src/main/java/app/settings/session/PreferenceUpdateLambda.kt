/*
 * Acts as a two-argument suspend lambda that receives mutable preferences, writes or removes one
 * key in them, and then passes them to the settings cache's session-config update. `create` builds
 * a new instance from the captured cache, key and value and stores the received argument. `invoke`
 * then runs that instance's body once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.settings.session

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.sessions.settings.SettingsCache
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class PreferenceUpdateLambda(
    val cache: SettingsCache,
    val key: Preferences.Key<Any>,
    val value: Any?,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var preferences: Any? = null

    /**
     * Each call builds a new instance, so the stored preferences belong to a single invocation.
     */
    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val lambda = PreferenceUpdateLambda(cache, key, value, continuation as Continuation<Any?>)
        lambda.preferences = obj
        return lambda as Continuation<Unit>
    }

    override fun invoke(obj: Any?, continuation: Any?): Any? {
        // The body is started with a successful Unit result, because it has no suspension point to
        // resume from.
        return (create(obj, continuation as Continuation<*>) as PreferenceUpdateLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        // This throws ClassCastException if the argument given to `create` was not
        // MutablePreferences.
        val mutablePreferences = this.preferences as MutablePreferences
        // A null value removes the key instead of storing it
        if (value != null) {
            mutablePreferences.set(this.key, value)
        } else {
            mutablePreferences.remove(key)
        }
        // The update runs after the write, so the cache receives preferences that already include
        // this change.
        SettingsCache.`_access$updateSessionConfigs`(this.cache, mutablePreferences)
        return Unit
    }
}
