package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Tells Hilt that MediaService_GeneratedInjector is installed in ServiceComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ServiceComponent",
    entryPoints = "com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaService_GeneratedInjector"
)
public class _com_dalnoren_mcclient_MyMadrid_ui_service_media_MediaService_GeneratedInjector {
}
