package app.async

import com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils

/**
 * Resumes [AccountUtils.updateUserIdentity] with a null string.
 */
class AccountStringContinuation(private val utils: AccountUtils) {
    /**
     * Always passes null as the identity string.
     */
    suspend fun resume() = utils.updateUserIdentity(null)
}
