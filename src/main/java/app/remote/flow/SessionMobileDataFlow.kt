/*
 * Reads the current session from the auth SDK and emits its mobile data, fetched through the
 * source, as one Right value; this flow never emits a Left.
 */
package app.remote.flow

import com.dalnoren.mcclient.MyMadrid.data.entity.UserSharedPreferencesEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.UserSharedPreferencesRemoteSourceImpl
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.FlowCollector

class SessionMobileDataFlow(
    private val remoteSource: UserSharedPreferencesRemoteSourceImpl,
) {
    // Emits a null value when there is no active session.
    suspend operator fun invoke(collector: FlowCollector<Either<Failure, UserSharedPreferencesEntity?>>) {
        // getMobileData runs only when getSession returns a non-null session.
        collector.emit(
            Either.Right(
                remoteSource.authSdk.getAuthState()
                    .getSession()
                    ?.let(remoteSource::getMobileData)
            )
        )
    }
}
