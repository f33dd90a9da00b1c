/*
 * A share dialog for one tweet that sends its text and link to Facebook, Twitter, Google, mail,
 * WhatsApp or the platform's share sheet. getInstance packs the tweet data into fragment
 * arguments, and onCreate reads them back into fields. Each channel reports success to the
 * listener with its own identity number. All but the native share also record a user action
 * through postUserAction. The asynchronous channels finish in the handler callbacks, which may
 * show the error view on failure.
 */
package com.dalnoren.mcclient.MyMadrid.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.FacebookException;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.UserActionsHandler;

public class TweetShareDialog extends SocialShareDialog implements TwitterHandler.TwitterHandlerListener {

    private String content;
    private String url;
    private String screenName;
    private String idTweet;
    private String idPlayer;

    /**
     * Values go into the arguments bundle rather than straight into fields, so they are restored
     * when the system recreates the fragment; idPlayer may be null.
     */
    public static TweetShareDialog getInstance(String content, String url, String idPlayer, String screenName, String idTweet) {
        TweetShareDialog dialog = new TweetShareDialog();
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putString("url", url);
        args.putString("playerid", idPlayer);
        args.putString("tweetid", idTweet);
        args.putString("screenName", screenName);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null.
        if (getArguments() != null) {
            content = getArguments().getString("content");
            url = getArguments().getString("url");
            idPlayer = getArguments().getString("playerid");
            idTweet = getArguments().getString("tweetid");
            screenName = getArguments().getString("screenName");
        }
    }

    @Override
    public void shareWithGoogle() {
        // No spinner is shown for Google; the outcome arrives in onGoogleContentShared.
        SocialHandler.getInstance().getGoogle().share(getActivity(), content, url, this);
    }
    @Override
    public void shareWithFacebook() {
        loading.setVisibility(View.VISIBLE);
        SocialHandler.getInstance().getFacebook().shareLinkInFacebook(getActivity(), content, url, this);
    }

    @Override
    public void shareWithTwitter() {
        loading.setVisibility(View.VISIBLE);
        String twitterShareText = Utils.getResource(getActivity(), "SharingContentText") + ": " + content;
        // The limit is checked on content plus url, not on the prefixed text. With 120 characters
        // of content and a 30-character url, the total is 150, which exceeds 140, so only the
        // SharingContentText label and the url are sent.
        if ((content.length() + url.length()) > 140) {
        	SocialHandler.getInstance().getTwitter().share(getActivity(), Utils.getResource(getActivity(), "SharingContentText"), url, this);
        }else {
        	SocialHandler.getInstance().getTwitter().share(getActivity(), twitterShareText, url, this);
        }
        	
    }

    @Override
    public void shareWithMail() {
        Intent intent=new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, Utils.getResource(getActivity(), "SharingContentText"));
        intent.putExtra(Intent.EXTRA_TEXT,   Utils.getResource(getActivity(), "SharingContentText") + "\n" + content + "\n" + url );
        startActivity(Intent.createChooser(intent, Utils.getResource(getActivity(), "ShareContent")));
        postUserAction();

        // Identity 6 is reported as soon as the chooser is started, whatever the user then does in
        // it.
        if (listener != null) {
            listener.onContentShared(6);
        }
    }
    
    @Override
    public void shareWithWhatsApp() {

        // Only a true result from the WhatsApp handler counts as a share; otherwise nothing is
        // recorded, reported or shown.
        boolean shared = SocialHandler.getInstance().getWhatsAppHandler().shareLink(getActivity(), content + "\n" + url);
        
        if(shared) {
            postUserAction();

            if (listener != null) {
                listener.onContentShared(7);
            }
        }
    }

    @Override
    public void shareNative() {
        // Identity 8 is reported regardless of the handler's outcome, and no user action is
        // recorded.
        SocialHandler.getInstance().getNativeShareHandler().shareLink(getActivity(), content + "\n" + url);

        if (listener != null) {
            listener.onContentShared(8);
        }
    }

    private void postUserAction() {
        // A player id selects the player-tweet action. Otherwise the tweet URL template gets {0}
        // replaced by screenName and {1} by idTweet, so screenName abc and idTweet 42 fill those
        // slots with abc and 42.
        if (idPlayer != null) {
            UserActionsHandler.postUserAction(getActivity(), "SHARE_PLAYER_TWITTER", UserActionsHandler.getSharedPlayerTweetContextData(idPlayer, idTweet, screenName));
        } else {
            UserActionsHandler.postUserAction(getActivity(), "SHARE_RM_TWITTER", AppConfigurationHandler.getInstance().getUrlTweet().replace("{0}", screenName).replace("{1}", idTweet));
        }
    }

    @Override
    public void onFacebookContentShared(boolean shared, FacebookException e) {
        loading.setVisibility(View.GONE);
    	if (shared) {
            postUserAction();

            if (listener != null) {
                listener.onContentShared(0);
            }
        } else {
            // A failure that comes without an exception hides the spinner but shows no error.
            if (e != null) {
                error.setMessageById("ErrorSharingContent");
                error.setCancelable(true);
                error.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onTwitterActionCompleted(TwitterHandler.TwitterError e) {
        loading.setVisibility(View.GONE);
        // A null TwitterError means success, reported as identity 1.
        if (e == null) {

            postUserAction();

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
	protected void sendCloseEvent() {

	}

	@Override
	public void onGoogleContentShared(boolean result) {
		// Success is reported as identity 2; failure shows the same cancelable error view as the
		// other channels.
		if (result) {

            postUserAction();

            if (listener != null) {
                listener.onContentShared(2);
            }
        }else{
            error.setMessageById("ErrorSharingContent");
            error.setCancelable(true);
            error.setVisibility(View.VISIBLE);
        }
	}
}
