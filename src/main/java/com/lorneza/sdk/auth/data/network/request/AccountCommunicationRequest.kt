/*
 * Serializable communication request, plus extension functions that map RemindType and ChannelType
 * values to fixed lowercase strings.
 */
package com.lorneza.sdk.auth.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class AccountCommunicationRequest(
    val targetData: String,
    val channel: String,
    val redirectUrl: String? = null,
    val desiredFanType: String? = null,
)

/**
 * With no else branch, adding a new RemindType value stops compilation until it gets a string
 * here.
 */
internal fun RemindType.toBodyString(): String = when (this) {
    RemindType.PASSWORD -> "password"
    RemindType.ACTIVATION -> "activation"
    RemindType.WELCOME_FREE -> "welcome_free"
    RemindType.DIGITAL_CARD -> "digital_card"
}

internal fun ChannelType.toBodyString() = when (this) {
    ChannelType.MAIL -> "mail"
}
