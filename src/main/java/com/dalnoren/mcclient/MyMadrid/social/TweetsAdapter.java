/*
 * Binds a list of tweets to grid cells, showing each tweet's text with clickable links, the
 * account handle, the favourite count, its age, an optional photo and the author's avatar. The
 * retweet and favourite buttons first ask whether the user has a linked identity for provider 1.
 * If there is one, the action runs at once. If not, a link dialog starts a login with this adapter
 * as the callback, and the action waits in postLoginAction until onCompleted saves the new
 * identity. Outcomes appear as dialogs and are tracked, while sharing is handed to the listener
 * given in the constructor.
 */
package com.dalnoren.mcclient.MyMadrid.social;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.fragment.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.ablanco.zoomy.Zoomy;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleResponseListener;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SpanClickListener;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.UserActionsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.ExternalIdentitiesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.ObservableItemClickAdapter;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.model.identities.ExternalIdentity;
import com.microsoft.mdp.sdk.model.team.Tweet;
import com.microsoft.mdp.sdk.model.team.TweetMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TweetsAdapter extends ObservableItemClickAdapter<TweetsAdapter.TweetHolder> implements
		SocialLoginListener {
	/**
	 * Replaced in the constructor by the caller's list itself, so the adapter reads whatever that
	 * list holds at bind time.
	 */
	private List<Tweet> mData = new ArrayList<Tweet>();
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Receives the share button's request; this adapter builds the arguments but does not post
	 * anything itself.
	 */
	private SocialShareI.TweetShareRequestListener listener;
	/**
	 * Read once at construction, so a language change only picks the mirrored layout for adapters
	 * created afterwards.
	 */
	private boolean isRTL;
	/**
	 * Used only for its span count, which divides the screen width when sizing tablet images.
	 */
	private GridLayoutManager manager;
	/**
	 * Shared by both buttons: each link dialog's onAdd overwrites it, and onCompleted runs
	 * whatever was stored last.
	 */
	private Runnable postLoginAction;

	/**
	 * The context is later cast to Activity and FragmentActivity for logins, dialogs and zoom, so
	 * it must be a FragmentActivity.
	 */
	public TweetsAdapter(Context context, List<Tweet> objects,
			GridLayoutManager manager, SocialShareI.TweetShareRequestListener listener) {
		this.context = context;
		this.mData = objects;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.listener = listener;
		this.isRTL = Utils.isCurrentLanguageRTL(context);
		this.manager = manager;
	}

	@Override
	public TweetHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		return new TweetHolder(
				inflater.inflate(
						isRTL ? R.layout.item_placeholder_home_social_rtl
								: R.layout.item_placeholder_home_social, null));
	}

	@Override
	public void onBindViewHolder(final TweetHolder tweetHolder, int position) {
		super.onBindViewHolder(tweetHolder, position);
		final Tweet t = mData.get(position);
		// Recorded so the asynchronous photo callback can tell whether this holder has since been
		// recycled for another tweet.
		tweetHolder.boundTweet = t;

		// The mask drops the alpha byte so the colour fits a six-digit hex string, e.g. 0xFF123456
		// gives "#123456".
		String blueColor = String.format("#%06X", (0xFFFFFF & ContextCompat
				.getColor(context, R.color.rm_blue)));

		Utils.setMentionsAndLinksAndHashtagHighlights(tweetHolder.tweetContent,
				t.getText(), blueColor, new SpanClickListener() {

					@Override
					public void onLinkClicked(String url) {
						BITracker.setTriggeredBy("SOCIAL_Tweet");
						Utils.openBrowser(context, url);
					}
				});

		// A tweet without a user shows just "@".
		tweetHolder.tweetAccountName
				.setText("@".concat(
						t.getUser() != null ? t.getUser().getScreenName()
								: ""));
		tweetHolder.tvFavCount.setText(String.valueOf(t.getFavoriteCount()));
		// Compute difference between two dates and display it
		Map<TimeUnit, Long> diff = Utils
				.computeDiff(t.getCreatedAt(), new Date());

		String diff_hours;

		// The largest unit with a positive count wins, e.g. 0 days and 3 hours shows "3h".
		// Anything under a minute shows the "JustNow" text.
		if (diff.get(TimeUnit.DAYS) > 0) {
			diff_hours = String.valueOf(diff.get(TimeUnit.DAYS)) + "d";
		} else if (diff.get(TimeUnit.HOURS) > 0) {
			diff_hours = String.valueOf(diff.get(TimeUnit.HOURS)) + "h";
		} else if (diff.get(TimeUnit.MINUTES) > 0) {
			diff_hours = String.valueOf(diff.get(TimeUnit.MINUTES)) + "m";
		} else {
			diff_hours = Utils.getResource(context, "JustNow");
		}

		tweetHolder.tvDate.setText(diff_hours);

		// Phones collapse the image to zero height until a photo arrives. Tablets reserve a fixed
		// height based on one column's width (e.g. a 1200 px screen over 3 spans gives 400 px to
		// getDefaultImageHeight) and show the badge as a placeholder.
		if (!Utils.isTablet(context)) {
			tweetHolder.tweetImage.setImageBitmap(null);
			tweetHolder.tweetImage.getLayoutParams().height = 0;
		} else {
			tweetHolder.tweetImage.getLayoutParams().height = SizeUtils.getDefaultImageHeight(context, SizeUtils.getScreenWidth(context)/manager.getSpanCount());
			tweetHolder.tweetImage
					.setScaleType(ImageView.ScaleType.FIT_XY);
			tweetHolder.tweetImage.setImageResource(R.drawable.ic_twitter_badge);
		}

		String photoUrl = findPhotoUrl(t);
		if (photoUrl != null) {
			tweetHolder.tweetImage.setVisibility(View.VISIBLE);
			// The image loads asynchronously, so the callback may run after the holder has been
			// rebound.
			ImagesHandler.INSTANCE.loadImage(context, photoUrl,  new Function1<Bitmap, Unit>() {
				@Override
				public Unit invoke(Bitmap bitmap) {
					// Drops a bitmap meant for a tweet this holder no longer shows, so a late load
					// cannot overwrite the current one.
					if (tweetHolder.boundTweet != t) {
						return Unit.INSTANCE;
					}
					if (!Utils.isTablet(context)) {
						// On phones the image height is scaled to fill the screen width, e.g. a
						// 540x300 bitmap on a 1080 px screen gives ratio 2.0 and height 600.
						double aspectRatio = (double) SizeUtils
								.getScreenWidth(context) / bitmap.getWidth();
						tweetHolder.tweetImage.getLayoutParams().height = (int) (aspectRatio * bitmap
								.getHeight());
					} else {
						tweetHolder.tweetImage
								.setScaleType(ImageView.ScaleType.FIT_CENTER);
					}
					tweetHolder.tweetImage.setImageBitmap(bitmap);
					return Unit.INSTANCE;
				}
			});
		}

		// Cleared first so a recycled holder does not show the previous author's avatar while the
		// new one loads.
		tweetHolder.profileImg.setImageBitmap(null);
		// New URL to avoid the low definition image
		if (t.getUser() != null) {
			String avatarImageUrl = t.getUser().getProfileImageUrl()
					.replace("_normal", "");
			ImagesHandler.INSTANCE.loadImage(context, avatarImageUrl,  tweetHolder.profileImg);
		}

		tweetHolder.retweet.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Disabled while the link check is pending so repeated taps cannot start several
				// checks. It is enabled again when the response arrives.
				tweetHolder.retweet.setEnabled(false);

				// Check if user already has linked his account
				ExternalIdentitiesHandler.checkExternalIdentityLinked(
						1,
						new SimpleResponseListener<Boolean>() {

							@Override
							public void onResponse(Boolean linked) {
								tweetHolder.retweet.setEnabled(true);

								if (!linked) {
									LinkAccountDialog d = LinkAccountDialog
											.newInstance(0);
									d.setListener(new LinkAccountDialog.LinkAccountListener() {

										@Override
										public void onAdd() {
											// Runs only if the login ends with a user in
											// onCompleted.
											postLoginAction = new Runnable() {
												@Override
												public void run() {
													retweetTweet(t);
												}
											};
											// Passing this adapter as the callback routes the
											// login result to onCompleted.
											SocialHandler
											.getInstance()
											.getTwitter()
											.login((Activity) context,
													TweetsAdapter.this);
										}
									});
									RealMadridDialogContainerView.showDialog(
											(FragmentActivity) context, d);
								} else {
									retweetTweet(t);
								}
							}
						});
			}
		});

		tweetHolder.fav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Same flow as retweet, but the link dialog gets 1 instead of 0 and the pending
				// action favourites the tweet.
				tweetHolder.fav.setEnabled(false);

				// Check if user already has linked his account
				ExternalIdentitiesHandler.checkExternalIdentityLinked(1,
						new SimpleResponseListener<Boolean>() {

							@Override
							public void onResponse(Boolean linked) {
								tweetHolder.fav.setEnabled(true);
								if (!linked) {
									LinkAccountDialog d = LinkAccountDialog
											.newInstance(1);
									d.setListener(new LinkAccountDialog.LinkAccountListener() {

										@Override
										public void onAdd() {
											postLoginAction = new Runnable() {
												@Override
												public void run() {
													favTweet(t);
												}
											};
											SocialHandler
											.getInstance()
											.getTwitter()
											.login((Activity) context,
													TweetsAdapter.this);
										}
									});
									RealMadridDialogContainerView.showDialog(
											(FragmentActivity) context, d);
								} else {
									favTweet(t);
								}
							}
						});
			}
		});

		tweetHolder.share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Arguments in order: tweet text, a tweet URL built from the screen name and id,
				// the screen name, and the id. An empty screen name is used when the tweet has no
				// user.
				listener.onShareRequested(
						t.getText(),
						TwitterHandler.buildTweetUrl(
								t.getUser() != null ? t.getUser()
										.getScreenName() : "",
								String.valueOf(t.getIdTweet())),
						t.getUser() != null ? t.getUser().getScreenName() : "",
						String.valueOf(t.getIdTweet()));
			}

		});
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	@Override
	public void onCompleted(int provider, SocialUser user, SocialException e) {
		if (user != null) {
			// Save the external identity for the user and then perform the
			// operation that was clicked by him
			ExternalIdentity ei = new ExternalIdentity();
			ei.setIdentityAlias(user.getName());
			ei.setIdentityId(user.getId());
			ei.setIdentityProvider(1); // 1 = Twitter
			// Token fields are set only when the login returned a token. Otherwise the identity is
			// posted with alias, id and provider alone.
			if (user.getAuthToken() != null) {
				ei.setIdentityUserToken(user.getAuthToken().getAccessToken());
				ei.setIdentityTokenSecret(user.getAuthToken().getSecretToken());
				ei.setIdentityAuthCode(user.getAuthToken()
						.getIdentityAuthCode());
			}
			// The identity is posted before the pending action runs, and the action does not wait
			// for the post to finish.
			ExternalIdentitiesHandler.postIdentity(ei);
			if(postLoginAction!=null){
				postLoginAction.run();
			}
		}
	}

	/**
	 * Returns the first media URL ending in "jpg" or "png", or null when there are no entities, no
	 * media, or no matching entry.
	 */
	private String findPhotoUrl(Tweet t) {
		if (t.getEntities() != null && t.getEntities().getMedia() != null) {
			for (TweetMedia m : t.getEntities().getMedia()) {
				if (m.getMediaUrl().endsWith("jpg")
						|| m.getMediaUrl().endsWith("png")) {
					return m.getMediaUrl();
				}
			}
		}
		return null;
	}

	/**
	 * Favourites the tweet through the shared Twitter handler and reports the result in a dialog.
	 * Tracking and the user-action post happen only on plain success.
	 */
	private void favTweet(final Tweet t) {
		SocialHandler.getInstance().getTwitter()
				.favTweet((Activity) context, t.getIdTweet(),
						new TwitterHandler.TwitterHandlerListener() {
							
							@Override
							public void onTwitterActionCompleted(TwitterHandler.TwitterError e) {
								if (e == null) {
									SocialShareResultDialog confirmation = SocialShareResultDialog
											.getInstance(
													Utils.getResource(
															context,
															"FavTwitterOk"),
													1);
									RealMadridDialogContainerView.showDialog(
											(FragmentActivity) context,
											confirmation);
				
									BITracker
											.trackBusinessNavigationAtOnce(
													"Favorite",
													"Social",
													null,
													null,
													String.valueOf(t
															.getIdTweet()),
													null, null, null, null,
													null);
				
									UserActionsHandler
											.postUserAction(
													context,
													"FAVORITE_RM_TWITTER",
													String.valueOf(t
															.getIdTweet()));
								} else {
									// Error code 139 gets the same "FavTwitterOk" confirmation as
									// success, but without the tracking calls.
									if (e.getCode() == 139) {
										SocialShareResultDialog confirmation = SocialShareResultDialog
												.getInstance(
														Utils.getResource(context,
																"FavTwitterOk"),
														1);
										RealMadridDialogContainerView.showDialog(
												(FragmentActivity) context,
												confirmation);
									} else {
										SocialShareErrorDialog dialog = SocialShareErrorDialog
												.getInstance(Utils.getResource(context,
														"FavTwitterKo"));
										RealMadridDialogContainerView.showDialog(
												(FragmentActivity) context, dialog);
									}
								}
							}
						});
	}
	
	/**
	 * Mirrors favTweet with the retweet strings and action name. Its special error code is 327
	 * instead of 139.
	 */
	private void retweetTweet(final Tweet t){
		SocialHandler.getInstance().getTwitter()
		.reTweet((Activity) context, t.getIdTweet(),
				new TwitterHandler.TwitterHandlerListener() {
					
					@Override
					public void onTwitterActionCompleted(TwitterHandler.TwitterError e) {
						if (e == null) {
							SocialShareResultDialog confirmation = SocialShareResultDialog
									.getInstance(Utils.getResource(context,
											"RetweetOk"),
											1);
							RealMadridDialogContainerView.showDialog (
									(FragmentActivity) context, confirmation);
		
							BITracker
									.trackBusinessNavigationAtOnce(
											"Retweet",
											"Social",
											null,
											null,
											String.valueOf(t.getIdTweet()),
											null, null, null, null, null);
		
							UserActionsHandler.postUserAction(context,
									"RETWEET_RM_TWITTER",
									String.valueOf(t.getIdTweet()));
						} else {
							// Shows the "RetweetOk" confirmation but skips tracking and the
							// user-action post.
							if (e.getCode() == 327) { // Already retweeted
								SocialShareResultDialog confirmation = SocialShareResultDialog
										.getInstance(Utils.getResource(context,
												"RetweetOk"),
												1);

								RealMadridDialogContainerView.showDialog (
										(FragmentActivity) context, confirmation);
							} else {
								SocialShareErrorDialog dialog = SocialShareErrorDialog
										.getInstance(Utils.getResource(context,
												"RetweetKo"));
								RealMadridDialogContainerView.showDialog(
										(FragmentActivity) context, dialog);
							}
						}
					}
				});
	}
	
    /**
     * Inner, not static, because it reads the adapter's context to register zoom. Views are looked
     * up once per holder and reused across binds.
     */
    class TweetHolder extends RecyclerView.ViewHolder {

		ImageView profileImg;
		ImageView tweetImage;
		ImageView retweet;
		ImageView fav;
		ImageView share;
		TextView tweetContent;
		TextView tweetAccountName;
		TextView tvDate;
		TextView tvFavCount;
		/**
		 * Written on every bind and compared by reference in the photo callback.
		 */
		Tweet boundTweet;

		public TweetHolder(View itemView) {
			super(itemView);

			profileImg = (ImageView) itemView
					.findViewById(R.id.tweet_account_img);
			tweetImage = (ImageView) itemView.findViewById(R.id.tweet_img);
			retweet = (ImageView) itemView.findViewById(R.id.bt_retweet);
			fav = (ImageView) itemView.findViewById(R.id.bt_fav_tweet);
			share = (ImageView) itemView.findViewById(R.id.bt_share);
			tweetContent = (TextView) itemView.findViewById(R.id.tweet_content);
			tweetAccountName = (TextView) itemView
					.findViewById(R.id.tweet_account_name);
			tvDate = (TextView) itemView.findViewById(R.id.tweet_date);
			tvFavCount = (TextView) itemView.findViewById(R.id.fav_count);

            // Registers pinch-to-zoom with an overshoot animation on the tweet photo once per
            // holder, so recycled holders keep it.
            new Zoomy.Builder((Activity)context)
                    .target(tweetImage)
                    .interpolator(new OvershootInterpolator())
                    .register();
		}
	}
}
