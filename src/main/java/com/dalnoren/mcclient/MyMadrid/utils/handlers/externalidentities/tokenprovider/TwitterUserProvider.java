/*
 * Supplies a Twitter user for identity updates, as provider type 1. A user given to the
 * constructor is reported at once as SILENT_REQUESTED. Otherwise a Twitter silent login runs, and
 * its user or its failure reaches the listener. A failure becomes ERROR or PROMPT_NOT_ALLOWED
 * depending on whether this provider type was earlier denied.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.tokenprovider;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.logger.Logger;
import com.dalnoren.mcclient.MyMadrid.social.AuthToken;
import com.dalnoren.mcclient.MyMadrid.social.SocialException;
import com.dalnoren.mcclient.MyMadrid.social.SocialHandler;
import com.dalnoren.mcclient.MyMadrid.social.SocialLoginListener;
import com.dalnoren.mcclient.MyMadrid.social.SocialUser;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;

public class TwitterUserProvider extends BaseIdentityUserProvider {

    public TwitterUserProvider(Context context ) {
        super(context,null);
    }

    public TwitterUserProvider(Context context , SocialUser socialUser) {
        super(context , socialUser);
    }

    @Override
    public void getUser(final IdentityUserProviderRequestListener listener) {
        Logger.getInstance().d("IdentityUpdater", "Getting Twitter user");

        if(getUser() != null){
            if (listener != null) {
                listener.onUser(IdentityUserProviderRequestStatus.SILENT_REQUESTED , getUser());
            }
        }else{
            SocialHandler.getInstance().getTwitter().silentLogin(new SocialLoginListener() {
                @Override
                public void onCompleted(int result, SocialUser user, SocialException exception) {
                    // The login's result code and exception are ignored; only a non-null user
                    // counts as success.
                    if (user != null) {
                        Logger.getInstance().d("IdentityUpdater", "Silent logged in Twitter");
                        if (listener != null) {
                            listener.onUser(IdentityUserProviderRequestStatus.SILENT_REQUESTED, user);
                        }
                    } else if (listener != null) {
                        Logger.getInstance().d("IdentityUpdater", "Could not get Twitter user");
                        // A denial stored in SettingsHandler by the updater after a cancel turns
                        // this into ERROR; otherwise PROMPT_NOT_ALLOWED.
                        listener.onUser(SettingsHandler.isIdentityDenied(getContext(), getIdentityProviderType()) ? IdentityUserProviderRequestStatus.ERROR : IdentityUserProviderRequestStatus.PROMPT_NOT_ALLOWED, null);
                    }
                }
            });
        }
    }

    @Override
    public boolean isTokenValid(AuthToken socialAuthToken) {
        // Both tokens are needed because the updater copies the access token and the secret token
        // into the posted identity.
        return socialAuthToken.getAccessToken() != null && socialAuthToken.getSecretToken() != null;
    }

    @Override
    public int getIdentityProviderType() {
        return 1;
    }
}
