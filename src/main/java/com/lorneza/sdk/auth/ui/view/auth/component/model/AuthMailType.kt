package com.lorneza.sdk.auth.ui.view.auth.component.model

/**
 * What the mail sheet tells the user: a mail sent or sent again, a weak password, or no account.
 */
enum class AuthMailType {
    MAIL_SENT,
    MAIL_RESENT,
    PASS_SENT,
    PASS_RESENT,
    WEAK_PASSWORD,
    USER_NOT_FOUND,
}
