/*
 * Fallback for a failed remote site-list fetch: logs the failure with its details appended, then
 * reads the locally stored configuration and returns it as a one-item flow, so a caller gets a
 * local response instead of the failure.
 */
package app.data.fetch

import app.util.helpers.MiscUtils
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.SiteListConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.repository.SiteListConfigurationDataRepository
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

class SiteListFailureFallbackLambda(private val repository: SiteListConfigurationDataRepository) {
    suspend operator fun invoke(it: Failure): Flow<DataResponse<SiteListConfigurationEntity, Failure, DataResponseOrigin.Local>> {
        repository.run {
            Timber.e(
                MiscUtils.appendFailure(
                    "[SiteListConfigurationDataRepository] getConfiguration: Failure when retrieve remote configuration from server ",
                    it
                )
            )
            // The local read runs eagerly inside invoke, before anyone collects the returned flow.
            val localConfiguration = getLocalConfiguration()
            return flowOf(localConfiguration)
        }
    }
}
