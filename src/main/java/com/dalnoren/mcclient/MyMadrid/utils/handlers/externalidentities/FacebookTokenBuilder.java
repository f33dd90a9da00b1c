/*
 * Rebuilds a Facebook session from a stored external identity. It uses the stored user token, the
 * SDK's application id, the identity id and three fixed permissions. It returns that token's
 * string, or null when the token or the id is missing.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.microsoft.mdp.sdk.model.identities.ExternalIdentity;

import java.util.Arrays;

class FacebookTokenBuilder implements TokenBuilderI {
    @Override
    public String buildToken(ExternalIdentity identity) {
        String token = null;
        if (identity.getIdentityUserToken() != null && identity.getIdentityId() != null) {
            AccessToken accessToken = new AccessToken(identity.getIdentityUserToken(), FacebookSdk.getApplicationId(), identity.getIdentityId()
                    , Arrays.asList("public_profile", "user_friends", "email"), null, null, AccessTokenSource.CHROME_CUSTOM_TAB, null, null, null);
            // Side effect: this replaces the Facebook SDK's current access token as well as
            // producing the string.
            AccessToken.setCurrentAccessToken(accessToken);
            token = accessToken.getToken();
        }
        return token;
    }
}
