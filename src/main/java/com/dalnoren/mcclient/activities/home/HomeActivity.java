/*
 * Drives the app's home screen, which has a three-slot match scoreboard, a news flipper with ad
 * and ticker squares, and a tweet list that uses the news frame as its header.
 * generateConcreteContent must run first, because it sets matchViewWidth and finds the views that
 * later calls draw into. Data then comes in as messages from the controllers listed in
 * getControllers, and handleDataMessage routes each one to a paint or update method. The
 * scoreboard keeps its state in currentMatchData, previousMatchData and nextMatchData, and in
 * which flipper child is shown. The tweet and news part is built once, either at creation when the
 * user is logged in or on the first login message.
 */
package com.dalnoren.mcclient.activities.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadridServicesManager;
import com.dalnoren.mcclient.activities.AbstractCompetitionActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.FixedNavigationSection;
import com.dalnoren.mcclient.activities.calendar.LiveMatchActivityNew;
import com.dalnoren.mcclient.activities.htmlservices.BaseHTMLServiceActivity;
import com.dalnoren.mcclient.activities.messagingProtocol.CommonMessagingProtocolUtils;
import com.dalnoren.mcclient.activities.messagingProtocol.MPBaseActivity;
import com.dalnoren.mcclient.activities.news.BaseNewDetail;
import com.dalnoren.mcclient.activities.tweet.TweetDetail;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.charging.ChargingController;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.adapters.merchandise.MerchandiseController;
import com.dalnoren.mcclient.adapters.mp.BoxHandlerFilter;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.mcclient.adapters.newsSP.NewItemList;
import com.dalnoren.mcclient.adapters.newsSP.NewsList;
import com.dalnoren.mcclient.adapters.newsSP.NewsSPController;
import com.dalnoren.mcclient.adapters.twitter.Tweet;
import com.dalnoren.mcclient.adapters.twitter.TweetController;
import com.dalnoren.mcclient.adapters.twitter.Tweets;
import com.dalnoren.mcclient.adapters.twitter.TwitterConfiguration;
import com.dalnoren.mcclient.menu.ListServicesMenu;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.util.StringUtils;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.TickerAdView;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;

public class HomeActivity extends AbstractCompetitionActivity {

	/**
	 * Paired with MessagingProtocolController in getControllers, so that controller's messages go
	 * through this "services" filter instead of allHandlerFilter.
	 */
	private BoxHandlerFilter mpFilter = new BoxHandlerFilter("services");

	/**
	 * Appended to the "news.baseUrl" configuration property to form the ticker URL in
	 * generateLatestNewsFrame.
	 */
	private static final String LATEST_NEWS_UGS_PATH = "/newscarousel.smart";

	public static final String INTERNAL_SERVICES_PREFIX = "inService://";

	/**
	 * Created and registered by initSMSBrodcastReceivers; they turn SMS sent and delivered
	 * broadcasts into charging notifications.
	 */
	protected BroadcastReceiver sentSMSReceiver;
	protected BroadcastReceiver deliveredSMSReceiver;

	protected CommonMessagingProtocolUtils mpUtils = new CommonMessagingProtocolUtils(
			this);

	/**
	 * Inflated in generateConcreteContent and added by generateLatestPostView as the header of
	 * tweetListView, so the news squares scroll together with the tweets.
	 */
	private View latestNewsFrameContainer;

	private ListView tweetListView;

	private static final int TIME_AND_VIEW_MATCH_LABEL_STATE = 0;
	private static final int STANDARD_LABEL_STATE = 1;
	private static final int BUY_TICKETS_LABEL_STATE = 2;

	/**
	 * Screen width minus both scoreboard arrows, set in generateConcreteContent and -1 until then;
	 * it sizes match views, tweet thumbnails and flipper images. Example: a 1080 px screen with 60
	 * px arrows gives 960.
	 */
	private int matchViewWidth = -1;

	View mainScreen;
	public View matchView;

	/**
	 * Set once the tweet and news part is built, so a later login message does not call
	 * addHeaderView a second time or repeat the requests.
	 */
	boolean conntentLayoutInitialized = false;

	// Score board views
	protected TextView scoreBoardTitle = null;
	private LinearLayout currentMatchScore = null;
	/**
	 * Children by index: 0 is the previous match, 1 is the current match and 2 is the next match,
	 * as used by setDisplayedChild(1) and getChildAt(0)/(2).
	 */
	protected ViewFlipper matchScoreFlipper = null;
	protected ImageView arrowLeft = null;
	protected ImageView arrowRight = null;
	/**
	 * Stays null until the first MSG_HOME_UPDATE_SCOREBOARD; updateScoreBoard uses that null to
	 * tell the first update from later ones.
	 */
	protected MatchVO currentMatchData = null;
	/**
	 * Last label state chosen by initChangeScoreBoardMsgTask; the same value is stored as the
	 * matchInfo view's tag.
	 */
	public int state;

	/**
	 * While this is null, every scoreboard update calls initChangeScoreBoardMsgTask, which
	 * recomputes the match info label.
	 */
	private TimerTask changeScoreBoardMsgTask = null;
	protected MatchVO previousMatchData = null;
	protected MatchVO nextMatchData = null;

