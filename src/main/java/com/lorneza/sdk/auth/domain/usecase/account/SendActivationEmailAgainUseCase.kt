/*
 * Calls remindAccountDetails with RemindType.ACTIVATION and passes the account id, fanType and
 * optional redirectUrl straight through; only the RemindType differs from RemindPasswordUseCase.
 */
package com.lorneza.sdk.auth.domain.usecase.account

import com.lorneza.sdk.auth.data.network.request.RemindType
import com.lorneza.sdk.auth.domain.repository.AccountRepository

import javax.inject.Inject

class SendActivationEmailAgainUseCase @Inject constructor(
    private val repository: AccountRepository
) {
    suspend fun execute(
        accountId: String,
        fanType: String,
        redirectUrl: String?
    ) = repository.remindAccountDetails(accountId, RemindType.ACTIVATION, fanType, redirectUrl)
}
