/*
 * Builds one home-screen card for a single tweet. The constructor picks the right-to-left layout
 * when the current language needs it, sizes the picture from the container width and fills in the
 * avatar, handle, highlighted text, favourite count and age. A tap on share goes straight to the
 * listener given at construction. A tap on favourite or retweet first asks
 * ExternalIdentitiesHandler whether an identity is linked; if none is, a link dialog starts a
 * Twitter login and stores the wanted action in postLoginAction, which onCompleted runs after
 * posting the new identity. Each completed action shows a result dialog, and a success is also
 * tracked and posted as a user action.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITransactionListener;
import com.dalnoren.mcclient.MyMadrid.social.LinkAccountDialog;
import com.dalnoren.mcclient.MyMadrid.social.SocialException;
import com.dalnoren.mcclient.MyMadrid.social.SocialHandler;
import com.dalnoren.mcclient.MyMadrid.social.SocialLoginListener;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareErrorDialog;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareI;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareResultDialog;
import com.dalnoren.mcclient.MyMadrid.social.SocialUser;
import com.dalnoren.mcclient.MyMadrid.social.TwitterHandler;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleResponseListener;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SpanClickListener;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.UserActionsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.ExternalIdentitiesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.model.identities.ExternalIdentity;
import com.microsoft.mdp.sdk.model.team.Tweet;
import com.microsoft.mdp.sdk.model.team.TweetMedia;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Home item showing a single tweet with fav, share and retweet actions
 */
@SuppressLint("ViewConstructor")
public class SocialPlaceholderItem extends RelativeLayout implements View.OnClickListener, SocialLoginListener{

	private ImageView imgTweet;
	private ImageView imgTweetAccount;
	
	private TextView tvAccountName;
	private TextView tvContent;
	private TextView tvFavCount;
	private TextView tvDate;
	
	private ImageView btFav;// fav, share, retweet
	private ImageView btShare;
	private ImageView btRetweet;
	
	/**
	 * Tweet shown by this card; the click handlers and Twitter callbacks read it again later for
	 * its id, text and user.
	 */
	private Tweet t;
	/**
	 * Gets the share request; the share button calls it with no null check, so it must be
	 * non-null.
	 */
	private SocialShareI.TweetShareRequestListener listener;
	/**
	 * Supplies the section name given to BITracker when a link in the tweet text is clicked.
	 */
	private final BITransactionListener transactionListener;
	
    /**
     * Action waiting for a Twitter login: the link dialog's onAdd sets it, and onCompleted runs it
     * once the login returns a user.
     */
    private Runnable postLoginAction;
	
	/**
	 * The context must be an Activity, and a FragmentActivity for the dialogs, because the click
	 * paths cast getContext() to both; t must be non-null because fillData reads it directly.
	 */
	public SocialPlaceholderItem(Context context, Tweet t, SocialShareI.TweetShareRequestListener listener, BITransactionListener transactionListener) {
		super(context);
		// Inflates into this view itself, so the findViewById calls below search the inflated
		// layout.
		inflate(context, Utils.isCurrentLanguageRTL(getContext())?R.layout.item_placeholder_home_social_rtl:R.layout.item_placeholder_home_social, this);
		this.listener = listener;
		this.transactionListener = transactionListener;
		this.t = t;
		
		imgTweet = (ImageView) findViewById(R.id.tweet_img);
		imgTweetAccount = (ImageView) findViewById(R.id.tweet_account_img);
		tvAccountName = (TextView) findViewById(R.id.tweet_account_name);
		tvContent = (TextView) findViewById(R.id.tweet_content);
		tvFavCount = (TextView) findViewById(R.id.fav_count);
		tvDate = (TextView) findViewById(R.id.tweet_date);
		btFav = (ImageView) findViewById(R.id.bt_fav_tweet);
		btShare = (ImageView) findViewById(R.id.bt_share);
		btRetweet = (ImageView) findViewById(R.id.bt_retweet);
		
		// All three buttons share one onClick, which tells them apart by view id.
		btFav.setOnClickListener(this);
		btShare.setOnClickListener(this);
		btRetweet.setOnClickListener(this);
		
		// image height follows the container width: left container on tablets, screen width otherwise
        int containerWidth = 0;
        if (Utils.isTablet(getContext())) {
        	containerWidth = SizeUtils.getMainScreenLeftContainerWidth(getContext()); 
        } else {
        	containerWidth = SizeUtils.getScreenWidth(getContext());
        }
        // Only the layout params change here, before any layout pass, so the first measure already
        // uses this height.
        final int imageHeight = SizeUtils.getDefaultImageHeight(getContext(), containerWidth);
        imgTweet.getLayoutParams().height = imageHeight;
		
		fillData(t);
	}
	
