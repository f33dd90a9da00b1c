/*
 * Exposes the remote configuration through the no-parameter use case contract, returning the
 * repository's flow without mapping or filtering.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.configuration

import com.dalnoren.mcclient.MyMadrid.domain.repository.RemoteConfigurationRepository
import com.dalnoren.mcclient.MyMadrid.domain.usecase.NoParamsUseCase
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetRemoteConfigurationUseCase @Inject constructor(
    private val repository: RemoteConfigurationRepository
) : NoParamsUseCase<RemoteConfiguration>() {
    /**
     * The incoming DataRequest is dropped; each emission, success or failure, is whatever the
     * repository's configuration flow produces.
     */
    override operator fun invoke(dataRequest: DataRequest): Flow<DataResponse<RemoteConfiguration>> =
        repository.getConfiguration()
}
