/*
 * Gives one entry point to locally stored auth data. The auth state goes through the cached
 * AuthStateLocalDataSource, while the B2B token is read from and written to Preferences directly
 * on each access.
 */
package com.lorneza.sdk.auth.data.local

import com.lorneza.sdk.auth.domain.model.auth.AuthState
import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthenticationLocalDataSource @Inject constructor(
    private val preferences: Preferences,
    private val authStateDataSource: AuthStateLocalDataSource
) {
    var authState: AuthState
        get() = authStateDataSource.getCurrent()
        set(value) {
            authStateDataSource.replace(value)
        }

    var b2bToken: OAuthToken?
        get() = preferences.b2bToken
        set(value) {
            preferences.b2bToken = value
        }
}
