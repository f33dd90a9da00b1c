/*
 * Holds the observable state of an authentication mail notice: its AuthMailType, the user name,
 * the UserType and whether it is visible. The title, description, button texts and icon are all
 * derived from the current type, and the description also depends on userType. show makes the
 * notice visible, goToReSent moves it to a resent type, and reset hides it and moves back to a
 * sent type. The companion Saver lets rememberSaveable keep the state across recreation.
 */
package com.lorneza.sdk.auth.ui.view.auth.component.model

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.DpSize

import com.lorneza.sdk.auth.R
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.core.shared.model.Icon

@Stable
class AuthMailState(type: AuthMailType) {

    /**
     * Setters are internal, so only this module changes these fields, and composables that read
     * them recompose on change.
     */
    var userName by mutableStateOf("")
        internal set
    var userType by mutableStateOf(UserType.UNKNOWN)
        internal set
    var visible by mutableStateOf(false)
        internal set
    var type by mutableStateOf(type)
        internal set

    val description: Int
        @StringRes
        get() = when (type) {
            AuthMailType.MAIL_SENT -> R.string.you_activate_account_text
            AuthMailType.PASS_SENT -> R.string.you_change_password_text
            AuthMailType.WEAK_PASSWORD -> R.string.you_change_newpassword_text
            // Only MAIL_RESENT depends on userType: a MEMBER gets the member-specific text, and
            // any other user type gets the general one.
            AuthMailType.MAIL_RESENT -> if (userType == UserType.MEMBER) R.string.you_activate_account_text_send_again_socio else R.string.you_activate_account_text_send_again
            AuthMailType.PASS_RESENT -> R.string.you_change_password_text_send_again
            AuthMailType.USER_NOT_FOUND -> R.string.you_login_not_found_account_text
        }

    val icon: Icon.Drawable
        /**
         * The getter is composable because dimensionResource reads the resources from the
         * composition, so icon can only be read inside a composable.
         */
        @Composable
        get() = Icon.Drawable(
            when (type) {
                AuthMailType.USER_NOT_FOUND -> R.drawable.ic_no_account
                else -> R.drawable.ic_rm_mail
            },
            when (type) {
                // USER_NOT_FOUND uses the no-account drawable with its own dimensions, and every
                // other type shares the mail icon size.
                AuthMailType.USER_NOT_FOUND -> DpSize(
                    dimensionResource(id = R.dimen.auth_mail_no_account_width),
                    dimensionResource(id = R.dimen.auth_mail_no_account_height)
                )

                else -> DpSize(
                    dimensionResource(id = R.dimen.auth_mail_icon_width),
                    dimensionResource(id = R.dimen.auth_mail_icon_height)
                )
            }
        )

    val primaryActionText: Int
        @StringRes
        get() = when (type) {
            AuthMailType.USER_NOT_FOUND -> R.string.you_login_not_found_account_btn
            AuthMailType.WEAK_PASSWORD -> R.string.you_change_newpassword_btn
            else -> R.string.you_activate_account_open_mail_btn
        }

    val secondaryActionText: Int
        @StringRes
        get() = when (type) {
            AuthMailType.USER_NOT_FOUND -> R.string.you_login_not_found_account_secondary_btn
            else -> R.string.you_activate_account_resend_mail_btn
        }

    val title: Int
        @StringRes
        get() = when (type) {
            AuthMailType.MAIL_SENT -> R.string.you_activate_account_title
            AuthMailType.MAIL_RESENT, AuthMailType.PASS_RESENT -> R.string.you_activate_account_title_send_again
            AuthMailType.PASS_SENT -> R.string.you_change_password_title
            AuthMailType.WEAK_PASSWORD -> R.string.you_change_newpassword_title
            AuthMailType.USER_NOT_FOUND -> R.string.you_login_not_found_account_title
        }

    /**
     * MAIL_SENT becomes MAIL_RESENT, and any other type, including USER_NOT_FOUND, becomes
     * PASS_RESENT. Visibility is left unchanged.
     */
    fun goToReSent() {
        type =
            if (type == AuthMailType.MAIL_SENT) AuthMailType.MAIL_RESENT else AuthMailType.PASS_RESENT
    }

    fun initRemindPass() {
        type = AuthMailType.PASS_SENT
    }

    /**
     * Reverts resent to sent: MAIL_RESENT becomes MAIL_SENT, and every other type becomes
     * PASS_SENT.
     */
    fun reset() {
        visible = false
        type =
            if (type == AuthMailType.MAIL_RESENT) AuthMailType.MAIL_SENT else AuthMailType.PASS_SENT
    }

    /**
     * Each default is the current value, so calling show() with no arguments makes the notice
     * visible again unchanged.
     */
    fun show(
        userName: String = this.userName,
        type: AuthMailType = this.type,
        userType: UserType = this.userType
    ) {
        this.userName = userName
        this.type = type
        this.userType = userType
        visible = true
    }

    internal companion object {

        /**
         * The list order is userName, type ordinal, visible, userType ordinal, and restore reads
         * the same indexes. Saved ordinals map back through enum declaration order.
         */
        val Saver: Saver<AuthMailState, Any> = listSaver(save = {
            listOf(it.userName, it.type.ordinal, it.visible, it.userType.ordinal)
        },
            restore = {
                AuthMailState(AuthMailType.values()[it[1] as Int]).apply {
                    userName = it[0] as String
                    visible = it[2] as Boolean
                    userType = UserType.values()[it[3] as Int]
                }
            })
    }
}
