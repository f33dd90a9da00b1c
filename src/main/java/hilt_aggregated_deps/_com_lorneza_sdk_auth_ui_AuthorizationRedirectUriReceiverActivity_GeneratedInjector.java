package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that AuthorizationRedirectUriReceiverActivity_GeneratedInjector is installed in ActivityComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.lorneza.sdk.auth.ui.AuthorizationRedirectUriReceiverActivity_GeneratedInjector"
)
public class _com_lorneza_sdk_auth_ui_AuthorizationRedirectUriReceiverActivity_GeneratedInjector {
}