	private void fillData(Tweet t) {
		
		// Clears the avatar first, so a tweet without a user shows an empty avatar.
		imgTweetAccount.setImageBitmap(null);
		
		if (t.getUser() != null) {
			// Dropping "_normal" asks for the full avatar, e.g. ".../pic_normal.jpg" becomes
			// ".../pic.jpg"; getProfileImageUrl must not return null here.
			String avatarImageUrl = t.getUser().getProfileImageUrl().replace("_normal", "");
			ImagesHandler.INSTANCE.loadImage(getContext(), avatarImageUrl, imgTweetAccount);
			
			tvAccountName.setText("@".concat(t.getUser() != null ? t.getUser().getScreenName() : ""));
		}
		
		// The badge fills the view with FIT_XY as a fallback, and the scale type switches to
		// FIT_CENTER only when a photo URL is found, before that photo loads.
		imgTweet.setScaleType(ImageView.ScaleType.FIT_XY);
		imgTweet.setImageResource(R.drawable.ic_twitter_badge);
		String photoUrl = findPhotoUrl(t);
    	if (photoUrl != null) {
    		imgTweet.setScaleType(ImageView.ScaleType.FIT_CENTER);
    		ImagesHandler.INSTANCE.loadImage(getContext(), photoUrl, imgTweet);
    	}
		
		// The mask drops the alpha byte before the colour is formatted as six hex digits, e.g.
		// 0xFF1A2B3C becomes "#1A2B3C".
		String blueColor = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(getContext(), R.color.rm_blue)));
		Utils.setMentionsAndLinksAndHashtagHighlights(tvContent, t.getText(), blueColor, new SpanClickListener() {
			
    		@Override
    		public void onLinkClicked(String clickedText) {
    			// Records where the click came from before the browser opens.
    			BITracker.setTriggeredBy("SOCIAL_Tweet", transactionListener.getFromSection());
      		    Utils.openBrowser(getContext(), clickedText);
    		}
    	});
		
		tvFavCount.setText(String.valueOf(t.getFavoriteCount()));
	
		// Units are checked from days down, and only the largest non-zero one is shown, e.g. DAYS
		// 0, HOURS 3, MINUTES 15 gives "3h"; when all three are zero the "JustNow" resource text
		// is used.
		Map<TimeUnit,Long> diff = Utils.computeDiff(t.getCreatedAt(), new Date());
		String diff_hours;
    	if (diff.get(TimeUnit.DAYS) > 0) {
    		diff_hours = String.valueOf(diff.get(TimeUnit.DAYS)) + "d";
    	} else if (diff.get(TimeUnit.HOURS) > 0) {
    		diff_hours = String.valueOf(diff.get(TimeUnit.HOURS)) + "h";
    	} else if (diff.get(TimeUnit.MINUTES) > 0) {
    		diff_hours = String.valueOf(diff.get(TimeUnit.MINUTES)) + "m";
    	} else {
    		diff_hours = Utils.getResource(getContext(), "JustNow");
    	}
    	tvDate.setText(diff_hours);
	}
	
	/**
	 * Returns the first media URL, in list order, that ends in "jpg" or "png"; "x.jpeg" ends in
	 * "peg" and is skipped. Returns null when there are no entities, no media or no match.
	 */
	private String findPhotoUrl(Tweet t) {
    	if (t.getEntities() != null && t.getEntities().getMedia() != null) {
    		for (TweetMedia m:t.getEntities().getMedia()) {
    			if (m.getMediaUrl().endsWith("jpg") || m.getMediaUrl().endsWith("png")) {
    				return m.getMediaUrl();
    			}
    		}
    	}
    	
    	return null;
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.bt_fav_tweet:
			// The button stays disabled while the linked check runs, so repeated taps can't start
			// parallel checks; it is enabled again as soon as onResponse arrives.
			btFav.setEnabled(false);
			ExternalIdentitiesHandler.checkExternalIdentityLinked(1, new SimpleResponseListener<Boolean>() {
			    @Override
			    public void onResponse(Boolean response) {
			        btFav.setEnabled(true);
			        if(!response) {
                        LinkAccountDialog d = LinkAccountDialog.newInstance(1);
                        d.setListener(new LinkAccountDialog.LinkAccountListener() {
                            @Override
                            public void onAdd() {
                                // The action is stored before the login starts, so onCompleted can
                                // run it once the login succeeds.
                                postLoginAction = mFavoriteAction;
                                SocialHandler.getInstance().getTwitter().login((Activity) getContext(), SocialPlaceholderItem.this);
                            }
                        });
                        // The dialog appears only when no identity is linked; when one is linked,
                        // favTweet runs at once.
                        RealMadridDialogContainerView.showDialog((FragmentActivity) getContext(), d);
                    } else
                        favTweet();
			    }
			});
			break;
		case R.id.bt_share:
			// Stays null when the tweet has no user, and is then passed on as null both to
			// buildTweetUrl and to the listener.
			String screenName = null;
			if (t.getUser() != null) {
				screenName = t.getUser().getScreenName();
			}
			
			
			listener.onShareRequested(t.getText(), TwitterHandler.buildTweetUrl(screenName, String.valueOf(t.getIdTweet())) , screenName, String.valueOf(t.getIdTweet()));
			break;
		case R.id.bt_retweet:
			// Same guard as the favourite button, but it uses the link dialog built with 0 and
			// stores the retweet action.
			btRetweet.setEnabled(false);
			ExternalIdentitiesHandler.checkExternalIdentityLinked(1, new SimpleResponseListener<Boolean>() {
			    @Override
			    public void onResponse(Boolean response) {
			        btRetweet.setEnabled(true);
			        if(!response) {
                        LinkAccountDialog d = LinkAccountDialog.newInstance(0);
                        d.setListener(new LinkAccountDialog.LinkAccountListener() {
                            @Override
                            public void onAdd() {
                                postLoginAction = mRetweeAction;
                                SocialHandler.getInstance().getTwitter().login((Activity) getContext(), SocialPlaceholderItem.this);
                            }
                        });
                        RealMadridDialogContainerView.showDialog((FragmentActivity) getContext(), d);
                    }
                    else
                        retweetTweet();
			    }
			});
			break;
		}
	}

	/**
	 * Wraps favTweet so it can wait in postLoginAction until the login finishes.
	 */
	private Runnable mFavoriteAction = new Runnable() {
        
        @Override
        public void run() {
            favTweet();
            
        }
    };
    
    private void favTweet() {
    	// The callback sorts the result into three paths: success, the code treated as already
    	// done, and any other error, which shows the FavTwitterKo dialog.
    	SocialHandler.getInstance().getTwitter().favTweet((Activity) getContext(), t.getIdTweet(), new TwitterHandler.TwitterHandlerListener() {
    		
    		@Override
    		public void onTwitterActionCompleted(TwitterHandler.TwitterError e) {
    			if (e == null) {
    				SocialShareResultDialog confirmation = SocialShareResultDialog.getInstance(Utils.getResource(getContext(), "FavTwitterOk"), 1);
        			RealMadridDialogContainerView.showDialog((FragmentActivity) getContext(), confirmation);
        			BITracker.trackBusinessNavigationAtOnce("Favorite", "Home", null, null, String.valueOf(t.getIdTweet()), null, null, null, null, null);
        			// Fills the configured tweet URL template: "{0}" becomes the screen name, or
        			// "" without a user, and "{1}" the id, e.g. "club" and 42 turn "{0}/{1}" into
        			// "club/42".
        			UserActionsHandler.postUserAction(getContext(), "FAVORITE_RM_TWITTER", AppConfigurationHandler.getInstance().getUrlTweet().replace("{0}", t.getUser()!=null?t.getUser().getScreenName():"").replace("{1}", String.valueOf(t.getIdTweet())));
    			} else {
    				// NOK
    				if(e.getCode()==139){
    					// already faved
    					SocialShareResultDialog confirmation = SocialShareResultDialog.getInstance(Utils.getResource(getContext(), "FavTwitterOk"), 1);
    					// Shows the same confirmation as a success, but this path skips the
    					// tracking call and the user-action post.
    					RealMadridDialogContainerView.showDialog((FragmentActivity) getContext(), confirmation);
    					
    				}else{
    					SocialShareErrorDialog dialog = SocialShareErrorDialog.getInstance(Utils.getResource(getContext(), "FavTwitterKo"));
        				RealMadridDialogContainerView.showDialog((FragmentActivity) getContext(), dialog);
    				}
    			}
    		}
    	});
    	
    }
    
    /**
     * Wraps retweetTweet so it can wait in postLoginAction until the login finishes.
     */
    private Runnable mRetweeAction = new Runnable() {

        @Override
        public void run() {
            retweetTweet();

        }
    };

    private void retweetTweet() {
        // Follows the same paths as favTweet, using the RetweetOk and RetweetKo texts, code 327
        // and the "RETWEET_RM_TWITTER" action.
        SocialHandler.getInstance().getTwitter().reTweet((Activity) getContext(), t.getIdTweet(), new TwitterHandler.TwitterHandlerListener() {
            
            @Override
            public void onTwitterActionCompleted(TwitterHandler.TwitterError e) {
                if (e == null) {
                    SocialShareResultDialog confirmation = SocialShareResultDialog.getInstance(Utils.getResource(getContext(), "RetweetOk"), 1);
                    RealMadridDialogContainerView.showDialog((FragmentActivity) getContext(), confirmation);
                    BITracker.trackBusinessNavigationAtOnce("Retweet", "Home", null, null, String.valueOf(t.getIdTweet()), null, null, null, null, null);
                    UserActionsHandler.postUserAction(getContext(), "RETWEET_RM_TWITTER", AppConfigurationHandler.getInstance().getUrlTweet().replace("{0}", t.getUser()!=null?t.getUser().getScreenName():"").replace("{1}", String.valueOf(t.getIdTweet())));
                } else {
                    // NOK
                    if (e.getCode() == 327) {
                        // already retweeted
                        SocialShareResultDialog confirmation = SocialShareResultDialog.getInstance(Utils.getResource(getContext(), "RetweetOk"), 1);
                        RealMadridDialogContainerView.showDialog((FragmentActivity) getContext(), confirmation);
                    } else {
                        SocialShareErrorDialog dialog = SocialShareErrorDialog.getInstance(Utils.getResource(getContext(), "RetweetKo"));
                        RealMadridDialogContainerView.showDialog((FragmentActivity) getContext(), dialog);
                    }
                }
            }
        });
    }

	
    
    @Override
	public void onCompleted(int method, SocialUser user, SocialException e) {
		// Acts only when the login returns a user; with a null user the exception is ignored and
		// nothing runs.
		if (user != null) {
            // Builds the identity from the login result; the token fields are set only when an
            // auth token is present.
            ExternalIdentity ei = new ExternalIdentity();
            ei.setIdentityAlias(user.getName());
            ei.setIdentityId(user.getId());
            ei.setIdentityProvider(1);
            if (user.getAuthToken() != null) {
                ei.setIdentityUserToken(user.getAuthToken().getAccessToken());
                ei.setIdentityTokenSecret(user.getAuthToken().getSecretToken());
                ei.setIdentityAuthCode(user.getAuthToken().getIdentityAuthCode());
            }

            ExternalIdentitiesHandler.postIdentity(ei);
            // Runs the stored action right after postIdentity returns; favTweet and retweetTweet
            // don't check the link again.
            if (postLoginAction != null) {
                postLoginAction.run();
            }
		}
	}

	
}
