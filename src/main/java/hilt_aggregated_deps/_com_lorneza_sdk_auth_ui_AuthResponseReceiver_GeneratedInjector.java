package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that AuthResponseReceiver_GeneratedInjector is installed in SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.lorneza.sdk.auth.ui.AuthResponseReceiver_GeneratedInjector"
)
public class _com_lorneza_sdk_auth_ui_AuthResponseReceiver_GeneratedInjector {
}
