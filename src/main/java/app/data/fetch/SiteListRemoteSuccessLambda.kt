/*
 * Wraps a successfully fetched site-list configuration as a data response tagged remote with
 * reason REFRESH, logs the entity, and returns it as a one-item flow with no further action
 * attached.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.SiteListConfigurationEntity
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin
import com.lorneza.sdk.core.shared.model.DataResponseRemoteOriginReason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

class SiteListRemoteSuccessLambda {
    suspend operator fun invoke(it: SiteListConfigurationEntity): Flow<DataResponse<SiteListConfigurationEntity>> {
        val response: DataResponse<SiteListConfigurationEntity> =
            DataResponse.Data(it, DataResponseOrigin.Remote(DataResponseRemoteOriginReason.REFRESH))
        Timber.d("[SiteListConfigurationDataRepository] getConfiguration: Success retrieve remote configuration from server $it")
        return flowOf(response)
    }
}
