/*
 * Exposes the site list configuration through the no-parameter use case contract, passing the
 * repository's flow straight to the caller.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.configuration

import com.dalnoren.mcclient.MyMadrid.domain.repository.SiteListConfigurationRepository
import com.dalnoren.mcclient.MyMadrid.domain.usecase.NoParamsUseCase
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.SiteListConfiguration
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetSiteListConfigurationUseCase @Inject constructor(
    private val repository: SiteListConfigurationRepository
) : NoParamsUseCase<SiteListConfiguration>() {
    /**
     * DataRequest is unused here, so callers cannot steer this fetch through it; any caching or
     * retry belongs to the repository.
     */
    override operator fun invoke(dataRequest: DataRequest): Flow<DataResponse<SiteListConfiguration>> =
        repository.getConfiguration()
}
