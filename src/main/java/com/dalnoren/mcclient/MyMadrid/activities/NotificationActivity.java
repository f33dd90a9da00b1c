/*
 * Entry point for push notification taps. It copies the "NotificationType", "message" and "Data"
 * extras into a bundle, shows only a centered spinner, and requests a token from the SDK's auth
 * handler. The token callback chooses a target by type: badges directly, coins after fetching the
 * gamification status, the virtual ticket for the next football match, or the inbox detail after
 * loading the platform notification whose id is in "Data". Every path finishes this activity; an
 * auth error sends the extras to the splash screen.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Constants;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.auth.AuthListener;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.apps.SportType;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.fan.GamificationStatus;
import com.microsoft.mdp.sdk.model.platformnotifications.PlatformNotification;
import com.microsoft.mdp.sdk.service.ApplicationContext;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;

public class NotificationActivity extends FragmentActivity implements AuthListener {

	String notificationType;
	String message;
	String data;
	View progressBar;
	/**
	 * Shared by all branches: it carries the copied extras to the target screen, and the coins and
	 * platform branches add entries to it before navigating.
	 */
	Bundle extras;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			
		notificationType = getIntent().getStringExtra("NotificationType");
		message = getIntent().getStringExtra("message");
		data = getIntent().getStringExtra("Data");
		
		extras = new Bundle();
		
		extras.putString("NotificationType", notificationType);
		extras.putString("message", message);
		extras.putString("Data", data);
		
		RelativeLayout view = new RelativeLayout(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		view.setLayoutParams(params);
		
		progressBar = new ProgressBar(this);
		// 50 dp converted to pixels, so the spinner keeps its physical size on any screen density.
		RelativeLayout.LayoutParams paramsPb = new RelativeLayout.LayoutParams(SizeUtils.getDpSizeInPixels(this, 50), SizeUtils.getDpSizeInPixels(this, 50));
		paramsPb.addRule(RelativeLayout.CENTER_IN_PARENT, view.getId());
		progressBar.setLayoutParams(paramsPb);
		
		view.addView(progressBar);

		setContentView(view);
		
		// onResponse never reads the token; the callback only starts routing once authentication
		// succeeds, and onError handles the failure.
		DigitalPlatformClient.getInstance().getAuthHandler().getToken(this);
	}

	@Override
	public void onResponse(String token) {
		
		// Types are compared ignoring case; an unknown type reaches the final else and closes with
		// no navigation.
		if (notificationType.equalsIgnoreCase("GAMIFICATION_GAIN_BADGE")){
			NavigationHandler.navigateTo(this, "BADGES", extras);
			finish();
		}
		else if(notificationType.equalsIgnoreCase("GAMIFICATION_GAIN_COINS")) {
			DigitalPlatformClient.getInstance().getFanHandler().getGamificationStatus(this, null, null, new ServiceResponseListener<GamificationStatus>() {

				@Override
				public void onResponse(GamificationStatus response) {
					// The coins screen receives the user's points under "TOTAL_COINS", along with
					// the original extras.
					extras.putInt("TOTAL_COINS", response.getPoints());
					NavigationHandler.navigateTo(NotificationActivity.this, "COINS", extras);
					NotificationActivity.this.finish();
				}
				
				@Override
				public void onError(DigitalPlatformClientException exception) {
					// On a status error the activity closes with no navigation.
					NotificationActivity.this.finish();
				}
			});			

		} else if (notificationType.equalsIgnoreCase("MATCH")){
			// match
			
			DigitalPlatformClient.getInstance().getCalendarHandler().getNextMatch(this, AppConfigurationHandler.getInstance().getRealMadridFootbalTeamId(),  1, SportType.FOOTBALL, LanguageUtils.getLanguage(this), new ServiceResponseListener<ArrayList<CompetitionMatch>>() {

				@Override
				public void onResponse(ArrayList<CompetitionMatch> response) {
					// Only the first returned match is used; a null or empty list hides the
					// spinner and closes without navigating.
					if (response != null && response.size() > 0){
						progressBar.setVisibility(View.GONE);
						
						Bundle b = new Bundle();
						b.putSerializable("match", response.get(0));
						b.putInt("where", 2);
						b.putInt("vt_sportType", SportType.FOOTBALL.intValue());
						b.putBoolean("from_notification", true);
						NavigationHandler.navigateTo(NotificationActivity.this, "VIRTUAL_TICKET",
								b);
						NotificationActivity.this.finish();	
					}
					else {
						progressBar.setVisibility(View.GONE);
						NotificationActivity.this.finish();
					}
				}
				
				@Override
				public void onError(DigitalPlatformClientException exception) {
					progressBar.setVisibility(View.GONE);
					NotificationActivity.this.finish();
				}
			}, false);
		}
		else if(notificationType.equalsIgnoreCase("PLATFORM")){

			
			// For PLATFORM pushes "Data" holds the inbox notification id, which is fetched for
			// this app's client id and the device language.
			String appInboxId = extras.getString("Data");
			DigitalPlatformClient
					.getInstance()
					.getPlatformNotificationsHandler()
					.getPlatformNotificacionByCliendAndId(
							this,
							ApplicationContext.getInstance().getADAL_CLIENT_ID(),
							appInboxId,
							LanguageUtils.getLanguage(this),
							new ServiceResponseListener<PlatformNotification>() {

								@Override
								public void onResponse(
										PlatformNotification response) {
									
									// Stored under Constants.NOTIFICATION, the key
									// AppInboxDetailNotificationActivity reads. The
									// "NotificationType" entry still in the bundle is the one that
									// sets that screen's fromNotification flag.
									extras.putSerializable(Constants.NOTIFICATION, response);
									
									NavigationHandler.navigateTo(NotificationActivity.this, "APP_INBOX_DETAIL", extras);
									NotificationActivity.this.finish();
								}

								@Override
								public void onError(
										DigitalPlatformClientException exception) {

									NotificationActivity.this.finish();
								}
							});
		}
		else {
			finish();
		}
	}

	@Override
	public void onError(DigitalPlatformClientException exception) {
		// On auth failure the splash screen receives the same copied extras.
		NavigationHandler.navigateTo(this, "SPLASH", extras);
		finish();
	}
	
	
}
