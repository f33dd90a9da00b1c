package app.auth.coroutines

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import timber.log.Timber

/**
 * Logs a failed session retrieval at debug level and returns it as Left.
 */
internal inline fun logSessionErrorLambda(it: Failure): Either<Failure, *> {
    Timber.d("[AuthManager] Error produced when retrieved session", it)
    return Either.Left(it)
}
