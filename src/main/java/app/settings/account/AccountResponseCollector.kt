/*
 * Turns each account response from a flow into settings view model calls. A present account goes
 * to onGetAccountSuccess, and a missing account or an ordinary error goes to onGetAccountError. A
 * delete-user error instead logs out and then navigates home.
 */
package app.settings.account

import androidx.lifecycle.viewModelScope
import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModel
import com.lorneza.sdk.core.domain.UnknownFailure
import com.lorneza.sdk.core.shared.extension.isDeleteUserError
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.ui.base.navigateTo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Holds the view model that every outcome is reported to; loadAccount makes one per collection.
 */
internal class AccountResponseCollector(
    private val viewModel: BaseSettingsViewModel<*, *, *, *>,
) : FlowCollector<DataResponse<Account>> {

    override suspend fun emit(value: DataResponse<Account>) {
        // A success with a null value still counts as an error and gets an UnknownFailure message.
        value.fold(
            success = { data ->
                data.value?.let { account ->
                    viewModel.onGetAccountSuccess(account)
                } ?: viewModel.onGetAccountError(
                    UnknownFailure.Message("Account is null")
                )
            },
            error = { dataError ->
                if (isDeleteUserError(dataError.failure)) {
                    // A deleted user is logged out and sent back to the home screen
                    viewModel.viewModelScope.launch {
                        // Logout and navigation share one coroutine, so navigation waits for
                        // logout, while emit returns at once.
                        viewModel.doLogout()
                        viewModel.navigateTo(AppDestination.Home.toNavDestination())
                    }
                } else {
                    viewModel.onGetAccountError(dataError.failure)
                }
            },
        )
    }
}
