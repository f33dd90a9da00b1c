package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.account.AccountMapping
import com.lorneza.sdk.auth.domain.model.account.toUserType
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource
import com.lorneza.sdk.auth.domain.usecase.login.LoginClientIdPasswordUseCaseParam

/**
 * The converted user type is reused for both the login request and saveLoginToken, so the token is
 * saved under the same type it was obtained with.
 */
suspend fun AuthManager.loginWithAccountMapping(password: String, accountMapping: AccountMapping): Any? {
    val userType = accountMapping.userType.toUserType()
    val either = loginClientIdPasswordUseCase(
        LoginClientIdPasswordUseCaseParam(
            username = accountMapping.accountId,
            password = password,
            userType = userType
        )
    )
    return saveLoginToken(either, OAuthProvider.RM, OAuthSource.AND, userType)
}
