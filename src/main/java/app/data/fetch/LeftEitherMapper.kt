package app.data.fetch

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

/** Wraps a Failure in a `Left` Either. */
object LeftEitherMapper : (Failure) -> Either<Failure, Nothing> {
    /**
     * Non-suspending twin of FailureToLeftEither; the failure is not altered.
     */
    override fun invoke(failure: Failure): Either<Failure, Nothing> = Either.Left(failure)
}
