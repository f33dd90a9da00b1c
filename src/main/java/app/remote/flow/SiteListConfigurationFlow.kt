/*
 * Fetches the site ID list configuration through the source's service, maps it into a list of
 * entities with the source's remote-to-entity mapper, and emits the result as one Either value.
 */
package app.remote.flow

import com.dalnoren.mcclient.MyMadrid.data.entity.SiteIDListConfigEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.SiteListConfigurationRemoteSourceImpl
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.FlowCollector

class SiteListConfigurationFlow(
    private val remoteSource: SiteListConfigurationRemoteSourceImpl,
) {
    /**
     * Unlike the remote configuration flow, the success type emitted here is a non-null list.
     */
    suspend operator fun invoke(collector: FlowCollector<Either<Failure, List<SiteIDListConfigEntity>>>) {
        collector.emit(
            remoteSource.configurationService.getSiteListConfiguration()
                .map(remoteSource::mapperRemoteToEntity)
        )
    }
}
