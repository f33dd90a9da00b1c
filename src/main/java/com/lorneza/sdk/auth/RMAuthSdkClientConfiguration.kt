/*
 * Immutable settings a host app passes to the auth SDK; RMAuthSdkConfiguration.init copies its
 * credentials and uses environment to choose the endpoint set.
 */
package com.lorneza.sdk.auth

import com.lorneza.sdk.core.SdkEnvironment

data class RMAuthSdkClientConfiguration(
    val debuggable: Boolean,
    val environment: SdkEnvironment,
    val clientId: String,
    val clientSecret:String,
    val googleAuthClientIdWeb:String,
    val appleAuthClientIdWeb:String,
    val googleAuthClientId: String,
    val appleAuthClientId: String,
    val facebookAuthClientId: String,
    val apiSubscriptionKey: String,
    val authWebUrl: String,
    val authWebCreatePasswordUrl: String
)
