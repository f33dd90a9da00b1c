/*
 * Suspending function object that runs ad selection for its stored config through the provider's
 * manager and returns the resulting AdSelectionOutcome.
 */
package app.almemex

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionConfig
import androidx.privacysandbox.ads.adservices.adselection.AdSelectionOutcome

import kotlinx.coroutines.CoroutineScope

internal class SelectAdsLambda(
    private val provider: AlmeMexProvider,
    private val config: AdSelectionConfig,
) : suspend (CoroutineScope) -> AdSelectionOutcome {

    /**
     * The manager must already be set when this runs; a null manager makes the !! throw a
     * NullPointerException before selectAds is reached.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = provider.manager!!.selectAds(
        almeMexConfig = config,
    )
}
