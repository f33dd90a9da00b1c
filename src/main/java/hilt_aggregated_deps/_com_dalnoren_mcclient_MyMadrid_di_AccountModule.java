package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that AccountModule is installed in SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.dalnoren.mcclient.MyMadrid.di.AccountModule"
)
public class _com_dalnoren_mcclient_MyMadrid_di_AccountModule {
}
