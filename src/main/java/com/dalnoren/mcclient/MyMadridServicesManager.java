/*
 * Maps string service identifiers to the activities that display them, and builds the Intents that
 * launch those activities. A lookup in the fixed identifier table picks the activity class. The
 * class-based builder then creates the Intent, or a nickname-setting Intent when no nickname is
 * stored and the class is listed as needing one. The string-based builder adds a shop or sport
 * extra depending on which activity was chosen. Several identifiers share one activity class and
 * are told apart only by those extras.
 */
package com.dalnoren.mcclient;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.calendar.CalendarActivity;
import com.dalnoren.mcclient.activities.calendar.LiveMatchActivityNew;
import com.dalnoren.mcclient.activities.classification.ClassificationActivity;
import com.dalnoren.mcclient.activities.club.ClubHistoryActivity;
import com.dalnoren.mcclient.activities.club.ClubSportActivity;
import com.dalnoren.mcclient.activities.fotomatch.BaseFotoMatchActivity;
import com.dalnoren.mcclient.activities.fotostar.FotoStarCategoriesActivity;
import com.dalnoren.mcclient.activities.games.Goal2GoalActivity;
import com.dalnoren.mcclient.activities.home.HomeActivity;
import com.dalnoren.mcclient.activities.htmlservices.BaseHTMLServiceActivity;
import com.dalnoren.mcclient.activities.madridista.MadridistaAccessActivity;
import com.dalnoren.mcclient.activities.madridista.MadridistaLoginFormActivity;
import com.dalnoren.mcclient.activities.madridista.MadridistaPrivateAreaActivity;
import com.dalnoren.mcclient.activities.matchfinder.MatchFinderActivity;
import com.dalnoren.mcclient.activities.merchandise.MerchandiseBasketActivity;
import com.dalnoren.mcclient.activities.merchandise.MerchandiseHomeActivity;
import com.dalnoren.mcclient.activities.messagingProtocol.MPBaseActivity;
import com.dalnoren.mcclient.activities.news.BaseNewsActivity;
import com.dalnoren.mcclient.activities.reg.ChangeUserDeviceActivity;
import com.dalnoren.mcclient.activities.reg.SetNicknameActivity;
import com.dalnoren.mcclient.activities.reg.SettingsActivity;
import com.dalnoren.mcclient.activities.shop.WebViewActivity;
import com.dalnoren.mcclient.activities.shout.BaseShoutActivity;
import com.dalnoren.mcclient.activities.stadiumvision.StadiumVisionHomeActivity;
import com.dalnoren.mcclient.activities.tweet.BaseTwitterActivity;
import com.dalnoren.mcclient.activities.video.HighLightsHomeActivity;
import com.dalnoren.mcclient.activities.video.VideoHomeActivity;
import com.dalnoren.mcclient.activities.video.VideoPlayServiceHomeActivity;
import com.dalnoren.mcclient.activities.wallpaper.WallpaperGalleryActivity;
import com.dalnoren.mcclient.adapters.madridista.MadridistaController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.messaging.model.Action;
import com.dalnoren.messaging.model.MPPacketV1_0;

public class MyMadridServicesManager implements ServicesManagerI {

    /**
     * Screen identifiers that appear as keys in FIXED_SERVICES; the tour and tickets ones also
     * drive the shop extra.
     */
    public static final String TOUR_SCREEN = "tour";
    public static final String HOME_SCREEN = "home";
    public static final String TICKETS_SCREEN = "shopTickets";

    /**
     * Values written to the "ticketShop" extra, chosen by getShopIntentParam.
     */
    public static final String TICKETS_SHOP_NAME = "butacas";
    public static final String TOUR_SHOP_NAME = "tour";
    
    public static final String YOUTUBE = "youtube";
    public static final String VIDEO_PLAY_SERVICE = "highlightsComplete";
    public static final String SHOP_SERVICE_BOX = "shop";
    public static final String ENTERTAINMENT_SERVICE_BOX = "entertainment";
    public static final String CALENDAR_BASKETBALL = "calendar_basketball";

    
    public static final String MADRIDISTA_PRIVATE_AREA = "madridista_access";
    
