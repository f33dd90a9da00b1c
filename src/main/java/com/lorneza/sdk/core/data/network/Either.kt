package com.lorneza.sdk.core.data.network

/**
 * Result of an operation: [Left] holds the failure, [Right] the value. Network calls built by
 * EitherCallAdapterFactory always end in one of the two, never in an exception.
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>()
    data class Right<out R>(val value: R) : Either<Nothing, R>()

    val isLeft: Boolean get() = this is Left
    val isRight: Boolean get() = this is Right
}

/**
 * Calls [ifLeft] with the failure or [ifRight] with the value and returns what it gives.
 */
inline fun <L, R, T> Either<L, R>.fold(ifLeft: (L) -> T, ifRight: (R) -> T): T = when (this) {
    is Either.Left -> ifLeft(value)
    is Either.Right -> ifRight(value)
}

/**
 * As [fold], with handlers that may suspend.
 */
suspend fun <L, R, T> Either<L, R>.asyncFold(
    fnFailOrError: suspend (L) -> T,
    fnSuccess: suspend (R) -> T
): T = when (this) {
    is Either.Left -> fnFailOrError(value)
    is Either.Right -> fnSuccess(value)
}

/**
 * Transforms the value of a [Either.Right]; a [Either.Left] is returned unchanged.
 */
inline fun <L, R, T> Either<L, R>.map(fn: (R) -> T): Either<L, T> = when (this) {
    is Either.Left -> this
    is Either.Right -> Either.Right(fn(value))
}
