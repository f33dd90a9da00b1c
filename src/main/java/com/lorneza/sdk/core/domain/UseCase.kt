/*
 * Base for operations called like functions, taking request settings (a default when omitted) plus
 * typed parameters, and emitting a Flow of DataResponse values.
 */
package com.lorneza.sdk.core.domain

import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse

import kotlinx.coroutines.flow.Flow

abstract class UseCase<in PARAMS, out DATA> {
    abstract operator fun invoke(
        dataRequest: DataRequest = DataRequest.default(),
        params: PARAMS
    ): Flow<DataResponse<DATA>>

}
