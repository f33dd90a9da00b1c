package co.evrato.sdk.core

import android.content.Context
import co.evrato.sdk.common.models.Options

/**
 * A configured Evrato project (host and project id) under a name; the app configures one per team
 * at start and the launcher builds experience views from it.
 */
class Core private constructor(val context: Context, val options: Options, val name: String) {

    companion object {
        private val cores = mutableMapOf<String, Core>()

        @JvmStatic
        var isLoggingEnabled: Boolean = false
            private set

        @JvmStatic
        fun enableLogging(enable: Boolean) {
            isLoggingEnabled = enable
        }

        /** Configures (or replaces) the project known under name. */
        @JvmStatic
        fun configure(context: Context, host: String, projectUUID: String, name: String): Core {
            val core = Core(context.applicationContext, Options(host, projectUUID), name)
            synchronized(cores) { cores[name] = core }
            return core
        }

        /** The project configured under name; throws when none was. */
        @JvmStatic
        fun core(name: String): Core =
            synchronized(cores) { cores[name] } ?: throw IllegalStateException("Evrato core \"$name\" is not configured")
    }
}
