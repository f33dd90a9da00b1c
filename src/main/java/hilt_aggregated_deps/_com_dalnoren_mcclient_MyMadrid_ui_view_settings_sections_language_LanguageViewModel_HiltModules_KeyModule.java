package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that KeyModule is installed in ActivityRetainedComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewModel_HiltModules.KeyModule"
)
public class _com_dalnoren_mcclient_MyMadrid_ui_view_settings_sections_language_LanguageViewModel_HiltModules_KeyModule {
}
