/*
 * Wraps a result in a DataResponse tagged with a fixed origin: kind 0 builds an Error, any other
 * kind builds Data.
 */
package app.response

import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin

/**
 * Mappers for origin response (data | error)
 */
class OriginResponseMapper(
    private val origin: DataResponseOrigin,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        return if (kind == 0) {
            // A result that is not a Failure throws ClassCastException here.
            DataResponse.Error(result as Failure, origin)
        } else {
            DataResponse.Data(result, origin)
        }
    }
}
