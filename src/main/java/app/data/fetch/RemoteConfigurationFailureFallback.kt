/*
 * Handles a failed remote configuration fetch by logging the failure and returning a one-item flow
 * holding the repository's local configuration.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.RemoteConfigurationDataRepository
import com.lorneza.sdk.core.domain.Failure

import app.util.helpers.MiscUtils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import timber.log.Timber

/** On failure, logs an error and emits the local configuration as fallback. */
class RemoteConfigurationFailureFallback(
    private val repository: RemoteConfigurationDataRepository,
) : suspend (Failure) -> Flow<Any?> {
    override suspend fun invoke(failure: Failure): Flow<Any?> {
        Timber.e(
            MiscUtils.appendFailure(
            "[RemoteConfigurationDataRepository] getConfiguration: " +
                    "Failure when retrieve remote configuration from server ",
            failure
        )
        )
        // flowOf takes its argument eagerly, so getLocalConfiguration runs at call time rather
        // than when the flow is collected.
        return flowOf(repository.getLocalConfiguration())
    }
}
