/*
 * Groups the provider, source and code a B2C login needs into one parameter.
 */
package com.lorneza.sdk.auth.domain.usecase.login

import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource

data class LoginB2CUseCaseParam(
    val provider: OAuthProvider,
    val source: OAuthSource,
    val code: String
)
