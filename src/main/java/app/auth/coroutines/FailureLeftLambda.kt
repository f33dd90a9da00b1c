/*
 * Wraps a failure into the left side of an Either.
 */
package app.auth.coroutines

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

val failureLeftLambda: suspend (Failure) -> Either<Failure, Success> = { Either.Left(it) }
