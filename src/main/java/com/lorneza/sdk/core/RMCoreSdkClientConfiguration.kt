package com.lorneza.sdk.core

/**
 * Caller-supplied settings; RMCoreSdkConfiguration.init copies them.
 */
data class RMCoreSdkClientConfiguration(
    val debuggable: Boolean,
    val environment: SdkEnvironment,
    val apiSubscriptionKey: String,
)
