/*
 * Refreshes the server copy of an external identity. update asks the IdentityUserProvider for a
 * social user and checks its token against that provider's own isTokenValid rule. If the token
 * passes, it posts a freshly filled ExternalIdentity through the DigitalPlatformClient identity
 * handler. Each outcome of the provider callback ends with the listener, when one is given,
 * receiving an IdentityUserUpdateStatus code mapped from the request status or from the post's
 * result. The Context is used only to record, through SettingsHandler, that the user cancelled for
 * that provider type.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.logger.Logger;
import com.dalnoren.mcclient.MyMadrid.social.SocialUser;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.tokenprovider.IdentityUserProvider;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.tokenprovider.IdentityUserProviderRequestStatus;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.base.EmptyResponse;
import com.microsoft.mdp.sdk.model.identities.ExternalIdentity;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

final class IdentityUpdaterImpl implements IdentityUpdater {

    /**
     * Read only when the provider reports CANCELED, to store the denial.
     */
    private Context context;

    IdentityUpdaterImpl(Context context) {
        this.context = context;
    }


    @Override
    public void update(final IdentityUserProvider identityUserProvider, final IdentityUpdaterListener listener) {

        identityUserProvider.getUser(new IdentityUserProvider.IdentityUserProviderRequestListener() {
            @Override
            public void onUser(@IdentityUserProviderRequestStatus.Status final int status, final SocialUser socialUser) {

                // Validity is decided per provider: Facebook needs an access token, Twitter an
                // access and a secret token, and Google an auth code. A user whose token fails the
                // check falls into the error branch even when the status is SILENT_REQUESTED.
                if (socialUser != null && socialUser.getAuthToken() != null && identityUserProvider.isTokenValid(socialUser.getAuthToken())) {
                    Logger.getInstance().d("IdentityUpdater", "User retrieved with valid token, proceed to update");
                    // The identity is rebuilt from the social user rather than read back from the
                    // server, so every token field sent comes from this login.
                    DigitalPlatformClient.getInstance().getIdentityHandler().postExternalIdentities(fillNewIdentity(socialUser, identityUserProvider.getIdentityProviderType()), new ServiceResponseListener<EmptyResponse>(){
                        @Override
                        public void onResponse(EmptyResponse response) {
                            Logger.getInstance().d("IdentityUpdater", "Identity updated");
                            if (listener != null) {
                                // SILENT_REQUESTED maps to SILENT_UPDATED. Any other status that
                                // reaches here, such as PROMPT_REQUESTED (2), maps to
                                // PROMPT_UPDATED.
                                listener.onIdentityUpdated(status == IdentityUserProviderRequestStatus.SILENT_REQUESTED ? IdentityUserUpdateStatus.SILENT_UPDATED : IdentityUserUpdateStatus.PROMPT_UPDATED);
                            }
                        }

                        @Override
                        public void onError(DigitalPlatformClientException error) {
                            Logger.getInstance().d("IdentityUpdater", "Error updating identity: " + error.getMessage());
                            if (listener != null) {
                                listener.onIdentityUpdated(IdentityUserUpdateStatus.ERROR_UPDATING);
                            }
                        }
                    });
                } else {
                    Logger.getInstance().d("IdentityUpdater", "Error getting user or token");
                    // Storing the denial changes later behaviour: when a provider's silent login
                    // finds no user, it reports ERROR instead of PROMPT_NOT_ALLOWED for this
                    // provider type.
                    if(status == IdentityUserProviderRequestStatus.CANCELED){
                        SettingsHandler.setIdentityDenied(context,identityUserProvider.getIdentityProviderType());
                    }
                    if (listener != null) {
                        // CANCELED becomes USER_CANCELED, PROMPT_NOT_ALLOWED passes through, and
                        // everything else becomes ERROR_UPDATING. Example: a Twitter user with an
                        // access token but a null secret arrives as SILENT_REQUESTED and ends as
                        // ERROR_UPDATING.
                        listener.onIdentityUpdated(status == IdentityUserProviderRequestStatus.CANCELED ? IdentityUserUpdateStatus.USER_CANCELED : (status == IdentityUserProviderRequestStatus.PROMPT_NOT_ALLOWED ? IdentityUserUpdateStatus.PROMPT_NOT_ALLOWED : IdentityUserUpdateStatus.ERROR_UPDATING));
                    }
                }

            }
        });
    }


    /**
     * Requires a non-null auth token, which the check in update guarantees. The user's name
     * becomes the identity alias.
     */
    private ExternalIdentity fillNewIdentity(SocialUser socialUser, int identityProviderType)
    {
        ExternalIdentity newIdentity = new ExternalIdentity();
        newIdentity.setIdentityId(socialUser.getId());
        newIdentity.setIdentityAlias(socialUser.getName());
        newIdentity.setIdentityProvider(identityProviderType);
        newIdentity.setIdentityUserToken(socialUser.getAuthToken().getAccessToken());
        newIdentity.setIdentityTokenSecret(socialUser.getAuthToken().getSecretToken());
        newIdentity.setIdentityAuthCode(socialUser.getAuthToken().getIdentityAuthCode());
        return newIdentity;
    }


}