	/**
	 * The 13, 14 and 4 in these names match the ad destination ids added in getAdDestinations and
	 * passed to setHighLightAdFunctionality.
	 */
	private ViewFlipper home_section_13_flipper = null;
	private TickerAdView home_section_13_adview = null;
	private TickerAdView home_section_14 = null;
	private TickerAdView home_section_4 = null;
	protected View sectionsContainer;

	/**
	 * Row adapter for tweetListView; every element must be a Tweet, because getView casts each
	 * one.
	 */
	public class ListAdapter extends AbstractListAdapter {

		public <T> ListAdapter(List<T> items) {
			super(items);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final Tweet item = (Tweet) elements.get(position);
			View resultView;
			// get the current view to use
			if (convertView == null) {

				LinearLayout matchView = (LinearLayout) View.inflate(parent
						.getContext(),
						com.dalnoren.mcclient.R.layout.tweet_home_item_layout,
						null);

				resultView = matchView;

			} else {
				resultView = convertView;
			}

			ImageView image = (ImageView) resultView
					.findViewById(R.id.tweetImage);
			TextView nickname = (TextView) resultView
					.findViewById(R.id.tweetName);

			TextView date = (TextView) resultView.findViewById(R.id.tweetDate);

			TextView tweet = (TextView) resultView.findViewById(R.id.tweet);

			TextView userName = (TextView) resultView
					.findViewById(com.dalnoren.mcclient.R.id.userName);

			TextView numberOfLikes = (TextView) resultView
					.findViewById(R.id.tweet_likes_header);

			resManager.setImageForSource(item.getImageUrl(), image);
			nickname.setText("@" + item.getAccountName());
			date.setText(item.getCreatedAt());
			// The count is joined to an empty string because TextView.setText(int) would treat a
			// bare int as a resource id.
			numberOfLikes.setText(item.getFavoriteCount() + "");

			// The raw date set above is replaced here with its Twitter-style formatted form.
			String dateString = item.getCreatedAt();
			final String str = StringUtils.formatDateAsTwitter(dateString);
			date.setText(str);

			StringUtils.setMentionsAndHashtagHighlights(tweet, item.getText());
			userName.setText(item.getUserName());

			// Square thumbnail, a quarter of matchViewWidth on each side; with 960 that is 240 by
			// 240 px.
			image.setLayoutParams(new LinearLayout.LayoutParams(matchViewWidth
					/ 4, matchViewWidth / 4));
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);

