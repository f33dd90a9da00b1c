/*
 * Refreshes an OAuth token by unpacking a RefreshTokenUseCaseParam into
 * LoginRepository.refreshToken and returning its Either, which holds either a Failure or an
 * OAuthToken.
 */
package com.lorneza.sdk.auth.domain.usecase.auth

import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import com.lorneza.sdk.auth.domain.repository.LoginRepository
import com.lorneza.sdk.auth.domain.usecase.UseCase
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject

class RefreshTokenUseCase @Inject constructor(
  private val repository: LoginRepository
): UseCase<RefreshTokenUseCaseParam, OAuthToken>() {
  /**
   * The four fields are passed by position, so their order must match refreshToken's parameters.
   */
  override suspend operator fun invoke(
    params: RefreshTokenUseCaseParam
  ): Either<Failure, OAuthToken> = repository.refreshToken(
    params.provider,
    params.source,
    params.userType,
    params.refreshToken
  )
}
