/*
 * Base share dialog with Facebook, Twitter, Google, WhatsApp, mail and system-share buttons, where
 * subclasses do the actual sharing. When the view is created it loads the user's linked external
 * identities from the digital platform, and only after they arrive does it attach click handling.
 * A click on a social network does one of two things. If an identity for that provider is already
 * linked, it shares at once. Otherwise it starts that network's login with this dialog as
 * listener, and onCompleted then shares and posts the new identity. An accepted identity joins the
 * identities list, so later clicks on that network skip login.
 */
package com.dalnoren.mcclient.MyMadrid.social;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.base.EmptyResponse;
import com.microsoft.mdp.sdk.model.identities.ExternalIdentity;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public abstract class SocialShareDialog extends RealMadridDialogContainerView
        implements View.OnClickListener, SocialLoginListener, FacebookHandler.FacebookShareListener, GoogleShareListener, TwitterHandler.TwitterHandlerListener {

    protected static final int TWEET_MAX_LENGTH = 140;
    private View btFb;
    private View btTwitter;
    private View btGoogle;
    private View btWhatsApp;
    private View btNative;
    private View btMail;
    /**
     * Linked identities, filled by the first fetch and extended by each identity the platform
     * accepts in postIdentity. isIdentityPresent scans this list to choose between sharing and
     * logging in.
     */
    List<ExternalIdentity> identities = new ArrayList<>();
    TextView tvSelectAccount;
    ProgressBar loading;
    ErrorView error;
    public interface SocialShareDialogListener {
        void onContentShared(int medium);
    }

    public SocialShareDialogListener listener;

    public void setListener(SocialShareDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Final, so subclasses cannot change the binding: it looks up every button and then requests
     * identities. Buttons get no click listener until the identity list arrives, so clicks made
     * earlier, or after a failed fetch, do nothing.
     */
    @Override
    public final void onDataViewCreated(View view) {
        tvSelectAccount = (TextView) view.findViewById(R.id.select_account_tv);
        btFb = view.findViewById(R.id.bt_fb);
        btTwitter = view.findViewById(R.id.bt_twitter);
        btGoogle = view.findViewById(R.id.bt_google);
        btWhatsApp = view.findViewById(R.id.bt_whatsapp);
        btMail = view.findViewById(R.id.bt_mail);
        btNative = view.findViewById(R.id.bt_native);
        // The WhatsApp button is made visible only when that app is installed; otherwise it keeps
        // the layout's visibility.
        if (Utils.isPackageInstalled("com.whatsapp", getContext())) {
            btWhatsApp.setVisibility(View.VISIBLE);
        }

        loading = (ProgressBar) view.findViewById(R.id.loading);
        error = (ErrorView) view.findViewById(R.id.error);
        tvSelectAccount.setText(getActivity().getString(R.string.SelectAccountToShare));
        DigitalPlatformClient.getInstance().getIdentityHandler().getExternalIdentities(new ServiceResponseListener<List<ExternalIdentity>>() {
            @Override
            public void onResponse(List<ExternalIdentity> externalIdentities) {
                // The response can arrive after the dialog has been detached; returning then
                // avoids adding identities and wiring buttons for a dialog with no activity.
                if (getActivity() == null) {
                    return;
                }
                identities.addAll(externalIdentities);
                btFb.setOnClickListener(SocialShareDialog.this);
                btTwitter.setOnClickListener(SocialShareDialog.this);
                btWhatsApp.setOnClickListener(SocialShareDialog.this);
                btGoogle.setOnClickListener(SocialShareDialog.this);
                btMail.setOnClickListener(SocialShareDialog.this);
                btNative.setOnClickListener(SocialShareDialog.this);
            }

            // On failure the buttons stay without listeners, and a cancelable error view is shown
            // instead.
            @Override
            public void onError(DigitalPlatformClientException e) {
                error.setCancelable(true);
                error.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Only Facebook, Twitter and Google need a linked identity; WhatsApp, system share and mail go
     * straight to the subclass.
     */
    @Override
    public void onClick(View v) {
        if (v == btFb) {
            if (isIdentityPresent(SocialShareI.FACEBOOK)) {
                shareWithFacebook();
            } else {
                // Login results come back to onCompleted, because this dialog is passed as the
                // SocialLoginListener.
                SocialHandler.getInstance().getFacebook().loginWithReadPermissions(getActivity(), this);
            }
        } else if (v == btTwitter) {
            if (isIdentityPresent(SocialShareI.TWITTER)) {
                shareWithTwitter();
            } else {
                SocialHandler.getInstance().getTwitter().login(getActivity(), this);
            }
        } else if (v == btGoogle) {
            if (isIdentityPresent(SocialShareI.GOOGLE)) {
                shareWithGoogle();
            } else {
                SocialHandler.getInstance().getGoogle().login(getActivity(), this);
            }
        } else if (v == btWhatsApp) {
            shareWithWhatsApp();
        } else if (v == btNative) {
            shareNative();
        } else if (v == btMail) {
            shareWithMail();
        }
    }

    /**
     * Registers the identity with the platform and adds it to the local list only once the
     * platform accepts it. If the post fails, the identity stays out of the list, so the next
     * click on that network starts login again.
     */
    private void postIdentity(final ExternalIdentity ei) {
        DigitalPlatformClient.getInstance().getIdentityHandler().postExternalIdentities(ei, new ServiceResponseListener<EmptyResponse>() {

            @Override
            public void onResponse(EmptyResponse emptyResponse) {
                identities.add(ei);
            }

            @Override
            public void onError(DigitalPlatformClientException e) {

            }
        });
    }

    /**
     * Compares the provider code with the SocialShareI constants; for example, provider 1 matches
     * TWITTER. Identities with no provider are skipped, and an empty list gives false.
     */
    private boolean isIdentityPresent(int i) {
        for (ExternalIdentity identity : identities) {
            if (identity.getIdentityProvider() != null && i == identity.getIdentityProvider()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Login callback for all three networks, keyed by the SocialShareI id. With a user, it copies
     * name, id and provider, plus the tokens when an auth token is present, shares at once, and
     * then posts the identity; sharing does not wait for the post. With only an error, it shows
     * the error view and hides the progress bar; with neither, nothing happens.
     */
    @Override
    public final void onCompleted(int id, SocialUser socialUser, SocialException error) {
        if (socialUser != null) {
            ExternalIdentity identity = new ExternalIdentity();
            identity.setIdentityAlias(socialUser.getName());
            identity.setIdentityId(socialUser.getId());
            identity.setIdentityProvider(id);
            if (socialUser.getAuthToken() != null) {
                identity.setIdentityUserToken(socialUser.getAuthToken().getAccessToken());
                identity.setIdentityTokenSecret(socialUser.getAuthToken().getSecretToken());
                identity.setIdentityAuthCode(socialUser.getAuthToken().getIdentityAuthCode());
            }

            // Ids other than the three networks share nothing, but their identity is still posted.
            switch (id) {
                case SocialShareI.FACEBOOK:
                    shareWithFacebook();
                    break;
                case SocialShareI.TWITTER:
                    shareWithTwitter();
                    break;
                case SocialShareI.GOOGLE:
                    shareWithGoogle();
                    break;
            }
            postIdentity(identity);
        } else if (error != null) {
            this.error.setCancelable(true);
            this.error.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
        }
    }


    /**
     * Final, so every subclass uses the same share layout.
     */
    @Override
    public final int getDataContainer() {
        return R.layout.dialog_share;
    }

    public abstract void shareWithFacebook();

    public abstract void shareWithTwitter();

    public abstract void shareWithGoogle();

    public abstract void shareWithWhatsApp();

    public abstract void shareNative();

    public abstract void shareWithMail();

}
