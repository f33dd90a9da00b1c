/*
 * Adapts UseCase for operations without input: the Void-typed invoke is blocked, and subclasses
 * implement a one-argument invoke instead.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase

import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.flow.Flow

abstract class NoParamsUseCase<out DATA>: UseCase<Void, DATA>() {
    /**
     * Always throws IllegalAccessException, so callers must use the overload below.
     */
    override operator fun invoke(dataRequest: DataRequest, params: Void): Flow<DataResponse<DATA>> {
        throw IllegalAccessException("Use invoke without params")
    }

    /**
     * The DataRequest defaults to DataRequest.default(), so invoke() with no arguments is valid.
     */
    abstract operator fun invoke(dataRequest: DataRequest = DataRequest.default()): Flow<DataResponse<DATA>>
}
