/*
 * Wraps the new password in one PatchInfo.Replace at path /newPassword and passes it, with the
 * account id and verification hash, to AccountRepository.changeAccountPassword.
 */
package com.lorneza.sdk.auth.domain.usecase.account

import com.lorneza.sdk.auth.domain.repository.AccountRepository
import com.lorneza.sdk.core.data.network.request.PatchInfo

import javax.inject.Inject

class ChangeAccountPasswordUseCase @Inject constructor(
    private val repository: AccountRepository
) {
    suspend fun execute(
        accountId: String,
        newPassword: String,
        verificationHash: String
    ) = repository.changeAccountPassword(
        accountId,
        PatchInfo.Replace("/newPassword", newPassword),
        verificationHash
    )
}
