/*
 * Contract for a list of RMTVSchedule entries covering a number of days, with language as a plain
 * String rather than Language.
 */
package com.dalnoren.mcclient.MyMadrid.domain.repository

import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVSchedule
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.flow.Flow

interface RMTVRepository {
    fun getSchedule(dataRequest: DataRequest, language: String, days: Int): Flow<DataResponse<List<RMTVSchedule>>>
}
