/*
 * Extension functions on Uri.Builder that add query parameters: tracking parameters built from a
 * UtmType, the current language and an optional destination; identity variables fetched
 * synchronously; and a key-only-if-missing append. A helper also splits a raw query string into
 * pairs. appendUtm finishes by calling appendIdentityUrlVariables, so every tracking link also
 * carries the identity variables. Each builder function returns the same builder for chaining.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import android.net.Uri
import app.compose.click.UrlVariablesFetcher
import com.dalnoren.mcclient.MyMadrid.shared.extension.toAdobeCodeString
import com.dalnoren.mcclient.MyMadrid.ui.model.UtmType
import com.lorneza.sdk.core.ui.navigation.Destination
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic
import kotlinx.coroutines.runBlocking

internal fun Uri.Builder.appendClientId(): Uri.Builder {
    appendQueryParameter("behalfClientId", "")
    return this
}


fun Uri.Builder.appendUtm(utmType: UtmType, from: Destination? = null): Uri.Builder {
    val platform = "app"
    val clientCode = when (utmType) {
        UtmType.STORE -> "shop_${platform}"
        UtmType.OAS -> ""
        // With no destination the template inserts the text null, giving tickets_app_null.
        UtmType.TICKET -> "tickets_${platform}_${from?.name}"
        UtmType.TICKET_VIP -> "tickets_vip_${platform}_${from?.name}"
        UtmType.YOU -> "profile_area_${platform}"
        UtmType.LOGIN -> "sso_${platform}_login_button"
        UtmType.NEWS -> "sampleclub_app-open-news"
    }
    // For STORE this yields shop_app_perm_, then the code derived from the current language, then
    // _global.
    val campaign = "${clientCode}_perm_${localConfigurationStateStatic.language.toAdobeCodeString()}_global"
    return appendQueryParameter("utm_source", platform)
        .appendQueryParameter("utm_medium", when (utmType) {
            UtmType.STORE, UtmType.NEWS -> ""
            UtmType.OAS, UtmType.TICKET, UtmType.TICKET_VIP, UtmType.YOU, UtmType.LOGIN -> ""
        })
        .appendQueryParameter("utm_campaign", campaign)
        .appendQueryParameter("utm_content", "app_android")
        .appendIdentityUrlVariables()
}

fun Uri.Builder.appendQueryParameterIfAbsent(key: String, value: String) = apply {
    // The builder is built into a full Uri on each call just to read the existing parameter names;
    // appendQueryParameter alone would add a duplicate key.
    if (!build().queryParameterNames.contains(key)) {
        appendQueryParameter(key, value)
    }
}

/**
 * Appends the identity URL variables as query parameters.
 */
fun Uri.Builder.appendIdentityUrlVariables() = apply {
    // runBlocking holds the calling thread until the fetcher returns; only the List type is
    // checked at runtime, so an element that is not a Pair fails later, during destructuring.
    @Suppress("UNCHECKED_CAST")
    (runBlocking {
        UrlVariablesFetcher().invoke()
    } as List<Pair<String, String>>).forEach { (key, value) ->
        appendQueryParameter(key, value)
    }
}

// Splits a query into key/value pairs; a missing key or value becomes empty.
internal fun String.getQueryParameters(): List<Pair<String, String>> =
    split('&').map { parameter ->
        val parts = parameter.split('=')
        // Text after a second equals sign is dropped, so "a=b=c" gives ("a", "b"); an empty input
        // still yields one pair of empty strings.
        Pair(parts.firstOrNull() ?: "", parts.drop(1).firstOrNull() ?: "")
    }
