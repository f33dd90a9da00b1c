/*
 * Builds a coroutine block that only triggers the view model's account fetch.
 */
package app.splash

import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope

internal fun splashAccountLoadAction(viewModel: SplashViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.getAccount()
}
