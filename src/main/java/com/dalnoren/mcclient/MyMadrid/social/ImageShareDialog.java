/*
 * Share dialog for a single Bitmap, supplied through setImage before any share method runs. Each
 * share method sends the image to one channel: Google, Facebook, Twitter, e-mail, WhatsApp or the
 * system share sheet, the last three through a content Uri built from the bitmap. On success the
 * dialog posts a user action under the actionId from its arguments and tells the listener which
 * channel was used, with codes 0 Facebook, 1 Twitter, 2 Google, 6 mail, 7 WhatsApp and 8 native.
 * The loading and error views and the listener come from SocialShareDialog.
 */
package com.dalnoren.mcclient.MyMadrid.social;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.facebook.FacebookException;
import com.dalnoren.mcclient.MyMadrid.utils.UriUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.UserActionsHandler;

public class ImageShareDialog extends SocialShareDialog {

    private Bitmap image;
    private String actionId;

    /**
     * Puts the action id in the arguments bundle so it is restored with the fragment; onCreate
     * reads it back.
     */
    public static ImageShareDialog getInstance(String actionId) {
        ImageShareDialog dialog = new ImageShareDialog();
        Bundle b = new Bundle();
        b.putString("actionid", actionId);
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            actionId = getArguments().getString("actionid");
        }
    }

    protected void sendCloseEvent() {
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    @Override
    public void shareWithGoogle() {
        // No loading indicator here, unlike Facebook and Twitter; the outcome arrives in
        // onGoogleContentShared.
        SocialHandler.getInstance().getGoogle().sharePhoto(getActivity(), image, this);
    }

    @Override
    public void shareWithFacebook() {
        // The spinner stays up until the Facebook callback hides it.
        loading.setVisibility(View.VISIBLE);
        SocialHandler.getInstance().getFacebook().sharePhotoInFacebook(getActivity(), image, this);
    }

    @Override
    public void shareWithTwitter() {
        loading.setVisibility(View.VISIBLE);
        SocialHandler.getInstance().getTwitter().shareImage(getActivity(), image, this);
    }

    @Override
    public void shareWithMail() {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("image/*");
        emailIntent.putExtra(Intent.EXTRA_TEXT, Utils.getResource(getActivity(), "SharingContentText"));
        // The subject depends on the action id: "SHARE_GAMIFICATION_STATUS" picks the gamification
        // text, and every other id picks the preferred-players text.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, actionId.equals("SHARE_GAMIFICATION_STATUS") ? Utils.getResource(getActivity(), "GamificationSharedText") : Utils.getResource(getActivity(), "PreferedPlayersSharedText"));
        emailIntent.putExtra(Intent.EXTRA_STREAM, UriUtils.INSTANCE.getBitmapContentUri(getActivity(), image));
        startActivity(Intent.createChooser(emailIntent, Utils.getResource(getActivity(), "ShareContent")));
        // Posted right after the chooser opens, without waiting for the user to send, since
        // startActivity returns no outcome.
        UserActionsHandler.postUserAction(getActivity(), actionId, String.valueOf(6));
        if (listener != null) {
            listener.onContentShared(6);
        }
    }

    @Override
    public void shareWithWhatsApp() {
        Uri uri = UriUtils.INSTANCE.getBitmapContentUri(getActivity(), image);
        // The action is posted only when the WhatsApp handler reports that it could share.
        boolean shared = SocialHandler.getInstance().getWhatsAppHandler().shareImage(getActivity(), uri);
        if (shared) {
            UserActionsHandler.postUserAction(getActivity(), actionId, String.valueOf(7));
            if (listener != null) {
                listener.onContentShared(7);
            }
        }
    }

    @Override
    public void shareNative() {
        Uri uri = UriUtils.INSTANCE.getBitmapContentUri(getActivity(), image);
        // Native sharing notifies the listener with code 8 but posts no user action.
        SocialHandler.getInstance().getNativeShareHandler().shareImage(getActivity(), uri);
        if (listener != null) {
            listener.onContentShared(8);
        }
    }

    @Override
    public void onFacebookContentShared(boolean shared, FacebookException exception) {
        // A failure that comes with no exception shows nothing.
        loading.setVisibility(View.GONE);
        if (shared) {
            UserActionsHandler.postUserAction(getActivity(), actionId, String.valueOf(0));
            if (listener != null) {
                listener.onContentShared(0);
            }
        } else if (exception != null) {
            // A failure whose message matches NATIVE_APP_NEEDED gets the message asking for the
            // Facebook app; any other failure gets the generic sharing error.
            if (exception.getMessage().equals(FacebookHandler.NATIVE_APP_NEEDED.getMessage())) {
                error.setMessageById("NativeFacebookAppError");
            }else{
                error.setMessageById("ErrorSharingContent");
            }
            error.setCancelable(true);
            error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTwitterActionCompleted(TwitterHandler.TwitterError exception) {
        if (exception == null) {
            UserActionsHandler.postUserAction(getActivity(), actionId, String.valueOf(1));
            if (listener != null) {
                listener.onContentShared(1);
            }
        } else {
            // Every Twitter error is shown as the native-app error message.
            error.setMessageById("NativeTwitterAppError");
            error.setCancelable(true);
            error.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGoogleContentShared(boolean shared) {
        if (shared) {
            UserActionsHandler.postUserAction(getActivity(), actionId, String.valueOf(2));
            if (listener != null) {
                listener.onContentShared(2);
            }
        } else {
            error.setMessageById("ErrorSharingContent");
            error.setVisibility(View.VISIBLE);
            error.setCancelable(true);
        }
    }
}
