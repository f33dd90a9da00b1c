/*
 * Contract for fetching EvratoListings for one Squad, with the DataRequest passed alongside and
 * the result wrapped in a DataResponse flow.
 */
package com.dalnoren.mcclient.MyMadrid.domain.repository

import com.dalnoren.mcclient.MyMadrid.domain.model.evrato.EvratoListings
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.flow.Flow

interface EvratoRepository {
    fun getListings(dataRequest: DataRequest, squad: Squad) : Flow<DataResponse<EvratoListings>>
}
