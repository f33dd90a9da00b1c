/*
 * Base type for use cases: one invoke operator turns a DataRequest and PARAMS into a DataResponse
 * flow.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase

import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.flow.Flow

abstract class UseCase<in PARAMS, out DATA> {
    /**
     * dataRequest comes first yet has a default, so callers passing only params must name that
     * argument.
     */
    abstract operator fun invoke(dataRequest: DataRequest = DataRequest.default(), params: PARAMS): Flow<DataResponse<DATA>>
}
