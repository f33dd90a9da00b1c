/*
 * Writes the value of a successful data response to the repository's local configuration store as
 * a one-item list, then suspends until the save reports back.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.repository.RemoteConfigurationDataRepository
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.remote.RemoteConfigurationLocalDataStore
import com.lorneza.sdk.core.shared.model.DataResponse

import kotlinx.coroutines.flow.first

/** Saves a remote configuration result to local storage and waits for the save to complete. */
class ConfigurationSaver(
    private val repository: RemoteConfigurationDataRepository,
) : suspend (DataResponse.Data<Any?>) -> Unit {
    /**
     * first() suspends until the save flow emits, so the caller resumes only after the save. A
     * value that is not a RemoteConfigurationEntity throws ClassCastException.
     */
    override suspend fun invoke(data: DataResponse.Data<Any?>) {
        (repository.dataStoreFactory.retrieveLocalDataStore() as RemoteConfigurationLocalDataStore)
            .save(
                null,
                false,
                listOf(data.value as RemoteConfigurationEntity)
            ).first()
    }
}
