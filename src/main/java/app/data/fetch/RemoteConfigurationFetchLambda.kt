/*
 * Wraps a freshly fetched remote configuration as a data response tagged remote with reason
 * REFRESH, logs the entity, and returns a one-item flow that passes that response to
 * RemoteConfigurationResponseAction.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.repository.RemoteConfigurationDataRepository
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin
import com.lorneza.sdk.core.shared.model.DataResponseRemoteOriginReason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class RemoteConfigurationFetchLambda(
    private val repository: RemoteConfigurationDataRepository
) {
    suspend operator fun invoke(it: RemoteConfigurationEntity): Flow<DataResponse<RemoteConfigurationEntity, Failure, DataResponseOrigin>> {
        val response: DataResponse<RemoteConfigurationEntity, Failure, DataResponseOrigin> =
            DataResponse.Data(it, DataResponseOrigin.Remote(DataResponseRemoteOriginReason.REFRESH))
        Timber.d("[RemoteConfigurationDataRepository] getConfiguration: Success retrieve remote configuration from server $it")

        // onEach runs the action only when the flow is collected, before the value reaches the
        // collector; at invoke time only the log line runs.
        val emittableFlow =
            flowOf(response).onEach(RemoteConfigurationResponseAction(repository))
        return emittableFlow
    }
}
