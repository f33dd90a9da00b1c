/*
 * Stores the given AuthState through AuthRepository.saveAuthState, called as a plain function that
 * returns nothing for the caller to check.
 */
package com.lorneza.sdk.auth.domain.usecase.auth

import com.lorneza.sdk.auth.domain.model.auth.AuthState
import com.lorneza.sdk.auth.domain.repository.AuthRepository
import javax.inject.Inject

class SaveAuthStateUseCase @Inject constructor(private val repository: AuthRepository) {
    operator fun invoke(authState: AuthState) {
        repository.saveAuthState(authState)
    }
}
