/*
 * Signs a user in to OneDrive with the OneDrive SDK and reports the outcome to a
 * SocialLoginListener. login builds a client config around a lazily created MSA authenticator that
 * asks for the read-only OneDrive scope. The wrapper callback then fetches the drive and maps its
 * owner into a SocialUser carrying the access token. Each path, whether success or either failure,
 * ends in one onCompleted call with 3 as the first argument.
 */
package com.dalnoren.mcclient.MyMadrid.social

import android.app.Activity
import com.onedrive.sdk.authentication.IAuthenticator
import com.onedrive.sdk.authentication.MSAAuthenticator
import com.onedrive.sdk.concurrency.ICallback
import com.onedrive.sdk.core.ClientException
import com.onedrive.sdk.core.DefaultClientConfig
import com.onedrive.sdk.extensions.Drive
import com.onedrive.sdk.extensions.IOneDriveClient
import com.onedrive.sdk.extensions.OneDriveClient

class MicrosoftHandler {

    companion object {
        private const val LIVE_SDK_CLIENT_ID = "YOUR_LIVE_SDK_CLIENT_ID"
        internal val LIVE_SDK_SCOPES = arrayOf("onedrive.readonly")
    }

    /**
     * Chains two callbacks, the login and then the drive request, so the listener is called once,
     * after the drive arrives or either step fails.
     */
    private class ICallbackWrapper(private val loginListener : SocialLoginListener) : ICallback<IOneDriveClient> {
        override fun success(oneDriveClient: IOneDriveClient) {
            oneDriveClient.drive.buildRequest().get(object : ICallback<Drive> {
                override fun success(result: Drive) {
                    loginListener.onCompleted(
                            3,
                        SocialUser().apply {
                            // The ?. chains leave id, name or token null instead of throwing when
                            // owner, user or account info is absent.
                            id = result.owner?.user?.id
                            name = result.owner?.user?.displayName
                            authToken = AuthToken(oneDriveClient.authenticator?.accountInfo?.accessToken)
                        },
                            null)
                }

                override fun failure(ex: ClientException) {
                    loginListener.onCompleted(3,null,SocialException(ex.message))
                }
            })
        }

        override fun failure(ex: ClientException) {
            loginListener.onCompleted(3,null,SocialException(ex.message))
        }
    }

    /**
     * Created on first login and reused by later logins of this handler.
     */
    private val authenticator: IAuthenticator by lazy {
        object : MSAAuthenticator() {
            override fun getScopes(): Array<String> {
                return LIVE_SDK_SCOPES
            }

            override fun getClientId(): String {
                return LIVE_SDK_CLIENT_ID
            }
        }
    }

    fun login(activity: Activity, loginListener : SocialLoginListener) {
        // Creates the new client instance
        val config = DefaultClientConfig.createWithAuthenticator(authenticator)
        // The result arrives only through the wrapper callback; login itself returns nothing.
        OneDriveClient.Builder()
                .fromConfig(config)
                .loginAndBuildClient(activity, ICallbackWrapper(loginListener))
    }
}
