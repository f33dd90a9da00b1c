/*
 * Share dialog for a text link: a title, a URL and a content id read from its arguments, plus an
 * optional image Uri used only by the Facebook share. Each share method hands the title and URL to
 * one channel and, on success, posts a "SHARE_CONTENT" user action whose context data combines the
 * content id with a channel code. The same code goes to the listener: 0 Facebook, 1 Twitter, 2
 * Google, 6 mail, 7 WhatsApp, 8 native. Failed Facebook, Twitter and Google shares show the
 * generic sharing error.
 */
package com.dalnoren.mcclient.MyMadrid.social;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.facebook.FacebookException;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.UserActionsHandler;

public class NewShareDialog extends SocialShareDialog implements TwitterHandler.TwitterHandlerListener {

    private String content;
    private String url;
    private String idContent;
    private String imageUri;

    /**
     * The title is stored under the "content" key and becomes the content field in onCreate.
     */
    public static NewShareDialog getInstance(String title, String url, String idContent) {
        NewShareDialog dialog = new NewShareDialog();
        Bundle b = new Bundle();
        b.putString("content", title);
        b.putString("url", url);
        b.putString("idcontent", idContent);
        dialog.setArguments(b);
        return dialog;
    }
    
    /**
     * Keeps only the string form; unless this is called before shareWithFacebook, imageUri is
     * still null for that share.
     */
    public void setNewImageUri(Uri imageUri){
    	this.imageUri = imageUri.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            content = getArguments().getString("content");
            url = getArguments().getString("url");
            idContent = getArguments().getString("idcontent");
        }
    }

    protected void sendCloseEvent() {
    }

    @Override
    public void shareWithGoogle() {
        SocialHandler.getInstance().getGoogle().share(getActivity(), content, url, this);
    }

    @Override
    public void shareWithFacebook() {
        loading.setVisibility(View.VISIBLE);
        // The spinner stays up until onFacebookContentShared hides it.
        SocialHandler.getInstance().getFacebook().shareLinkInFacebookWithPhoto(getActivity(), content, url, imageUri, this);
    }

    @Override
    public void shareWithTwitter() {
        loading.setVisibility(View.VISIBLE);

        // Label, then ": ", then the title; used only when the length test below passes.
        String twitterShareText = Utils.getResource(getActivity(), "SharingContentText") + ": " + content;

        // The test adds only the title and URL lengths. Example: a 100-character title with a
        // 50-character URL gives 150, over 140, so the tweet carries just the label and the URL; a
        // 60-character title with the same URL gives 110 and uses the full text.
        if (content.length() + url.length() > 140) {
            SocialHandler.getInstance().getTwitter().share(getActivity(), Utils.getResource(getActivity(), "SharingContentText"), url, this);
        } else {
            SocialHandler.getInstance().getTwitter().share(getActivity(), twitterShareText, url, this);
        }
    }

    @Override
    public void shareWithMail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to e-mail apps.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, content + " " + Utils.getResource(getActivity(), "SharingContentText"));
        intent.putExtra(Intent.EXTRA_TEXT, content + "\n" + url);
        startActivity(Intent.createChooser(intent, Utils.getResource(getActivity(), "ShareContent")));

        // Posted as soon as the chooser opens, since the chooser reports no outcome back.
        UserActionsHandler.postUserAction(getActivity(), "SHARE_CONTENT", UserActionsHandler.getSharedContentContextData(idContent, 6));
        if (listener != null) {
            listener.onContentShared(6);
        }
    }

    @Override
    public void shareWithWhatsApp() {
        // Title and URL go on separate lines; the action is recorded only when the handler reports
        // success.
        boolean shared = SocialHandler.getInstance().getWhatsAppHandler().shareLink(getActivity(), content + "\n" + url);
        if (shared) {
            UserActionsHandler.postUserAction(getActivity(), "SHARE_CONTENT", UserActionsHandler.getSharedContentContextData(idContent, 7));
            if (listener != null) {
                listener.onContentShared(7);
            }
        }
    }

    @Override
    public void shareNative() {
        // The listener gets code 8 even though no user action is posted.
        SocialHandler.getInstance().getNativeShareHandler().shareLink(getActivity(), content + "\n" + url);
        if (listener != null) {
            listener.onContentShared(8);
        }
    }

    @Override
    public void onFacebookContentShared(boolean shared, FacebookException exception) {
        // Hidden before branching, so the spinner clears whether the share worked or not; a
        // failure that comes with no exception shows nothing.
        loading.setVisibility(View.GONE);
        if (shared) {
            UserActionsHandler.postUserAction(getActivity(), "SHARE_CONTENT", UserActionsHandler.getSharedContentContextData(idContent, 0));
            if (listener != null) {
                listener.onContentShared(0);
            }
        } else if (exception != null) {
            error.setMessageById("ErrorSharingContent");
            error.setCancelable(true);
            error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTwitterActionCompleted(TwitterHandler.TwitterError exception) {
        // Cleared first, so both outcomes stop the spinner.
        loading.setVisibility(View.GONE);
        if (exception == null) {
            UserActionsHandler.postUserAction(getActivity(), "SHARE_CONTENT", UserActionsHandler.getSharedContentContextData(idContent, 1));
            if (listener != null) {
                listener.onContentShared(1);
            }
        } else {
            error.setMessageById("ErrorSharingContent");
            error.setCancelable(true);
            error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGoogleContentShared(boolean shared) {
        if (shared) {
            UserActionsHandler.postUserAction(getActivity(), "SHARE_CONTENT", UserActionsHandler.getSharedContentContextData(idContent, 2));
            if (listener != null) {
                listener.onContentShared(2);
            }
        } else {
            error.setMessageById("ErrorSharingContent");
            error.setCancelable(true);
            error.setVisibility(View.VISIBLE);
        }
    }

}
