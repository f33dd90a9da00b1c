/*
 * Handles a user-not-found login failure. It first stores the user name, and showDialog as
 * isSocial, in the view model's state, then sends UserNotFound so the screen opens the matching
 * mail dialog.
 */
package com.lorneza.sdk.auth.ui.view

import timber.log.Timber

class HandleLoginFailure(
    private val viewModel: AuthSignViewModel,
    private val userName: String,
    private val showDialog: Boolean
) {

    suspend operator fun invoke() {
        Timber.d("[AuthSignViewModel] handleLoginFailure: error user not found, opening dialog")
        viewModel.viewModelState.update {
            it.copy(userName = userName, isSocial = showDialog)
        }
        viewModel.sendUiEvent(AuthSignViewUiEvent.UserNotFound(userName))
    }
}
