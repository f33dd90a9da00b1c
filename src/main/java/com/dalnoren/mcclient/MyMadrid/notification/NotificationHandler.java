/*
 * Posts push notifications and routes the app when one is opened. sendNotification picks a channel
 * from NotificationType and gets the style and id from a style builder. It broadcasts the data to
 * the app's own package and posts the notification, except for chat messages while the chat screen
 * is showing. handleNotification maps the opened notification's type to a screen name and bundle
 * passed to a callback; some types first fetch calendar or gamification data asynchronously. On
 * Android O and later, createNotificationChannels has to run before posting, because notifications
 * are posted to channel ids.
 */
package com.dalnoren.mcclient.MyMadrid.notification;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.RealMadridApplication;
import com.dalnoren.mcclient.MyMadrid.activities.SplashActivity;
import com.dalnoren.mcclient.MyMadrid.friends.FriendsHandler;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.logger.Logger;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.BackgroundHandler;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.MatchAreaDataHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.fan.GamificationStatus;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.List;

public class NotificationHandler {

	/** Log cat TAG */
	private static final String TAG = NotificationHandler.class.getSimpleName();

	/** Channels constants */
	public static final String CHANNEL_GENERAL = "com.dalnoren.mcclient.MyMadrid_notification_channel_general";
	public static final String CHANNEL_MATCH = "com.dalnoren.mcclient.MyMadrid_notification_channel_match";
	public static final String CHANNEL_CHAT = "com.dalnoren.mcclient.MyMadrid_notification_channel_chat";

	/** NotificationHandler unique instance */
	@SuppressLint({"StaticFieldLeak", "StaticFieldLeak"})
	private static NotificationHandler mInstance;

	/**
	 * Callback for handling the received notifications
	 */
	public interface NotificationHandlingCallback {

		void navigateToScreen(@Nullable String screen, @Nullable Bundle data);

	}

	/** Application context */
	private Context context;
	
	/** Notification manager to control the notifications */
	private NotificationManager mNotificationManager;

	/**
	 * Method for obtaining the unique instance of the NotificationHandler
	 */
	public static NotificationHandler getInstance(Context context) {
		// Only the first caller's context is used; contexts passed on later calls are ignored.
		if (mInstance == null) {
			mInstance = new NotificationHandler(context);
		}
		return mInstance;
	}

