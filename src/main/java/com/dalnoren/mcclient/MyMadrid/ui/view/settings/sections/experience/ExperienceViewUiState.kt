/*
 * Immutable UI state for the experience settings screen, carrying just the section model that
 * toUiState fills.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience

import androidx.compose.runtime.Stable

import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionState
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewUiState

@Stable
data class ExperienceViewUiState(val sectionState: SectionState) :
    BaseSettingsViewUiState
