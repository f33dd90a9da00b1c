/*
 * Called as an operator function; it passes accountId into the repository's email parameter,
 * together with the UserType, to deleteAccount.
 */
package com.lorneza.sdk.auth.domain.usecase.account

import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.repository.AccountRepository

import javax.inject.Inject

class DeleteAccountUseCase @Inject constructor(
    private val repository: AccountRepository
) {
    suspend operator fun invoke(
        accountId: String,
        userType: UserType
    ) = repository.deleteAccount(accountId, userType)
}
