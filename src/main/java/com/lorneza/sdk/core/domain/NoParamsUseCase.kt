/*
 * Base for use cases without parameters. Subclasses implement the one-argument invoke, whose
 * DataRequest defaults to DataRequest.default(). The inherited two-argument invoke is overridden
 * to always throw IllegalAccessException.
 */
package com.lorneza.sdk.core.domain

import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.flow.Flow

abstract class NoParamsUseCase<DATA : Any> : UseCase<Void, DATA>() {
    abstract operator fun invoke(
        dataRequest: DataRequest = DataRequest.default(),
    ): Flow<DataResponse<DATA>>

    // Use cases without parameters only support the single-argument invoke.
    @Throws(IllegalAccessException::class)
    override operator fun invoke(
        dataRequest: DataRequest,
        params: Void,
    ): Flow<DataResponse<DATA>> =
        throw IllegalAccessException("Use invoke without params")
}
