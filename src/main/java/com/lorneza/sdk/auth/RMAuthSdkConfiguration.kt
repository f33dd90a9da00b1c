/*
 * Holds the SDK's auth settings in one injected singleton that init fills from a client
 * configuration. Each lateinit property throws UninitializedPropertyAccessException if read before
 * init runs, so init must come before any consumer. Credentials are copied as given, and the URLs
 * come from the chosen environment. A second init call overwrites every value it sets.
 */
package com.lorneza.sdk.auth

import com.lorneza.sdk.core.SdkEnvironment
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RMAuthSdkConfiguration @Inject constructor() {
    /**
     * Starts as false, so unlike the lateinit fields it can be read before init.
     */
    var debuggable = false
    lateinit var authUrl: String
    lateinit var baseApiUrl: String
    lateinit var clientId: String
    lateinit var clientSecret: String
    lateinit var googleAuthClientId: String
    lateinit var googleAuthClientIdWeb: String
    lateinit var appleAuthClientId: String
    lateinit var facebookAuthClientId: String

    lateinit var authRedirectUri: String
    lateinit var oauth2RedirectUri: String
    lateinit var sessionUrl: String
    lateinit var accountUrl: String
    lateinit var apiSubscriptionKey:String

    /**
     * Each environment branch assigns the same six endpoint fields, so a single call leaves none
     * of them unset.
     */
    fun init(clientConfig: RMAuthSdkClientConfiguration) {
        debuggable = clientConfig.debuggable
        apiSubscriptionKey = clientConfig.apiSubscriptionKey
        clientId = clientConfig.clientId
        clientSecret = clientConfig.clientSecret
        googleAuthClientIdWeb = clientConfig.googleAuthClientIdWeb
        googleAuthClientId = clientConfig.googleAuthClientId
        appleAuthClientId = clientConfig.appleAuthClientId
        facebookAuthClientId = clientConfig.facebookAuthClientId
        when(clientConfig.environment){
            SdkEnvironment.DEV -> {
                baseApiUrl = "https://api-test.sdk.example"
                authUrl = "$baseApiUrl/auth-server-dev/"
                sessionUrl = "$baseApiUrl/ms-session-dev/"
                accountUrl = "$baseApiUrl/ms-account-dev/"
                authRedirectUri = "sdkapp-dev://sign-in"
                oauth2RedirectUri = "https://sdkapp-dev.example/oauth2redirect"
            }
            // Uses the same base host as DEV; only the path suffixes and redirect URIs change to
            // the -stg form.
            SdkEnvironment.STG -> {
                baseApiUrl = "https://api-test.sdk.example"
                authUrl = "$baseApiUrl/auth-server-stg/"
                sessionUrl = "$baseApiUrl/ms-session-stg/"
                accountUrl = "$baseApiUrl/ms-account-stg/"
                authRedirectUri = "sdkapp-stg://sign-in"
                oauth2RedirectUri = "https://sdkapp-stg.example/oauth2redirect"
            }
            SdkEnvironment.PRD -> {
                baseApiUrl = "https://api.sdk.example"
                authUrl = "$baseApiUrl/auth-server-prd/"
                sessionUrl = "$baseApiUrl/ms-session-prd/"
                accountUrl = "$baseApiUrl/ms-account-prd/"
                authRedirectUri = "sdkapp://sign-in"
                oauth2RedirectUri = "https://sdkapp-prd.example/oauth2redirect"
            }
        }
    }
}
