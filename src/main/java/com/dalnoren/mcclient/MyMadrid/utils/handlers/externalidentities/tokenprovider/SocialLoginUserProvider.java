/*
 * Turns a social login callback into a provider request callback, passing the user on with a
 * status derived from the login outcome.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.tokenprovider;

import com.dalnoren.mcclient.MyMadrid.social.SocialException;
import com.dalnoren.mcclient.MyMadrid.social.SocialLoginListener;
import com.dalnoren.mcclient.MyMadrid.social.SocialUser;

class SocialLoginUserProvider implements SocialLoginListener {

    private IdentityUserProvider.IdentityUserProviderRequestListener listener;


    SocialLoginUserProvider(IdentityUserProvider.IdentityUserProviderRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted(int result, SocialUser user, SocialException exception) {
        if (listener != null) {
            // A user means PROMPT_REQUESTED. No user plus an exception with result 0 means ERROR.
            // Any other no-user case, such as result 1 or no exception, means CANCELED.
            int status = user != null ? IdentityUserProviderRequestStatus.PROMPT_REQUESTED : (exception != null && result == 0) ? IdentityUserProviderRequestStatus.ERROR : IdentityUserProviderRequestStatus.CANCELED;
            listener.onUser(status, user);
        }
    }
}
