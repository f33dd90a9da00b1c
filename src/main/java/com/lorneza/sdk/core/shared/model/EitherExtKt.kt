/*
 * Converts an Either into a DataResponse: a left value becomes Error and a right value becomes
 * Data, both tagged with the given origin.
 */
package com.lorneza.sdk.core.shared.model

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.domain.Failure

fun <L : Failure, R> Either<L, R>.toDataResponse(origin: DataResponseOrigin): DataResponse<R> {
    return fold(origin::mapFailure, origin::mapSuccess)
}
