/*
 * Requests a reminder with RemindType.PASSWORD through remindAccountDetails, and redirectUrl may
 * be null; SendActivationEmailAgainUseCase makes the same call with RemindType.ACTIVATION.
 */
package com.lorneza.sdk.auth.domain.usecase.account

import com.lorneza.sdk.auth.data.network.request.RemindType
import com.lorneza.sdk.auth.domain.repository.AccountRepository

import javax.inject.Inject

class RemindPasswordUseCase @Inject constructor(
    private val repository: AccountRepository
) {
    suspend fun execute(
        accountId: String,
        fanType: String,
        redirectUrl: String?
    ) = repository.remindAccountDetails(
        accountId, RemindType.PASSWORD, fanType, redirectUrl
    )
}
