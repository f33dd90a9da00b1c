/*
 * Wraps a Retrofit call so that callers always get a successful Retrofit response whose body is an
 * Either, with HTTP errors and transport failures turned into a Failure on the Left. enqueue
 * forwards to the delegate. Replies go through toEither, and thrown failures go straight to
 * mapThrowable. For error codes without their own case, mapException reads an ExceptionMapper
 * annotation from the invoked service method and hands the built mapper to mapThrowable. Only the
 * asynchronous path works.
 */
package com.lorneza.sdk.core.data.network.adapter

import com.google.gson.Gson
import com.google.gson.stream.MalformedJsonException
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.response.EmptyResponse
import com.lorneza.sdk.core.data.network.response.ErrorResponse
import com.lorneza.sdk.core.data.network.response.RemoteResponse
import com.lorneza.sdk.core.data.network.response.ResponseInfo
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.NetworkFailure
import com.lorneza.sdk.core.domain.ResponseFailure
import okhttp3.Request
import okhttp3.internal.http2.ConnectionShutdownException
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * successType is the type the body is parsed into. containerType is RemoteResponse's class when
 * the declared Right side wraps the body in RemoteResponse, and null otherwise.
 */
class EitherCall<R>(
    private val delegate: Call<R>,
    private val successType: Type,
    private val containerType: Type?
) : Call<Either<Failure, R>> {
    /**
     * Every outcome, including thrown failures, reaches the caller through callback.onResponse, so
     * its onFailure is never called here.
     */
    override fun enqueue(callback: Callback<Either<Failure, R>>) {
        return delegate.enqueue(object : Callback<R> {
            override fun onResponse(call: Call<R>, response: Response<R>) {
                val either = toEither(response, call)
                callback.onResponse(this@EitherCall, Response.success(either))
            }

            // Transport errors skip the ExceptionMapper lookup, and mapThrowable runs with no
            // mapper and an empty error body.
            override fun onFailure(call: Call<R>, throwable: Throwable) {
                callback.onResponse(
                    this@EitherCall, Response.success(Either.Left(mapThrowable(throwable)))
                )
            }
        })
    }

    override fun isExecuted() = delegate.isExecuted

    override fun clone(): Call<Either<Failure, R>> {
        return EitherCall(delegate.clone(), successType, containerType)
    }

    override fun isCanceled() = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    /**
     * Synchronous execution is not offered, so callers must use enqueue.
     */
    override fun execute(): Response<Either<Failure, R>> = throw UnsupportedOperationException()

    override fun request(): Request = delegate.request()

    override fun timeout() = Timeout.NONE

    /**
     * A 2xx reply with a body becomes Right. A missing body, such as a 204 reply, is accepted only
     * when the declared success type is EmptyResponse.
     */
    private fun toEither(httpResponse: Response<R>, call: Call<R>): Either<Failure, R> {
        return if (httpResponse.isSuccessful) {
            val bodyResponse = httpResponse.body()
            if (bodyResponse != null) {
                val container = if (containerType == RemoteResponse::class.java) {
                    val remoteResponse = RemoteResponse(
                        bodyResponse, ResponseInfo.getFromResponse(httpResponse.raw()),
                    )
                    // The cast is unchecked because R is the declared RemoteResponse<T> while the
                    // body was parsed as T.
                    Either.Right(remoteResponse) as Either<Failure, R>
                } else {
                    Either.Right(bodyResponse)
                }
                container
            } else {
                if (successType == EmptyResponse::class.java) {
                    Either.Right(EmptyResponse) as Either<Failure, R>
                } else {
                    Either.Left(ResponseFailure.Empty)
                }
            }
        } else {
            // The text is kept outside the try because an OkHttp body can be read only once, and
            // the same text is later passed to mapException.
            var rawErrorBody: String? = null
            val errorResponse = try {
                rawErrorBody = httpResponse.errorBody()?.string()
                // A null body makes Gson return null, so the HTTP status message is used instead.
                // Any read or parse error falls back to a fixed message.
                Gson().fromJson(rawErrorBody, ErrorResponse::class.java)
                    ?: ErrorResponse(message = httpResponse.message() ?: "Unknown error")
            } catch (_: Exception) {
                ErrorResponse(message = "Unknown error")
            }

            // Listed codes map directly to a NetworkFailure. Any other code, for example 422, goes
            // through mapException so that a per-method mapper can classify it. Otherwise it
            // becomes Unknown carrying the raw body.
            when (httpResponse.code()) {
                400 -> Either.Left(NetworkFailure.BadRequest(errorResponse))
                401 -> Either.Left(NetworkFailure.Unauthorized(errorResponse))
                403 -> Either.Left(NetworkFailure.Forbidden(errorResponse))
                404 -> Either.Left(NetworkFailure.NotFound(errorResponse))
                409 -> Either.Left(NetworkFailure.Conflict(errorResponse))
                500 -> Either.Left(NetworkFailure.InternalServer(errorResponse))
                503 -> Either.Left(NetworkFailure.ServiceUnavailable(errorResponse))
                601 -> Either.Left(NetworkFailure.Connection(errorResponse))
                else -> Either.Left(
                    mapException(
                        call,
                        HttpException(httpResponse),
                        rawErrorBody ?: ""
                    )
                )
            }
        }
    }

    /**
     * Uses the Invocation tag that Retrofit attaches to each request to find the service method
     * and its arguments.
     */
    internal fun mapException(
        call: Call<R>, throwable: Throwable, errorBody: String
    ): Failure {
        val invocation = call.request().tag(Invocation::class.java)
        val exceptionMapperAnnotation =
            invocation?.method()?.getAnnotation(ExceptionMapper::class.java)

        // The mapper class declared on the service method is built with the call's arguments
        val failure: HttpExceptionMapper? = try {
            // The first constructor gets the argument list as its only parameter. A missing
            // annotation, a constructor of another shape or a constructor that throws leaves the
            // mapper null.
            exceptionMapperAnnotation?.value?.java?.constructors?.first()
                ?.newInstance(invocation?.arguments()) as HttpExceptionMapper
        } catch (exception: Exception) {
            null
        }

        return mapThrowable(
            remoteException = throwable,
            errorBody = errorBody,
            httpExceptionMapper = failure
        )
    }

    private fun mapThrowable(
        remoteException: Throwable,
        errorBody: String = "",
        httpExceptionMapper: HttpExceptionMapper? = null
    ): Failure {
        // MalformedJsonException and EOFException are IOExceptions, so they must be tested before
        // the IOException branch or they would be reported as an unreachable server.
        if (remoteException is MalformedJsonException) {
            return ResponseFailure.JsonParser
        }
        if (remoteException is EOFException) {
            return ResponseFailure.JsonParser
        }

        when (remoteException) {
            is SocketTimeoutException,
            is UnknownHostException,
            is ConnectionShutdownException,
            is IOException -> return NetworkFailure.ServerUnreachable(
                throwable = remoteException
            )
        }

        // When the mapper returns null, the result falls through to Unknown, so a mapper only
        // handles the codes it knows.
        if (remoteException is HttpException) {
            if (httpExceptionMapper != null) {
                httpExceptionMapper
                    .map(remoteException)
                    ?.let { return it }
            }
            return NetworkFailure.Unknown(
                remoteException,
                errorBody
            )
        }

        return NetworkFailure.Unknown(remoteException, errorBody)
    }
}
