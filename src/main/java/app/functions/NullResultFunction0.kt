package app.functions

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Shared zero-argument function whose invoke returns null every time.
 */
object NullResultFunction0 : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = null
}
