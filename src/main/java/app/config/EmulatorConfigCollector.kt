/*
 * Runs the emulator configuration use case once on the provider's IO dispatcher and waits for its
 * first result. It then invokes the callback with no argument, whether that result succeeded or
 * failed.
 */
package app.config

import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class EmulatorConfigCollector(
    private val provider: EmulatorConfigurationProvider,
    private val callback: () -> EmulatorConfigurationEntity
) {

    suspend fun collect() {
        provider.emulatorConfigurationUseCase
            .invoke()
            .flowOn(provider.ioDispatcher)
            .first().fold(onSuccess = {
                callback()
            }, onError = { // Failure
                callback()
            })
    }

}
