/*
 * Base view model for settings screens: it loads the current user account, handles logout and
 * saves account changes. On initialization it fetches the account unless the user is
 * unauthenticated. The result reaches the onGetAccountSuccess and onGetAccountError hooks that
 * each subclass implements. Logout ends the session and resets configuration, then signs in as a
 * guest before dispatching a LogoutEvent.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.base

import androidx.annotation.CallSuper
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.domain.model.GuestAccountData
import com.dalnoren.mcclient.MyMadrid.domain.usecase.account.GetCurrentUserAccountUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.account.UpdateCurrentUserAccountUseCase
import com.dalnoren.mcclient.MyMadrid.ui.events.model.LogoutEvent
import com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.analytic.SettingsAnalyticTracker
import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.auth.di.qualifiers.AuthSdk
import com.lorneza.sdk.auth.domain.model.auth.AuthState
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.asyncFold
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.base.showErrorToast
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first

/**
 * refreshAccountData decides whether a failed account load also shows the generic error toast. By
 * default it does not.
 */
abstract class BaseSettingsViewModel<
        VMS : BaseSettingsViewModelState<*>,
        S : BaseSettingsViewUiState,
        E : BaseSettingsViewUiEvent,
        I : BaseSettingsViewModelIntent
        >(private val refreshAccountData: Boolean = false) :
    AppViewModel<VMS, S, E, I>() {

    @Inject
    lateinit var analytics: SettingsAnalyticTracker

    @Inject
    @AuthSdk
    lateinit var authSDK: Lazy<RMAuthSDK>


    @Inject
    lateinit var accountUtils: Lazy<AccountUtils>

    @Inject
    lateinit var getCurrentUserAccountUseCase: Lazy<GetCurrentUserAccountUseCase>

    @Inject
    lateinit var updateCurrentUserAccountUseCase: Lazy<UpdateCurrentUserAccountUseCase>


    @CallSuper
    override fun onInitialize() {
        super.onInitialize()
        // When authState reports unauthenticated, no fetch runs, so neither account hook is called
        // from here.
        if (!authState.isUnauthenticated)
            getAccount()
    }


    ////////////// AUTH //////////////
    suspend fun doLogout(){
        // The order matters. The session is ended and configuration reset before the guest login,
        // and LogoutEvent is dispatched last, so listeners see the guest account already in place.
        authSDK.get().executeLogout()
        accountUtils.get().resetConfigAfterLogout()
        loginAsGuest()
        dispatchEvent(LogoutEvent)
    }

    private suspend fun loginAsGuest() {
        authSDK.get().executeLoginAsGuest()
        // The guest account carries the current UI language. It is passed as both the source
        // account and the new account.
        val guestAccount =  Account.Guest(GuestAccountData(localConfigurationStateStatic.language))
        // Only the first emission is awaited. If it succeeds, subclasses receive the guest account
        // through onGetAccountSuccess, just like a fetched account.
        updateCurrentUserAccountUseCase.get().invoke(guestAccount, guestAccount).first().asyncFold(
            {
            },
            { onGetAccountSuccess(guestAccount) }
        )
    }


    ////////////// ACCOUNT //////////////
    fun getAccount() = launchOnIO {
        try {
            // Every emission is handled, so a subclass can receive several success calls as newer
            // data arrives.
            getCurrentUserAccountUseCase.get().invoke().collect {
                when (it) {
                    is DataResponse.Error -> {
                        onGetAccountError(Failure.ServerError)
                        if (refreshAccountData)
                            showErrorMsg()
                    }

                    is DataResponse.Loading, is DataResponse.NoNewData -> {
                    }

                    is DataResponse.Data -> {
                        onGetAccountSuccess(it.value)
                    }
                }
            }
        } catch (e: Exception) {
            // An exception thrown while collecting is handled the same way as a
            // DataResponse.Error.
            onGetAccountError(Failure.ServerError)
            if (refreshAccountData)
                showErrorMsg()
        }
    }

    abstract fun onGetAccountSuccess(account: Account)

    abstract fun onGetAccountError(failure: Failure)


    fun updateAccount(
        account: Account,
        sourceAccount: Account,
        onSuccess: () -> Unit,
        onError: (Failure) -> Unit
    ) = launchOnIO {
        // The callbacks run once per emission: Left passes its Failure to onError, and Right calls
        // onSuccess.
        updateCurrentUserAccountUseCase.get().invoke(sourceAccount, account).collect {
            when (it) {
                is Either.Left -> {
                    onError.invoke(it.value)
                }

                is Either.Right -> {
                    onSuccess.invoke()
                }
            }
        }
    }

    fun showErrorMsg(): Job =
        showErrorToast("generic_error_msg", R.string.generic_error_msg)


    // The value is read from the SDK on every access, so it reflects the current auth state, not
    // one captured at creation.
    val authState: AuthState
        get() = authSDK.get().authState


}