			// The listener is set on every bind, so a recycled row opens the tweet it shows now,
			// not the one it showed before.
			resultView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Intent myIntent = new Intent(HomeActivity.this,
							TweetDetail.class);
					myIntent.putExtra("accountName", item.getAccountName());
					myIntent.putExtra("userName", item.getUserName());
					myIntent.putExtra("createdAt", item.getCreatedAt());
					myIntent.putExtra("imageUrl", item.getImageUrl());
					myIntent.putExtra("text", item.getText());
					myIntent.putExtra("id", item.getId());
					myIntent.putExtra("repliesCount", item.getRepliesCount());
					// Boxed through Long.valueOf, so the extra is stored as a long.
					myIntent.putExtra("favoriteCount", Long.valueOf(item.getFavoriteCount()));
					startActivity(myIntent);
				}
			});

			return resultView;

		}

	}

	/**
	 * Pass-through adapter: getView returns the view it is given, and createAnimation relies on
	 * this to add prebuilt news views to the flipper. Its count and items are empty.
	 */
	public class ViewFlipperAdapter extends BaseAdapter {

		public ViewFlipperAdapter(Context context) {

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			return view;

		}

		@Override
		public int getCount() {
			return 0;
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}
	}

	/**
	 * Every controller is paired with the filter its messages go through before they reach
	 * handleDataMessage; all of them use allHandlerFilter except the messaging one.
	 */
	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		return new CommonAbstractActivity.ControllerTuple[] {
				new CommonAbstractActivity.ControllerTuple(HomeController.getInstance(),
						allHandlerFilter),
				new CommonAbstractActivity.ControllerTuple(
						CompetitionsDataController.getInstance(),
						allHandlerFilter),
				new CommonAbstractActivity.ControllerTuple(MessagingProtocolController.getInstance(),
						mpFilter),
				new CommonAbstractActivity.ControllerTuple(TweetController.getInstance(),
						allHandlerFilter),
				new CommonAbstractActivity.ControllerTuple(NewsSPController.getInstance(),
						allHandlerFilter) };
	}

	/**
	 * Order matters here: matchViewWidth has to be set before the scoreboard and news views are
	 * sized, and generateLatestNewsFrame has to run before generateLatestPostView, which adds that
	 * frame as the list header and may fill home_section_13_flipper.
	 */
	@Override
	protected View generateConcreteContent() {

		int arrowWidth = getResources().getDimensionPixelSize(
				R.dimen.home_scoreboard_arrow_width);

		// Example: 1080 px screen width and 60 px arrows give 1080 - 120 = 960.
		matchViewWidth = getScreenMetrics().widthPixels - arrowWidth * 2;

		LayoutInflater inflater = getLayoutInflater();

		mainScreen = inflater.inflate(R.layout.home_screen_layout, null);

		latestNewsFrameContainer = inflater.inflate(
				R.layout.home_layout_latest_news_container, null);

		generateScoreBoard(mainScreen);

		generateLatestNewsFrame(latestNewsFrameContainer);

		// When the user is not logged in, this step waits until the MSG_C_PROTOCOL_LOGGED message
		// arrives.
		if (AppController.getInstance().isLogged()) {
			conntentLayoutInitialized = true;
			generateLatestPostView(mainScreen, latestNewsFrameContainer);
		}

		appController.setHomeActivity(this);

		// The basket count is read synchronously as the size of MerchandiseController's basket
		// list.
		ListServicesMenu.ElementsCounter productsCounter = new ListServicesMenu.ElementsCounter() {

			@Override
			public int getElementsCounter() {
				int items = MerchandiseController.getInstance()
						.getBasketProducts().size();
				return items;
			}

			@Override
			public boolean mustProcessInBackground() {
				return false;
			}
		};

		menu.addElementsCounter("merchandise_basket", productsCounter);

		// add home title to the screen:

		View headerView = getTitleBaseControls();
		// INVISIBLE rather than GONE keeps the menu container's space in the title bar. The title
		// is also the reverse of getTitleBaseControls' default: the section name is shown and the
		// logo is hidden.
		headerView.findViewById(com.dalnoren.mcclient.R.id.menuContainer)
				.setVisibility(View.INVISIBLE);

		TextView tv = (TextView) headerView
				.findViewById(R.id.c_title_section_name);
		tv.setVisibility(View.VISIBLE);
		tv.setText(com.dalnoren.mcclient.R.string.menu_title);

		ImageView homeLogo = (ImageView) headerView
				.findViewById(R.id.c_title_logo);

		homeLogo.setVisibility(View.GONE);

		return mainScreen;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.i("HomeActivity", "onNewIntent called");
		// Only an "exitApplication" extra set to true matters; it finishes the activity and ends
		// the process. Any other new intent is just logged.
		if (intent.getBooleanExtra("exitApplication", false)) {
			Log.i("HomeActivity",
					"onNewIntent called with finish app flag");
			finish();
			System.exit(0);
		}
	}

	@Override
	protected LinearLayout getTitleBaseControls() {
		LayoutInflater inflater = getLayoutInflater();
		// Full-width title bar with a fixed height from title_height; by default it shows the logo
		// and hides the section name.
		LinearLayout title = (LinearLayout) inflater.inflate(
				R.layout.c_app_title_layout2, null);

		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, getResources()
						.getDimensionPixelSize(R.dimen.title_height));
		title.setLayoutParams(titleParams);

		TextView sectionName = (TextView) title
				.findViewById(R.id.c_title_section_name);
		sectionName.setVisibility(View.GONE);
		ImageView homeLogo = (ImageView) title.findViewById(R.id.c_title_logo);
		homeLogo.setVisibility(View.VISIBLE);
		return title;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts the news flipper that onStop stopped; the null check covers the case where
		// generateLatestNewsFrame has not run.
		if (home_section_13_flipper != null) {
			home_section_13_flipper.startFlipping();
		}

		ListServicesMenu menu = getLeftLateralMenu();
		if (menu != null) {
			menu.setCurrentService("home");
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (home_section_13_flipper != null) {
			home_section_13_flipper.stopFlipping();
		}
		Log.e("HHHHHHHHHHHHH", "onStop de HomeActivity");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e("HHHHHHHHHHHHH", "onDestroy de HomeActivity");
	}

	@Override
	public void handleDataMessage(Message msg) {

		switch (msg.what) {
		// One tick of the minutes counter redraws the current match; it depends on
		// currentMatchData having been set by a scoreboard update.
		case MSG_LIVE_MATCH_UPDATE_MINUTES_COUNTER:
			// show time:
			updateMinutesCounter();
			break;
		case MSG_HOME_PAINT_NEXT_MATCH:

			// A null next match is passed on as well, so nextMatchData is cleared and the
			// scoreboard will not move right past the current match.
			MatchVO nextMatch = null;
			if (msg.obj != null) {
				nextMatch = (MatchVO) msg.obj;
			}
			paintNextMatch(nextMatch);
			break;
		case MSG_HOME_PAINT_PREVIOUS_MATCH:
			MatchVO match = (MatchVO) msg.obj;
			paintPreviousMatch(match);
			break;

		case MSG_C_PROTOCOL_LOGGED:
			// Login can arrive after creation, so the tweet and news part is built here, once,
			// when generateConcreteContent skipped it.
			if (!conntentLayoutInitialized) {
				generateLatestPostView(mainScreen, latestNewsFrameContainer);
				conntentLayoutInitialized = true;
			}
			initShoutModule();

			break;
		case MSG_HOME_UPDATE_SCOREBOARD:

			match = (MatchVO) msg.obj;
			updateScoreBoard(match);

			break;
		case MSG_TWEETS:

			Tweets tweets = (Tweets) msg.obj;

			printTweets(tweets);

			break;

		case MSG_TWEET_CONFIGURATION:

			if (msg.obj != null) {
				TwitterConfiguration obj = (TwitterConfiguration) msg.obj;
			}

			break;
		// Fills the flipper from the list stored in NewsSPController; createAnimation reads that
		// stored list itself.
		case MSG_PRINT_FLIPPED_NEWS:
			if (msg.obj != null) {
				NewsList news = (NewsList) msg.obj;
				List<NewItemList> newsItemList = news.getNewsList();
				createAnimation(home_section_13_flipper);
			}
			break;
		}
	}

	private void printTweets(Tweets tweets) {

		// A new adapter replaces the old one on every tweets message.
		ListAdapter listAdapter = new ListAdapter(tweets.getTweets());
		tweetListView.setAdapter(listAdapter);
	}

	@Override
	protected String getSectionName() {
		return "|" + FixedNavigationSection.login;
	}

	@Override
	protected String getNavigationPath() {
		return "f_home/s_main";
	}

	@Override
	protected boolean sendNavigationChange() {
		return true;
	}

	@Override
	protected boolean showTopAd() {

		return false;
	}

	@Override
	public boolean adHideLogo() {
		return false;
	}

	@Override
	protected boolean onBackKeyPressed() {
		// Shows dialog 5 and returns true, so the back key does not run the default handling.
		myShowDialog(5);

		return true;
	}

	/**
	 * Wires the three scoreboard children and both arrows. Swipes and arrow taps move between
	 * children, and a tap opens either the match or a ticket page.
	 */
	private void generateScoreBoard(View mainScreen) {

		LinearLayout mainPanel = (LinearLayout) mainScreen
				.findViewById(R.id.home_screen_score_flipper);

		scoreBoardTitle = (TextView) mainScreen
				.findViewById(R.id.matchLabel);

		arrowLeft = (ImageView) mainPanel.findViewById(R.id.leftArrow);
		matchScoreFlipper = (ViewFlipper) mainPanel
				.findViewById(R.id.scoreFlipper);

		// Starts on child 1, the current match.
		matchScoreFlipper.setDisplayedChild(1);
		currentMatchScore = (LinearLayout) matchScoreFlipper
				.findViewById(R.id.currentMatch);

		arrowRight = (ImageView) mainPanel.findViewById(R.id.rightArrow);

		// An arrow's visibility also marks whether there is a match in that direction, so movement
		// depends on it.
		arrowLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (v.getVisibility() == View.VISIBLE) {
					moveScoreBoardToLeft();
				}
			}
		});

		arrowRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (v.getVisibility() == View.VISIBLE) {
					moveScoreBoardToRight();
				}
			}
		});

		// A click listener makes each match view clickable, so it consumes ACTION_DOWN and keeps
		// getting the rest of the gesture that its touch listener feeds to the detector.
		View.OnClickListener voidOnClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}

		};

		final GestureDetector currentMatchGestureDetector = new GestureDetector(
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2,
							float distanceX, float distanceY) {

						// distanceX is the previous x minus the new x, so a drag to the right
						// gives a negative value and shows the previous match. Passing child 1
						// means only the first scroll event acts; later events in the same drag
						// find another child shown and do nothing.
						if (distanceX < 0) {

							if (arrowLeft.getVisibility() == View.VISIBLE) {

								moveScoreBoardToLeft(1);
							}
						} else if (distanceX > 0) {
							if (arrowRight.getVisibility() == View.VISIBLE) {
								moveScoreBoardToRight(1);
							}
						}
						return true;
					}

					@Override
					public boolean onSingleTapUp(MotionEvent e) {
						startLiveMatchScreenForCurrentMatch();
						return true;
					}
				});

		View.OnTouchListener currentGestureListener = new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return currentMatchGestureDetector.onTouchEvent(event);
			}
		};

		currentMatchScore.setOnTouchListener(currentGestureListener);
		currentMatchScore.setOnClickListener(voidOnClickListener);

		final GestureDetector previousMatchGestureDetector = new GestureDetector(
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2,
							float distanceX, float distanceY) {

						// A leftward drag (positive distanceX) on the previous match moves back to
						// the current match; the index 0 stops repeated scroll events from moving
						// twice.
						if (distanceX > 0) {
							moveScoreBoardToRight(0);
						}

						return true;
					}

					@Override
					public boolean onSingleTapUp(MotionEvent e) {
						callMatchDetailsScreen(previousMatchData);
						return true;
					}
				});

		LinearLayout previousMatchScore = (LinearLayout) matchScoreFlipper
				.findViewById(R.id.previousMatch);

		previousMatchScore.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return previousMatchGestureDetector.onTouchEvent(event);
			}
		});

		previousMatchScore.setOnClickListener(voidOnClickListener);

		final GestureDetector nextMatchGestureDetector = new GestureDetector(
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2,
							float distanceX, float distanceY) {

						// A rightward drag on the next match moves back to the current one, and
						// only while child 2 is shown.
						if (distanceX < 0) {
							moveScoreBoardToLeft(2);
						}

						return true;
					}

					@Override
					public boolean onSingleTapUp(MotionEvent e) {
						callMatchDetailsScreen(nextMatchData);
						return true;
					}
				});

		LinearLayout nextMatchScore = (LinearLayout) matchScoreFlipper
				.findViewById(R.id.nextMatch);
		nextMatchScore.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return nextMatchGestureDetector.onTouchEvent(event);
			}
		});

		nextMatchScore.setOnClickListener(voidOnClickListener);
	}

	/**
	 * A ticket-state tag opens ticket purchase: the "shopTickets" service when no
	 * "matchTarget.url" preference is set, otherwise that URL in the HTML activity. Without that
	 * tag, a match with status 1 opens the live screen and any other match opens match details.
	 * With no current match and no ticket tag, nothing happens.
	 */
	private void startLiveMatchScreenForCurrentMatch() {

		String urlConfigured = PreferencesUtils.getStringPreference(
				HomeActivity.this, "matchTarget.url");

		TextView matchInfo = (TextView) currentMatchScore
				.findViewById(R.id.matchInfo);

		// The tag stays null until initChangeScoreBoardMsgTask has set it.
		Integer state = (Integer) matchInfo.getTag();

		if (state != null && state == BUY_TICKETS_LABEL_STATE) {
			if (urlConfigured == null) {
				Intent intent = new MyMadridServicesManager(this)
						.getIntentForPrefixedService("shopTickets");
				startActivity(intent);
			} else {
				Intent intent = new Intent(HomeActivity.this,
						BaseHTMLServiceActivity.class);
				intent.putExtra("serviceUrl",
						urlConfigured);

				startActivity(intent);
			}
		} else if (currentMatchData != null) {
			if (currentMatchData.getMatchStatus() == 1) {
				Intent intent = new Intent(getApplicationContext(),
						LiveMatchActivityNew.class);
				intent.putExtra("LIVE_MATCH_KEY",
						currentMatchData.getGameId());
				startActivity(intent);
			} else {
				callMatchDetailsScreen(currentMatchData);
			}
		}
	}

	protected void moveScoreBoardToLeft() {
		// -1 skips the check against the displayed child, for arrow taps.
		moveScoreBoardToLeft(-1);
	}

	/**
	 * Acts only when currentChild matches the shown child or is -1. From 1 it goes to 0 and hides
	 * the left arrow, because no match lies beyond the previous one. From 2 it goes to 1 and sets
	 * both arrows by whether those matches exist. At 0 it does nothing.
	 */
	protected void moveScoreBoardToLeft(int currentChild) {
		int displayedChild = matchScoreFlipper.getDisplayedChild();
		if (currentChild == displayedChild
				|| currentChild == -1) {
			if (displayedChild == 1) { // Move from current to the previous
										// match

				arrowLeft.setVisibility(View.INVISIBLE);
				arrowRight.setVisibility(View.VISIBLE);
				scoreBoardTitle.setText(previousMatchData.getMatchTitleLabel());

				matchScoreFlipper.showPrevious();

			} else if (displayedChild == 2) { // Move from next match to current
												// match
				if (nextMatchData != null) {
					arrowRight.setVisibility(View.VISIBLE);
				} else {
					arrowRight.setVisibility(View.INVISIBLE);
				}

				if (previousMatchData != null) {
					arrowLeft.setVisibility(View.VISIBLE);
				} else {
					arrowLeft.setVisibility(View.INVISIBLE);
				}

				scoreBoardTitle.setText(currentMatchData.getMatchTitleLabel());

				matchScoreFlipper.showPrevious();
			}
		}

	}

	protected void moveScoreBoardToRight() {
		moveScoreBoardToRight(-1);
	}

	protected void moveScoreBoardToRight(int currentChild) {
		int displayedChild = matchScoreFlipper.getDisplayedChild();
		if (currentChild == displayedChild
				|| currentChild == -1) {
			// Example: with child 1 shown and nextMatchData null the condition is false, so
			// nothing moves; from child 0 the move is always allowed.
			if (nextMatchData != null || displayedChild != 1) {
				if (displayedChild == 0) { // Currently displaying previous
											// match, move to current match
					if (nextMatchData != null) {
						arrowRight.setVisibility(View.VISIBLE);
					} else {
						arrowRight.setVisibility(View.INVISIBLE);
					}

					arrowLeft.setVisibility(View.VISIBLE);

					scoreBoardTitle.setText(currentMatchData
							.getMatchTitleLabel());
					matchScoreFlipper.showNext();
				} else if (displayedChild == 1) { // Currently displaying
													// current match, move to
													// next match
					arrowRight.setVisibility(View.INVISIBLE);
					arrowLeft.setVisibility(View.VISIBLE);

					scoreBoardTitle.setText(nextMatchData.getMatchTitleLabel());
					matchScoreFlipper.showNext();

				}
			}
		}

	}

	/**
	 * The first call adopts match as currentMatchData, starts the history request and fills the
	 * view. Later calls copy only state and results into the existing object and redraw it. Either
	 * way, a match that turns live is set to status 1, and the minutes counter task is started
	 * only if it is not already running.
	 */
	private void updateScoreBoard(MatchVO match) {

		if (currentMatchData == null) {
			// initialize all views
			currentMatchData = match;
			scoreBoardTitle.setText(currentMatchData.getMatchTitleLabel());
			performRequestMatchHistory();

			fillMatchView(currentMatchScore, currentMatchData, matchViewWidth);

			if (isLiveMatch(currentMatchData)) {
				currentMatchData
						.setMatchStatus(1);
				CompetitionsDataController competitionsController = CompetitionsDataController
						.getInstance();
				if (competitionsController.getMatchTimeTask() == null) {
					competitionsController.startMatchMinutesCounterTask();
				}
			}

		} else {
			if (currentMatchData.getMatchStatus() != 1
					&& isLiveMatch(match)) {
				currentMatchData
						.setMatchStatus(1);

				CompetitionsDataController competitionsController = CompetitionsDataController
						.getInstance();
				if (competitionsController.getMatchTimeTask() == null) {
					competitionsController.startMatchMinutesCounterTask();
				}
			}

			// Only state, home result and visitor result are copied; every other field keeps the
			// value from the first update.
			currentMatchData.setState(match.getState());
			currentMatchData.setHomeResult(match.getHomeResult());
			currentMatchData.setVisitResult(match.getVisitResult());
			updateMinuteAfterChangeState(currentMatchData);
			updateMatchView(currentMatchScore, currentMatchData,
					currentMatchData.getMinute());

			matchScoreFlipper.getDisplayedChild();
		}

		if (changeScoreBoardMsgTask == null) {
			initChangeScoreBoardMsgTask();
		}
	}

	private void updateMinutesCounter() {
		updateMatchView(currentMatchScore, currentMatchData,
				currentMatchData.getMinute());
	}

	private void initChangeScoreBoardMsgTask() {

		String enabled = PreferencesUtils.getStringPreference(this,
				"matchTarget.enabled");

		// Runs only for an unfinished match when the "matchTarget.enabled" preference holds a
		// non-zero integer; a non-numeric value makes Integer.parseInt throw.
		if (!currentMatchData.hasMatchFinished() && enabled != null
				&& Integer.parseInt(enabled) != 0) {

			TextView matchInfo = (TextView) currentMatchScore
					.findViewById(R.id.matchInfo);

			CompetitionViewUtils viewUtils = new CompetitionViewUtils(this);
			if (!viewUtils.mustShowTickets(currentMatchData)) {
				matchInfo.setText(composeMatchInfoText(currentMatchData,
						currentMatchData.getMinute()));
				state = TIME_AND_VIEW_MATCH_LABEL_STATE;
			} else {
				state = BUY_TICKETS_LABEL_STATE;
				matchInfo.setText(R.string.tickets_buy_label);
			}
			// Read back by startLiveMatchScreenForCurrentMatch to decide what a tap on the current
			// match opens.
			matchInfo.setTag(Integer.valueOf(state));
		}
	}

	/**
	 * Fills child 0 and shows the left arrow, which enables moving left from the current match.
	 */
	private void paintPreviousMatch(MatchVO match) {
		previousMatchData = match;
		LinearLayout previousMatch = (LinearLayout) matchScoreFlipper
				.getChildAt(0);
		fillMatchView(previousMatch, match, matchViewWidth);
		arrowLeft.setVisibility(View.VISIBLE);
	}

	private void paintNextMatch(MatchVO match) {
		nextMatchData = match;

		// With a null match, child 2 and the right arrow are left as they are; the nulled
		// nextMatchData alone blocks moving right.
		if (match != null) {
			LinearLayout nextMatch = (LinearLayout) matchScoreFlipper
					.getChildAt(2);
			fillMatchView(nextMatch, match, matchViewWidth);
			arrowRight.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Requests the next and the previous match info on a background thread.
	 */

	private void performRequestMatchHistory() {

		Thread downloadThread = new Thread() {

			@Override
			public void run() {

				// Separate try blocks, so a failure reading the next match still lets the previous
				// match be requested.
				try {
					HomeController.getInstance().getNextMatch();
				} catch (Exception e) {
					Log.e("HomeActivity",
							"Error reading next match info", e);
				}

				try {
					HomeController.getInstance().getPreviousMatch();
				} catch (Exception e) {
					Log.e("HomeActivity",
							"Error reading previous match info", e);
				}
			}
		};

		downloadThread.start();
	}

	private void generateLatestPostView(View mainScreen, View headerView) {

		tweetListView = (ListView) mainScreen
				.findViewById(R.id.twitterHomeListView);
		// The header is added before any adapter, because printTweets sets the adapter only once
		// tweets arrive.
		tweetListView.addHeaderView(headerView);

		String tweetsBaseUrl = HelpController.getInstance()
				.getConfigurationProperty(
						"twitterSP.baseUrl");
		String newsSPUrl = HelpController.getInstance()
				.getConfigurationProperty(
						"newsSP.baseUrl");

		TweetController tweetController = TweetController.getInstance();
		NewsSPController newsController = NewsSPController.getInstance();

		Resources res = getResources();
		String brand = res.getString(R.string.net_conf_brand);

		String username = PreferencesUtils.getUsername(this);

		String nick = PreferencesUtils.getNickname(this);

		String appLanguage = CommonUtils.getAppLanguage(this);

		// Requests the Twitter configuration, then the tweets, then page 1 of the "GENERAL" news,
		// all with the same brand, user and language.
		tweetController.getTweetConfiguration(brand, username, appLanguage,
				tweetsBaseUrl);

		tweetController.getTweets(brand, username, nick, appLanguage,
				tweetsBaseUrl);

		NewsList newsList = newsController.getNews(brand, username,
				appLanguage, 1, newsSPUrl, "GENERAL");

		// When getNews already returns a list, the flipper is filled here; otherwise the
		// MSG_PRINT_FLIPPED_NEWS case fills it later.
		if (newsList != null) {
			createAnimation(home_section_13_flipper);
		}

	}

	private void generateLatestNewsFrame(View containerScreen) {

		int horizontalMargin = getResources().getDimensionPixelSize(
				R.dimen.screen_horizontal_padding);

		// Two squares per row with four margins in all. Example: 1080 px and 16 px margins give
		// (1080 - 64) / 2 = 508.
		int squareWidth = (getScreenMetrics().widthPixels - (horizontalMargin * 4)) / 2;

		home_section_4 = (TickerAdView) containerScreen
				.findViewById(R.id.home_section_4);
		home_section_13_flipper = (ViewFlipper) containerScreen
				.findViewById(R.id.home_section_13_flipper);
		home_section_13_adview = (TickerAdView) containerScreen
				.findViewById(R.id.home_section_13_adview);
		home_section_14 = (TickerAdView) containerScreen
				.findViewById(R.id.home_section_14);

		// The same params go to the flipper and ad 13, which share the left slot; the noNews case
		// hides the flipper and shows the ad instead.
		LinearLayout.LayoutParams paramsLeft = new LinearLayout.LayoutParams(squareWidth, squareWidth);
		paramsLeft.bottomMargin = horizontalMargin;
		paramsLeft.topMargin = horizontalMargin;
		paramsLeft.rightMargin = horizontalMargin;

		LinearLayout.LayoutParams paramsRight = new LinearLayout.LayoutParams(squareWidth, squareWidth);
		paramsRight.bottomMargin = horizontalMargin;
		paramsRight.topMargin = horizontalMargin;
		paramsRight.leftMargin = horizontalMargin;

		home_section_13_flipper.setLayoutParams(paramsLeft);
		home_section_13_adview.setLayoutParams(paramsLeft);
		home_section_14.setLayoutParams(paramsRight);

		TickerPosition tickerPosition = TickerPosition.square1;

		String newsPosition = HelpController.getInstance()
				.getConfigurationProperty(
						"newsTickerLocation");
		// An empty property keeps square1. A value that is not an exact enum name after trimming
		// makes valueOf throw, which falls back to noNews.
		if (!Utils.isStringVoid(newsPosition)) {

			try {
				tickerPosition = TickerPosition.valueOf(newsPosition.trim());
			} catch (Exception e) {

				tickerPosition = TickerPosition.noNews;
				Log.i("HomeActivity",
						"Ticker exception captured, no news is going to be shown");
			}
		}

		String tickertUrl = HelpController.getInstance()
				.getConfigurationProperty(
						"news.baseUrl")
				+ LATEST_NEWS_UGS_PATH;

		// square1 and noNews show only highlight ads; square2 puts the ticker in section 14, and
		// rectangle1 puts it in section 4.
		switch (tickerPosition) {
		case square1:

			home_section_14.setHighLightAdFunctionality(14, false);
			home_section_4.setHighLightAdFunctionality(4, true);

			break;
		case square2:
			home_section_14.setTickerFuncionality(tickertUrl, false);
			home_section_4.setHighLightAdFunctionality(4, true);

			break;
		case rectangle1:

			home_section_4.setTickerFuncionality(tickertUrl, true);
			home_section_14.setHighLightAdFunctionality(14, false);

			break;
		case noNews:
			home_section_13_flipper.setVisibility(View.GONE);
			home_section_13_adview.setVisibility(View.VISIBLE);

			home_section_13_adview.setHighLightAdFunctionality(13, false);
			home_section_14.setHighLightAdFunctionality(14, false);
			home_section_4.setHighLightAdFunctionality(4, true);

			break;
		}

	}

	/**
	 * Adds views for at most the first three news items and ignores the rest. It then sets
	 * auto-start, slide-in from the left and slide-out to the right, and a flip every 4 seconds.
	 */
	private void createAnimation(ViewFlipper vf) {

		ViewFlipperAdapter vfAdapter = new ViewFlipperAdapter(this);

		NewsSPController newsController = NewsSPController.getInstance();

		List<NewItemList> news = newsController.getNewsList().getNewsList();

		if (news.size() > 0) {
			View view1 = createFlipperView(news.get(0));
			vf.addView(vfAdapter.getView(0, view1, null));
		}

		if (news.size() > 1) {
			View view2 = createFlipperView(news.get(1));
			vf.addView(vfAdapter.getView(1, view2, null));
		}

		if (news.size() > 2) {
			View view3 = createFlipperView(news.get(2));
			vf.addView(vfAdapter.getView(2, view3, null));
		}

		vf.setAutoStart(true);
		vf.setInAnimation(inFromLeftAnimation());
		vf.setOutAnimation(outToRightAnimation());

		vf.setFlipInterval(4000); /* Milliseconds */
	}

	private View createFlipperView(final NewItemList newItemList) {

		View view = getLayoutInflater().inflate(
				R.layout.home_flipper_view_layout, null);
		ImageView image = (ImageView) view.findViewById(R.id.newImage);
		TextView date = (TextView) view.findViewById(R.id.new_date);
		TextView title = (TextView) view.findViewById(R.id.newTitle);
		LinearLayout blackBar = (LinearLayout) view
				.findViewById(R.id.bottom_bar);

		TextView numberOfLikes = (TextView) view
				.findViewById(R.id.number_likes);

		title.setMaxLines(3);
		// MARQUEE ellipsizing is set together with a three-line limit on the title.
		title.setEllipsize(TextUtils.TruncateAt.MARQUEE);

		resManager.setImageForSource(newItemList.getImageUrl(), image);
		title.setText(newItemList.getTitle());

		numberOfLikes.setText(newItemList.getLikeCount() + "");

		final String str = StringUtils.formatDateAsTwitter(newItemList
				.getPublishedDate().toString());
		date.setText(str);

		// The bottom bar lies over the lower quarter of the square image; with 960 that is a 960
		// by 240 px bar over a 960 px square.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				matchViewWidth, matchViewWidth / 4);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		blackBar.setLayoutParams(params);
		image.setLayoutParams(new RelativeLayout.LayoutParams(matchViewWidth,
				matchViewWidth));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent myIntent = new Intent(HomeActivity.this,
						BaseNewDetail.class);
				myIntent.putExtra("newId", newItemList.getId());
				myIntent.putExtra("hashtag", newItemList.getHashtag());
				// Passes the already formatted date, not the raw published date.
				myIntent.putExtra("publishedDate", str);
				myIntent.putExtra("likeCount", newItemList.getLikeCount());
				myIntent.putExtra("title", newItemList.getTitle());
				myIntent.putExtra("imageUrl", newItemList.getImageUrl());
				startActivity(myIntent);
			}
		});

		return view;
	}

	private Animation inFromLeftAnimation() {
		// Slides from one parent width to the left into place over 1.5 seconds, which fits inside
		// the 4 second flip interval.
		Animation inFromLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromLeft.setDuration(1500);
		inFromLeft.setInterpolator(new AccelerateInterpolator());
		return inFromLeft;
	}

	private Animation outToRightAnimation() {
		Animation outtoRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		outtoRight.setDuration(1500);
		outtoRight.setInterpolator(new AccelerateInterpolator());
		return outtoRight;
	}

	protected void initSMSBrodcastReceivers() {

		// A successful send is not reported, because confirmation waits for the delivery
		// broadcast; only a failed send reports denied. Both receivers read the transaction id
		// from the "CH_MP_TR_ID" extra.
		sentSMSReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context ctx, Intent intent) {

				String transactionId = intent
						.getStringExtra("CH_MP_TR_ID");
				ChargingController.ChargingTransactionStatus status = null;

				switch (getResultCode()) {
				case Activity.RESULT_OK:
					break;
				default:
					status = ChargingController.ChargingTransactionStatus.denied;
					break;
				}

				if (status != null) {
					sendChargingNotification(transactionId, status, "", "");
				}

			}
		};

		deliveredSMSReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context ctx, Intent intent) {

				String transactionId = intent
						.getStringExtra("CH_MP_TR_ID");
				ChargingController.ChargingTransactionStatus status;

				// Delivery reports confirmed on RESULT_OK and denied on any other result code.
				switch (getResultCode()) {
				case Activity.RESULT_OK:
					status = ChargingController.ChargingTransactionStatus.confirmed;
					break;
				default:
					status = ChargingController.ChargingTransactionStatus.denied;
					break;
				}

				if (status != null) {
					sendChargingNotification(transactionId, status, "", "");
				}

			}
		};

		registerReceiver(sentSMSReceiver, new IntentFilter(
				"MP_SMS_SENT"));
		registerReceiver(deliveredSMSReceiver, new IntentFilter(
				"MP_SMS_DELIVERED"));
	}

	@Override
	protected void processSpecificAdvertisements() {
		// The three ad views are found in generateLatestNewsFrame, so this relies on
		// generateConcreteContent having run.
		home_section_4.processHighlishtAdvertisementsRules();
		home_section_13_adview.processHighlishtAdvertisementsRules();
		home_section_14.processHighlishtAdvertisementsRules();
	}

	@Override
	protected List<Integer> getAdDestinations() {
		// Adds destinations 4, 13 and 14 to the base list for the three home ad sections.
		List<Integer> destinationIds = super.getAdDestinations();

		destinationIds.add(4);
		destinationIds.add(13);
		destinationIds.add(14);

		return destinationIds;
	}

	/**
	 * Names must match the "newsTickerLocation" property exactly, because valueOf is
	 * case-sensitive.
	 */
	private enum TickerPosition {
		square1, square2, rectangle1, noNews
	}

	public void processHighLightsClick(final String serviceId,
			final Map<String, String> paramsMap) {
		MyMadridServicesManager servicesManager = new MyMadridServicesManager(
				this);

		Class<?> activityClass = servicesManager
				.lookInFixedServices(serviceId);

		// A fixed service opens its activity with every parameter copied as a string extra, except
		// "fullscreen", which is parsed as a boolean. The live match service goes through the same
		// path as a tap on the scoreboard.
		if (activityClass != null) {
			if (LiveMatchActivityNew.class.equals(activityClass)) {
				this.startLiveMatchScreenForCurrentMatch();
			} else {
				Intent intent = servicesManager
						.getIntentForPrefixedService(activityClass);
				if (paramsMap != null) {
					final Set<String> keys = paramsMap.keySet();
					for (final String key : keys) {
						if (key.equals("fullscreen")) {
							intent.putExtra(key, Boolean.parseBoolean(paramsMap.get(key)));
						} else {
							intent.putExtra(key, paramsMap.get(key));
						}
					}
				}
				startActivity(intent);
			}
		} else {
			// Any unknown service id is treated as a messaging box: msgid, action and sender are
			// mapped to the extras the box activity reads.
			Intent intent = new Intent(this, MPBaseActivity.class);
			intent.putExtra("box_id",
					serviceId);
			
			if (paramsMap != null) {
				intent.putExtra("msg_id", paramsMap.get("msgid"));
				intent.putExtra("action_id", paramsMap.get("action"));
				intent.putExtra("sender_id", paramsMap.get("sender"));
			}
			
			intent.putExtra("show_box_id", true);
			startActivity(intent);
		}
	}

	@Override
	protected boolean mustCheckPID() {
		return false;
	}

	@Override
	protected String getSectionNameForHeader() {
		return "Section name";
	}

}
