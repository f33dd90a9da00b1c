/*
 * AuthManager extension lambda that deletes the mapped account: it passes the account id and
 * converted user type to deleteAccountUseCase and rewraps either side of the result unchanged.
 */
package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.account.AccountMapping
import com.lorneza.sdk.auth.domain.model.account.toUserType
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.asyncFold
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

val deleteAccountLambda: suspend AuthManager.(AccountMapping) -> Either<Failure, Success> = { acc ->
    deleteAccountUseCase(acc.accountId, acc.userType.toUserType()).asyncFold(
        { Either.Left(it) },
        { Either.Right(it) }
    )
}
