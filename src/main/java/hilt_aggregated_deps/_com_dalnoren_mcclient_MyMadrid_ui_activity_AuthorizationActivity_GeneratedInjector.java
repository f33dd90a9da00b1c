package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that AuthorizationActivity_GeneratedInjector is installed in ActivityComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.dalnoren.mcclient.MyMadrid.ui.activity.AuthorizationActivity_GeneratedInjector"
)
public class _com_dalnoren_mcclient_MyMadrid_ui_activity_AuthorizationActivity_GeneratedInjector {
}
