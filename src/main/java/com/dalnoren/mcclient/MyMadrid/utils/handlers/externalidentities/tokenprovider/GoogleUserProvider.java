/*
 * Supplies a Google user for identity updates, as provider type 2. A user given to the constructor
 * is reported directly as SILENT_REQUESTED with no login. Otherwise a Google silent login runs
 * with the stored Context, and its user or its failure is reported to the listener. A null
 * listener is tolerated on every path.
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

public class GoogleUserProvider extends BaseIdentityUserProvider {

    public GoogleUserProvider(Context context ) {
        super(context,null);
    }

    public GoogleUserProvider(Context context , SocialUser socialUser) {
        super(context , socialUser);
    }

    @Override
    public void getUser(final IdentityUserProviderRequestListener listener) {
        Logger.getInstance().d("IdentityUpdater", "Getting Google user");
        if(getUser() != null){
            if (listener != null) {
                listener.onUser(IdentityUserProviderRequestStatus.SILENT_REQUESTED , getUser());
            }
        }else{
            SocialHandler.getInstance().getGoogle().silentLogin(getContext(), new SocialLoginListener() {
                @Override
                public void onCompleted(int result, SocialUser user, SocialException exception) {
                    // The login's result code and exception are ignored; only the presence of a
                    // user decides the outcome.
                    if (user != null) {
                        Logger.getInstance().d("IdentityUpdater", "Silent logged in Google");
                        if (listener != null) {
                            listener.onUser(IdentityUserProviderRequestStatus.SILENT_REQUESTED, user);
                        }
                    } else if (listener != null) {
                        Logger.getInstance().d("IdentityUpdater", "Could not get Google user");
                        // A provider type previously denied through SettingsHandler reports ERROR;
                        // otherwise PROMPT_NOT_ALLOWED.
                        listener.onUser(SettingsHandler.isIdentityDenied(getContext(), getIdentityProviderType()) ? IdentityUserProviderRequestStatus.ERROR : IdentityUserProviderRequestStatus.PROMPT_NOT_ALLOWED, null);
                    }
                }
            });
        }
    }

    @Override
    public boolean isTokenValid(AuthToken socialAuthToken) {
       // Google is judged by its auth code, not its access token, so a user with only an access
       // token fails validation.
       return socialAuthToken.getIdentityAuthCode() != null;
    }

    @Override
    public int getIdentityProviderType() {
        return 2;
    }
}
