/*
 * Builds the Lava SDK when invoked with an execution context, which it ignores. It fills in
 * default consent flags when none were given and publishes a successful instance to Lava.instance.
 * It returns the instance, or null when initialisation fails.
 */
package app.lava

import android.app.Application
import com.melrarex.lavasdk.ConsentListener
import com.melrarex.lavasdk.Lava
import com.melrarex.lavasdk.LavaLogLevel
import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.internal.Sdk
import com.melrarex.lavasdk.internal.core.ExecutionContext

internal class LavaInitLambda(val application: Application,
                     val apiKey: String,
                     val apiSecret: String,
                     val endpoint: String,
                     val logLevel: LavaLogLevel,
                     val debugLogLevel: LavaLogLevel?,
                     val consentFlags: Set<LavaPIConsentFlag>?,
                     val consentListener: ConsentListener?): Function1<ExecutionContext, Sdk?> {

    override fun invoke(it: ExecutionContext): Sdk? {
        // A null set means all four flags are granted. An empty set is kept as given.
        val consentFlagSet = this.consentFlags?:setOf(LavaPIConsentFlag.StrictlyNecessary,
                LavaPIConsentFlag.PerformanceAndLogging,
                LavaPIConsentFlag.Functional,
                LavaPIConsentFlag.Targeting)//defaults to all consent flags
        val instance = Sdk.init(this.application, this.apiKey, this.apiSecret, this.endpoint,
                consentFlagSet, this.logLevel, this.debugLogLevel, this.consentListener)
        // A null result leaves any earlier Lava.instance in place, so only a successful init
        // replaces it.
        if (instance != null) {
            Lava.instance = instance
        }
        return instance
    }

}
