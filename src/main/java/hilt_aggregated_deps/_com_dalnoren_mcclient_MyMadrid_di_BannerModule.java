package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that BannerModule is installed in SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.dalnoren.mcclient.MyMadrid.di.BannerModule"
)
public class _com_dalnoren_mcclient_MyMadrid_di_BannerModule {
}
