/*
 * Contract exposing a SiteListConfiguration as a DataResponse flow, taking neither a DataRequest
 * nor any other argument.
 */
package com.dalnoren.mcclient.MyMadrid.domain.repository

import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.SiteListConfiguration
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.flow.Flow

interface SiteListConfigurationRepository {
    fun getConfiguration(): Flow<DataResponse<SiteListConfiguration>>
}
