/*
 * Synchronous storage contract for an OAuthToken and an AuthState; loadB2BToken may return null,
 * while loadAuthState always returns a value.
 */
package com.lorneza.sdk.auth.domain.repository

import com.lorneza.sdk.auth.domain.model.auth.AuthState
import com.lorneza.sdk.auth.domain.model.auth.OAuthToken

interface AuthRepository {
    fun saveB2BToken(token: OAuthToken)

    fun loadB2BToken(): OAuthToken?

    fun saveAuthState(authState: AuthState)

    fun loadAuthState(): AuthState
}
