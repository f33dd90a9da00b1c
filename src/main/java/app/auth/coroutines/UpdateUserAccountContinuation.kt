package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.account.AccountData

/**
 * Passes the current and the updated account data to updateUserAccountData.
 */
internal suspend fun AuthManager.updateUserAccountContinuation(
    currentAccountData: AccountData,
    accountData: AccountData
) = updateUserAccountData(currentAccountData, accountData)
