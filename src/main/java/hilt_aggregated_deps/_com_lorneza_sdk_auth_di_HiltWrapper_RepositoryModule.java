package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that HiltWrapper_RepositoryModule is installed in SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.lorneza.sdk.auth.di.HiltWrapper_RepositoryModule"
)
public class _com_lorneza_sdk_auth_di_HiltWrapper_RepositoryModule {
}
