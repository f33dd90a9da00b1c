package com.dalnoren.mcclient.MyMadrid.data.repository

import fetch.RetrieveDataCatch
import fetch.RetrieveDataFailureToResponse
import app.data.fetch.RetrieveDataOnCompletion
import fetch.RetrieveDataOnEachSaveResponseToLocal
import app.data.fetch.RetrieveDataOnEmptyAction
import fetch.RetrieveDataOnStartFlow
import app.data.fetch.RetrieveDataRetryPredicate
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

abstract class DataRepository {

    fun <Key, In, Out> retrieveData(
        request: Request<Key>,
        dataStore: DataStore,
        canUseLocalData: Boolean,
        localReader: (Request<Key>) -> Flow<Either<Failure, In>>,
        remoteReader: (Request<Key>) -> Flow<Either<Failure, In>>,
        writer: (Request<Key>, In) -> Flow<Either<Failure, Success>>,
        mapper: (In) -> Out
    ): Flow<DataResponse<Out>> {
        // Created once per call, so collecting the returned flow more than once shares this one
        // deferred.
        val handler = CompletableDeferred<Boolean?>()
        // Computed once and used to tag every response built below: failures, successes, start
        // emissions, saves and caught errors.
        val origin: DataResponseOrigin =
            getOriginFromRequest(
                request,
                dataStore,
                canUseLocalData
            )
        // Flows are cold, so building this reads nothing yet. The same retry-wrapped local flow
        // feeds the start action and the converter, not just the non-remote branch.
        val readFlow: Flow<Either<Failure, In>> = retryInCase(localReader(request), RetrieveDataRetryPredicate())
        // Order matters. onStart sits after the fold, so its emissions skip it but still go
        // through the save in onEach. catch covers conversion errors, but onEmpty, onCompletion
        // and the final mapper sit outside it, so a mapper exception is not caught here.
        return readFlow
            .let {
                // Local data is read only for non-remote stores when no refresh is requested
                if (dataStore !is RemoteDataStore && !request.refresh) it
                else remoteReader.invoke(request)
            }
            .map { result ->
                result.fold(
                    RetrieveDataFailureToResponse(request, origin),
                    RetrieveDataSuccessToResponse(request, origin)
                )
            }
            .onStart<DataResponse<In>>(
                RetrieveDataOnStartFlow(
                    request,
                    canUseLocalData,
                    origin,
                    readFlow,
                    handler
                )
            )
            .onEach(
                RetrieveDataOnEachSaveResponseToLocal(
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
            }.catch(RetrieveDataCatch(request, origin))
            .onEmpty<DataResponse<In>>(RetrieveDataOnEmptyAction(request))
            .onCompletion<DataResponse<In>>(RetrieveDataOnCompletion(request))
            .map<DataResponse<In>, DataResponse<Out>> { response: DataResponse<In> ->
                mapResponse(
                    request,
                    response,
                    mapper
                )
            }
    }

}
