/*
 * Type checks on AuthMailState, plus a helper that remembers one instance across recreation.
 */
package com.lorneza.sdk.auth.ui.view.auth.component.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

internal val AuthMailState.isMailReSent: Boolean
    get() = type == AuthMailType.MAIL_RESENT

internal val AuthMailState.isSent: Boolean
    get() = type == AuthMailType.MAIL_SENT || type == AuthMailType.PASS_SENT

internal val AuthMailState.isUserNotFound: Boolean
    get() = type == AuthMailType.USER_NOT_FOUND

/**
 * The passed instance is used only on first composition. After recreation, the Saver rebuilds the
 * state and the argument is ignored.
 */
@Composable
internal fun rememberAuthMailState(
    mailState: AuthMailState
): AuthMailState = rememberSaveable(saver = AuthMailState.Saver) {
    mailState
}
