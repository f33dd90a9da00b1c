/*
 * Turns the remote authentication settings into the SDK's AuthConfigData, passing nulls through
 * instead of filling in defaults. A missing providers or helpInfo section leaves each provider
 * flag or help field null. Phone strings go through toPhoneNumber only when they are present.
 */
@file:JvmName("AuthRemoteConfigurationKt")

package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthConfigData
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthHelpInfo
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthProvider
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthProviders
import com.lorneza.sdk.core.shared.extension.toPhoneNumber

fun AuthRemoteConfiguration.toAuthConfigData(): AuthConfigData {
    // Arguments are positional, so reordering the provider or help entries changes which field
    // each value reaches.
    return AuthConfigData(
        enabled,
        AuthProviders(
            AuthProvider(providers?.emailPassword?.enabled),
            AuthProvider(providers?.google?.enabled),
            AuthProvider(providers?.apple?.enabled)
        ),
        AuthHelpInfo(
            helpInfo?.membersEmail,
            helpInfo?.membersPhone?.toPhoneNumber(),
            helpInfo?.paidfansEmail,
            helpInfo?.paidfansPhone?.toPhoneNumber(),
            helpInfo?.customersServiceEmail
        )
    )
}
