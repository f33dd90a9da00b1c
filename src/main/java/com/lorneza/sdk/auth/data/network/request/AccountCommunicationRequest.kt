package com.lorneza.sdk.auth.data.network.request

import kotlinx.serialization.Serializable

/**
 * Fields left at their null defaults are not encoded unless encodeDefaults is enabled.
 */
@Serializable
data class AccountCommunicationRequest(
    val targetData: String,
    val channel: String,
    val redirectUrl: String? = null,
    val desiredFanType: String? = null,
)
