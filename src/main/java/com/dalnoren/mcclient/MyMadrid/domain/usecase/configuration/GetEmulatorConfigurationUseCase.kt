/*
 * Exposes the emulator configuration through the no-parameter use case contract by handing back
 * the repository's flow as it is.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.configuration

import com.dalnoren.mcclient.MyMadrid.domain.repository.EmulatorConfigurationRepository
import com.dalnoren.mcclient.MyMadrid.domain.usecase.NoParamsUseCase
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.EmulatorConfiguration
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetEmulatorConfigurationUseCase @Inject constructor(
    private val repository: EmulatorConfigurationRepository
) : NoParamsUseCase<EmulatorConfiguration>() {
    /**
     * The DataRequest is not forwarded, so nothing in it affects this fetch; loading and error
     * emissions come from the repository.
     */
    override operator fun invoke(dataRequest: DataRequest): Flow<DataResponse<EmulatorConfiguration>> =
        repository.getConfiguration()
}
