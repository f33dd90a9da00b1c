/*
 * Carries an account id together with a flag marking a social login.
 */
package com.lorneza.sdk.auth.ui.view.component.model

data class LoginUserEventData(val accountId: String, val isSocial: Boolean)
