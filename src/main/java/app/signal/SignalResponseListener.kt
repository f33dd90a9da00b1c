package app.signal

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.ExtensionEventListener
import com.adobe.marketing.mobile.signal.internal.SignalExtension

/**
 * Hands each heard event to [SignalExtension]. [KIND_RULES_ENGINE] goes to the rules engine
 * response handler, any other kind to the configuration response handler.
 */
class SignalResponseListener(
    private val extension: SignalExtension,
    private val kind: Int,
) : ExtensionEventListener {

    override fun hear(event: Event) {
        // Every kind other than KIND_RULES_ENGINE, including unknown values, goes to the
        // configuration handler; no kind is rejected.
        when (kind) {
            KIND_RULES_ENGINE -> extension.handleRulesEngineResponse(event)
            else -> extension.handleConfigurationResponse(event)
        }
    }

    companion object {
        const val KIND_RULES_ENGINE: Int = 0
    }
}
