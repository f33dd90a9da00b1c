/*
 * Builds one Flow of DataResponse values for a request from a local reader, a remote reader, a
 * writer and a mapper. retrieveData picks local or remote as the main source and turns each Either
 * into a DataResponse. It can emit a first local value at start, save remote data, and switch to
 * the local read flow after a remote answer. The top-level functions below hold the origin choice,
 * that switch, the start step, the save step and the final mapping. doOnStartFlow completes a
 * CompletableDeferred after its first emission and awaits it before upstream collection goes on.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository

import app.data.fetch.FailureToErrorResponseLambda
import app.data.fetch.FlowErrorCatchSuspendLambda
import app.data.fetch.LocalRetryPredicate
import app.data.fetch.SaveResponseToLocalSuspendLambda
import app.data.fetch.StartFlowCollectSuspendLambda
import app.data.fetch.retrieveDataOnCompletion
import app.data.fetch.retrieveDataOnEmptyAction
import fetch.RetrieveDataSuccessToResponse
import com.dalnoren.mcclient.MyMadrid.data.store.DataStore
import com.dalnoren.mcclient.MyMadrid.data.store.RemoteDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin
import com.lorneza.sdk.core.shared.util.flow.retryInCase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import com.lorneza.sdk.core.data.network.asyncFold
import com.lorneza.sdk.core.domain.ResponseFailure
import com.lorneza.sdk.core.shared.model.DataResponseLocalOriginReason
import com.lorneza.sdk.core.shared.model.DataResponseRemoteOriginReason
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber

abstract class DataRepository {

    fun <Key, In, Out> retrieveData(
        request: Request<Key>,
        dataStore: DataStore,
        canUseLocalData: Boolean,
        localReader: (Request<Key>) -> Flow<Either<Failure, In>>,
        remoteReader: (Request<Key>) -> Flow<Either<Failure, In>>,
        writer: (Request<Key>, In) -> Flow<Either<Failure, Success>>?,
        mapper: (In) -> Out
    ): Flow<DataResponse<Out>> {
        // A new deferred is made on each call and handed to the start step together with readFlow,
        // so each built flow gets its own completion signal.
        val handler = CompletableDeferred<Unit>()
        // Computed once when the flow is built, not per emission, so every response of this call
        // is stamped from the same request flags and store type.
        val origin: DataResponseOrigin =
            getOriginFromRequest(
                request,
                dataStore,
                canUseLocalData
            )
        // The local flow is built once and used three ways: as the main source for non-remote
        // stores, as input to the start step, and as the flow switched to in
        // convertFlowResponseIfNeeded. LocalRetryPredicate decides which errors are retried.
        val readFlow: Flow<Either<Failure, In>> = localReader(request).retryInCase(LocalRetryPredicate())
        // Order matters: onStart runs before the source is collected, onEach sees each converted
        // response before flatMapLatest may replace it, catch covers only the steps above it, and
        // the mapper runs last so every earlier step works on In.
        return readFlow
            .let {
                // Local data is read only for non-remote stores when no refresh is requested
                if (dataStore !is RemoteDataStore && !request.refresh) it
                else remoteReader.invoke(request)
            }
            .map { result ->
                result.fold(
                    FailureToErrorResponseLambda(request, origin),
                    RetrieveDataSuccessToResponse(request, origin)
                )
            }
            .onStart<DataResponse<In>>(
                StartFlowCollectSuspendLambda(
                    request,
                    canUseLocalData,
                    origin,
                    readFlow,
                    handler
                )
            )
            .onEach(
                SaveResponseToLocalSuspendLambda(
                    dataStore,
                    request,
                    origin,
                    writer
                )
            ).flatMapLatest { response: DataResponse<In> ->
                convertFlowResponseIfNeeded(
                    request,
                    canUseLocalData,
                    response,
                    readFlow
                )
            }.catch(FlowErrorCatchSuspendLambda(request, origin))
            .retrieveDataOnEmptyAction(request)
            .retrieveDataOnCompletion(request)
            .map<DataResponse<In>, DataResponse<Out>> { response: DataResponse<In> ->
                mapResponse(
                    request,
                    response,
                    mapper
                )
            }
    }

}

/**
 * Since && binds tighter than ||, the switch happens for remote-origin Data, or for remote-origin
 * Error only when the strategy is on. A remote Error with the strategy off is emitted as it is.
 */
