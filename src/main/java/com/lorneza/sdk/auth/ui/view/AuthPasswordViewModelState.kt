/*
 * Holds the password screen's saved state, made Parcelable through @Parcelize, and maps it to the
 * UI state by copying only the loading flag.
 */
package com.lorneza.sdk.auth.ui.view

import com.lorneza.sdk.core.ui.base.BaseViewModelState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthPasswordViewModelState(
    val loading: Boolean = false,
    override val dataStates: ViewModelDataStates = ViewModelDataStates()
): BaseViewModelState<AuthPasswordViewUiState> {
    override fun toUiState(): AuthPasswordViewUiState = AuthPasswordViewUiState(loading)
}
