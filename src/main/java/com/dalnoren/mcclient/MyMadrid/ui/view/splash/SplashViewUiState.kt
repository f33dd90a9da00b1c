/*
 * A stable, closed set of splash view outcomes: stay idle, go home, or go to the lock screen.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.splash

import androidx.compose.runtime.Stable
import com.lorneza.sdk.core.ui.base.BaseViewUiState

@Stable
sealed interface SplashViewUiState : BaseViewUiState {
  data object Idle : SplashViewUiState
  data object GoHome : SplashViewUiState
  data object GoLockScreen : SplashViewUiState
}
