/*
 * Logs a session retrieval failure at debug level, then returns it unchanged as Either.Left.
 */
package app.auth.coroutines

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import timber.log.Timber

internal suspend fun sessionErrorLambda(failure: Failure) = run {
    Timber.d("[AuthManager] Error produced when retrieved session", failure)
    Either.Left(failure)
}
