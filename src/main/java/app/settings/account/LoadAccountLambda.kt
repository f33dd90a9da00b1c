/*
 * Fetches the current user's account, asking for fresh data when refreshAccountData is set, and
 * sends every response to an AccountResponseCollector bound to this view model.
 */
package app.settings.account

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModel
import com.lorneza.sdk.core.shared.model.DataRequest

internal suspend fun BaseSettingsViewModel<*, *, *, *>.loadAccount() {
    getCurrentUserAccountUseCase.get().invoke(
        dataReq = if (refreshAccountData) DataRequest.fresh() else DataRequest.default()
    ).collect(AccountResponseCollector(this))
}
