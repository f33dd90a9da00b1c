/*
 * Reads and writes the auth state and the B2B token straight through AuthenticationLocalDataSource
 * properties. Whatever persistence those properties use is the data source's concern, and only the
 * B2B token can be absent on load.
 */
package com.lorneza.sdk.auth.data.repository

import com.lorneza.sdk.auth.data.local.AuthenticationLocalDataSource
import com.lorneza.sdk.auth.domain.model.auth.AuthState
import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import com.lorneza.sdk.auth.domain.repository.AuthRepository
import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val dataSource: AuthenticationLocalDataSource
) :
    AuthRepository {

    override fun loadAuthState(): AuthState = dataSource.authState

    /**
     * Returns null when the data source holds no B2B token.
     */
    override fun loadB2BToken(): OAuthToken? = dataSource.b2bToken

    override fun saveAuthState(authState: AuthState) {
        dataSource.authState = authState
    }

    override fun saveB2BToken(token: OAuthToken) {
        dataSource.b2bToken = token
    }

}
