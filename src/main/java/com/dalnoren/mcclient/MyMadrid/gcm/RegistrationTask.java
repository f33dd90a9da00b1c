/*
 * Fetches a GCM token in the background, stores it, and hands it to the shout bridge and TokTv
 * before syncing it with the platform's per-device app record. The sync is a chain of asynchronous
 * calls. checkNotificationStatus reads the server record, updateNotificationStatus posts the token
 * and enabled flag, and, only for a device with no record, subscribeTags subscribes the user to
 * every tag offered. The token field is shared by all steps and is set before the chain starts.
 * Service errors are ignored at each step, which ends the chain there.
 */
package com.dalnoren.mcclient.MyMadrid.gcm;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.iid.InstanceID;
import com.dalnoren.mcclient.MyMadrid.shout.ShoutController;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.apps.App;
import com.microsoft.mdp.sdk.model.apps.AppItem;
import com.microsoft.mdp.sdk.model.apps.DeviceType;
import com.microsoft.mdp.sdk.model.tag.TagInfo;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;

import tv.tok.TokTv;

public class RegistrationTask extends AsyncTask<Activity, Void, Void>{

	/**
	 * Written in doInBackground and then read by every later callback. If getToken fails it stays
	 * empty, and nothing further runs.
	 */
	private String token = "";
	

	@Override
	protected Void doInBackground(Activity... params) {
		try {
			// Only the first Activity passed to execute is used.
			Activity act = params[0];
			InstanceID instanceID = InstanceID.getInstance(act);
			token = instanceID.getToken("YOUR_GCM_SENDER_ID", "GCM", null);
			GCMUtils.storeRegistrationId(act, token);
			updatePushToken(act);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	private void updatePushToken(Activity act) {
		// The shout bridge is optional and is only updated when one is set.
		if(ShoutController.getShoutIntegrationBridge() != null){
			ShoutController.getShoutIntegrationBridge().setPushToken(token);
		}

		TokTv.setGCMDeviceToken(act, token);
		checkNotificationStatus(act);
	}
	
	/**
	 * Invokes API to check the status of the app in the server.
	 * - If we don't have any info about the status in Operador we assume that
	 *   notifications are enabled so we create it and enable all tags.
	 * - If we have info about the notification status in Operador check if the push
	 *   registration id has been updated in server. 
	 */
	private void checkNotificationStatus(final Activity act){
		DigitalPlatformClient.getInstance().getFanHandler()
			.getNotificationStatus(act, SettingsHandler.getDeviceId(act), new ServiceResponseListener<App>() {
					
					@Override
					public void onError(DigitalPlatformClientException exception) {}
					
					@Override
					public void onResponse(App app) {
						// There are three cases. With no record (null), the token is posted with
						// notifications on and then all tags are subscribed. A record with a
						// different handler gets the token re-posted, keeping the server's enabled
						// flag, or true if that flag is null. A record with the same token needs
						// no update.
						if(app != null){
							if (!token.equals(app.getPushNotificationHandler())) {
								updateNotificationStatus(act, app.getEnablePushNotifications() != null ? app.getEnablePushNotifications() : true, false);
			                }
						}else{
							updateNotificationStatus(act, true, true);
						}
					}
				});
	}
	
	/**
     * Updates the push notification status and registration id in server
     * @param notificationStatus Whether push notifications are enabled
     */
    private void updateNotificationStatus(final Activity act, final boolean notificationStatus, final boolean shouldEnableAllTags) {
    	
        String version = Utils.getAppVersionName(act);
        AppItem appItem = new AppItem();
        appItem.setEnaBlePushNotifications(notificationStatus);
        appItem.setPushNotificationHandler(token);
        appItem.setType(Utils.isTablet(act) ? DeviceType.TABLET : DeviceType.PHONE);
        appItem.setPlatformVersion(version);
        
        DigitalPlatformClient.getInstance().getFanHandler()
        	.postApps(act, SettingsHandler.getDeviceId(act), appItem, new ServiceResponseListener<String>() {
				
				@Override
				public void onError(DigitalPlatformClientException exception) {}
				
				@Override
				public void onResponse(String response) {
					// The local enabled setting is written only after the server accepts the post,
					// so a failed post leaves it unchanged.
					SettingsHandler.setNotificationsEnabled(act, notificationStatus);
					
					if(shouldEnableAllTags){
						subscribeTags(act);
					}
				}
			});
    }
    
    /**
     * Obtains tags for this platform and subscribes to them
     */
    private void subscribeTags(final Context c) {
    	DigitalPlatformClient.getInstance().getTagsHandler()
    		.getTagsAvailableByPlatform(c, LanguageUtils.getLanguage(c), new ServiceResponseListener<ArrayList<TagInfo>>() {
				
				@Override
				public void onError(DigitalPlatformClientException exception) {}
				
				@Override
				public void onResponse(ArrayList<TagInfo> response) {
					// Each tag is subscribed with its own request, and the results are ignored. A
					// null or empty list subscribes nothing.
					if(response != null && response.size() > 0){
						for(TagInfo tagInfo : response){
							DigitalPlatformClient.getInstance().getTagsHandler()
								.postTagSubscriptionByCurrentUser(c, tagInfo.getTag(), new ServiceResponseListener<String>() {
									
									@Override
									public void onResponse(String response) {}
									
									@Override
									public void onError(DigitalPlatformClientException exception) {}
								});
						}
					}
				}
			});
    }
}
