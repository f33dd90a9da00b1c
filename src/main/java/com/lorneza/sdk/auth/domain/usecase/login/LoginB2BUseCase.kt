/*
 * Runs the B2B login without any input by delegating directly to the injected LoginRepository, so
 * its result, success or failure, is passed back unchanged.
 */
package com.lorneza.sdk.auth.domain.usecase.login

import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import com.lorneza.sdk.auth.domain.repository.LoginRepository
import com.lorneza.sdk.auth.domain.usecase.NoParamsUseCase
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject

class LoginB2BUseCase @Inject constructor(
    private val repository: LoginRepository
) : NoParamsUseCase<OAuthToken>() {
    override suspend operator fun invoke() = repository.loginB2B()
}
