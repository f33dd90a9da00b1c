/*
 * Experience settings intents extending the base settings intents; OnDiscard carries a single
 * canDiscard flag.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModelIntent

sealed interface ExperienceViewModelIntent : BaseSettingsViewModelIntent {
    data class OnDiscard(val canDiscard: Boolean) : ExperienceViewModelIntent
}
