/*
 * Looks up AccountMappings by passing userName as the account id to getAccountMapping.
 */
package com.lorneza.sdk.auth.domain.usecase.account

import com.lorneza.sdk.auth.domain.repository.AccountRepository

import javax.inject.Inject

class GetAccountTypeUseCase @Inject constructor(
    private val repository: AccountRepository
) {
    suspend fun execute(
        userName: String
    ) = repository.getAccountMapping(userName)
}
