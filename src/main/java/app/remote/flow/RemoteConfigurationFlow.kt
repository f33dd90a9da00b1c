/*
 * Fetches the remote configuration through the source's service, passes the result through the
 * source's remote-to-entity mapper, and emits it as one Either value to the collector given to
 * invoke.
 */
package app.remote.flow

import com.dalnoren.mcclient.MyMadrid.data.entity.RemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.RemoteConfigurationRemoteSourceImpl
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.FlowCollector

class RemoteConfigurationFlow(
    private val remoteSource: RemoteConfigurationRemoteSourceImpl,
) {
    suspend operator fun invoke(collector: FlowCollector<Either<Failure, RemoteConfigurationEntity?>>) {
        // There is one emit per call, and it happens only after the service call returns.
        collector.emit(
            remoteSource.configurationService.getRemoteConfiguration()
                .map(remoteSource::mapperRemoteToEntity)
        )
    }
}
