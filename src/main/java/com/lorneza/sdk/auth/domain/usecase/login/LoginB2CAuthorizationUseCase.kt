/*
 * Starts the B2C authorization step with no input by delegating to the injected LoginRepository;
 * its type argument is String, unlike the OAuthToken used by the other logins.
 */
package com.lorneza.sdk.auth.domain.usecase.login

import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import com.lorneza.sdk.auth.domain.repository.LoginRepository
import com.lorneza.sdk.auth.domain.usecase.NoParamsUseCase
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject

class LoginB2CAuthorizationUseCase @Inject constructor(
    private val repository: LoginRepository
) : NoParamsUseCase<String>() {
    override suspend operator fun invoke() = repository.loginB2CAuthorization()
}
