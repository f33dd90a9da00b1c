/*
 * Defines an app event whose payload is a LoginUserEventData built from the given account id and
 * isSocial flag.
 */
package com.auth.example.ui.events

import com.lorneza.sdk.auth.ui.view.component.model.LoginUserEventData
import com.lorneza.sdk.core.ui.events.model.AppEvent

@Deprecated("Replace with logic inside authSdk when possible.")
class LoginUserNotFound(accountId: String, isSocial: Boolean) :
    AppEvent<LoginUserEventData>(
        LoginUserEventData(accountId, isSocial)
    )
