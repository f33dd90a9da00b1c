/*
 * Logs in with an account ID and password for a given user type by passing the param's accountId,
 * password and userType, in that order, to LoginRepository.loginClientIdPassword and returning its
 * result unchanged.
 */
package com.lorneza.sdk.auth.domain.usecase.login

import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import com.lorneza.sdk.auth.domain.repository.LoginRepository
import com.lorneza.sdk.auth.domain.usecase.UseCase
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject

class LoginClientIdPasswordUseCase @Inject constructor(
    private val repository: LoginRepository
) : UseCase<LoginClientIdPasswordUseCaseParam, OAuthToken>() {

    override suspend operator fun invoke(params: LoginClientIdPasswordUseCaseParam) =
        repository.loginClientIdPassword(params.accountId, params.password, params.userType)
}
