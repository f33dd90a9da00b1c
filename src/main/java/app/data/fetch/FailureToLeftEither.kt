/*
 * Suspending function that wraps a failure, unchanged, as the left side of an Either.
 */
package app.data.fetch

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

/** Wraps a Failure in `Either.Left`. */
class FailureToLeftEither : suspend (Failure) -> Either<Failure, Nothing> {
    override suspend fun invoke(failure: Failure): Either<Failure, Nothing> = Either.Left(failure)
}
