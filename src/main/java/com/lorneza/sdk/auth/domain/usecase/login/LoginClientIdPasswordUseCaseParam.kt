/*
 * Holds the account ID, password and user type for a client-ID-and-password login.
 */
package com.lorneza.sdk.auth.domain.usecase.login

import com.lorneza.sdk.auth.domain.model.account.UserType

data class LoginClientIdPasswordUseCaseParam(
    val accountId: String,
    val password: String,
    val userType: UserType
)
