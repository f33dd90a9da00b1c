/*
 * Forwards the account id and social token unchanged to
 * AccountRepository.addSocialDetailsToExistingAccount and returns its Either result.
 */
package com.lorneza.sdk.auth.domain.usecase.account

import com.lorneza.sdk.auth.domain.repository.AccountRepository

import javax.inject.Inject

class AddSocialDetailsToExistingAccountUseCase @Inject constructor(
    private val repository: AccountRepository
) {
    suspend fun execute(
        accountId: String,
        socialToken: String
    ) = repository.addSocialDetailsToExistingAccount(accountId, socialToken)
}
