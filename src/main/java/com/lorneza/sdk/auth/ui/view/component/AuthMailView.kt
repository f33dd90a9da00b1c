/*
 * Shows an authentication mail dialog described by AuthMailState, and shows nothing while the
 * state is not visible. The help e-mail and phone are chosen from AuthConfigData by user type.
 * They are used as format arguments in the message and, for re-sent mails, as clickable spans that
 * call onEditEmail or onEditPhone. A countdown tied to the mail type disables the secondary resend
 * action, which only appears in sent or user-not-found states. Dismissing the dialog calls reset
 * on the state.
 */
package com.lorneza.sdk.auth.ui.view.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthConfigData
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthMailState
import com.lorneza.sdk.auth.ui.view.auth.component.model.isMailReSent
import com.lorneza.sdk.auth.ui.view.auth.component.model.isSent
import com.lorneza.sdk.auth.ui.view.auth.component.model.isUserNotFound
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.countdown.rememberCountdownTimerState
import com.lorneza.sdk.core.ui.component.overlay.dialog.Dialog
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogActionProperties
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogProperties
import com.lorneza.sdk.core.ui.model.text.SpannableTextProperty
import com.lorneza.sdk.core.ui.model.text.properties.SpannableTextDefaultProperties
import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.Clock
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun AuthMailView(
    modifier: Modifier = Modifier,
    authMailState: AuthMailState,
    data: AuthConfigData?,
    onOpenMailApp: () -> Unit,
    onSendEmailVerification: () -> Unit,
    onSendCode: (() -> Unit)? = null,
    onEditEmail: ((String) -> Unit)? = null,
    onEditPhone: ((String) -> Unit)? = null
) {
    // Returning before any remember call drops the remembered values below when the dialog is
    // hidden, so the countdown starts fresh each time the dialog becomes visible again.
    if (!authMailState.visible) return

    // Resending is blocked for six seconds after the mail type changes
    val targetTime = remember(authMailState.type) {
        // The target is an absolute epoch time in milliseconds, so now = 1,000,000 gives
        // 1,006,000; it is recomputed only when the type changes, not on every recomposition.
        Clock.System.now()
            .plus(6000L.toDuration(DurationUnit.MILLISECONDS)).toEpochMilliseconds()
    }

    // The mapping divides by 1,000 and drops the remainder, so 5,999 gives 5; the result is both
    // the number shown and the value tested against 0 to enable resending.
    val countdown = rememberCountdownTimerState(targetTime) { it / 1_000L }

    // A missing config or help info gives empty strings instead of null, so the format arguments
    // and spans always get a String.
    val (email, phone) = remember(data, authMailState) {
        // Only MEMBER uses the members contacts; every other user type falls back to the paidfans
        // fields.
        if (authMailState.userType == UserType.MEMBER) {
            val email = data?.helpInfo?.membersEmail.orEmpty()
            val phone = data?.helpInfo?.membersPhone.orEmpty()
            email to phone
        } else {
            val email = data?.helpInfo?.paidfansEmail.orEmpty()
            val phone = data?.helpInfo?.paidfansPhone.orEmpty()
            email to phone
        }
    }

    // Re-sent states format the resource with email then phone, while other states pass only the
    // user name, so each description resource must expect those arguments in that order.
    val description = if (authMailState.isMailReSent) {
        stringResource(
            authMailState.description,
            email,
            phone
        )
    } else {
        stringResource(
            authMailState.description,
            authMailState.userName
        )
    }

    // The action is enabled once the countdown reaches zero, or at once when the user was not
    // found, whatever the timer shows.
    val isEnabled = remember(countdown.longValue, authMailState) {
        countdown.longValue == 0L || authMailState.isUserNotFound
    }

    val resendAction = DialogActionProperties(
        text = UiText.StringResource(authMailState.secondaryActionText),
        onClick = remember(authMailState, onSendEmailVerification) {
            { onSendEmailVerification() }
        },
        extraContent = {
            if (countdown.longValue > 0L && !authMailState.isUserNotFound) {
                // The counter shows under the same condition that disables the button, so it
                // disappears exactly when resending becomes possible.
                Text(text = countdown.longValue.toString())
            }
        },
        enabled = isEnabled
    )

    // Reset is passed as the dismiss handler both in the properties and on the Dialog itself.
    Dialog(
        tag = "auth_mail_bottom_sheet",
        properties = DialogProperties(
            icon = authMailState.icon,
            title = UiText.StringResource(authMailState.title),
            message = UiText.Spannable(
                value = description,
                properties = remember(authMailState.type, email, phone) {
                    // Spans exist only for re-sent mails, whose description was formatted with the
                    // email and phone; in other states the message has no clickable parts.
                    if (authMailState.isMailReSent) {
                        persistentListOf(
                            SpannableTextDefaultProperties.email(email),
                            SpannableTextDefaultProperties.phone(phone)
                        )
                    } else {
                        persistentListOf()
                    }
                },
                onClick = remember(onEditEmail, onEditPhone) {
                    { (_, _, clickedText): SpannableTextProperty ->
                        // Spans hold either the help e-mail address or the help phone number
                        if (clickedText.contains('@')) {
                            // Both edit callbacks are optional, so tapping a span with no handler
                            // does nothing.
                            onEditEmail?.invoke(clickedText)
                        } else {
                            onEditPhone?.invoke(clickedText)
                        }
                    }
                }
            ),
            mainActionProperties = DialogActionProperties(
                text = UiText.StringResource(authMailState.primaryActionText),
                onClick = remember(authMailState, onSendCode, onOpenMailApp) {
                    {
                        // After a re-send the main action opens the mail app; in other states it
                        // calls onSendCode, which does nothing when null.
                        if (authMailState.isMailReSent) {
                            onOpenMailApp()
                        } else {
                            onSendCode?.invoke()
                        }
                    }
                }
            ),
            secondaryActionProperties = if (authMailState.isSent || authMailState.isUserNotFound) {
                // Other states show only the main action.
                resendAction
            } else null,
            onDismiss = remember(authMailState) { authMailState::reset }
        ),
        modifier = modifier,
        onDismiss = remember(authMailState) { authMailState::reset }
    )
}
