/*
 * Marks language settings events as base settings UI events, without adding members.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewUiEvent

interface LanguageViewUiEvent : BaseSettingsViewUiEvent
