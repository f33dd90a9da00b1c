/*
 * Experience settings UI events; no own event types are declared here.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewUiEvent

sealed interface ExperienceViewUiEvent : BaseSettingsViewUiEvent
