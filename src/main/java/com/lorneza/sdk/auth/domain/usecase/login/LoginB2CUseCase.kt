/*
 * Completes a B2C login by unpacking the provider, source and code from LoginB2CUseCaseParam and
 * passing them, in that order, to LoginRepository.loginB2C, then returning its result unchanged.
 */
package com.lorneza.sdk.auth.domain.usecase.login

import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import com.lorneza.sdk.auth.domain.repository.LoginRepository
import com.lorneza.sdk.auth.domain.usecase.UseCase
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject

class LoginB2CUseCase @Inject constructor(
    private val repository: LoginRepository
) : UseCase<LoginB2CUseCaseParam, OAuthToken>() {

    override suspend operator fun invoke(params: LoginB2CUseCaseParam) =
        repository.loginB2C(params.provider, params.source, params.code)
}
