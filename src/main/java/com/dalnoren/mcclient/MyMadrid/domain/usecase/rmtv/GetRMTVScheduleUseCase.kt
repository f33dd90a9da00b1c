/*
 * Gets the RMTV schedule by passing the request settings, language and day count unchanged to the
 * repository and returning the repository's flow.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.rmtv

import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVSchedule
import com.dalnoren.mcclient.MyMadrid.domain.repository.RMTVRepository
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetRMTVScheduleUseCase @Inject constructor(
    private val repository: RMTVRepository
) {
    /**
     * dataRequest comes before two required parameters, so a caller who leaves it at its default
     * must pass language and days by name.
     */
    operator fun invoke(dataRequest: DataRequest = DataRequest.default(),language: String, days: Int): Flow<DataResponse<List<RMTVSchedule>>> {
        return repository.getSchedule(dataRequest, language, days)
    }
}
