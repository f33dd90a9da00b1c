/*
 * Hands items[2], cast to CompletableDeferred<Unit>, to configureOblazo, so items needs at least
 * three entries.
 */
package app.splash

import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel
import kotlinx.coroutines.CompletableDeferred

internal suspend fun SplashViewModel.OblazoInitializer(
    items: List<Any>
) {
    configureOblazo(items[2] as CompletableDeferred<Unit>)
}
