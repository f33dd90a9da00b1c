/*
 * Logs a failed account-data response and picks a recovery: Forbidden or Unauthorized failures
 * fall back to a guest login, and any other failure goes straight to the failure callback.
 */
package app.async

import com.dalnoren.mcclient.MyMadrid.ui.extension.webLoginEvent
import com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.NetworkFailure
import com.lorneza.sdk.core.shared.model.DataResponse
import timber.log.Timber

/**
 * Handles failure responses from [AccountUtils] account data request.
 */
class AccountFailureHandler(
    private val utils: AccountUtils,
    private val successCallback: suspend () -> Unit,
    private val failureCallback: suspend (Failure) -> Unit
) {
    suspend fun handle(response: DataResponse.Error) {
        Timber.tag(utils::class.simpleName!!).e(
            "Error when get account data ${response.failure}"
        )

        when (response.failure) {
            is NetworkFailure.Forbidden, is NetworkFailure.Unauthorized -> {
                // Both callbacks are handed to loginAsGuest instead of being called here; the web
                // login event is posted only after that suspend call returns.
                utils.loginAsGuest(successCallback, failureCallback)
                utils.eventBus.webLoginEvent()
            }
            else -> {
                failureCallback(response.failure)
            }
        }
    }
}
