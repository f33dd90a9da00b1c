package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that NewsModule is installed in SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.dalnoren.mcclient.MyMadrid.di.NewsModule"
)
public class _com_dalnoren_mcclient_MyMadrid_di_NewsModule {
}
