/*
 * Contract for getting a social user asynchronously, judging whether its token is enough for an
 * update, and giving the numeric provider type matched against linked identities.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.tokenprovider;

import com.dalnoren.mcclient.MyMadrid.social.AuthToken;
import com.dalnoren.mcclient.MyMadrid.social.SocialUser;

public interface IdentityUserProvider {
    interface IdentityUserProviderRequestListener {
        void onUser(@IdentityUserProviderRequestStatus.Status int status, SocialUser user);
    }

    void getUser(IdentityUserProviderRequestListener listener);

    boolean isTokenValid(AuthToken socialAuthToken);

    int getIdentityProviderType();

}
