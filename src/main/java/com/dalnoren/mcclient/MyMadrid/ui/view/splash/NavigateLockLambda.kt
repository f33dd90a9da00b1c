/*
 * A callable object that, when invoked, sends the splash view model a navigate-and-pop intent
 * targeting the lock destination.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.splash

import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination

internal class NavigateLockLambda(
  private val viewModel: SplashViewModel,
) {
  public suspend operator fun invoke() {
      viewModel.sendIntent(intent = SplashViewModelIntent.NavigateAndPop(destination = AppDestination.Lock.toNavDestination()))
  }
}
