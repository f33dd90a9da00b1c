/*
 * Fetches remote configuration by running the provider's use case on its IO dispatcher, then hands
 * the outcome to a callback.
 */
package app.config

import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

/***************************************************************************
 * RemoteConfigCollector:
 * Remote Configuration Collector
   *
   * @property provider RemoteConfigurationProvider
            ***************************************************************************/
class RemoteConfigCollector(
    private val provider: RemoteConfigurationProvider,
    private val callback: (RemoteConfigEntity?) -> Unit
) {

    /**
     * Only the first emitted result is used. Success passes its value to the callback and failure
     * passes null, so callers must treat null as a failed fetch. If the flow completes without
     * emitting, first throws NoSuchElementException and the callback is not called.
     */
    suspend fun collect() {
        provider.remoteConfigurationUseCase
            .invoke()
            .flowOn(provider.ioDispatcher)
            .first().fold(onSuccess = {
                callback(it)
            }, onError = { // Failure
                callback(null)
            })
    }

}
