package app.async

import com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils

/**
 * Resumes [AccountUtils.setConfigAfterCheckAuthState] with a null account.
 */
class AccountConfigContinuation(private val utils: AccountUtils) {
    /**
     * Always passes null, so no account is supplied.
     */
    suspend fun resume() = utils.setConfigAfterCheckAuthState(null)
}
