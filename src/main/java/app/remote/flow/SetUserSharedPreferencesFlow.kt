/*
 * Writes one preferences entity into the auth session: the source converts it to a hash map, the
 * SDK stores it, and the resulting Either is folded into two emitters that share one collector.
 */
package app.remote.flow

import com.dalnoren.mcclient.MyMadrid.data.entity.UserSharedPreferencesEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.UserSharedPreferencesRemoteSourceImpl
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.asyncFold
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.FlowCollector

class SetUserSharedPreferencesFlow(
    private val remoteSource: UserSharedPreferencesRemoteSourceImpl,
    private val userSharedPreferencesEntity: UserSharedPreferencesEntity,
) {
    suspend operator fun invoke(collector: FlowCollector<Either<Failure, Success>>) {
        // The first branch takes a Failure and the second an OAuthSession, so each call emits
        // either a Left or Right(Success).
        remoteSource.authSdk.setDataToSession(remoteSource.toHashMap(userSharedPreferencesEntity))
            .asyncFold(
                SessionFailureEmitter(collector)::invoke,
                SessionSuccessEmitter(collector)::invoke
            )
    }
}
