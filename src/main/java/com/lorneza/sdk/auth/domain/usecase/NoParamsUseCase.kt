/*
 * Base for use cases with no input: the inherited invoke(params) always throws
 * IllegalAccessException, so subclasses implement the parameterless invoke() and callers use it.
 */
package com.lorneza.sdk.auth.domain.usecase

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

abstract class NoParamsUseCase<DATA : Any> :
    UseCase<Void, DATA>() {
    override suspend fun invoke(params: Void): Either<Failure, DATA> {
        throw IllegalAccessException("Use invoke without params")
    }

    abstract suspend operator fun invoke(): Either<Failure, DATA>
}
