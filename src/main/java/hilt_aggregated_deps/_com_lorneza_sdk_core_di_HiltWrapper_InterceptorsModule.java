package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that HiltWrapper_InterceptorsModule is installed in SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.lorneza.sdk.core.di.HiltWrapper_InterceptorsModule"
)
public class _com_lorneza_sdk_core_di_HiltWrapper_InterceptorsModule {
}
