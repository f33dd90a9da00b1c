/*
 * Loads the advertisements configured for one menu item and feeds them to the rotating banners of
 * a page. The constructor starts an asynchronous menu fetch, and its callback groups that item's
 * ads by placeholder. setAdvertisementsInPage registers the page's banners under seven position
 * names. Both paths end in drawBanners, which starts only banners that have both a view and ads,
 * so whichever of the two arrives second does the drawing. Each started banner asks this handler
 * for its position, which is found by reverse lookup.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

import android.content.Context;
import android.util.Pair;

import com.dalnoren.mcclient.MyMadrid.utils.handlers.MenuItemsHandler;
import com.dalnoren.mcclient.MyMadrid.views.RotativeBanner;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.apps.Menu;
import com.microsoft.mdp.sdk.model.apps.MenuAdvertisement;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.HashMap;

public class AppAdsHandler implements RotativeBanner.PositionListener {

    private static final String LEFT_TOP = "Left_Top";
    private static final String RIGHT_TOP = "Right_Top";
    private static final String LEFT_BOTTOM = "Left_Bottom";
    private static final String RIGHT_BOTTOM = "Right_Bottom";
    private static final String TOP = "Top";
    private static final String CENTER = "Center";
    private static final String BOTTOM = "Bottom";

    public static final String GAMIFICATION_STATUS_ITEM_ID = "STATUS_GAMIFICATION";
    public static final String GAMIFICATION_PROFILE_ITEM_ID = "PROFILE_GAMIFICATION";
    public static final String GAMIFICATION_GAMES_ITEM_ID = "GAMES_GAMIFICATION";
    public static final String GAMIFICATION_GROUPS_ITEM_ID = "GROUPS_GAMIFICATION";
    public static final String GAMIFICATION_FRIENDS_ID = "FRIENDS_GAMIFICATION";
    public static final String GAMIFICATION_MEDALS_ITEM_ID = "MEDALS_GAMIFICATION";
    public static final String GAMIFICATION_TIMELINE_ID = "Timeline_Gamification";
    public static final String GAMIFICATION_PLAY_WITH_US_ITEM_ID = "PLAY_WITH_US_GAMIFICATION";

    /**
     * Maps a placeholder id to its ads in server order, each stored as (advertisement id,
     * seconds); keys must equal the position constants exactly, because HashMap lookups are
     * case-sensitive.
     */
    HashMap<String, ArrayList<Pair<String, Integer>>> placeholderAdvertisements = new HashMap<>();
    HashMap<String, RotativeBanner> banners = new HashMap<>();

    Context context;
    String menuItemId;

    public AppAdsHandler(Context c, final String menuItemId) {
        this.menuItemId = menuItemId;
        context = c;
        // The response arrives later, and until then placeholderAdvertisements is empty, so a
        // drawBanners call starts nothing.
        MenuItemsHandler.getMenuItems(context, LanguageUtils.getCountry(context), LanguageUtils.getLanguage(context), new ServiceResponseListener<ArrayList<Menu>>() {
            @Override
            public void onResponse(ArrayList<Menu> responses) {
                Menu response = null;
                // The first menu whose item id matches ignoring case wins; with no match, nothing
                // is stored or drawn.
                for(Menu menu :  responses) {
                    if(menu.getIdItem().equalsIgnoreCase(menuItemId)) {
                        response = menu;
                        break;
                    }
                }
                if(response != null) {
                    for (MenuAdvertisement ad : response.getAdvertisements()) {
                        // Appends to the placeholder's list and creates the list the first time
                        // that placeholder appears: two ads for "Top" give one list of two pairs.
                        if (AppAdsHandler.this.placeholderAdvertisements.containsKey(ad.getIdPlaceholder())) {
                            AppAdsHandler.this.placeholderAdvertisements.get(ad.getIdPlaceholder()).add(new Pair(ad.getIdAdvertisement(), ad.getTimeInSeconds()));
                        } else {
                            AppAdsHandler.this.placeholderAdvertisements.put(ad.getIdPlaceholder(), new ArrayList());
                            AppAdsHandler.this.placeholderAdvertisements.get(ad.getIdPlaceholder()).add(new Pair(ad.getIdAdvertisement(), ad.getTimeInSeconds()));
                        }
                    }

                    AppAdsHandler.this.drawBanners();
                }
            }

            // Errors are ignored, so no banner is started.
            @Override
            public void onError(DigitalPlatformClientException e) {

            }
        });

    }

    public void setAdvertisementsInPage(RotativeBanner top, RotativeBanner center, RotativeBanner bottom,
                                        RotativeBanner leftTop, RotativeBanner rightTop,
                                        RotativeBanner leftBottom, RotativeBanner rightBottom) {
        // Clearing first drops banners from any earlier page so they are not redrawn.
        banners.clear();
        banners.put(TOP, top);
        banners.put(CENTER, center);
        banners.put(BOTTOM, bottom);
        banners.put(LEFT_TOP, leftTop);
        banners.put(RIGHT_TOP, rightTop);
        banners.put(LEFT_BOTTOM, leftBottom);
        banners.put(RIGHT_BOTTOM, rightBottom);

        drawBanners();

    }

    private void drawBanners() {
        for(String key: banners.keySet()) {
            // A null banner, or a position without ads, is skipped and that banner is left
            // untouched.
            if(banners.get(key) != null && placeholderAdvertisements.containsKey(key)) {
                banners.get(key).setPositionListener(this);
                banners.get(key).setAdvertisements(placeholderAdvertisements.get(key));
                banners.get(key).startRotating();
            }
        }
    }

    @Override
    public String getPosition(final RotativeBanner banner) {
        // Returns the key the banner was registered under, or an empty string if it is not
        // registered.
        String position = "";
        for (String key: banners.keySet()) {
            if(banners.get(key) != null && banners.get(key).equals(banner)) {
                position = key;
                break;
            }
        }
        return position;
    }
}
