package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that BindsModule is installed in ViewModelComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.MatchScheduleViewModel_HiltModules.BindsModule"
)
public class _com_dalnoren_mcclient_MyMadrid_ui_view_matchSchedule_MatchScheduleViewModel_HiltModules_BindsModule {
}
