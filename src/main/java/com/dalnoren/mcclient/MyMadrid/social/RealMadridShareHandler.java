/*
 * Base for share handlers that go through Facebook or Twitter, holding the context weakly along
 * with the result listener. startFacebookFlow and startTwitterFlow ask ExternalIdentitiesHandler
 * whether the network is already linked; if so they call the subclass's shareInFacebook or
 * shareInTwitter, otherwise they start that network's login with this object as
 * SocialLoginListener. onCompleted then turns the logged-in user into an ExternalIdentity, runs
 * the share and posts the identity. Subclasses implement the share methods and the Facebook and
 * Twitter result callbacks.
 */
package com.dalnoren.mcclient.MyMadrid.social;

import android.app.Activity;
import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.ExternalIdentitiesHandler;
import com.microsoft.mdp.sdk.model.identities.ExternalIdentity;

import java.lang.ref.WeakReference;

public abstract class RealMadridShareHandler implements SocialLoginListener,
        TwitterHandler.TwitterHandlerListener, FacebookHandler.FacebookShareListener {

    protected final RealMadridShareContentHandlerListener  listener;

    /**
     * Weak so a pending share or login callback does not keep the activity alive; callbacks check
     * get() for null before using it, and the value is cast to Activity for the login and share
     * calls.
     */
    protected WeakReference<Context> mContext;


    public RealMadridShareHandler(Context context, RealMadridShareContentHandlerListener listener){
        this.mContext  = new WeakReference<>(context);
        this.listener = listener;
    }

    public abstract void share(int snsId);
    protected abstract void shareNative();
    protected abstract void shareInWhatsApp();
    protected abstract void shareInFacebook();
    protected abstract void shareInTwitter();

    final void startFacebookFlow(){
        if (mContext.get() != null)
            ExternalIdentitiesHandler.checkExternalIdentityLinked(0, isLinked -> {
                // Checked again because the linked-identity answer arrives later, after the
                // context may have been released.
                if (mContext.get() != null) {
                    if (isLinked)  {
                        shareInFacebook();
                    } else {
                        SocialHandler.getInstance().getFacebook().loginWithReadPermissions((Activity) mContext.get(), this);
                    }
                }
        });
    }

    final void startTwitterFlow(){
        if(mContext != null)
            ExternalIdentitiesHandler.checkExternalIdentityLinked(1, (isLinked) -> {
                if(mContext.get() != null) {
                    if (isLinked) {
                        shareInTwitter();
                    } else {
                        SocialHandler.getInstance().getTwitter().login((Activity) mContext.get(), this);
                    }
                }
            });
    }

    @Override
    public final void onCompleted(int provider, SocialUser user, SocialException exception) {
        if(mContext.get() != null) {
            // Provider ids other than 0 and 1 still post the identity but start no share; when
            // both user and exception are null nothing happens.
            if (user != null) {
                ExternalIdentity identity = new ExternalIdentity();
                identity.setIdentityAlias(user.getName());
                identity.setIdentityId(user.getId());
                identity.setIdentityProvider(provider);
                if (user.getAuthToken() != null) {
                    identity.setIdentityUserToken(user.getAuthToken().getAccessToken());
                    identity.setIdentityTokenSecret(user.getAuthToken().getSecretToken());
                    identity.setIdentityAuthCode(user.getAuthToken().getIdentityAuthCode());
                }

                // 0: Facebook, 1: Twitter
                switch (provider) {
                    case 0:
                        shareInFacebook();
                        break;
                    case 1:
                        shareInTwitter();
                        break;
                }

                ExternalIdentitiesHandler.postIdentity(identity);

            } else if (exception != null) {
                if (listener != null) {
                    listener.onShareResult(false, provider, exception);
                }
            }
        }
    }

    public interface RealMadridShareContentHandlerListener {
        void onShareResult(boolean isShared, int snsId, SocialException exception);
    }

}
