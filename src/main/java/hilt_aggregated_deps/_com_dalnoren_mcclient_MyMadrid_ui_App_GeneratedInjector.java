package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that App_GeneratedInjector is installed in SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.dalnoren.mcclient.MyMadrid.ui.App_GeneratedInjector"
)
public class _com_dalnoren_mcclient_MyMadrid_ui_App_GeneratedInjector {
}