internal suspend fun <T> convertFlowResponseIfNeeded(
    request: Request<*>,
    withRepositoryStrategy: Boolean,
    initialResponse: DataResponse<T>,
    remoteResponseFlow: Flow<Either<Failure, T>>
): Flow<DataResponse<T>> =
    if (initialResponse.origin.isRemote &&
        (withRepositoryStrategy && initialResponse is DataResponse.Error || initialResponse is DataResponse.Data)
    ) {
        // A remote failure turns into a local fallback labelled NO_REMOTE_AVAILABLE, while remote
        // data keeps its remote origin on the items that follow.
        val origin = if (initialResponse is DataResponse.Error) {
            DataResponseOrigin.Local(DataResponseLocalOriginReason.NO_REMOTE_AVAILABLE)
        } else {
            initialResponse.origin
        }
        remoteResponseFlow.map { either ->
            either.fold(
                { failure ->
                    Timber.d("[retrieveData]: remote failure - request ${request}")
                    DataResponse.Error(failure, origin)
                },
                { data ->
                    Timber.d("[retrieveData]: remote data - request ${request}")
                    DataResponse.Data(data, origin)
                }
            )
        }
    } else {
        // Any other response, including every local-origin one, is wrapped as a one-item flow, so
        // flatMapLatest passes it through unchanged.
        flow { emit(initialResponse) }
    }

internal suspend fun <T> FlowCollector<DataResponse<T>>.doOnStartFlow(
    request: Request<*>,
    withRepositoryStrategy: Boolean,
    origin: DataResponseOrigin,
    remoteResponseFlow: Flow<Either<Failure, T>>,
    cachedFlowDeferred: CompletableDeferred<Unit>
) {
    Timber.d("[retrieveData]: onStart flow - request ${request} - origin ${origin}")
    // With skippedPreviousData false and the strategy on, the caller gets the first stored value,
    // labelled FIRST_AVAILABLE, before the main source is collected.
    if (!request.skippedPreviousData && withRepositoryStrategy) {
        // Emit the first available value with a local origin and wait until it has been handled
        val localOrigin = DataResponseOrigin.Local(DataResponseLocalOriginReason.FIRST_AVAILABLE)
        // first() suspends until one item arrives and throws NoSuchElementException if the flow
        // completes empty. That error escapes before the deferred is completed.
        remoteResponseFlow
            .first()
            .asyncFold(
                { failure ->
                    Timber.d("[retrieveData]: first available failure - request ${request}")
                    emit(DataResponse.Error(failure, localOrigin))
                    cachedFlowDeferred.complete(Unit)
                },
                { data ->
                    Timber.d("[retrieveData]: first available data - request ${request}")
                    emit(DataResponse.Data(data, localOrigin))
                    cachedFlowDeferred.complete(Unit)
                }
            )
        // Holds the start step until one of the fold branches has emitted and completed the
        // deferred.
        cachedFlowDeferred.await()
    } else {
        cachedFlowDeferred.complete(Unit)
    }
}

internal fun getOriginFromRequest(
    request: Request<*>,
    dataStore: DataStore,
    withRepositoryStrategy: Boolean
): DataResponseOrigin = if (dataStore is RemoteDataStore) {
    DataResponseOrigin.Remote(
        when {
            request.refresh -> DataResponseRemoteOriginReason.REFRESH
            // Reached only when refresh is false, so the reason depends on the strategy alone. For
            // example, skippedPreviousData true with the strategy off gives NO_DATA, and with it
            // on gives EXPIRED.
            request.skippedPreviousData -> when {
                request.refresh.not() && withRepositoryStrategy -> DataResponseRemoteOriginReason.EXPIRED
                else -> DataResponseRemoteOriginReason.NO_DATA
            }
            else -> DataResponseRemoteOriginReason.REFRESH
        }
    )
} else {
    // Every non-remote store gets the same NO_EXPIRED origin, whatever the request flags.
    DataResponseOrigin.Local(DataResponseLocalOriginReason.NO_EXPIRED)
}

internal fun <T, R> mapResponse(
    request: Request<*>,
    response: DataResponse<T>,
    mapper: (T) -> R
): DataResponse<R> = when (response) {
    is DataResponse.Data -> {
        val data = response.dataOrNull()
        // A Data response without a payload is reported as an Empty failure with the same origin,
        // so the mapper is never called with null.
        if (data == null) {
            Timber.d("[retrieveData]: data is null - request ${request}")
            DataResponse.Error(ResponseFailure.Empty, response.origin)
        } else {
            DataResponse.Data(mapper(response.requireData()), response.origin)
        }
    }
    else -> response.swapType()
}

internal suspend fun <K, T> saveToLocalIfNeeded(
    dataStore: DataStore,
    request: Request<K>,
    origin: DataResponseOrigin,
    response: DataResponse<T>,
    saveResultToLocal: (Request<K>, T) -> Flow<Either<Failure, Success>>?
) {
    val data = response.dataOrNull()
    // Writes back only data that came from a remote store when the request asks for it. A Success
    // result is not written back, and a null flow from the writer skips saving.
    if (dataStore is RemoteDataStore && data != null && request.saveAfterGet && data !is Success) {
        val flow = saveResultToLocal(request, data)
        // Only the first result of the write is awaited, and a failure is only logged, so a failed
        // save never turns the response into an error.
        flow?.first()?.fold(
            { Timber.d("[retrieveData]: save to local failed - request ${request} - origin ${origin}") },
            { Timber.d("[retrieveData]: saved to local - request ${request} - origin ${origin}") }
        )
    }
}