    public static final String CLASSIFICATION_BASKETBALL = "classification_basketball";
    
    public static final String MATCH_FINDER_SERVICE = "finder";

    // Service identifier -> activity class that handles it
    private static final Object[][] FIXED_SERVICES = { { HOME_SCREEN, HomeActivity.class }, { "football", ClubSportActivity.class },
		    { "basketball", ClubSportActivity.class }, { "history", ClubHistoryActivity.class },
		    { "videos", VideoHomeActivity.class }, { "rmtv", VideoHomeActivity.class },
		    { "highlights", HighLightsHomeActivity.class }, { YOUTUBE, BaseHTMLServiceActivity.class },
		    { "calendar", CalendarActivity.class }, { CALENDAR_BASKETBALL, CalendarActivity.class },
		    { "classification", ClassificationActivity.class }, { CLASSIFICATION_BASKETBALL, ClassificationActivity.class },
		    { TICKETS_SCREEN, WebViewActivity.class }, { TOUR_SCREEN, WebViewActivity.class },
		    { "changeDevice", ChangeUserDeviceActivity.class }, { "madridista", MadridistaAccessActivity.class },{ MADRIDISTA_PRIVATE_AREA, MadridistaLoginFormActivity.class },
		    { "merchandise", MerchandiseHomeActivity.class }, { "merchandise_basket", MerchandiseBasketActivity.class },
		    { "livematch", LiveMatchActivityNew.class }, { "wallpaper", WallpaperGalleryActivity.class },
		    { "fotostar", FotoStarCategoriesActivity.class }, { "embedded_www", BaseHTMLServiceActivity.class },
		    { "goal2Goal", Goal2GoalActivity.class }, { "profile", SetNicknameActivity.class }, { "fotomatch", BaseFotoMatchActivity.class }, {
			    "twitter", BaseTwitterActivity.class }, {
			    "news", BaseNewsActivity.class }, { "settings", SettingsActivity.class }, { "shout", BaseShoutActivity.class },
		    { "visionstadium", StadiumVisionHomeActivity.class }, {	    MATCH_FINDER_SERVICE, MatchFinderActivity.class },
		    { VIDEO_PLAY_SERVICE, VideoPlayServiceHomeActivity.class } };

    /**
     * Activity classes that need a stored nickname first; matched by class equality in the
     * class-based builder.
     */
    private static final Class<?>[] NICKNAME_REQUIRED_SERVICES = new Class<?>[] {  };

    /**
     * Caller-supplied context: its application context builds every Intent, while the context
     * itself reads the nickname preference and starts message-box activities.
     */
    private Context currentActivity;

    public MyMadridServicesManager(Context currentActivity) {
	this.currentActivity = currentActivity;
    }

    @Override
    public Intent getIntentForPrefixedService(String serviceIdentifier) {
	Intent intent = null;

	// Null for identifiers not in the table; then no extras are added and null is returned, except
	// in the private-area case below.
	Class<?> serviceClazz = lookInFixedServices(serviceIdentifier);
	if (serviceClazz != null) {

	    intent = getIntentForPrefixedService(serviceClazz);

	    if (serviceClazz == WebViewActivity.class) {
	  
		// Ticket and tour identifiers both open WebViewActivity, so this extra tells them apart:
		// "tour" gives "tour", and "shopTickets" gives "butacas".
		String ticketShop = getShopIntentParam(serviceIdentifier);
		intent.putExtra("ticketShop", ticketShop);
	    }
	    if (serviceClazz == ClubSportActivity.class || serviceClazz == CalendarActivity.class
			    || serviceClazz == ClassificationActivity.class) {

		// For example, "calendar_basketball" yields "basket", while "calendar" and
		// "classification" fall through to "football".
		String sportName = getSportIntentParam(serviceIdentifier);
		intent.putExtra("sportName", sportName);
	    }

	}
	
	// Checked after the table lookup: when the Madridista controller already holds user info, the
	// login-form intent built above is discarded. It is replaced by a private-area intent that
	// gets no extras and no nickname check.
	if (serviceIdentifier.equals(MADRIDISTA_PRIVATE_AREA) && MadridistaController.getInstance().getMadridistaUserInfo()!=null )
	{
	    intent = new Intent(currentActivity.getApplicationContext(), MadridistaPrivateAreaActivity.class);
	}
	
	return intent;
    }

