/*
 * Returns the repository's getAccountDetails result, an Either of Failure or Account, unchanged.
 */
package com.lorneza.sdk.auth.domain.usecase.account

import com.lorneza.sdk.auth.domain.repository.AccountRepository

import javax.inject.Inject

class GetCurrentUserAccountDetailsUseCase @Inject constructor(
    private val repository: AccountRepository
) {
    suspend fun execute() = repository.getAccountDetails()
}
