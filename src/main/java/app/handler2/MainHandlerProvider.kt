/*
 * Every invocation returns a new Handler bound to the main looper.
 */
package app.handler2

import android.os.Handler
import android.os.Looper

object MainHandlerProvider : () -> Handler {
    override operator fun invoke(): Handler = Handler(Looper.getMainLooper())
}
