/*
 * Turns a click on a menu entry into navigation. processMenuClick first records the click source
 * for tracking, then works on a copy of the entry and branches three ways. Framed entries open
 * their localised, decoded URL according to its scheme. Match-area entries that have a default
 * match open the match screens. All other entries go to the entry's view, with arguments parsed
 * from its JSON parameters. Both parameter helpers treat missing or invalid parameters as yielding
 * nothing rather than raising an error.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.dalnoren.mcclient.MyMadrid.activities.MainActivity;
import com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.MatchAreaDataHandler;
import com.microsoft.mdp.sdk.base.AppInsightsHandler;
import com.microsoft.mdp.sdk.model.apps.Menu;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuUtils {

	/**
	 * Logic to navigate a given menu view.
	 * 
	 * @param context
	 * @param menuItem
	 * @param selectedIn
	 */
	public static void processMenuClick(Context context, Menu menuItem, String selectedIn) {

		// equals is called on selectedIn, so it must not be null; any other source leaves the
		// trigger unchanged.
		if (selectedIn.equals("MainMenu")) {
			BITracker.setTriggeredBy("MainMenu_Menus_" + menuItem.getIdItem());
		} else if (selectedIn.equals("NavBar")) {
			BITracker.setTriggeredBy("NavBar_" + menuItem.getIdItem());
		} else if (selectedIn.equals("GamificationPage")) {
			BITracker.setTriggeredBy("Status_" + menuItem.getIdItem());
		}

		// Working on a copy lets setIdLevel below change the level without altering the caller's
		// entry.
		Menu menu = cloneMenu(menuItem);

		if (menu.getFrame()) {
			// A framed entry with a null or empty URL does nothing.
			if (menu.getFrameUrl() != null && !menu.getFrameUrl().isEmpty()) {
				String frameUrl = Utils.getLocaleDescription(context, menu
						.getFrameUrl());
				try {
					// If decoding fails, the undecoded URL is kept.
					frameUrl = URLDecoder.decode(frameUrl, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				if (frameUrl.contains("video:///")) {
					String url = frameUrl.replace("video:///", "");
					Bundle b = new Bundle();
					if (!url.isEmpty()) {
						b.putString("video_name", Utils.getLocaleDescription(
								context, menu.getText()));
					}
					b.putString("VideoUrl", url);
					NavigationHandler.navigateTo(context, "PLAYER_VIDEO", b);
				} else if (frameUrl.contains("localApp://")) {
					String packageName = frameUrl.replace("localApp://", "");
					if (Utils.isPackageInstalled(packageName, context)) {
						// open application
						Utils.openLocalApp(context, packageName);
					} else {
						// not installed: search for it in the store
						String urlStore = "market://search?q=pname:"
								+ packageName;
						Utils.openBrowser(context, menu, urlStore);
					}
				} else if (frameUrl.contains("rmvt://")) {
					// Without the {IDUSER} placeholder, the entry's URL is discarded and the
					// configured edit-avatar URL, with the user id filled in, is opened instead.
					if (frameUrl.contains("{IDUSER}")) {
						frameUrl = frameUrl.replace("{IDUSER}", AppInsightsHandler.getUserID());
					} else {
						frameUrl = AppConfigurationHandler.getInstance().getUrlEditAvatar().replace("{IDUSER}", AppInsightsHandler.getUserID());
					}
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(frameUrl));
					BITracker.trackBusinessNavigationAtOnce(context ,BITracker.getCurrentTransaction().getTriggeredBy(),
							NavigationHandler.getDestinationClassName(NavigationHandler.getInstance().getCurrentDestination()),
							null, null,
							null, null,
							"ExternalApp",  null, null,
							AppConfigurationHandler.getInstance().getVirtualTourStoreUrl(context));
					// Checking for a matching activity first keeps startActivity from throwing; if
					// none exists, the configured virtual tour store URL opens in the external
					// browser.
					if (!context.getPackageManager().queryIntentActivities(i, 0).isEmpty()) {
						context.startActivity(i);
					} else {
						Utils.openExternalBrowser(context, AppConfigurationHandler.getInstance().getVirtualTourStoreUrl(context));
					}
				} else {
					boolean isLandscape = isLandscapeParameterPresent(menu);

					// Landscape is forced only on phones; on tablets such entries open through the
					// normal browser.
					if (!Utils.isTablet(context) && isLandscape) {
						Bundle b = new Bundle();
						b.putBoolean("portrait", false);
						Utils.openBrowserLandscape(context, frameUrl, b);
					} else {
						// menu template "0" opened from the main menu: show as first level
						if (AppConfigurationHandler.getInstance()
								.getMenuTemplate().equals("0")
								&& selectedIn.equals("MainMenu")) {
							menu.setIdLevel(1);
						}
						Utils.openBrowser(context, menu, frameUrl);
					}
				}
			}
		} else if ((NavigationHandler
				.preprocessDestination(menu.getIdItem())
				.equalsIgnoreCase("MATCHAREA") || NavigationHandler
				.preprocessDestination(menu.getIdItem()).equalsIgnoreCase(
						"BASKET_MATCHAREA"))
				&& MatchAreaDataHandler.getInstance().getDefaultMatch(context) != null) {
			Bundle b = new Bundle();
			b.putSerializable("match", MatchAreaDataHandler.getInstance()
					.getDefaultMatch(context));
			// The match-location screen opens only while the default match is playing and a
			// match-day placeholder is configured; from_view is added only when the context is a
			// MainActivity.
			if (Utils.isMatchPlaying(MatchAreaDataHandler.getInstance()
					.getDefaultMatch(context).getDate())
					&& AppConfigurationHandler.getInstance()
                    .isMatchDayPlaceholderPresent()) {
                if (context instanceof MainActivity) {
					b.putString(
							"from_view",
							BITracker.getNavigationTagForClass(((MainActivity)context).getNavigationHandler().getCurrentFragment()
									.getClass().getSimpleName()));
				}
				NavigationHandler.navigateTo(context, "MATCH_LOCATION", b);
			} else {
				// Otherwise the regular match area opens with matchDay set to false.
				b.putBoolean("matchDay", false);
				NavigationHandler.navigateTo(context, "MATCHAREA", b);
			}
		} else {
			Bundle args = getMenuBundleGeneric(menu);
			// menu template "0" opened from the main menu: show as first level
			if (AppConfigurationHandler.getInstance()
					.getMenuTemplate().equals("0")
					&& selectedIn.equals("MainMenu")) {
				menu.setIdLevel(1);
			}
			// The context must be a FragmentActivity here or the cast throws; args may be null.
			NavigationHandler.getInstance().navigateToView((FragmentActivity) context, menu, args);
		}

	}

	public static Bundle getMenuBundleGeneric(Menu menu) {

		// Stays null when the parameters are null, empty or not valid JSON.
		Bundle bundle = null;

		if (menu.getParameters() != null && !menu.getParameters().isEmpty()) {

			try {
				JSONObject parameters= new JSONObject(menu.getParameters());

				bundle = Utils.jsonToBundle(parameters);
			} catch (JSONException e) {

			}


		}

		return bundle;
	}

	public static boolean isLandscapeParameterPresent(Menu menu) {

		boolean isLandscape = false;

		if (menu.getParameters() != null) {
			try {
				JSONObject parameters= new JSONObject(menu.getParameters());

				// optString returns an empty string for a missing key, so only an exact,
				// case-sensitive "Landscape" value returns true.
				if(parameters.optString("Layout").equals("Landscape")){
					isLandscape = true;
				}

			} catch (JSONException e) {

			}
		}

		return isLandscape;

	}
    /**
     * Copies the twenty listed properties one by one; any Menu property not set here is absent
     * from the copy.
     */
    private static Menu cloneMenu(Menu menuItem) {
        Menu menu = new Menu();
        menu.setAdvertisements(menuItem.getAdvertisements());
        menu.setCountry(menuItem.getCountry());
        menu.setEnabledEndDate(menuItem.getEnabledEndDate());
        menu.setEnabledStartDate(menuItem.getEnabledStartDate());
        menu.setExcludedCountries(menuItem.getExcludedCountries());
        menu.setFilter(menuItem.getFilter());
        menu.setFrame(menuItem.getFrame());
        menu.setFrameUrl(menuItem.getFrameUrl());
        menu.setIdClient(menuItem.getIdClient());
        menu.setIdItem(menuItem.getIdItem());
        menu.setIdLevel(menuItem.getIdLevel());
        menu.setIdParent(menuItem.getIdParent());
        menu.setMatchStatus(menuItem.getMatchStatus());
        menu.setOnlyClubMembers(menuItem.getOnlyClubMembers());
        menu.setOnlyClubPaidFan(menuItem.getOnlyClubPaidFan());
        menu.setOrder(menuItem.getOrder());
        menu.setParameters(menuItem.getParameters());
        menu.setPictureUrl(menuItem.getPictureUrl());
        menu.setText(menuItem.getText());
        menu.setVisible(menuItem.getVisible());
        return menu;
    }
}
