/*
 * Builds a cold flow that, on each collection, passes the old entity's data and then the new
 * entity's data to the SDK update call once, and emits that result unmapped.
 */
package app.remote.flow

import com.dalnoren.mcclient.MyMadrid.data.entity.account.AuthAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.AuthAccountRemoteSourceImpl
import kotlinx.coroutines.flow.flow

fun AuthAccountUpdateFlow(
    remoteSource: AuthAccountRemoteSourceImpl,
    oldAuthAccountEntity: AuthAccountEntity,
    newAuthAccountEntity: AuthAccountEntity
) = flow {
    emit(remoteSource.authSdk.updateUserAccountData(
        oldAuthAccountEntity.data,
        newAuthAccountEntity.data
    ))
}
