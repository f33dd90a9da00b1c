package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import java.util.HashMap

/**
 * Passes the account id and data, both possibly null, to updateUserAccountData.
 */
internal suspend fun AuthManager.updateUserAccountContinuation(
    accountId: String?,
    accountData: HashMap<String, String>?
) = updateUserAccountData(accountId, accountData)
