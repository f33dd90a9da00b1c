/*
 * Signs out of Google through SocialLoginRepository and reports the outcome through callbacks
 * instead of a return value.
 */
package com.lorneza.sdk.auth.domain.usecase.social

import com.lorneza.sdk.auth.domain.repository.SocialLoginRepository

import javax.inject.Inject

class SocialLogOutFromGoogleUseCase @Inject constructor(
    private val repository: SocialLoginRepository
) {
    /**
     * Neither listener receives any error details.
     */
    operator fun invoke(onCompleteListener: () -> Unit, onFailureListener: () -> Unit) {
        repository.signOutFromGoogle(onCompleteListener, onFailureListener)
    }
}
