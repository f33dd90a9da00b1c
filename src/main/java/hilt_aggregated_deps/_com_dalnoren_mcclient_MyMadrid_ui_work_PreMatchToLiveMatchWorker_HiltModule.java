package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that PreMatchToLiveMatchWorker_HiltModule is installed in SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.dalnoren.mcclient.MyMadrid.ui.work.PreMatchToLiveMatchWorker_HiltModule"
)
public class _com_dalnoren_mcclient_MyMadrid_ui_work_PreMatchToLiveMatchWorker_HiltModule {
}
