/*
 * Rebuilds a Twitter session from a stored external identity. The user token, the id parsed to a
 * long and the alias form a TwitterSession, which becomes the active session in TwitterCore's
 * session manager. It returns that session's token, or null when the token or id is missing or
 * there is no session manager.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities;

import com.microsoft.mdp.sdk.model.identities.ExternalIdentity;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

class TwitterTokenBuilder implements TokenBuilderI {
    @Override
    public String buildToken(ExternalIdentity identity) {
        String token = null;
        if (identity.getIdentityUserToken() != null && identity.getIdentityId() != null) {
            TwitterAuthToken accessToken = new TwitterAuthToken(identity.getIdentityUserToken(), "");
            TwitterSession twitterSession = new TwitterSession(accessToken, parseLong(identity.getIdentityId()), identity.getIdentityAlias());
            if (TwitterCore.getInstance().getSessionManager() != null) {
                TwitterCore.getInstance().getSessionManager().setActiveSession(twitterSession);
                token = twitterSession.getAuthToken().token;
            }
        }
        return token;
    }


    /**
     * Callers pass an id already checked for null, so only non-numeric text reaches the catch.
     */
    private long parseLong(String id){
        long idLong = 0;
        try {
            idLong = Long.parseLong(id);
        } catch (NumberFormatException e) {
            // non-numeric ids fall back to 0
        }
        return idLong;
    }
}
