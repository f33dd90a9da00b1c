package app.data.fetch

import com.lorneza.sdk.core.data.network.Either

/** Maps a match list to `Either.Right(firstMatch)`. */
object FirstMatchToRightEither : (List<Any?>) -> Either<Nothing, Any?> {
    override fun invoke(matches: List<Any?>): Either<Nothing, Any?> {
        // An empty list still yields Right, holding null instead of failing.
        return Either.Right(matches.firstOrNull())
    }
}
