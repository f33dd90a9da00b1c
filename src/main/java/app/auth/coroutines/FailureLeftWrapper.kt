/*
 * Wraps any Failure in Either.Left, with the same body as failureLeftResult.
 */
package app.auth.coroutines

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

val failureLeftWrapper: suspend (Failure) -> Either<Failure, Nothing> = { Either.Left(it) }
