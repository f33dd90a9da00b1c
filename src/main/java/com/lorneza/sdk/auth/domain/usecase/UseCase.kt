/*
 * Base for use cases called as functions with one params value, returning Either of Failure or
 * DATA.
 */
package com.lorneza.sdk.auth.domain.usecase

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

abstract class UseCase<in PARAMS : Any, out DATA : Any> {
    abstract suspend operator fun invoke(params: PARAMS): Either<Failure, DATA>
}
