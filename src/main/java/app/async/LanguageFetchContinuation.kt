package app.async

import com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils

/**
 * Resumes [AccountUtils.applyLanguage] with a null language.
 */
class LanguageFetchContinuation(private val utils: AccountUtils) {
    /**
     * Always passes null, so no language value is given.
     */
    suspend fun resume() = utils.applyLanguage(null)
}
