/*
 * Read-only UI state for the password screen, holding only the loading flag.
 */
package com.lorneza.sdk.auth.ui.view

import androidx.compose.runtime.Stable
import com.lorneza.sdk.core.ui.base.BaseViewUiState

@Stable
data class AuthPasswordViewUiState(
    val loading: Boolean
) : BaseViewUiState
