/*
 * Logs in with an account mapping's id and a password, then hands the login's Either to
 * saveLoginToken whatever its side, with no early return on failure.
 */
package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.account.AccountMapping
import com.lorneza.sdk.auth.domain.model.account.toUserType
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource
import com.lorneza.sdk.auth.domain.usecase.login.LoginClientIdPasswordUseCaseParam
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

suspend fun AuthManager.loginWithAccountMapping(password: String, accountMapping: AccountMapping): Either<Failure, Success> {
    // Converted once, so the login request and the saved token use the same user type.
    val userType = accountMapping.userType.toUserType()
    val either = loginClientIdPasswordUseCase(
        LoginClientIdPasswordUseCaseParam(
            accountId = accountMapping.accountId,
            password = password,
            userType = userType
        )
    )
    return saveLoginToken(either, OAuthProvider.RM, OAuthSource.AND, userType)
}