    private String getShopIntentParam(final String serviceIdentifier) {
	
	String shopName = null;
	
	if (serviceIdentifier.equals(TOUR_SCREEN))
	{
	    shopName = TOUR_SHOP_NAME;
	}
	else
	{
	    shopName = TICKETS_SHOP_NAME;
	}
	
	return shopName;
    }

    private String getSportIntentParam(final String serviceIdentifier) {
	String sportName = null;
	
	// Uses contains, so "basketball" and "classification_basketball" both match; any identifier
	// without "basket" ends up as "football", whether or not it names football.
	if(serviceIdentifier.contains("basket"))
        {
	    sportName = "basket";
	}
        else if (serviceIdentifier.contains("football"))
        {
            sportName = "football";
        }
	else
        {
            sportName = "football";
        }
	
	return sportName;
    }

    @Override
    public Intent getIntentForPrefixedService(Class<?> serviceClass) {
	Intent intent;

	String nickname = PreferencesUtils.getNickname(currentActivity);

	// The nickname gate only applies when Utils.isStringVoid reports the stored nickname as void;
	// otherwise the requested class is launched directly.
	boolean checkForOwnNickname = Utils.isStringVoid(nickname);
	if (checkForOwnNickname) {

	    boolean nicknameFound = false;

	    // Linear search by class equality; a redirect happens only when the nickname is void and
	    // serviceClass is listed here.
	    for (Class<?> clazz : NICKNAME_REQUIRED_SERVICES) {
		if (clazz.equals(serviceClass)) {
		    nicknameFound = true;
		    break;
		}
	    }

	    if (nicknameFound) {
		intent = new Intent(currentActivity.getApplicationContext(), SetNicknameActivity.class);

		// The requested class is saved in the shared session variables under "service_class", so
		// the nickname screen can tell which service was asked for; the caller receives the
		// nickname intent instead.
		Map<String, Object> sessionVariables = CommonAbstractActivity.getSessionVariables();
		sessionVariables.put("service_class", serviceClass);
		return intent;
	    }
	}

	// Default path: an explicit Intent for the requested class, with no extras added here.
	intent = new Intent(currentActivity.getApplicationContext(), serviceClass);
	return intent;
    }

    @Override
    public Class<?> lookInFixedServices(String serviceIdentifier) {
	Class<?> clazz = null;

	// Linear scan in table order: the first row whose identifier equals the argument wins, and an
	// unmatched identifier gives null. Each row must hold a String followed by a Class, or the
	// casts fail.
	for (Object[] ser : FIXED_SERVICES) {
	    String currentServiceIdentifier = (String) ser[0];

	    if (currentServiceIdentifier.equals(serviceIdentifier)) {
		clazz = (Class<?>) ser[1];
		break;
	    }
	}

	return clazz;
    }

    /**
     * This method is to create an activity once an mpsupport box has been opened. It works almost the same as getIntentForPrefixedService but these
     * services must be started on a new activity so they show the option menu, settings, logo, etc.
     * 
     * @param action
     * @param message
     */
    @Override
    public void startNewBoxActivity(Action action, MPPacketV1_0 message) {

	Intent intent = new Intent(currentActivity.getApplicationContext(), MPBaseActivity.class);
	// The box, message, action and sender ids are copied into extras under plain string keys,
	// which the started activity must read with the same names.
	intent.putExtra("box_id", action.getData());
	intent.putExtra("msg_id", message.getId());
	intent.putExtra("action_id", action.getActionId());
	intent.putExtra("sender_id", message.getSender());
	intent.putExtra("show_box_id", true);
	currentActivity.startActivity(intent);
    }

}
