/*
 * Activates an account by sending one PatchInfo.Replace that sets metaInformation/state to
 * enabled_with_password, together with the verification hash, through
 * AccountRepository.activateAccount.
 */
package com.lorneza.sdk.auth.domain.usecase.account

import com.lorneza.sdk.auth.domain.repository.AccountRepository
import com.lorneza.sdk.core.data.network.request.PatchInfo

import javax.inject.Inject

class ActivateAccountUseCase @Inject constructor(
    private val repository: AccountRepository
) {
    suspend fun execute(
        accountId: String,
        verificationHash: String
    ) = repository.activateAccount(
        accountId,
        listOf(PatchInfo.Replace("metaInformation/state", "enabled_with_password")),
        verificationHash
    )
}
