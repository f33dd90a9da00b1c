/*
 * Writes a guest account's data into configuration through the settings view model's accountUtils,
 * fetched with get() on each call.
 */
package app.settings.account

import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModel
import com.lorneza.sdk.core.domain.Success

internal suspend fun BaseSettingsViewModel<*, *, *, *>.saveGuestConfig(success: Success, guest: Account.Guest) {
    accountUtils.get().setConfigWithGuestAccountData(guest = guest.data)
}