	/**
	 * Constructor
	 */
	private NotificationHandler(Context context) {
		this.context = context.getApplicationContext();

		mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Creates the different notifications channels
	 */
	public static void createNotificationChannels(Context context){

		// Notification channels exist only from API 26; on older versions this does nothing.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){

			NotificationManager mNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);

			String name = Utils.getResource(context, "NotificationChannelGeneralTitle");
			String description = Utils.getResource(context, "NotificationChannelGeneralDescription");
			NotificationChannel channelGeneral = createChannel(CHANNEL_GENERAL, name, description);

			name = Utils.getResource(context, "NotificationChannelMatchTitle");
			description = Utils.getResource(context, "NotificationChannelMatchDescription");
			NotificationChannel channelMatch = createChannel(CHANNEL_MATCH, name, description);

			name = Utils.getResource(context, "NotificationChannelChatTitle");
			description = Utils.getResource(context, "NotificationChannelChatDescription");
			NotificationChannel channelChat = createChannel(CHANNEL_CHAT, name, description);

			mNotificationManager.createNotificationChannel(channelGeneral);
			mNotificationManager.createNotificationChannel(channelMatch);
			mNotificationManager.createNotificationChannel(channelChat);

		}

	}

	@TargetApi(Build.VERSION_CODES.O)
	private static NotificationChannel createChannel(String id, String name, String description){


		// A null title or description from resources is replaced by a placeholder string.
		NotificationChannel channel = new NotificationChannel(
				id,
				name==null? "Name": name,
				NotificationManager.IMPORTANCE_DEFAULT);

		channel.setDescription(description==null? "Description": description);
		channel.enableLights(true);
		channel.enableVibration(true);
		channel.setShowBadge(true);

		return channel;

	}

	public void sendNotification(Bundle data){

		Logger.getInstance().d(TAG, "Sending notification with data "+data.toString());

		// A missing type becomes "", which keeps the general channel: MATCH goes to the match
		// channel, NEW_MESSAGE to the chat channel and everything else to general.
		String type = data.getString("NotificationType", "");
		String channelId = CHANNEL_GENERAL;

		switch (type){
			case "MATCH":
				channelId = CHANNEL_MATCH;
				break;
			case "NEW_MESSAGE":
				channelId = CHANNEL_CHAT;
				break;
		}

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId)
				.setSmallIcon(R.drawable.notification_icon)
				.setContentTitle(context.getString(R.string.app_name))
				.setColor(ContextCompat.getColor(context, R.color.rm_blue))
				.setAutoCancel(true);

		String notificationMessage = data.getString("message", "");

		// The builder supplies both the style and the id, and buildStyle runs before
		// getNotificationId.
		NotificationStyleBuilder notificationStyleBuilder =
				NotificationStyleBuilderFactory.getStyleBuilderForNotificationType(type);
		NotificationCompat.Style style = notificationStyleBuilder.buildStyle(context, data);
		int notificationId = notificationStyleBuilder.getNotificationId();

		// The friends cache is cleared before the broadcast, so receivers that reload friends get
		// fresh data.
		if (type.equals("ADD_FRIENDSHIP")){
			FriendsHandler.getInstance().clearCache();
		}

		// The broadcast is sent even when the notification itself is suppressed below, carrying
		// the id and every data extra, and is limited to this app's package.
		Intent intent = new Intent();
		intent.setAction("com.dalnoren.mcclient.MyMadrid");
		intent.setPackage(context.getPackageName());
		intent.putExtra("notificationId", notificationId);
		intent.putExtras(data);
        context.sendBroadcast(intent);

		// Avoid notifying chat messages when user is already in chat screen
		if(!(type.equals("NEW_MESSAGE") 
						&& BackgroundHandler.isInForeground() 
						&& NavigationHandler.getCurrentTag().equals(NavigationHandler.getDestinationClassName("CHAT")))){

			mBuilder.setStyle(style)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setContentText(notificationMessage);
            Intent notificationIntent = new Intent(context, SplashActivity.class);
            notificationIntent.putExtras(data);
            // The splash screen starts in a fresh task and receives the same data extras that were
            // pushed.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The notification id doubles as the request code, so with FLAG_UPDATE_CURRENT a later
            // post with the same id replaces the extras of the earlier pending intent, while
            // different ids keep separate intents.
            PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(contentIntent);
			mNotificationManager.notify(notificationId, mBuilder.build());

		}

	}

	public void cancelNotification(int idNotification) {
		mNotificationManager.cancel(idNotification);
	}

	/**
	 * A null screen with null data asks the caller for its default destination. Depending on the
	 * type, the callback runs synchronously, runs later from a network response, or is not called
	 * at all (unknown types, or gifts whose Type is not "1").
	 */
	public void handleNotification(final FragmentActivity activity, final Bundle extras, 
			@NonNull final NotificationHandlingCallback callback) {

		if (extras == null) {
			callback.navigateToScreen(null, null);
			return;
		}

		Logger.getInstance().d(TAG, "Handling received notification with data "+extras.toString());

		String type = extras.getString("NotificationType");
		String data = extras.getString("Data");

		BITracker.setTriggeredBy("PushNotification", type, null, data, null);

		// The current navigation tag is set to "System" before any routing, for every non-null
		// extras.
		NavigationHandler.setCurrentTag("System");

		if(type==null){
			
			callback.navigateToScreen(null, null);
			
		}else{
			
			switch (type) {
			case "ADD_FRIENDSHIP":

				callback.navigateToScreen("publicprofile", extras);

				break;
			case "NEW_MESSAGE":

				callback.navigateToScreen("CHAT", extras);

				break;
			case "MATCH":
				
				String idCompetition = extras.getString("IdCompetition", "");
				final String idMatch = extras.getString("IdMatch", "");
				
				// Both ids are required: the season calendar for the configured team is fetched,
				// and the match is looked up by id ignoring case; a missing match, a null list or
				// an error all lead to the default destination.
				if(!idCompetition.isEmpty() && !idMatch.isEmpty()){
					//if were sent competition and idmatch launch match area of that match
					
					DigitalPlatformClient dpClient = DigitalPlatformClient.getInstance();
					
					final String class_ = "MATCHAREA";
					
					dpClient.getCalendarHandler().getCalendar(activity, AppConfigurationHandler.getInstance().getSeason(activity), idCompetition, 
							AppConfigurationHandler.getInstance().getTeamId(activity), LanguageUtils.getLanguage(activity), LanguageUtils.getCountry(activity), new ServiceResponseListener<List<CompetitionMatch>>() {

								@Override
								public void onResponse(List<CompetitionMatch> matches) {
									CompetitionMatch match = null;
									
									if (matches != null) {
										
										for (CompetitionMatch competitionMatch : matches) {
											if (competitionMatch.getIdMatch().equalsIgnoreCase(idMatch)) {
												match = competitionMatch;
												break;
											}
										}
										
										if (match != null) {

											BITracker.setFromParams(Utils.getFormattedMatch(match));

											// Uses the same "where" and "from_notification" keys
											// as the branch without ids below.
											Bundle matchBundle = new Bundle();
											matchBundle.putSerializable("match", match);
											matchBundle.putInt("where", 2);
											matchBundle.putInt("vt_sportType", match.getSport());
											matchBundle.putBoolean("from_notification", true);

											callback.navigateToScreen(class_, matchBundle);

										}else{

											callback.navigateToScreen(null, null);

										}

									}else{

										callback.navigateToScreen(null, null);
									}

								}

								@Override
								public void onError(DigitalPlatformClientException exception) {
									callback.navigateToScreen(null, null);
								}
							});

				}else{
					//If necessary infos weren't sent launch the default match area page
					
					String class_ = "MATCHAREA";
					
					Bundle bundle = new Bundle();
		            
					// When there is no default match, the bundle holds only "where" and
					// "from_notification".
					if (MatchAreaDataHandler.getInstance().getDefaultMatch(activity) != null) {
						bundle.putSerializable("match", MatchAreaDataHandler.getInstance().getDefaultMatch(activity));	
					}
					bundle.putInt("where", 2);
					bundle.putBoolean("from_notification", true);
					
					callback.navigateToScreen(class_, bundle);
				}
				
				break;
			// Badge and achievement-level notifications both fall through to the MEDALS screen
			// with the original extras.
			case "GAMIFICATION_GAIN_BADGE":

			case "GAMIFICATION_GAIN_ACHIEVEMENT_LEVEL":

				callback.navigateToScreen("MEDALS", extras);
				break;

			case "GAMIFICATION_GAIN_COINS":

			case "GAMIFICATION_GAIN_POINTS":

				// Coins and points both fetch the gamification status and store its points value
				// as TOTAL_COINS in the original extras before opening COINS; an error leads to
				// the default destination instead.
				DigitalPlatformClient.getInstance().getFanHandler().getGamificationStatus(activity,
						LanguageUtils.getLanguage(activity), new ServiceResponseListener<GamificationStatus>() {
							@Override
							public void onResponse(GamificationStatus response) {
								extras.putInt("TOTAL_COINS", response.getPoints());
								callback.navigateToScreen("COINS", extras);
							}

							@Override
							public void onError(DigitalPlatformClientException exception) {
								callback.navigateToScreen(null, null);
							}
						});

				break;

			case "PLATFORM":

				// PLATFORM and INBOX open the same screen and differ only in Tab, 1 versus 0; Data
				// is copied to IdNotification only when present.
				if (data != null)
					extras.putString("IdNotification", data);

				extras.putInt("Tab", 1);
				callback.navigateToScreen("INBOX", extras);

				break;

			case "INBOX":

				if (data != null)
					extras.putString("IdNotification", data);

				extras.putInt("Tab", 0);
				callback.navigateToScreen("INBOX", extras);

				break;

			case "RECEIVE_OFFER":

				callback.navigateToScreen("OFFER", extras);
				break;
			
			case "SEND_GIFT":
                // Only Type "1" navigates, with a fresh bundle holding just IdVirtualGood; other
                // or missing types end without calling the callback.
                String typeItem  = extras.getString("Type");

                if(typeItem!=null) {

                    // gift type 1 is a virtual good
                    if (typeItem.equals(String.valueOf(1))) {
                        Bundle bundle = new Bundle();

                        bundle.putString("IdVirtualGood", extras.getString("Id"));

                        String class_ = "VG_DETAIL";

                        callback.navigateToScreen(class_, bundle);
                    }
                }

				break;
			
			case "SEND_FRIENDSHIP_REQUEST":

                String class_ = "friendsrequests";

                // The received extras are passed through unchanged.
                Bundle bundle = extras;

                callback.navigateToScreen(class_, bundle);

				break;

			default:
				break;
			}
			
		}

	}

	/**
	 * Returns true only for request code 3546 and false for any other code.
	 */
	public static boolean onActivityResult(int request_code){
		
		if(request_code==3546){
			
			return true;
			
		}else{
			
			return false;
			
		}
		
	}

}
