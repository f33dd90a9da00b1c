package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that UserSharedPreferencesModule is installed in SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.dalnoren.mcclient.MyMadrid.di.UserSharedPreferencesModule"
)
public class _com_dalnoren_mcclient_MyMadrid_di_UserSharedPreferencesModule {
}
