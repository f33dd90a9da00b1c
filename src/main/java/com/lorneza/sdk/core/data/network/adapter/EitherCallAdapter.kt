/*
 * Tells Retrofit to parse bodies as successType and wraps each call in an EitherCall that carries
 * both types.
 */
package com.lorneza.sdk.core.data.network.adapter

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class EitherCallAdapter(
    private val successType: Type,
    private val containerType: Type?
) : CallAdapter<Any, Call<Either<Failure, Any>>> {
    override fun responseType() = successType

    override fun adapt(call: Call<Any>): Call<Either<Failure, Any>> {
        return EitherCall(call, successType, containerType)
    }
}
