/*
 * Exposes the signed-in account from the auth SDK as flows whose upstream work runs on the
 * injected IO dispatcher. Reading emits once per collection, wrapping the SDK's Either result into
 * an AuthAccountEntity. Updating delegates to AuthAccountUpdateFlow, which is given this instance
 * with the source and target accounts.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl

import androidx.compose.runtime.internal.StabilityInferred

import app.remote.flow.AuthAccountUpdateFlow
import com.dalnoren.mcclient.MyMadrid.data.entity.account.AuthAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.AuthAccountRemoteSource
import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.auth.di.qualifiers.AuthSdk
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * authSdk is internal rather than private, so module code that is given this instance can reach
 * it.
 */
@StabilityInferred(parameters = 0)
class AuthAccountRemoteSourceImpl @Inject constructor(
    @AuthSdk internal val authSdk: RMAuthSDK,
    @IODispatcher private val ioDispatcher: CoroutineDispatcher
) : AuthAccountRemoteSource {

    /**
     * Gets a flow of either the current authenticated account information on remote servers or failure in case of error.
     */
    override fun getCurrentAuthAccount(): Flow<Either<Failure, AuthAccountEntity?>> = flow {
        // Only the first account entry is used; none gives null.
        emit(authSdk.getCurrentUserAccountData().map { account -> account.data?.firstOrNull()?.let { AuthAccountEntity(it) } })
    }.flowOn(ioDispatcher)

    /**
     * flowOn moves only the upstream work to ioDispatcher, and the collector keeps its own
     * context.
     */
    override fun updateCurrentAuthAccount(source: AuthAccountEntity, target: AuthAccountEntity): Flow<Either<Failure, Success>> =
        AuthAccountUpdateFlow(this, source, target).flowOn(ioDispatcher)
}
