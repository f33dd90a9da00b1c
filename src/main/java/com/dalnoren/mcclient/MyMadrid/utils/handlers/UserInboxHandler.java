/*
 * Caches notification pages in memory, keyed by page token, and mirrors delete and mark-as-read
 * results into those cached pages. getNotifications first drops a page older than the configured
 * expiration. It then answers from the cache synchronously, or fetches from the platform client
 * and stores the reply with its arrival time. Both maps are public static state shared by all
 * callers.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.notifications.Notification;
import com.microsoft.mdp.sdk.model.notifications.PagedNotifications;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class UserInboxHandler {

	public static HashMap<String, PagedNotifications> notificationsHashMap = new HashMap<>();
	public static HashMap<String, Date> pagedLastUpdates = new HashMap<>();

	/**
	 * A key with no timestamp counts as expired. The age is measured in milliseconds: a page
	 * stored 90000 ms ago with an expiration of 60000 is expired.
	 */
	private static boolean haveExpired(String ct){
		Date d = pagedLastUpdates.get(ct);
		if(d != null){
			long diff = new Date().getTime() - d.getTime();
			return diff > AppConfigurationHandler.getInstance().getNotificationsCacheExpirationTime();
			
		} else {
			return true;
		}
	}

	public static String getNotifications(Context c, String ct,
			final ServiceResponseListener<PagedNotifications> listener) {

		String requestId = "";
		
		final String cacheKey;
		// A null token is cached under "", but the request itself still sends the null token.
		if(ct == null){
			cacheKey = "";
		} else {
			cacheKey = ct;
		}
		
		if(haveExpired(cacheKey)){
			if (notificationsHashMap.containsKey(cacheKey)) {
				notificationsHashMap.remove(cacheKey);
			}
			if (pagedLastUpdates.containsKey(cacheKey)) {
				pagedLastUpdates.remove(cacheKey);
			}
		}
		
		if (notificationsHashMap.containsKey(cacheKey)) {
			// On a cache hit the listener runs before this method returns, and the returned id
			// stays "".
			listener.onResponse(notificationsHashMap.get(cacheKey));
		} else {
			requestId = DigitalPlatformClient.getInstance().getNotificationsHandler()
					.getNotifications(
							c,
							ct,
							new ServiceResponseListener<PagedNotifications>() {

								@Override
								public void onResponse(PagedNotifications response) {
									// The time is recorded when the reply arrives, so expiry
									// counts from the reply, not from the request.
									pagedLastUpdates.put(cacheKey, Calendar.getInstance().getTime());
									notificationsHashMap.put(cacheKey, response);
									listener.onResponse(
											notificationsHashMap.get(cacheKey));
								}

								@Override
								public void onError(
										DigitalPlatformClientException exception) {
									listener.onError(exception);
								}
							});
		}

		return requestId;
	}

	/**
	 * Returns an empty string; the cache changes only after the server confirms the delete.
	 */
	public static String deleteNotification(Context c, final String idNotification,
			final ServiceResponseListener<String> listener) {

		String requestId = "";

		DigitalPlatformClient.getInstance().getNotificationsHandler()
				.deleteNotification(
						c,
						idNotification,
						new ServiceResponseListener<String>() {

							@Override
							public void onResponse(String response) {
								removeNotificationFromCache(idNotification);
								listener.onResponse(response);

							}


							@Override
							public void onError(
									DigitalPlatformClientException exception) {
								listener.onError(exception);
							}
						});


		return requestId;
	}

	private static void removeNotificationFromCache(String idNotification){
		Iterator<String> iterator = notificationsHashMap.keySet().iterator();
		boolean found = false;
		// Removes only the first notification whose id matches ignoring case, searching pages in
		// map order; breaking right after the removal ends iteration over the changed list.
		while (iterator.hasNext() && !found) {
			String key = iterator.next();
			for(Notification notification: notificationsHashMap.get(key).getResults()){
				if(notification.getIdNotification().equalsIgnoreCase(idNotification)){
					notificationsHashMap.get(key).getResults().remove(notification);
					found = true;
					break;
				}
			}
		}
	}

	public static String putNotification(Context c, final String idNotification,
			final ServiceResponseListener<String> listener) {

		String requestId = "";

		DigitalPlatformClient.getInstance().getNotificationsHandler()
				.putNotification(
						c,
						idNotification,
						new ServiceResponseListener<String>() {

							@Override
							public void onResponse(String response) {
								// Marks the cached copy as read so cached pages reflect the change
								// without a refetch; if no page holds it, only the listener is
								// called.
								Notification notification = getNotificationFromCache(idNotification);
								if(notification != null){
									notification.setReaded(true);
								}
								listener.onResponse(response);
							}

							@Override
							public void onError(
									DigitalPlatformClientException exception) {
								listener.onError(exception);
							}
						});

		return requestId;
	}

	/**
	 * Returns the first notification across cached pages whose id matches ignoring case, or null
	 * when none does.
	 */
	private static Notification getNotificationFromCache(String idNotification){
		Notification notification = null;
		Iterator<String> iterator = notificationsHashMap.keySet().iterator();
		boolean found = false;
		while (iterator.hasNext() && !found) {
			String key = iterator.next();
			for(Notification notification1: notificationsHashMap.get(key).getResults()){
				if(notification1.getIdNotification().equalsIgnoreCase(idNotification)){
					notification = notification1;
					found = true;
					break;
				}
			}
		}
		return notification;
	}
	
}
