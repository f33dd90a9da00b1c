package com.lorneza.sdk.core

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Shared instance: call init before reading apiSubscriptionKey.
 */
@Singleton
class RMCoreSdkConfiguration @Inject constructor() {
    var debuggable = false
    lateinit var environment: SdkEnvironment
    lateinit var apiSubscriptionKey: String

    fun init(clientConfig: RMCoreSdkClientConfiguration) {
        debuggable = clientConfig.debuggable
        environment = clientConfig.environment
        apiSubscriptionKey = clientConfig.apiSubscriptionKey
    }
}
