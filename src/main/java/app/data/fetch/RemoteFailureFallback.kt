package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.EmulatorConfigurationDataRepository
import app.util.helpers.MiscUtils
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

/**
 * Logs a failure of the remote emulator configuration request and falls back to the
 * locally stored configuration.
 */
@Suppress("INAPPLICABLE_CANDIDATE", "UNCHECKED_CAST")
suspend fun remoteFailureFallback(
    failure: Failure,
    repository: EmulatorConfigurationDataRepository
): Flow<Any?> {
    Timber.e(MiscUtils.appendFailure("[EmulatorConfigurationDataRepository] getConfiguration: Failure when retrieve remote configuration from server ", failure))
    // The local result is passed through as the single value of the flow, with no Error wrapping
    // added here.
    val local = repository.getLocalConfiguration()
    return flowOf(local)
}
