/*
 * Lists the four requests that AuthPasswordViewModel's intentHandler reacts to; as data objects,
 * they carry no values.
 */
package com.lorneza.sdk.auth.ui.view

import com.lorneza.sdk.core.ui.base.BaseViewModelIntent

sealed interface AuthPasswordViewModelIntent: BaseViewModelIntent {
    data object Login: AuthPasswordViewModelIntent

    data object GoBack: AuthPasswordViewModelIntent

    data object OpenMailApp: AuthPasswordViewModelIntent

    data object SendChangePasswordEmail: AuthPasswordViewModelIntent
}
