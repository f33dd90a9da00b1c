package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that HiltWrapper_AuthSDK_RMAuthSDKHilt is installed in SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.lorneza.sdk.auth.HiltWrapper_AuthSDK_RMAuthSDKHilt"
)
public class _com_lorneza_sdk_auth_HiltWrapper_AuthSDK_RMAuthSDKHilt {
}
