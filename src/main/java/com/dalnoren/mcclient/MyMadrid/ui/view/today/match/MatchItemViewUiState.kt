/*
 * Read-only state the match item view renders, built from MatchItemViewModelState.toUiState;
 * matchUI is nullable and starts null there.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.match

import androidx.compose.runtime.Stable

import com.dalnoren.mcclient.MyMadrid.ui.handler.model.ExperienceViewState
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.ui.base.BaseViewUiState

@Stable
data class MatchItemViewUiState(
    val matchUI: MatchUI?,
    val experienceViewState: ExperienceViewState,
) : BaseViewUiState
