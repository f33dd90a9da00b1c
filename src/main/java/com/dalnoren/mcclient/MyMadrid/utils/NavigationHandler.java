/*
 * Routes the app between screens using string destination ids. Each id first loses any _NAVBAR,
 * _GAMIFICATION or _MAINMENU suffix. It is then either mapped to a fragment that is pushed onto a
 * FragNavController back stack inside one activity, or mapped to an Activity class that is started
 * with an Intent. A lazily created singleton holds the controller, the item currently shown and a
 * home listener. A static tag names the current screen for BITracker, which is handed the previous
 * tag before every move. init() must run before anything that touches the controller, and
 * initHome() seeds the first screen; deep links and store links are funnelled into the same two
 * paths.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.transition.Fade;

import com.dalnoren.mcclient.MyMadrid.activities.BrowserActivity;
import com.dalnoren.mcclient.MyMadrid.activities.PlaylistActivity;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.activities.MainActivity;
import com.dalnoren.mcclient.MyMadrid.activities.SingleSignOnActivity;
import com.dalnoren.mcclient.MyMadrid.activities.SplashActivity;
import com.dalnoren.mcclient.MyMadrid.activities.VideoPlayerActivity;
import com.dalnoren.mcclient.MyMadrid.activities.VirtualTicketActivity;
import com.dalnoren.mcclient.MyMadrid.badges.BadgesFragment;
import com.dalnoren.mcclient.MyMadrid.browser.WebViewFragment;
import com.dalnoren.mcclient.MyMadrid.calendar.CalendarFragment;
import com.dalnoren.mcclient.MyMadrid.checkins.CheckinsFragment;
import com.dalnoren.mcclient.MyMadrid.classification.ClassificationFragment;
import com.dalnoren.mcclient.MyMadrid.coins.BuyCoinsFragment;
import com.dalnoren.mcclient.MyMadrid.coins.CoinsFragment;
import com.dalnoren.mcclient.MyMadrid.competitionstats.StatisticsFragment;
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinking;
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingFactory;
import com.dalnoren.mcclient.MyMadrid.experience.ExperienceFragment;
import com.dalnoren.mcclient.MyMadrid.favorites.FavoritesFragment;
import com.dalnoren.mcclient.MyMadrid.finder.FinderFragment;
import com.dalnoren.mcclient.MyMadrid.finder.FinderVideoDetailFragment;
import com.dalnoren.mcclient.MyMadrid.friends.ChatFragment;
import com.dalnoren.mcclient.MyMadrid.friends.FriendFeedsFragment;
import com.dalnoren.mcclient.MyMadrid.friends.FriendProfileFragment;
import com.dalnoren.mcclient.MyMadrid.friends.FriendsFragment;
import com.dalnoren.mcclient.MyMadrid.friends.InvitationsFragment;
import com.dalnoren.mcclient.MyMadrid.friends.SendGiftFriendFragment;
import com.dalnoren.mcclient.MyMadrid.games.GamesFragment;
import com.dalnoren.mcclient.MyMadrid.gamification.GamificationFragment;
import com.dalnoren.mcclient.MyMadrid.home.HomeFragment;
import com.dalnoren.mcclient.MyMadrid.inbox.AppInboxDetailNotificationFragment;
import com.dalnoren.mcclient.MyMadrid.inbox.InboxFragment;
import com.dalnoren.mcclient.MyMadrid.inbox.UserInboxDetailNotificationFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BINavigationTransaction;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.madridistas.MadridistasFragment;
import com.dalnoren.mcclient.MyMadrid.madridistas.MadridistaLandingFragment;
import com.dalnoren.mcclient.MyMadrid.matchfinder.MatchFinderFragment;
import com.dalnoren.mcclient.MyMadrid.mychannel.MyChannelFragment;
import com.dalnoren.mcclient.MyMadrid.news.NewsDetailFragment;
import com.dalnoren.mcclient.MyMadrid.news.NewsListFragment;
import com.dalnoren.mcclient.MyMadrid.news.NewsRelatedFragment;
import com.dalnoren.mcclient.MyMadrid.notification.NotificationStyleBuilderFactory;
import com.dalnoren.mcclient.MyMadrid.offers.OfferFragment;
import com.dalnoren.mcclient.MyMadrid.offers.OfferListFragment;
import com.dalnoren.mcclient.MyMadrid.partners.CardViewActivity;
import com.dalnoren.mcclient.MyMadrid.partners.PartnerCedeSeatFragment;
import com.dalnoren.mcclient.MyMadrid.partners.PartnerHomeFragment;
import com.dalnoren.mcclient.MyMadrid.partners.PartnerLoginFragment;
import com.dalnoren.mcclient.MyMadrid.partners.PartnerUpdatePhotoFragment;
import com.dalnoren.mcclient.MyMadrid.partners.SelectPartnerFragment;
import com.dalnoren.mcclient.MyMadrid.players.PlayerCardsTabletFragment;
import com.dalnoren.mcclient.MyMadrid.players.PlayerProfileFragment;
import com.dalnoren.mcclient.MyMadrid.players.PlayersCardFragment;
import com.dalnoren.mcclient.MyMadrid.playlists.PlayListsFragment;
import com.dalnoren.mcclient.MyMadrid.playlists.PlaylistDetailFragment;
import com.dalnoren.mcclient.MyMadrid.playlists.PlaylistTabletFragment;
import com.dalnoren.mcclient.MyMadrid.preferredplayers.PreferredBasketFragment;
import com.dalnoren.mcclient.MyMadrid.preferredplayers.PreferredFootballFragment;
import com.dalnoren.mcclient.MyMadrid.profile.ProfileFragment;
import com.dalnoren.mcclient.MyMadrid.ranking.RankingFragment;
import com.dalnoren.mcclient.MyMadrid.settings.SettingsFragment;
import com.dalnoren.mcclient.MyMadrid.social.SocialFragment;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.AndroidExtensionsKt;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FragNavController;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.NavigationItem;
import com.dalnoren.mcclient.MyMadrid.videos.VideosFragment;
import com.dalnoren.mcclient.MyMadrid.virtualgoods.VirtualGoodDetailFragment;
import com.dalnoren.mcclient.MyMadrid.virtualgoods.VirtualGoodsFragment;
import com.dalnoren.mcclient.MyMadrid.virtualstore.VirtualStoreFragment;
import com.dalnoren.mcclient.MyMadrid.virtualstore.VirtualStorePackDetailFragment;
import com.dalnoren.mcclient.MyMadrid.virtualstore.VirtualStoreVideosDetailFragment;
import com.dalnoren.mcclient.MyMadrid.virtualstore.VirtualStoreVirtualGoodsCategoryFragment;
import com.microsoft.mdp.sdk.model.apps.Menu;

public class NavigationHandler {

	/**
	 * Menu levels. Levels 1 and 99 clear the back stack before a push and count as the same level
	 * in repeat detection. Levels 0 and 89 each match only themselves, and any other value never
	 * matches, not even itself.
	 */
	public static final int ID_LEVEL_0 = 0;
	public static final int ID_LEVEL_89 = 89;
	public static final int ID_LEVEL_1 = 1;
	public static final int ID_LEVEL_99 = 99;
	
	/**
	 * Created on the first getInstance() call; the null check and assignment are not synchronized.
	 */
	private static NavigationHandler mInstance;
	/**
	 * Null until init() runs, so every method that delegates to the controller requires init()
	 * first.
	 */
	private FragNavController mController;
	/**
	 * Told when navigation returns to HOME from another screen and when a deep link switches the
	 * stored sport.
	 */
	private HomeNavigationListener mHomeNavigationListener;

	/**
	 * Suffixes that a menu id may carry. preprocessDestination() strips them, so for example
	 * SETTINGS_MAINMENU and SETTINGS route to the same screen.
	 */
	public final static String SUFFIX_MAINMENU = "_MAINMENU";
	public final static String SUFFIX_NAVBAR = "_NAVBAR";
	public final static String SUFFIX_GAMIFICATION = "_GAMIFICATION";
	
	// Navigation
	public static final String YOU = "YOU";
	/**
	 * Every lookup below uses equalsIgnoreCase, so the case of ids coming from menu data or deep
	 * links does not matter; the string values, not the constant names, are what callers must
	 * send.
	 */
	public static final String NEWS = "NEWS";
	public static final String MATCHAREA = "MATCHAREA";
	public static final String SQUAD = "SQUAD";
	public static final String INBOX = "INBOX";
	public static final String SETTINGS = "SETTINGS";
	public static final String GAMES = "GAMES";
	public static final String RANKING = "RANKING";
	public static final String STATS = "STATS";
	public static final String VIRTUAL_STORE = "VIRTUAL_STORE";
	public static final String CHECKIN = "CHECKIN";
	public static final String CALENDAR = "CALENDAR";		
	public static final String COMPETITION_STATS = "COMPETITION_STATS";
	public static final String NEWS_DETAIL = "NEWS_DETAIL";
	public static final String VIDEOS = "VIDEOS";
	public static final String MATCH_FINDER = "MATCH_FINDER";
	public static final String PROFILE = "PROFILE";
	public static final String COINS = "COINS";
	/**
	 * The value has no underscore, unlike the constant name, so menu data must send VIRTUALGOODS.
	 */
	public static final String VIRTUAL_GOODS = "VIRTUALGOODS";
	public static final String VG_DETAIL = "VG_DETAIL";
	public static final String VS_VG_DETAIL = "VS_VG_DETAIL";
	public static final String VS_VG_CATEGORY = "VS_VG_CATEGORY";
	/**
	 * The constant name and its value differ: the badges screen is reached with the id MEDALS.
	 */
	public static final String BADGES = "MEDALS";
	public static final String PREFERRED_PLAYERS_BASKET = "PREFERRED_PLAYER_BASKET";
	public static final String CLASSIFICATION = "CLASSIFICATION";
	public static final String PLAYERCARD = "PLAYERCARD";
	public static final String LA_DECIMA = "LA_DECIMA";
	public static final String SOCIAL = "SOCIAL";
	public static final String USER_INBOX_DETAIL = "inbox_notification_detail";
	public static final String HOME = "HOME";
	public static final String WEBVIEW = "WEBVIEW";
	public static final String MY_CHANNEL = "MYCHANNEL";
	/**
	 * Both spellings of the social profile id route to the same friends screen and the same
	 * tracking tag.
	 */
	public static final String FRIENDS_SOCIALPROFILE = "socialprofile";
	public static final String FRIENDS_SOCIAL_PROFILE = "social_profile";
	public static final String APP_INBOX_DETAIL = "inbox_communication_detail";
	public static final String PLAYLISTS = "playlists";
	public static final String FRIEND_PUBLIC_PROFILE = "publicprofile";
	public static final String FRIEND_FEEDS = "recentactivity";
	public static final String SPLASH = "SPLASH";
	public static final String LOADER_VIDEO_PLAYER_MULTIPLE = "LOADER_VIDEO_PLAYER_MULTIPLE";
	public static final String CHAT = "CHAT";
	public static final String SEND_GIFT = "SEND_GIFT";
	public static final String FRIENDS_REQUESTS = "friendsrequests";
	public static final String FINDER = "finder";
	public static final String FINDER_VIDEO_DETAIL = "videodetailfinder";
	public static final String PLAYLIST_DETAIL = "playlistdetail";
	public static final String VS_VIDEO_CATEGORY = "VS_VIDEO_CATEGORY";
	public static final String VS_PACK_DETAIL = "VS_PACK_DETAIL";
	public static final String BUY_COINS = "BUY_COINS";
	public static final String OFFER = "OFFER";
	public static final String OFFERS_LIST = "OFFERS";
	public static final String MATCHAREA_BASKET = "BASKET_MATCHAREA";
	
	public static final String PARTNERS_LOGIN = "PARTNERS_LOGIN";
	/**
	 * The partners home screen is reached with the id MEMBER, not with the constant's name.
	 */
	public static final String PARTNERS_HOME = "MEMBER";
	public static final String MEMBER_CARD_VIEW = "CARD_VIEW";
	public static final String MADRIDISTA_CARD_VIEW = "MADRIDISTA_CARD_VIEW"; 
	public static final String PARTNERS_PHOTO = "PARTNER_PHOTO";
	public static final String PARTNERS_CEDE_SEAT = "PARTNER_CEDE";
	public static final String SELECT_PARTNER = "SELECT_PARTNER";	
	public static final String FAVORITES = "favorites";
	/**
	 * Holds the same string as MATCHAREA, so every check against either constant matches the same
	 * ids.
	 */
	public static final String MATCH_AREA = "MATCHAREA";
	public static final String EXPERIENCE = "EXPERIENCE";
	public static final String NEWS_RELATED = "NEWS_RELATED";
	public static final String MADRIDISTAS_HOME = "MADRIDISTAS";
	public static final String MADRIDISTAS_LOGIN = "MADRIDISTAS_LOGIN";

	//SingleSignOn
	public static final String SINGLE_SIGN_ON = "SINGLE_SIGN_ON";
	public static final String PREFERRED_PLAYERS_FOOTBAL = "PREFERRED_PLAYER_FOOTBALL";
	public static final String PLAYER_VIDEO = "PLAYER_VIDEO";
	/**
	 * Prefixes used by handleMarketDestination(): the first marks a store-app link, and the two
	 * web prefixes mark store pages opened in a browser; the http prefix is also used to build the
	 * browser fallback.
	 */
	public static final String MARKET_PREFIX_DEEP_LINKING = "market://details?id=";
	public static final String MARKET_PREFIX_URL_HTTP = "http://play.google.com/store/apps/details?id=";
	public static final String MARKET_PREFIX_URL_HTTPS = "https://play.google.com/store/apps/details?id=";

	/**
	 * The screen last navigated to, as a suffix-stripped id, level and params;
	 * canNavigateFromCurrentLocation() compares against it to drop repeated navigation. Null until
	 * initHome() or a deep link sets it.
	 */
	private NavigationItem mCurrentNavigationItem;
	/**
	 * Static so that the static navigateTo() can update it too. It holds the BITracker tag of the
	 * current screen and is passed to BITracker.setFromView() before each move.
	 */
	private static String mCurrentNavigationTag;

	// RequestCode for activities
	public static final int RC_NAVIGATION_OUTSIDE = 3546;

	public interface HomeNavigationListener {
		void navigatedToHome();
		void onHomeSportChanged(Bundle data);
	}

	public static NavigationHandler getInstance() {
		if (mInstance == null) {
			mInstance = new NavigationHandler();
		}
		return mInstance;
	}

	/**
	 * Builds a new controller on every call, so the back stack from an earlier controller is no
	 * longer reachable through this handler.
	 */
	public void init(FragmentManager fragManager, int containerId) {
		mController = new FragNavController(fragManager, containerId);
	}

	public void setHomeNavigationListener(HomeNavigationListener listener) {
		mHomeNavigationListener = listener;
	}

	/**
	 * Pushes a HomeFragment and records HOME at level 99 as current. Because of that, a later
	 * navigateToView() to HOME does not call navigatedToHome() until some other screen has been
	 * shown.
	 */
	public void initHome() {
		Menu HOME_OBJECT = new Menu();
		HOME_OBJECT.setIdItem(HOME);
		HOME_OBJECT.setIdLevel(ID_LEVEL_99);

		HomeFragment homeFragment = new HomeFragment();
		homeFragment.setMenu(HOME_OBJECT);
		mController.push(homeFragment);
		mCurrentNavigationItem = new NavigationItem(HOME, ID_LEVEL_99, null);
		mCurrentNavigationTag = NavigationHandler
				.getDestinationClassName(mCurrentNavigationItem.getIdItem());
	}

	/**
	 * Wraps the id in a Menu at level 0, so this path never clears the stack and repeat detection
	 * compares it as a level-0 item.
	 */
	public void navigateToView(FragmentActivity activity, String idItem,
			Bundle params) {
		Menu desinationObj = new Menu();
		desinationObj.setIdLevel(0);
		desinationObj.setIdItem(idItem);

		navigateToView(activity, desinationObj, params);
	}

	/**
	 * Forwards to the controller, so init() must already have run.
	 */
	public void setNavigationListener(FragNavController.NavListener navListener) {
		mController.setNavListener(navListener);
	}

	/**
	 * Behaves like the three-argument id overload with null params; the destination lands at level
	 * 0.
	 */
	public void navigateToView(FragmentActivity activity, String idItem) {
		Menu desinationObj = new Menu();
		desinationObj.setIdLevel(0);
		desinationObj.setIdItem(idItem);

		navigateToView(activity, idItem, null);
	}

	public void navigateToView(FragmentActivity activity, Menu destination) {
		navigateToView(activity, destination, null);
	}

	/**
	 * Main in-activity path. HOME only resets the stack; other ids pass repeat detection, get a
	 * new fragment with menu, arguments and fade transitions, and are pushed. Tracking state and
	 * the current item are updated before the push.
	 */
	public void navigateToView(FragmentActivity activity,
			Menu destinationObject, Bundle params) {
		try {
			String destination = destinationObject.getIdItem();
			// Strips the origin suffix, so for example "NEWS_NAVBAR" is handled as "NEWS" for the
			// lookups and the stored item.
			destination = preprocessDestination(destination);
			int level = destinationObject.getIdLevel();

			// HOME pushes no fragment; it only clears the controller's stack and updates state.
			if (destination.equalsIgnoreCase(NavigationHandler.HOME)) {
				
				mController.clearStack();
				
				// BITracker must receive the old tag before it is overwritten on the next line,
				// otherwise the from-view would be the destination itself.
				BITracker.setFromView(mCurrentNavigationTag);
				mCurrentNavigationTag = NavigationHandler.getDestinationClassName(NavigationHandler.HOME);
				// The listener fires only when arriving from another screen, so tapping HOME while
				// already home does not notify it.
				if (!mCurrentNavigationItem.getIdItem().equals(HOME)) {
					mHomeNavigationListener.navigatedToHome(); 
				}
				
				mCurrentNavigationItem = new NavigationItem(NavigationHandler.HOME, ID_LEVEL_99, null);
			} else if (canNavigateFromCurrentLocation(destination, level,
					params)) {

				Fragment destinationFragment = getDestinationFragment(
						activity, destination);

				// Null for ids with no fragment mapping, such as activity-only ids or
				// PLAYLIST_DETAIL on tablets; nothing is pushed and the current item stays
				// unchanged.
				if (destinationFragment != null) {
					// The Menu is attached so poppedBackTo() can later rebuild the current item
					// from the fragment.
					if (destinationFragment instanceof RealMadridFragment) {
						((RealMadridFragment) destinationFragment).setMenu(destinationObject);
					}

					// With null params the fragment keeps no arguments from this call.
					if (params != null) {
						destinationFragment.setArguments(params);
					}

					// Top-level levels reset the stack first, so back does not return through the
					// previously opened section.
					if (level == ID_LEVEL_1 || level == ID_LEVEL_99) {
						mController.clearStack();
					}
					// Same ordering as the HOME branch: the old tag goes to BITracker before the
					// current item and tag are replaced.
					BITracker.setFromView(mCurrentNavigationTag);
					mCurrentNavigationItem = new NavigationItem(destination,
							level, params);
					mCurrentNavigationTag = NavigationHandler
							.getDestinationClassName(mCurrentNavigationItem
									.getIdItem());

					// Fragment transitions from the platform Fade class are only set on KitKat and
					// later: a 200 ms fade in and a 250 ms fade out.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						Fade fadeIn = new Fade(Fade.IN);
						fadeIn.setDuration(200);
						destinationFragment.setEnterTransition(fadeIn);														
						Fade fadeOut = new Fade(Fade.OUT);
						fadeOut.setDuration(250);
						destinationFragment.setExitTransition(fadeOut);
					}

					// Pushed last, after the menu, arguments and transitions are set, and after
					// the stack is cleared for top-level items.
					mController.push(destinationFragment);
				} else {
					// Clears the pending trigger so the next tracked navigation does not inherit
					// it.
					BITracker.setTriggeredBy(null);
				}
			}			
		} catch (Exception ex) {
			// Any exception is printed and swallowed, so callers get no signal. Fields already
			// assigned before the throw keep their new values.
			ex.printStackTrace(); 
		}
	}

	public boolean canNavigateBack() {
		return mController.canNavigateBack();
	}

	/**
	 * pop() changes only the controller; mCurrentNavigationItem and the tag are refreshed through
	 * poppedBackTo().
	 */
	public void navigateBack() {
		mController.pop(); 
	}

	public Fragment getCurrentFrag() {
		return mController.getCurrentFrag();
	}

	/**
	 * Allowed when there is no current item, the levels differ, the ids differ ignoring case, or
	 * the ids match but the params differ. Example: the current item is NEWS at level 0, and NEWS
	 * at level 0 with equal params is refused. NEWS at level 1 is accepted because its level
	 * differs, and SETTINGS at level 1 over SETTINGS at level 99 depends only on the params.
	 */
	private boolean canNavigateFromCurrentLocation(String destination,
			int level, Bundle params) {

		return mCurrentNavigationItem == null
				|| !areLevelEquals(level, mCurrentNavigationItem.getLevel())
				|| !mCurrentNavigationItem.getIdItem().equalsIgnoreCase(
						destination)
				|| (mCurrentNavigationItem.getIdItem().equalsIgnoreCase(
						destination) && !mCurrentNavigationItem
						.areParamsEqual(params));
	}

	/**
	 * Equality for repeat detection. For example, levels (1, 99) give true, (0, 0) give true and
	 * (0, 1) give false. An unlisted level such as 5 yields false even against 5, so such items
	 * are never treated as repeats.
	 */
	private boolean areLevelEquals(int levelA, int levelB) {		
		boolean result = false;
		switch (levelA) {
		case ID_LEVEL_99:
		case ID_LEVEL_1:
			if (levelB == ID_LEVEL_1 || levelB == ID_LEVEL_99) {
				result = true;
			}
			break;
		case ID_LEVEL_0:
			if (levelB == ID_LEVEL_0) {
				result = true;
			}
			break;
		case ID_LEVEL_89:
			if (levelB == ID_LEVEL_89) {
				result = true;
			}
		default:
			break;
		}
		return result;
	}

	/**
	 * Lets callers override the tracking tag directly; the deep-link path sets it to
	 * "ExternalApp".
	 */
	public static void setCurrentTag(String tag) {
		mCurrentNavigationTag = tag;
	}

	public static String getCurrentTag() {
		return mCurrentNavigationTag;
	}

	/**
	 * Called after a back pop so that the current item and tag describe the fragment now on top.
	 * Repeat detection then compares against what is visible. The fragment's menu must be
	 * non-null; navigateToView() and initHome() set it on every RealMadridFragment they push.
	 */
	public void poppedBackTo(RealMadridFragment fragment) {

		// The tag comes from the fragment's class name through BITracker, and the menu id is
		// stripped again. The restored item therefore has the same form navigateToView() records,
		// and repeat detection keeps working after back.
		mCurrentNavigationTag = BITracker.getNavigationTagForClass(fragment.getClass().getSimpleName());
		mCurrentNavigationItem = new NavigationItem(preprocessDestination(fragment.getMenu().getIdItem()),
				fragment.getMenu().getIdLevel(), fragment.getArguments());
	}

	/**
	 * Opens activity-backed destinations. Only ids that getDestinationClass() maps do anything;
	 * any other id returns without starting an activity or touching tracking state.
	 */
	public static void navigateTo(Context ctx, String destination, Bundle extras) {

		destination = preprocessDestination(destination);
		Class<?> cls = getDestinationClass(destination);

		if (cls != null) {

			// The tag and the class lookup both use the stripped id, so suffixed and plain ids
			// give the same tracking tag.
			BITracker.setFromView(mCurrentNavigationTag);
			// The tag and the class lookup both use the suffix-stripped id.
			mCurrentNavigationTag = NavigationHandler.getDestinationClassName(destination);

			Intent i = new Intent(ctx, cls);
			if (extras != null) {
				i.putExtras(extras);
			}

			// SPLASH starts in a new task and clears the existing one, so the back stack is
			// discarded.
			if (destination.equalsIgnoreCase(NavigationHandler.SPLASH)) {
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				ctx.startActivity(i);
			} else if (destination.equalsIgnoreCase(MATCH_AREA) || destination.equalsIgnoreCase(MATCHAREA)) {
				// CLEAR_TOP reuses a match area activity already on the stack. The cast below
				// requires ctx to be an Activity, because startActivityForResult exists only
				// there.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// The ignore_orientation extra is added on phones only.
				if (!Utils.isTablet(ctx)) {
					i.putExtra("ignore_orientation", true);
				}
				((Activity) ctx).startActivityForResult(i, RC_NAVIGATION_OUTSIDE);
			} else {
				ctx.startActivity(i);
			}
		}
	}

	public static void navigateTo(Context ctx, String destinationId) {
		navigateTo(ctx, destinationId, null);
	}
	
	/**
	 * Restarts MainActivity with CLEAR_TOP, carrying over the caller's extras and data URI;
	 * callerIntent must be non-null. The notification style builder for the NotificationType extra
	 * is cleared, and "" is used when that extra is missing.
	 */
	public static void navigateToStartScreen(Context context, Intent callerIntent) {
		Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if(callerIntent.getExtras()!=null) {
            intent.putExtras(callerIntent.getExtras());
			NotificationStyleBuilderFactory.clearStyleBuilderForNotificationType(intent.getExtras().getString
					("NotificationType", ""));
        }
		if(callerIntent.getData()!=null)
		{
			intent.setData(callerIntent.getData());
		}
        context.startActivity(intent);
	}

	/**
	 * A null destination hides the bar. Matching is exact apart from case, so a suffixed id such
	 * as BUY_COINS_NAVBAR only hides it once stripped.
	 */
	public static boolean shouldHideNavBar(String destination) {
		if (destination == null) {
			return true;
		}

		if (destination.equalsIgnoreCase(NavigationHandler.BUY_COINS)) {
			return true;
		}

		if (destination.equalsIgnoreCase(NavigationHandler.PREFERRED_PLAYERS_BASKET)) {
			return true;
		}

		if (destination.equalsIgnoreCase(NavigationHandler.WEBVIEW)) {
			return true;
		}
		
		if (destination.equalsIgnoreCase(NavigationHandler.PREFERRED_PLAYERS_FOOTBAL)) {
			return true;
		}

		return false;
	}

	/**
	 * The stripped id of the current item, or null before anything has been navigated to.
	 */
	public String getCurrentDestination() {
		return mCurrentNavigationItem != null ? mCurrentNavigationItem.getIdItem() : null;
	}

	/**
	 * True for null and for the listed ids; any other id, including an unstripped suffixed one,
	 * returns false.
	 */
	public static boolean shouldShowWithoutScroll(String currentDestination) {
		if (currentDestination == null) {
			return true;
		}

		if (currentDestination.equalsIgnoreCase(NavigationHandler.SQUAD)) {
			return true;
		}
		if (currentDestination.equalsIgnoreCase(NavigationHandler.PLAYERCARD)) {
			return true;
		}
		if (currentDestination.equalsIgnoreCase(NavigationHandler.YOU)) {
			return true;
		}
		if (currentDestination.equalsIgnoreCase(NavigationHandler.STATS)) {
			return true;
		}

		if (currentDestination.equalsIgnoreCase(NavigationHandler.SETTINGS)) {
			return true;
		}
		if (currentDestination.equalsIgnoreCase(NavigationHandler.USER_INBOX_DETAIL)) {
			return true;
		}
		
		if (currentDestination.equalsIgnoreCase(NavigationHandler.APP_INBOX_DETAIL)) {
			return true;
		}
		
		if (currentDestination.equalsIgnoreCase(NavigationHandler.VG_DETAIL)) {
			return true;
		}
		
		if (currentDestination.equalsIgnoreCase(NavigationHandler.VS_VG_DETAIL)) {
			return true;
		}
		
		if (currentDestination.equalsIgnoreCase(NavigationHandler.FRIENDS_SOCIAL_PROFILE)) {
			return true;
		}
		
		if (currentDestination.equalsIgnoreCase(NavigationHandler.FRIENDS_SOCIALPROFILE)) {
			return true;
		}
		
		if (currentDestination.equalsIgnoreCase(NavigationHandler.FRIEND_PUBLIC_PROFILE)) {
			return true;
		}

		if (currentDestination.equalsIgnoreCase(COMPETITION_STATS)) {
			return true;
		}
		
		if (currentDestination.equalsIgnoreCase(NEWS_DETAIL)) {
			return true;
		}
		
		if (currentDestination.equalsIgnoreCase(CHAT)) {
			return true;
		}
		
		if (currentDestination.equalsIgnoreCase(PROFILE)) {
			return true;
		}
		
		if (currentDestination.equalsIgnoreCase(MATCH_FINDER)) {
			return true;
		}
		
		if (currentDestination.equalsIgnoreCase(SELECT_PARTNER)) {
			return true;
		}

		if (currentDestination.equalsIgnoreCase(PARTNERS_LOGIN)) {
			return true;
		}
		
		if (currentDestination.equalsIgnoreCase(PARTNERS_HOME)) {
			return true;
		}
		
		if (currentDestination.equalsIgnoreCase(PARTNERS_PHOTO)) {
			return true;
		}
		
		if (currentDestination.equalsIgnoreCase(MATCH_FINDER)) {
			return true;
		}

		return false;
	}

	/**
	 * Maps the ids that open separate activities. Returns null for everything else, which makes
	 * navigateTo() a no-op. WEBVIEW maps here to an activity while getDestinationFragment() maps
	 * it to a fragment, so the path taken decides which one opens.
	 */
	private static Class<?> getDestinationClass(String destination) {
		Class<?> cls = null;
		if (destination.equalsIgnoreCase(NavigationHandler.SPLASH)) {
			cls = SplashActivity.class;
		} else if (destination.equalsIgnoreCase(NavigationHandler.MATCHAREA)
				|| destination.equalsIgnoreCase(MATCH_AREA)) {
			cls = VirtualTicketActivity.class;
		} else if (destination
				.equalsIgnoreCase(NavigationHandler.PLAYER_VIDEO)) {
			cls = VideoPlayerActivity.class;
		} else if (destination.equalsIgnoreCase(NavigationHandler.WEBVIEW)) {
			cls = BrowserActivity.class;
		} else if (destination
				.equalsIgnoreCase(NavigationHandler.LOADER_VIDEO_PLAYER_MULTIPLE)) {
			cls = PlaylistActivity.class;
		} else if (destination
				.equalsIgnoreCase(NavigationHandler.SINGLE_SIGN_ON)) {
			cls = SingleSignOnActivity.class;
		} else if(destination
				.equalsIgnoreCase(NavigationHandler.MEMBER_CARD_VIEW) || destination
				.equalsIgnoreCase(NavigationHandler.MADRIDISTA_CARD_VIEW)){
			cls = CardViewActivity.class;
		}

		return cls;
	}

	/**
	 * Checks the three suffixes in a fixed order (NAVBAR, then GAMIFICATION, then MAINMENU),
	 * removing each one that ends the current string. Example: "GAMES_GAMIFICATION_NAVBAR" becomes
	 * "GAMES_GAMIFICATION", then "GAMES". "GAMES_NAVBAR_GAMIFICATION" loses only GAMIFICATION and
	 * stays "GAMES_NAVBAR", because NAVBAR was checked before it became the ending. Null comes
	 * back as null.
	 */
	public static String preprocessDestination(String destination) {
		if (destination != null) {
			if (destination.endsWith(SUFFIX_NAVBAR)) {
				// replaceFirst reads its first argument as a regex, which here is literal because
				// the suffixes are letters and underscores. It removes the first occurrence, which
				// is the ending only when the suffix appears once.
				destination = destination.replaceFirst(SUFFIX_NAVBAR, "");
			}
			if (destination.endsWith(SUFFIX_GAMIFICATION)) {
				destination = destination.replaceFirst(SUFFIX_GAMIFICATION, "");
			}
			if (destination.endsWith(SUFFIX_MAINMENU)) {
				destination = destination.replaceFirst(SUFFIX_MAINMENU, "");
			}

		}
		return destination;

	}

	/**
	 * Returns a fresh fragment for each call, or null for a null or unmapped id. SQUAD and
	 * PLAYLISTS pick a tablet class on tablets. PLAYLIST_DETAIL is mapped on phones only: on a
	 * tablet no later branch matches, so the result is null.
	 */
	private static Fragment getDestinationFragment(Activity activity,
			String destination) {
		Fragment destinationFragment = null;

		if(destination != null) {
			
			if (destination.equalsIgnoreCase(NavigationHandler.HOME)) {
				destinationFragment = new HomeFragment();			
			} else if(destination.equalsIgnoreCase(NavigationHandler.NEWS)){				
				destinationFragment = new NewsListFragment();
			} else if(destination.equalsIgnoreCase(NavigationHandler.NEWS_RELATED)) {
				destinationFragment = new NewsRelatedFragment();
			} else if (destination.equalsIgnoreCase(NavigationHandler.YOU)) {
				destinationFragment = new GamificationFragment();	
			} else if (destination.equalsIgnoreCase(NavigationHandler.SQUAD)) {
				destinationFragment = Utils.isTablet(activity) ?  new PlayerCardsTabletFragment() : new PlayersCardFragment();
			} else if (destination.equalsIgnoreCase(NavigationHandler.STATS)
					|| destination.equalsIgnoreCase(COMPETITION_STATS)) {
				destinationFragment = new StatisticsFragment();
			} else if (destination.equalsIgnoreCase(NavigationHandler.SETTINGS)) {
				destinationFragment = new SettingsFragment();
			}  else if (destination.equalsIgnoreCase(NavigationHandler.CHECKIN)) {
				destinationFragment = new CheckinsFragment();
			}  else if (destination.equalsIgnoreCase(NavigationHandler.GAMES)) {
				destinationFragment = new GamesFragment();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.NEWS_DETAIL)) {
				destinationFragment = new NewsDetailFragment();
			} else if (destination.equalsIgnoreCase(NavigationHandler.VIDEOS)) {
				destinationFragment = new VideosFragment();
			} 	else if (destination.equalsIgnoreCase(NavigationHandler.MATCH_FINDER)) {
				destinationFragment = new MatchFinderFragment();
			} else if (destination.equalsIgnoreCase(NavigationHandler.PROFILE)) {
				destinationFragment = new ProfileFragment();
			} 	else if (destination.equalsIgnoreCase(NavigationHandler.COINS)) {
				destinationFragment = new CoinsFragment();
			} 	else if (destination.equalsIgnoreCase(NavigationHandler.VIRTUAL_GOODS)) {
				destinationFragment = new VirtualGoodsFragment();
			} else if (destination.equalsIgnoreCase(NavigationHandler.BADGES)) {
				destinationFragment = new BadgesFragment();
			} else if (destination.equalsIgnoreCase(NavigationHandler.PREFERRED_PLAYERS_BASKET)) {
				destinationFragment = new PreferredBasketFragment();
			} else if (destination.equalsIgnoreCase(NavigationHandler.PREFERRED_PLAYERS_FOOTBAL)) {
				destinationFragment = new PreferredFootballFragment();
			} else if (destination.equalsIgnoreCase(NavigationHandler.CLASSIFICATION)) {
				destinationFragment = new ClassificationFragment();
			} 	else if (destination.equalsIgnoreCase(NavigationHandler.PLAYERCARD)) {
				destinationFragment = new PlayerProfileFragment();
			} 	else if (destination.equalsIgnoreCase(NavigationHandler.LA_DECIMA)) {
				// LA_DECIMA reuses the videos screen; the arguments passed by the caller tell the
				// instances apart.
				destinationFragment = new VideosFragment();
			} 	else if (destination.equalsIgnoreCase(NavigationHandler.SOCIAL)) {
				destinationFragment = new SocialFragment();
			} else if (destination.equalsIgnoreCase(NavigationHandler.INBOX)) {
				destinationFragment = new InboxFragment();
			} else if (destination.equalsIgnoreCase(NavigationHandler.APP_INBOX_DETAIL)) {
				destinationFragment = new AppInboxDetailNotificationFragment();
			} else if (destination.equalsIgnoreCase(NavigationHandler.USER_INBOX_DETAIL)) {
				destinationFragment = new UserInboxDetailNotificationFragment();
			} else if (destination.equalsIgnoreCase(NavigationHandler.WEBVIEW)) {
				destinationFragment = new WebViewFragment();
			} else if (destination.equalsIgnoreCase(NavigationHandler.RANKING)) {
				destinationFragment = new RankingFragment();
			} 	else if (destination.equalsIgnoreCase(NavigationHandler.VIRTUAL_STORE)) {
				destinationFragment = new VirtualStoreFragment();
			}  else if (destination.equalsIgnoreCase(NavigationHandler.MY_CHANNEL)) {
				destinationFragment = new MyChannelFragment();
			} 	else if (destination.equalsIgnoreCase(NavigationHandler.BUY_COINS)) {
				destinationFragment = new BuyCoinsFragment();
			} 	else if (destination.equalsIgnoreCase(NavigationHandler.VG_DETAIL)
					|| destination.equalsIgnoreCase(NavigationHandler.VS_VG_DETAIL)) {
				destinationFragment = new VirtualGoodDetailFragment();
			} 	else if (destination.equalsIgnoreCase(NavigationHandler.VS_VG_CATEGORY)) {
				destinationFragment = new VirtualStoreVirtualGoodsCategoryFragment();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.VS_PACK_DETAIL)) {
				destinationFragment = new VirtualStorePackDetailFragment();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.VS_VIDEO_CATEGORY)) {
				destinationFragment = new VirtualStoreVideosDetailFragment();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.FRIENDS_SOCIAL_PROFILE)
					|| destination.equalsIgnoreCase(NavigationHandler.FRIENDS_SOCIALPROFILE)) {
				destinationFragment = new FriendsFragment();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.SEND_GIFT)) {
				destinationFragment = new SendGiftFriendFragment();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.CHAT)) {
				destinationFragment = new ChatFragment();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.FRIENDS_REQUESTS)) {
				destinationFragment = new InvitationsFragment();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.FRIEND_PUBLIC_PROFILE)) {
				destinationFragment = new FriendProfileFragment();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.FRIEND_FEEDS)) {
				destinationFragment = new FriendFeedsFragment();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.FINDER)) {
				destinationFragment = new FinderFragment();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.FINDER_VIDEO_DETAIL)) {
				destinationFragment = new FinderVideoDetailFragment();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.PLAYLIST_DETAIL) && !Utils.isTablet(activity)) {
				destinationFragment = new PlaylistDetailFragment();
			} else if (destination.equalsIgnoreCase(NavigationHandler.PLAYLISTS)) {
				destinationFragment =  Utils.isTablet(activity) ? new PlaylistTabletFragment() : new PlayListsFragment();
			
			} else if (destination.equalsIgnoreCase(NavigationHandler.SELECT_PARTNER)) {
				destinationFragment = new SelectPartnerFragment();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.PARTNERS_LOGIN)) {
				destinationFragment = new PartnerLoginFragment();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.PARTNERS_HOME)) {
				destinationFragment = new PartnerHomeFragment();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.PARTNERS_PHOTO)) {
				destinationFragment = new PartnerUpdatePhotoFragment();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.PARTNERS_CEDE_SEAT)) {
				destinationFragment = new PartnerCedeSeatFragment();
			} else if (destination.equalsIgnoreCase(NavigationHandler.FAVORITES)) {
				destinationFragment = new FavoritesFragment();

			} else if (destination.equalsIgnoreCase(NavigationHandler.OFFER)) {
				destinationFragment = new OfferFragment();

			} else if (destination.equalsIgnoreCase(NavigationHandler.OFFERS_LIST)) {
				destinationFragment = new OfferListFragment();
			} else if (destination.equalsIgnoreCase(NavigationHandler.EXPERIENCE)) {
				destinationFragment = new ExperienceFragment();
			} else if (destination.equalsIgnoreCase(NavigationHandler.MADRIDISTAS_HOME)) {
				destinationFragment = new MadridistaLandingFragment();
				
			} else if (destination.equalsIgnoreCase(NavigationHandler.MADRIDISTAS_LOGIN)) {
				destinationFragment = new MadridistasFragment();
			}
			
			else if (destination.equalsIgnoreCase(NavigationHandler.CALENDAR)) {
				destinationFragment = new CalendarFragment();
			} 														
		} 
		
		return destinationFragment;
	}

	/**
	 * Returns the BITracker tag for a destination, not the raw class name: the simple class name
	 * is looked up and passed through getNavigationTagForClass. Null input returns null. SQUAD and
	 * PLAYLISTS always use the phone class names, whatever the device.
	 */
	public static String getDestinationClassName(String destination) {
		String fragmentName = null;
		if (destination == null) {
			fragmentName = null;
		} else  {
			// Ids that match no branch keep this empty string, which is still passed to BITracker
			// below.
			fragmentName = "";
			
			if (destination.equalsIgnoreCase(NavigationHandler.HOME)) {
				fragmentName = HomeFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.SQUAD)) {
				fragmentName = PlayersCardFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.STATS)
					|| destination.equalsIgnoreCase(COMPETITION_STATS)) {
				fragmentName = StatisticsFragment.class.getSimpleName();
			}  else if (destination.equalsIgnoreCase(NavigationHandler.NEWS)){
				fragmentName = NewsListFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.NEWS_RELATED)) {
				fragmentName = NewsRelatedFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.YOU)) {
				fragmentName = GamificationFragment.class.getSimpleName();			
			} else if (destination.equalsIgnoreCase(NavigationHandler.SETTINGS)) {
				fragmentName = SettingsFragment.class.getSimpleName();			
			}  else if (destination.equalsIgnoreCase(NavigationHandler.CHECKIN)) {
				fragmentName = CheckinsFragment.class.getSimpleName();			
			}  else if (destination.equalsIgnoreCase(NavigationHandler.GAMES)) {
				fragmentName = GamesFragment.class.getSimpleName();			
			}	else if (destination.equalsIgnoreCase(NavigationHandler.NEWS_DETAIL)) {
				fragmentName = NewsDetailFragment.class.getSimpleName();
			}  else if (destination.equalsIgnoreCase(NavigationHandler.VIDEOS)) {
				fragmentName = VideosFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.MATCH_FINDER)) {
				fragmentName = MatchFinderFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.PROFILE)) {
				fragmentName = ProfileFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.COINS)) {
				fragmentName = CoinsFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.VIRTUAL_GOODS)) {
				fragmentName = VirtualGoodsFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.BADGES)) {
				fragmentName = BadgesFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.PREFERRED_PLAYERS_BASKET)) {
				fragmentName = PreferredBasketFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.PREFERRED_PLAYERS_FOOTBAL)) {
				fragmentName = PreferredFootballFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.CLASSIFICATION)) {
				fragmentName = ClassificationFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.PLAYERCARD)) {
				fragmentName = PlayerProfileFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.LA_DECIMA)) {
				fragmentName = VideosFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.SOCIAL)) {
				fragmentName = SocialFragment.class.getSimpleName();
			}  else if (destination.equalsIgnoreCase(NavigationHandler.INBOX)) {
				fragmentName = InboxFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.APP_INBOX_DETAIL)) {
				fragmentName = AppInboxDetailNotificationFragment.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.USER_INBOX_DETAIL)) {
				fragmentName = UserInboxDetailNotificationFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.WEBVIEW)) {
				fragmentName = WebViewFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.RANKING)) {
				fragmentName = RankingFragment.class.getSimpleName();
			} 	else if (destination.equalsIgnoreCase(NavigationHandler.VIRTUAL_STORE)) {
				fragmentName = VirtualStoreFragment.class.getSimpleName();
			}  else if (destination.equalsIgnoreCase(NavigationHandler.MY_CHANNEL)) {
				fragmentName = MyChannelFragment.class.getSimpleName();
			} 	else if (destination.equalsIgnoreCase(NavigationHandler.BUY_COINS)) {
				fragmentName = BuyCoinsFragment.class.getSimpleName();
			} 	else if (destination.equalsIgnoreCase(NavigationHandler.VG_DETAIL)
					|| destination.equalsIgnoreCase(NavigationHandler.VS_VG_DETAIL)) {
				fragmentName = VirtualGoodDetailFragment.class.getSimpleName();
			} 	else if (destination.equalsIgnoreCase(NavigationHandler.VS_VG_CATEGORY)) {
				fragmentName = VirtualStoreVirtualGoodsCategoryFragment.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.VS_PACK_DETAIL)) {
				fragmentName = VirtualStorePackDetailFragment.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.VS_VIDEO_CATEGORY)) {
				fragmentName = VirtualStoreVideosDetailFragment.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.SPLASH)) {
				fragmentName = SplashActivity.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.MATCHAREA)
					| destination.equalsIgnoreCase(MATCH_AREA)) {
				fragmentName = VirtualTicketActivity.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.PLAYER_VIDEO)) {
				fragmentName = VideoPlayerActivity.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.WEBVIEW)) {
				fragmentName = BrowserActivity.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.FRIENDS_SOCIAL_PROFILE)
					|| destination.equalsIgnoreCase(NavigationHandler.FRIENDS_SOCIALPROFILE)) {
				fragmentName = FriendsFragment.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.SEND_GIFT)) {
				fragmentName = SendGiftFriendFragment.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.CHAT)) {
				fragmentName = ChatFragment.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.FRIENDS_REQUESTS)) {
				fragmentName = InvitationsFragment.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.FRIEND_PUBLIC_PROFILE)) {
				fragmentName = FriendProfileFragment.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.FRIEND_FEEDS)) {
				fragmentName = FriendFeedsFragment.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.LOADER_VIDEO_PLAYER_MULTIPLE)) {
				fragmentName = PlaylistActivity.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.FINDER)) {
				fragmentName = FinderFragment.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.FINDER_VIDEO_DETAIL)) {
				fragmentName = FinderVideoDetailFragment.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.PLAYLIST_DETAIL)) {
				fragmentName = PlaylistDetailFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.PLAYLISTS)) {
				fragmentName = PlayListsFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.SELECT_PARTNER)) {
				fragmentName = SelectPartnerFragment.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.PARTNERS_LOGIN)) {
				fragmentName = PartnerLoginFragment.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.PARTNERS_HOME)) {
				fragmentName = PartnerHomeFragment.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.PARTNERS_PHOTO)) {
				fragmentName = PartnerUpdatePhotoFragment.class.getSimpleName();
			}	else if (destination.equalsIgnoreCase(NavigationHandler.PARTNERS_CEDE_SEAT)) {
				fragmentName = PartnerCedeSeatFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.MEMBER_CARD_VIEW)) {
				fragmentName = CardViewActivity.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.FAVORITES)) {
				fragmentName = FavoritesFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.OFFER)) {
				fragmentName = OfferFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.OFFERS_LIST)) {
				fragmentName = OfferListFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.EXPERIENCE)) {
				fragmentName = ExperienceFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.MADRIDISTAS_HOME)) {
				fragmentName = MadridistaLandingFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.MADRIDISTAS_LOGIN)) {
				fragmentName = MadridistasFragment.class.getSimpleName();
			} else if (destination.equalsIgnoreCase(NavigationHandler.CALENDAR)) {
				fragmentName = CalendarFragment.class.getSimpleName();
			} 
			// Every non-null input ends here, so the returned value is whatever BITracker maps the
			// class name to.
			fragmentName = BITracker.getNavigationTagForClass(fragmentName);
		}
		return fragmentName;
	}

	/**
	 * True only for an ACTION_VIEW intent whose data URI contains the configured deep-link
	 * protocol anywhere in its text, not only as its scheme. Null intents, other actions and
	 * missing data give false.
	 */
	public static boolean isDeepLinking(Intent intent) {
		boolean isDeepLinking = false;
		if (intent != null) {
			if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_VIEW)) {
				if (intent.getData() != null) {
					if (intent.getData().toString().contains(AppConfigurationHandler.getInstance().getDeepLinkingProtocol())) {
						isDeepLinking = true;
					}
				}
			}
		}
		return isDeepLinking;
	}

	/**
	 * The link must be non-null. It returns true whenever the protocol text is found, even if
	 * DeepLinkingFactory then yields no destination and nothing happens.
	 */
	public boolean handleLocalDeepLinking(Context context, String link, boolean openAsRoot, boolean fromExternalApp) {
		boolean result = false;
		if (link.contains(AppConfigurationHandler.getInstance().getDeepLinkingProtocol())) {
			Uri uri = Uri.parse(link);
			handleDeepLinkingDestination(context, uri, openAsRoot, fromExternalApp);
			result = true;
		}
		return result;
	}

	public void handleDeepLinkingDestination(@NonNull Context context, @NonNull Uri uri,
											 boolean openAsRoot, boolean fromExternalApp) {
		// The second argument is the inverse of openAsRoot. A null result, such as an unrecognised
		// link, makes the whole method do nothing.
		DeepLinking deepLinking  =  DeepLinkingFactory.create(uri, !openAsRoot, fromExternalApp);

		if (deepLinking != null) {
			// Evaluated first because it also stores the link's sport in settings when it differs,
			// and the root reset below depends on it.
			boolean sportHasChanged = sportHasChanged(context, deepLinking);

			if (fromExternalApp || openAsRoot || sportHasChanged) {
				// The stack is only cleared when the context is a FragmentActivity. Recording HOME
				// at level 99 means repeat detection treats the following navigation as leaving
				// home.
				if (context instanceof FragmentActivity) {
					mController.clearStack();
					mCurrentNavigationItem = new NavigationItem("HOME", NavigationHandler.ID_LEVEL_99, null);
				}

				if (sportHasChanged) {
					Bundle sportData = new Bundle();
					// The sport is read back from settings after sportHasChanged() stored the new
					// value, so the listener receives the sport from the link.
					sportData.putInt("Sport", SettingsHandler.getSportType(context));
					if (mHomeNavigationListener != null) {
						mHomeNavigationListener.onHomeSportChanged(sportData);
					}
				}

				if (fromExternalApp) {
					// External links are recorded as the trigger, and the tag becomes
					// "ExternalApp", so the next navigation reports that as its from-view.
					BITracker.setTriggeredBy("ExternalLink", null, null, deepLinking.toString(), null);
					NavigationHandler.setCurrentTag("ExternalApp");
				}
			}

			// Link params become the arguments Bundle; with no params the destination gets null
			// and keeps no arguments.
			Bundle bundle = null;
			if (deepLinking.getParams() != null) {
				bundle = AndroidExtensionsKt.toBundle(deepLinking.getParams());
			}

			// Activity-backed ids go through navigateTo(). Other ids need a FragmentActivity
			// context; with any other context they are dropped.
			if (shouldOpenInAnotherActivity(deepLinking.getDestination())) {
				NavigationHandler.navigateTo(context, deepLinking.getDestination(), bundle);
			}
			else if (context instanceof FragmentActivity) {
				navigateToView((FragmentActivity)context, deepLinking.getDestination(), bundle);
			}
		}
	}

	/**
	 * Requires the link's "Sport" param to be an Integer; the cast throws for any other type.
	 * Example: link sport 2 with app sport 1 stores 2 and returns true, while equal values or a
	 * missing param return false and leave settings untouched.
	 */
	private boolean sportHasChanged(Context context, DeepLinking deepLinking) {
		if (deepLinking.getParams() != null &&  deepLinking.getParams().get("Sport") != null) {
			Integer deepLinkingSport = (Integer)deepLinking.getParams().get("Sport");
			int appSport = SettingsHandler.getSportType(context);
			if (deepLinkingSport != appSport) {
				SettingsHandler.setSportType(context, deepLinkingSport);
				return true;
			}
		}
		return false;
	}

	/**
	 * A subset of the ids in getDestinationClass(); SPLASH, WEBVIEW and the card views are left
	 * out, so a WEBVIEW deep link opens the in-app fragment.
	 */
	private boolean shouldOpenInAnotherActivity(String navigationId) {
		return navigationId.equalsIgnoreCase(MATCHAREA)
				|| navigationId.equalsIgnoreCase(PLAYER_VIDEO)
				|| navigationId.equalsIgnoreCase(MATCH_AREA)
				|| navigationId.equalsIgnoreCase(LOADER_VIDEO_PLAYER_MULTIPLE)
				|| navigationId.equalsIgnoreCase(SINGLE_SIGN_ON);
	}

	/**
	 * Handles store links in three cases. A market-scheme link tries the store app and falls back
	 * to a browser; an http or https store page opens in a browser; anything else returns false
	 * with no tracking. Tracking always runs before the activity is started, with "ExternalApp" as
	 * the target view, and a null transaction is replaced by an empty one.
	 */
	public static boolean handleMarketDestination(Context context, BINavigationTransaction transaction, String destination) {
		boolean handled = false;

		//Market protocol
		if (destination.contains(MARKET_PREFIX_DEEP_LINKING)) {
			// The check uses contains, so the market prefix may appear anywhere in the
			// destination, and the whole string is parsed as the URI.
			Uri uri = Uri.parse(destination);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				if(transaction == null) {
					transaction = new BINavigationTransaction();
				}
				BITracker.trackBusinessNavigationAtOnce(transaction.getTriggeredBy(), transaction.getFromView(),
						transaction.getFromSection(),transaction.getFromSubsection(), transaction.getFromParams(),
						transaction.getFromPosition(), "ExternalApp",null,null, destination);

				// Throws ActivityNotFoundException when no installed app handles the market
				// scheme, which sends control to the browser fallback below.
				context.startActivity(goToMarket);
				handled = true;
			} catch (ActivityNotFoundException e) {
				if(transaction == null) {
					transaction = new BINavigationTransaction();
				}
				BITracker.trackBusinessNavigationAtOnce(transaction.getTriggeredBy(), transaction.getFromView(),
						transaction.getFromSection(),transaction.getFromSubsection(), transaction.getFromParams(),
						transaction.getFromPosition(), "ExternalApp",null,null, destination);
				//Opens on "browser" if user does not have Google Play installed on device
				context.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(MARKET_PREFIX_URL_HTTP + destination.replace(MARKET_PREFIX_DEEP_LINKING, ""))));
				// The fallback removes the market prefix, leaving the package id, and appends it
				// to the http store prefix. If no browser handles it either, that exception is not
				// caught here and reaches the caller.
				handled = true;
			}
		} else if (destination.contains(MARKET_PREFIX_URL_HTTP)
				|| destination.contains(MARKET_PREFIX_URL_HTTPS)) {
			//Opens "browser" requesting market destination
			if(transaction == null) {
				transaction = new BINavigationTransaction();
			}
			BITracker.trackBusinessNavigationAtOnce(transaction.getTriggeredBy(), transaction.getFromView(),
					transaction.getFromSection(),transaction.getFromSubsection(), transaction.getFromParams(),
					transaction.getFromPosition(), "ExternalApp",null,null, destination);

			// No activity lookup is guarded here, so a missing browser surfaces as an exception to
			// the caller.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(destination)));
			handled = true;
		}

		return handled;
	}
}
