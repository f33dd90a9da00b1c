/*
 * Reports a failed session write by emitting it as a Left value to the wrapped collector, then
 * logging it as an error.
 */
package app.remote.flow

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SessionFailureEmitter(
    private val collector: FlowCollector<Either<Failure, Success>>
) {
    suspend operator fun invoke(failure: Failure) {
        collector.emit(Either.Left(failure))
        Timber.e("setUserSharedPreferences: $failure")
    }
}
