/*
 * Runs the site list configuration use case on the provider's IO dispatcher and reacts to its
 * first result by calling the callback.
 */
package app.config

import com.dalnoren.mcclient.MyMadrid.shared.provider.SiteListConfigurationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

/***************************************************************************
 * SiteListConfigCollector:
 * Site List Configuration Collector
   *
   * @property provider SiteListConfigurationProvider
            ***************************************************************************/
class SiteListConfigCollector(
    private val provider: SiteListConfigurationProvider,
    private val callback: () -> List<SiteConfigurationEntity>
) {

    /**
     * Success and failure take the same path: the callback is called with no argument. Its
     * returned list is discarded, because collect returns Unit. An empty flow makes first throw
     * instead of calling the callback.
     */
    suspend fun collect() {
        provider.siteListConfigurationUseCase
            .invoke()
            .flowOn(provider.ioDispatcher)
            .first().fold(onSuccess = {
                callback()
            }, onError = { // Failure
                callback()
            })
    }

}
