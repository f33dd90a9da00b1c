/*
 * Reports a successful session write by emitting Right(Success) to the wrapped collector, then
 * logging the session's mobile data at debug level.
 */
package app.remote.flow

import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SessionSuccessEmitter(
    private val collector: FlowCollector<Either<Failure, Success>>
) {
    suspend operator fun invoke(session: OAuthSession) {
        // The session is only logged and is not emitted.
        collector.emit(Either.Right(Success))
        Timber.d("setUserSharedPreferences: ${session.mobileData}")
    }
}
