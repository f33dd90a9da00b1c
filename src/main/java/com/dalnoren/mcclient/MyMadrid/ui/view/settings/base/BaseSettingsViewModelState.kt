/*
 * Shared, overridable state for settings view models, typed by the settings UI state they produce.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.base

import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewErrors
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.core.ui.base.BaseViewModelState

/**
 * Defaults describe a guest with no account or user type, still loading and with an empty
 * SettingsViewErrors; subclasses may override any property.
 */
abstract class BaseSettingsViewModelState<UiState : BaseSettingsViewUiState>(
    open val account: Account? = null,
    open val isGuest: Boolean = true,
    open val userType: UserType? = null,
    open val isLoading: Boolean = true,
    open val errors: SettingsViewErrors = SettingsViewErrors()
) : BaseViewModelState<UiState>
