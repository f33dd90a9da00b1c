/*
 * Returns the AuthState from AuthRepository.loadAuthState unchanged, synchronously and without
 * wrapping it in Either.
 */
package com.lorneza.sdk.auth.domain.usecase.auth

import com.lorneza.sdk.auth.domain.model.auth.AuthState
import com.lorneza.sdk.auth.domain.repository.AuthRepository
import javax.inject.Inject

class GetAuthStateUseCase @Inject constructor(private val repository: AuthRepository) {
    fun execute(): AuthState = repository.loadAuthState()
}
