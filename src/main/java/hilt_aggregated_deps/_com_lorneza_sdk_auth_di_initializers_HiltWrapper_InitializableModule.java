package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that HiltWrapper_InitializableModule is installed in SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.lorneza.sdk.auth.di.initializers.HiltWrapper_InitializableModule"
)
public class _com_lorneza_sdk_auth_di_initializers_HiltWrapper_InitializableModule {
}
