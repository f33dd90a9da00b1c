package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that BindsModule is installed in ViewModelComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.lorneza.sdk.auth.ui.view.AuthSignViewModel_HiltModules.BindsModule"
)
public class _com_lorneza_sdk_auth_ui_view_AuthSignViewModel_HiltModules_BindsModule {
}
