/*
 * Marker interface for settings UI states, bounding BaseSettingsViewModelState's type parameter.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.base

import com.lorneza.sdk.core.ui.base.BaseViewUiState

interface BaseSettingsViewUiState : BaseViewUiState
