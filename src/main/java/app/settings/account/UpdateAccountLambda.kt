/*
 * Asks the update use case to change the account from its old value to its new one, then reports
 * the outcome through the caller's two callbacks.
 */
package app.settings.account

import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModel
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.first

internal suspend fun BaseSettingsViewModel<*, *, *, *>.updateAccount(
    oldGuestAccount: Account,
    newGuestAccount: Account,
    onSuccessAction: (Success) -> Unit,
    onErrorAction: () -> Unit,
) {
    // first() suspends until the first result and ignores any later ones.
    val resp: Either<Failure, Success> = updateCurrentUserAccountUseCase.get().invoke(
        source = oldGuestAccount,
        target = newGuestAccount,
    ).first()

    // A Failure runs onErrorAction without the failure; a Success goes to onSuccessAction.
    resp.fold({ onErrorAction() }, onSuccessAction)
}
