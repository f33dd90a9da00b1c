/*
 * Supplies a Facebook user for identity updates, as provider type 0. A user given to the
 * constructor is used first; otherwise a Facebook silent login is tried. Both paths end in onUser.
 * onUser also rejects the user when the SDK's current access token belongs to another application
 * id.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.tokenprovider;

import android.content.Context;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.dalnoren.mcclient.MyMadrid.logger.Logger;
import com.dalnoren.mcclient.MyMadrid.social.AuthToken;
import com.dalnoren.mcclient.MyMadrid.social.SocialException;
import com.dalnoren.mcclient.MyMadrid.social.SocialHandler;
import com.dalnoren.mcclient.MyMadrid.social.SocialLoginListener;
import com.dalnoren.mcclient.MyMadrid.social.SocialUser;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;

public class FacebookUserProvider extends BaseIdentityUserProvider {

    public FacebookUserProvider(Context context ) {
        super(context,null);
    }

    public FacebookUserProvider(Context context , SocialUser socialUser) {
        super(context , socialUser);
    }

    /**
     * Uses the user passed at construction if there is one. Otherwise it tries a silent Facebook
     * login and uses the user returned in the callback.
     */
    @Override
    public void getUser(final IdentityUserProviderRequestListener listener) {
        Logger.getInstance().d("IdentityUpdater", "Getting Facebook user");
        if(getUser() != null){
           onUser(getUser() , listener);
       }else{
           SocialHandler.getInstance().getFacebook().silentLogin(new SocialLoginListener() {
               @Override
               public void onCompleted(int result, SocialUser user, SocialException exception) {
                   // Only the user matters here; the login's result code and exception are
                   // ignored.
                   onUser(user , listener);
               }
           });
       }
    }



    private void onUser(SocialUser socialUser , IdentityUserProviderRequestListener listener) {
        // The check looks at the SDK's current AccessToken, not at the social user's own token, so
        // a constructor-supplied user is rejected too when that global token is for another
        // application.
        if (socialUser != null && !isTokenCorrupted(AccessToken.getCurrentAccessToken())) {
            Logger.getInstance().d("IdentityUpdater", "Silent logged in Facebook");
            if (listener != null) {
                listener.onUser(IdentityUserProviderRequestStatus.SILENT_REQUESTED, socialUser);
            }
        } else {
            if (listener != null) {
                Logger.getInstance().d("IdentityUpdater", "Could not get Facebook user");
                // A provider type already marked as denied in SettingsHandler reports ERROR;
                // otherwise PROMPT_NOT_ALLOWED. The updater turns these into ERROR_UPDATING and
                // PROMPT_NOT_ALLOWED.
                listener.onUser(SettingsHandler.isIdentityDenied(getContext(), getIdentityProviderType()) ? IdentityUserProviderRequestStatus.ERROR : IdentityUserProviderRequestStatus.PROMPT_NOT_ALLOWED, null);
            }
        }
    }

    @Override
    public boolean isTokenValid(AuthToken socialAuthToken) {
        // Only the access token is required; socialAuthToken itself must be non-null.
        return socialAuthToken.getAccessToken() != null;
    }

    /**
     * Corrupted only when both application ids are known and differ; a null token or an unknown id
     * counts as sound.
     */
    private boolean isTokenCorrupted(AccessToken accessToken) {
        boolean corrupted = false;
        if (accessToken != null && accessToken.getApplicationId() != null && FacebookSdk.getApplicationId() != null) {
            corrupted = !accessToken.getApplicationId().equals(FacebookSdk.getApplicationId());
        }
        return corrupted;
    }

    @Override
    public int getIdentityProviderType() {
        return 0;
    }
}
