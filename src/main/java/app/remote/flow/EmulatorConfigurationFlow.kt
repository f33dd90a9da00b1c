/*
 * Loads the emulator configuration from source.configurationService, turns the response into a
 * server list with source.mapServerListFromResponse through Either.map, and emits that single
 * Either to the collector on each invoke.
 */
package app.remote.flow

import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.EmulatorConfigurationRemoteSourceImpl
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import kotlinx.coroutines.flow.FlowCollector

class EmulatorConfigurationFlow(
    private val source: EmulatorConfigurationRemoteSourceImpl
) {
    suspend operator fun invoke(collectOp: FlowCollector<Either<*, *>>) {
        val response = source.configurationService.getEmulatorConfiguration()
        val serverList = response.map {
            source.mapServerListFromResponse(it)
        }
        collectOp.emit(serverList)
    }
}
