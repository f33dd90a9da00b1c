package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that NetworkModule is installed in SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.lorneza.sdk.auth.di.NetworkModule"
)
public class _com_lorneza_sdk_auth_di_NetworkModule {
}
