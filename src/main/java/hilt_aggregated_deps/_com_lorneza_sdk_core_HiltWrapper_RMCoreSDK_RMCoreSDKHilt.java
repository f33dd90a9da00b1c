package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that HiltWrapper_RMCoreSDK_RMCoreSDKHilt is installed in SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.lorneza.sdk.core.HiltWrapper_RMCoreSDK_RMCoreSDKHilt"
)
public class _com_lorneza_sdk_core_HiltWrapper_RMCoreSDK_RMCoreSDKHilt {
}
