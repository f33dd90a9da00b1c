/*
 * Maps a sign-in identity provider to a login event name. Facebook and Google get their own names,
 * while any other provider, or a null one, falls back to EVENT_LOGIN_EMAIL.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

import com.microsoft.mdp.sdk.auth.IdentityProvider

object CustomEventHelper {

    @JvmStatic
    fun mapAuthProvider(identityProvider: IdentityProvider?): String {
        return identityProvider?.let {
            when (it) {
                IdentityProvider.FACEBOOK -> CustomEventNames.EVENT_LOGIN_FACEBOOK
                IdentityProvider.GOOGLE -> CustomEventNames.EVENT_LOGIN_GOOGLE
                else -> CustomEventNames.EVENT_LOGIN_EMAIL
            }
        } ?: CustomEventNames.EVENT_LOGIN_EMAIL
    }

}
