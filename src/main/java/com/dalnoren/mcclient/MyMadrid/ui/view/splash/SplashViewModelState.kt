/*
 * A parcelable splash screen state holding two navigation flags plus data states, and reducing
 * them to a single UI state.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.splash

import android.os.Parcelable
import com.lorneza.sdk.core.ui.base.BaseViewModelState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.parcelize.Parcelize

@Parcelize
data class SplashViewModelState(
  val goHome: Boolean = false,
  val goLockScreen: Boolean = false,
  override val dataStates: ViewModelDataStates = ViewModelDataStates(),
) : BaseViewModelState<SplashViewUiState>, Parcelable {
  /**
   * goHome takes priority over goLockScreen, so with both flags true the result is GoHome, and
   * with neither it is Idle.
   */
  public override fun toUiState(): SplashViewUiState =
    if (goHome) SplashViewUiState.GoHome
    else if(goLockScreen) SplashViewUiState.GoLockScreen
    else SplashViewUiState.Idle
}
