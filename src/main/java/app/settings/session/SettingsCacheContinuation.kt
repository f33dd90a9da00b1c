@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.settings.session

import com.google.firebase.sessions.settings.SettingsCache
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SettingsCacheContinuation(val cache: SettingsCache, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0.toInt()

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        // The outcome must be stored before re-entering, since result is the only place this
        // continuation keeps it.
        this.result = obj
        // Sets the sign bit so the resumed call continues the state machine instead of starting over
        this.label = this.label or Int.MIN_VALUE
        return this.cache.a(null, null, this)
    }
}
