package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that KeyModule is installed in ActivityRetainedComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.lorneza.sdk.auth.ui.view.AuthSignViewModel_HiltModules.KeyModule"
)
public class _com_lorneza_sdk_auth_ui_view_AuthSignViewModel_HiltModules_KeyModule {
}
