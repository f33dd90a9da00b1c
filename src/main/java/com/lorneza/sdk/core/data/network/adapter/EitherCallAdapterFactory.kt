package com.lorneza.sdk.core.data.network.adapter

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.response.RemoteResponse
import com.lorneza.sdk.core.domain.Failure
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Matches only Call<Either<Failure, T>>. Returning null for other shapes lets Retrofit try the
 * next factory.
 */
class EitherCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Check if the returnType is a Call
        if (getRawType(returnType) != Call::class.java) {
            return null
        }

        // Check if the return type is correctly parametrized
        if (returnType !is ParameterizedType) {
            // A raw Call without type arguments is a hard error, not a skip.
            error("Return type must be a parameterized type.")
        }

        // Get the return type of the Call -> Either<Failure, *>
        val callReturnType = getParameterUpperBound(0, returnType)

        // Check if it is an Either type
        if (getRawType(callReturnType) != Either::class.java) {
            return null
        }

        // Check that the Either is parametrized
        if (callReturnType !is ParameterizedType) {
            error("Return type must be a parameterized type.")
        }

        // The left side must be exactly Failure.
        if (getRawType(getParameterUpperBound(0, callReturnType)) != Failure::class.java) {
            return null
        }

        val rightCallReturnType = getParameterUpperBound(1, callReturnType)

        // For Call<Either<Failure, RemoteResponse<User>>>, the body is parsed as User, and the
        // container is recorded so EitherCall rewraps it.
        val (containerType, responseType) = if (rightCallReturnType is ParameterizedType &&
            rightCallReturnType.rawType == RemoteResponse::class.java) {
            Pair(
                rightCallReturnType.rawType,
                getParameterUpperBound(0, rightCallReturnType)
            )
        } else {
            Pair(null, rightCallReturnType)
        }
        return EitherCallAdapter(responseType!!, containerType)
    }
}
