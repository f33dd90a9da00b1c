/*
 * Wraps Facebook SDK login and the share dialog behind one lazily created shared instance. init
 * must run first: it stores the host activity and creates the CallbackManager that the login
 * callback and every share dialog register with. The host activity then forwards its
 * onActivityResult here, which lets the manager dispatch each outcome to the matching SDK
 * callback, and that callback relays it to the app's listener. Each share call builds its own
 * ShareDialog and registers a callback on it. It then either shows the content or reports
 * NATIVE_APP_NEEDED at once.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import java.util.Arrays;

public class SocialNetworkHelper
{

    /**
     * Shared instance passed to failure() when the link or photo share dialog cannot be shown, so
     * listeners can recognise this case by comparing against this constant.
     */
    public static final FacebookException NATIVE_APP_NEEDED = new FacebookException(
            "NativeFacebookAppError");

    /**
     * Created on the first getInstance call. Unlike the Twitter helper, getInstance does not call
     * init, so activity and callbackManager stay null until a caller runs init.
     */
    private static SocialNetworkHelper instance;

    public static SocialNetworkHelper getInstance()
    {
        if (instance == null)
        {
            instance = new SocialNetworkHelper();
        }
        return instance;

    }

    /**
     * Set by init and used as the host for the login flow and for every ShareDialog created later.
     */
    protected Activity activity;

    /**
     * Created in init. The login callback and each share dialog's callback register on it, and
     * onActivityResult hands incoming results to it.
     */
    CallbackManager callbackManager;

    /**
     * Each call replaces the activity, builds a fresh CallbackManager and registers a new login
     * callback on the LoginManager singleton. Share dialogs built before the call stay registered
     * on the previous manager.
     */
    public void init(Activity activity,
            final SocialNetworkHelperLoginListener listener)
    {
        this.activity = activity;

        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>()
                {
                    @Override
                    public void onSuccess(LoginResult loginResult)
                    {
                        listener.succes(loginResult);
                    }

                    @Override
                    public void onCancel()
                    {
                        listener.cancel();
                    }

                    @Override
                    public void onError(FacebookException error)
                    {
                        listener.failure(error);
                    }
                });
    }

    /**
     * Maps the SDK's three login outcomes one-to-one onto the app's listener.
     */
    public interface SocialNetworkHelperLoginListener
    {
        public void succes(LoginResult result);

        public void cancel();

        public void failure(FacebookException e);
    }

    public interface SocialNetwotkHelperShareListener
    {
        public void succes();

        public void cancel();

        public void failure(FacebookException e);
    }

    /**
     * Needs init first. The outcome arrives later through the host's onActivityResult, then this
     * class's onActivityResult, then the login callback registered in init.
     */
    public void loginFacebook()
    {
        LoginManager.getInstance().logInWithReadPermissions(activity,
                Arrays.asList("public_profile", "user_friends", "email"));
    }

    /**
     * Returns true when the manager recognised the request as one of the SDK's, so the caller can
     * skip its own handling. Calling it before init dereferences a null manager.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data)
    {
        return callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void shareLinkInFacebook(String text, String url,
            final SocialNetwotkHelperShareListener listener)
    {
        shareInFacebook(text, url, null, listener);
    }

    public void shareLinkInFacebookWithPhoto(String text, String url,
            Uri imageUri, final SocialNetwotkHelperShareListener listener)
    {
        shareInFacebook(text, url, imageUri, listener);
    }

    private void shareInFacebook(String text, String url, Uri imageUri,
            final SocialNetwotkHelperShareListener listener)
    {
        // A new dialog is made on every call, so each share gets its own callback bound to the
        // listener passed in.
        ShareDialog shareDialog = new ShareDialog(activity);

        shareDialog.registerCallback(callbackManager,
                new FacebookCallback<Sharer.Result>()
                {
                    @Override
                    public void onSuccess(Sharer.Result result)
                    {
                        listener.succes();
                    }

                    @Override
                    public void onCancel()
                    {
                        listener.cancel();
                    }

                    @Override
                    public void onError(FacebookException e)
                    {
                        listener.failure(e);
                    }
                });

        // If the dialog cannot show link content, the callback registered above never fires and
        // the listener is told of the failure synchronously.
        if (ShareDialog.canShow(ShareLinkContent.class))
        {
            // The Facebook SDK's link content carries the text as a quote and the tag as a
            // hashtag; it takes no image (the preview comes from the linked page), so imageUri
            // is not sent.
            ShareLinkContent.Builder linkContentBuilder = new ShareLinkContent.Builder()
                    .setQuote(text).setContentUrl(Uri.parse(url))
                    .setShareHashtag(new ShareHashtag.Builder().setHashtag("#RealMadridApp").build());

            shareDialog.show(linkContentBuilder.build());
        }
        else
        {
            // The shared constant is passed rather than a new exception, so listeners can compare
            // by identity.
            listener.failure(NATIVE_APP_NEEDED);
        }
    }

    /**
     * The Bitmap is handed to the SDK directly in a single SharePhoto, so the content always holds
     * exactly one photo.
     */
    public void sharePhotoInFacebook(Bitmap image,
            final SocialNetwotkHelperShareListener listener)
    {
        ShareDialog shareDialog = new ShareDialog(activity);

        shareDialog.registerCallback(callbackManager,
                new FacebookCallback<Sharer.Result>()
                {
                    @Override
                    public void onSuccess(Sharer.Result result)
                    {
                        listener.succes();
                    }

                    @Override
                    public void onCancel()
                    {
                        listener.cancel();
                    }

                    @Override
                    public void onError(FacebookException e)
                    {
                        listener.failure(e);
                    }
                });

        if (ShareDialog.canShow(SharePhotoContent.class))
        {
            SharePhoto photo = new SharePhoto.Builder().setBitmap(image)
                    .build();

            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo).build();

            shareDialog.show(content);
        }
        else
        {
            listener.failure(NATIVE_APP_NEEDED);
        }
    }

}
