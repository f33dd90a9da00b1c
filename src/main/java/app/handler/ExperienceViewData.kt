package app.handler

import co.evrato.sdk.launcherkit.ExperienceView
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.ExperienceViewState

/**
 * Pairs an [ExperienceView] with its [ExperienceViewState].
 */
data class ExperienceViewData(
    val view: ExperienceView,
    val state: ExperienceViewState,
)
