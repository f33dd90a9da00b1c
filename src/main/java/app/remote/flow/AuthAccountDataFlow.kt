/*
 * Builds a cold flow that, on each collection, fetches the current user's account data once and
 * emits it mapped through ResultFunction(11).
 */
package app.remote.flow

import app.data.fetch.ResultFunction
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.AuthAccountRemoteSourceImpl
import com.lorneza.sdk.core.data.network.map
import kotlinx.coroutines.flow.flow

fun AuthAccountDataFlow(
    remoteSource: AuthAccountRemoteSourceImpl
) = flow {
    emit(remoteSource.authSdk.getCurrentUserAccountData().map(ResultFunction(11)))
}
