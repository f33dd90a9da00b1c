/*
 * Turns the untyped outcome of reading a configuration from a local file into a DataResponse,
 * always tagged with the Local origin fixed at construction. The constructor's variant decides two
 * things: which runtime type the input must have, and whether an Error or a Data response comes
 * back. Each case also writes one log line.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.EmulatorConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.SiteListConfigurationEntity
import app.util.helpers.MiscUtils
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin
import timber.log.Timber

/**
 * Maps a local configuration result to a [DataResponse] with the given [origin].
 * [variant] selects the repository and whether the input is a failure (even) or data (odd):
 * 0/1 emulator, 2/3 remote, otherwise site list.
 */
@Suppress("CAST_NEVER_SUCCEEDS","UNCHECKED_CAST")
class ConfigurationResultMapper(
    private val origin: DataResponseOrigin.Local,
    private val variant: Int
) : (Any?) -> Any? {
    /**
     * The input is cast to the type that the variant expects, and any other type throws
     * ClassCastException instead of being mapped. Callers must therefore pair each variant with
     * the matching kind of result.
     */
    override fun invoke(result: Any?): Any? {
        // Values outside 0 to 4, such as 7 or -1, all fall into the else branch and are read as
        // site list entities.
        return when (variant) {
            0 -> {
                val failure = result as Failure
                // The failure is logged at error level and then returned unchanged inside the
                // Error response, so the caller still sees the original Failure.
                Timber.e(MiscUtils.appendFailure("[EmulatorConfigurationDataRepository] getConfiguration: Failure when retrieve remote configuration from local file ", failure))
                DataResponse.Error(failure, origin)
            }
            1 -> {
                val entity = result as EmulatorConfigurationEntity
                Timber.d("[EmulatorConfigurationDataRepository] getConfiguration: Success retrieve remote configuration from local file")
                DataResponse.Data(entity, origin)
            }
            2 -> {
                val failure = result as Failure
                Timber.e(MiscUtils.appendFailure("[RemoteConfigurationDataRepository] getConfiguration: Failure when retrieve remote configuration from local file ", failure))
                DataResponse.Error(failure, origin)
            }
            3 -> {
                val entity = result as RemoteConfigurationEntity
                Timber.d("[RemoteConfigurationDataRepository] getConfiguration: Success retrieve remote configuration from local file")
                DataResponse.Data(entity, origin)
            }
            4 -> {
                val failure = result as Failure
                Timber.e(MiscUtils.appendFailure("[SiteListConfigurationDataRepository] getConfiguration: Failure when retrieve remote configuration from local file ", failure))
                DataResponse.Error(failure, origin)
            }
            else -> {
                // For example, variant 5 or 9 ends up here. A null result throws at this cast
                // because the target type is non-null.
                val entity = result as SiteListConfigurationEntity
                Timber.d("[SiteListConfigurationDataRepository] getConfiguration: Success retrieve remote configuration from local file")
                DataResponse.Data(entity, origin)
            }
        }
    }
}
