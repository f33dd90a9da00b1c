package com.dalnoren.mcclient.MyMadrid.ui.extension

import com.dalnoren.mcclient.MyMadrid.shared.extension.toLanguageString
import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.auth.RMAuthWebLoginProperties
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import com.lorneza.sdk.core.ui.util.getLocalConfigurationStateStatic

/**
 * Starts the web login in the app's configured language. By default it opens the web page. Only
 * the returned Either reports the result.
 */
internal fun RMAuthSDK.executeUtmWebLogin(
    properties: RMAuthWebLoginProperties = RMAuthWebLoginProperties(
        launchOnChromeTabs = true
    )
): Either<Failure, Success> =
    executeLoginFromWeb(
        lan = getLocalConfigurationStateStatic().language.toLanguageString(),
        properties = properties,
    )
