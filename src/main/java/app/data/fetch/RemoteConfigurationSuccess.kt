/*
 * Turns an emulator configuration received from the server into a one-element flow holding a Data
 * response marked as a remote refresh. The entity is logged before the flow is returned.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.EmulatorConfigurationEntity
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin
import com.lorneza.sdk.core.shared.model.DataResponseRemoteOriginReason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

/**
 * Wraps an emulator configuration received from the server in a refreshed remote data response.
 */
@Suppress("UNCHECKED_CAST")
fun remoteConfigurationSuccess(entity: EmulatorConfigurationEntity): Flow<DataResponse<EmulatorConfigurationEntity>> {
    val resp = DataResponse.Data(entity, DataResponseOrigin.Remote(DataResponseRemoteOriginReason.REFRESH))
    Timber.d("[EmulatorConfigurationDataRepository] getConfiguration: Success retrieve remote configuration from server $entity")
    // flowOf emits the single response and then completes, so each collector receives exactly one
    // value.
    return flowOf(resp)
}
