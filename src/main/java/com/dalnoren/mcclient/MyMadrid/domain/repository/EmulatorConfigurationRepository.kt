/*
 * Contract exposing an EmulatorConfiguration as a DataResponse flow, taking neither a DataRequest
 * nor any other argument.
 */
package com.dalnoren.mcclient.MyMadrid.domain.repository

import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.EmulatorConfiguration
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.flow.Flow

interface EmulatorConfigurationRepository {
    fun getConfiguration(): Flow<DataResponse<EmulatorConfiguration>>
}
