package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that KeyModule is installed in ActivityRetainedComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreViewModel_HiltModules.KeyModule"
)
public class _com_dalnoren_mcclient_MyMadrid_ui_view_store_StoreViewModel_HiltModules_KeyModule {
}
