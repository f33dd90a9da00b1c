/*
 * Serves the signed-in or guest account as a flow of responses and applies account updates,
 * choosing the path by the auth SDK's current state. Signed-in reads go through the shared
 * retrieveData helper inherited from DataRepository, which is given two source selectors, a local
 * save callback and an entity-to-domain mapper. Guest reads come only from the local guest store,
 * so each result is tagged as local with no remote. Updates write guest accounts straight to the
 * local store. Signed-in account updates go to the remote store first and are saved locally only
 * after the remote call succeeds.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository

import app.data.fetch.AuthAccountSourceSelector
import com.dalnoren.mcclient.MyMadrid.data.entity.account.AuthAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.account.GuestAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.mapper.AccountEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.store.account.auth.AuthAccountDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.data.store.account.guest.GuestAccountDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.domain.repository.AccountRepository
import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.auth.di.qualifiers.AuthSdk
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseLocalOriginReason
import com.lorneza.sdk.core.shared.model.DataResponseOrigin
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Both data store factories provide local stores, and only the auth factory provides a remote
 * store. The auth factory and the mapper are internal rather than private, and this instance is
 * passed to AuthAccountSourceSelector.
 */
class AccountDataRepository @Inject constructor(
        @AuthSdk private val authSdk: RMAuthSDK,
        internal val authDataStoreFactory: AuthAccountDataStoreFactory,
        private val guestDataStoreFactory: GuestAccountDataStoreFactory,
        internal val accountEntityMapper: AccountEntityMapper
) : DataRepository(), AccountRepository {

    /**
     * The authentication state is checked once per call, so a flow that has already been returned
     * keeps its branch even if the user later signs in or out.
     */
    override fun get(dataRequest: DataRequest): Flow<DataResponse<Account>> {
        return if (authSdk.authState.isAuthenticated) {
            // No explicit key is set, so request.key is whatever fromDataRequest provides, and the
            // save callback below stores under that key.
            val request = Request.Builder<String>()
                    .fromDataRequest(dataRequest)
                    .saveAfterGet(true)
                    .clearBeforeSave(true)
                    .build()

            // The factory picks the store from the request, so the request's flags can affect
            // which store is returned.
            val dataStore = authDataStoreFactory.retrieveDataStore(request)
            // The third argument is the fixed value false, while the competition repository passes
            // a local hasData check in that position. The save callback wraps the entity with
            // listOfNotNull, so a null entity is saved as an empty list. The mapper applies !!, so
            // a null entity that reaches mapping throws a NullPointerException.
            retrieveData(
                    request,
                    dataStore,
                    false,
                    AuthAccountSourceSelector(this, 0) as (Request<String>) -> Flow<Either<Failure, AuthAccountEntity?>>,
                    AuthAccountSourceSelector(this, 1) as (Request<String>) -> Flow<Either<Failure, AuthAccountEntity?>>,
                    { _, accountEntity ->
                        authDataStoreFactory.retrieveLocalDataStore().save(
                                request.key,
                                true,
                                listOfNotNull(accountEntity))
                    },
                    { accountEntity ->
                        accountEntityMapper.mapFrom(accountEntity!!)
                    }
            )
        } else {
            // Every emission from the guest store becomes either an Error or a Data response, and
            // both carry the same local origin.
            guestDataStoreFactory.retrieveLocalDataStore().getCurrentGuestAccount().map {
                val origin = DataResponseOrigin.Local(DataResponseLocalOriginReason.NO_REMOTE)
                it.fold(
                        { failure -> DataResponse.Error(failure, origin) },
                        { guestAccountEntity -> DataResponse.Data(accountEntityMapper.mapFrom(guestAccountEntity), origin) }
                )
            }
        }
    }

    /**
     * The variant of target decides the path. The source argument is used only for authenticated
     * accounts, where it is sent with the target to the remote update.
     */
    override fun update(source: Account, target: Account): Flow<Either<Failure, Success>> {
        return when (target) {
            is Account.Guest -> guestDataStoreFactory.retrieveLocalDataStore().save(
                    null,
                    true,
                    listOf(accountEntityMapper.mapTo(target) as GuestAccountEntity)
            ).map { it.map { Success } }
            is Account.Authenticated -> authDataStoreFactory.retrieveRemoteDataStore().updateCurrentAuthAccount(
                    accountEntityMapper.mapTo(source) as AuthAccountEntity,
                    accountEntityMapper.mapTo(target) as AuthAccountEntity
            ).flatMapConcat { result ->
                // Only a successful remote update is stored locally
                result.fold(
                        { failure -> flowOf<Either<Failure, Success>>(Either.Left(failure)) },
                        {
                            // A remote failure ends the flow as Left without touching local
                            // storage. On success, the result of the local save becomes the result
                            // of the update.
                            authDataStoreFactory.retrieveLocalDataStore().save(
                                    null,
                                    true,
                                    listOf(accountEntityMapper.mapTo(target) as AuthAccountEntity)
                            ).map {
                                // The store's success value is swapped for the Success marker that
                                // callers receive.
                                it.map { Success }
                            }
                        }
                )
            }
        }
    }
}
