/*
 * Builds a block that fetches the site list configuration for the given sites.
 */
package app.splash

import app.chips.ChipsVisibilityState
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * get() is called each time the block runs.
 */
internal fun splashBackupConfigFetcher(
    viewModel: SplashViewModel,
    sites: List<Any?>
): suspend CoroutineScope.() -> Unit = {
    viewModel.siteListConfigurationProvider.get().fetch(ChipsVisibilityState(sites, 3))
}
