/*
 * Decides whether the fan profile is fetched from the digital platform with or without its cache,
 * and keeps a server setting named "LastTimeFanUpdated" in step with a local last-update date.
 * getFan and refreshFan each pick a cache flag and pass it to loadFan. After an uncached load,
 * loadFan stamps the local update date and the fan type, then hands the fan to the caller's
 * listener. updateUserConfiguration works the other way: it stores a given fan in the SDK cache
 * and writes a new server timestamp. Link times live in static fields, so they last only for the
 * process.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

import android.content.Context;
import android.os.Bundle;

import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.configuration.Configuration;
import com.microsoft.mdp.sdk.model.configuration.ConfigurationUpdatable;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class FanDataHandler {

	/**
	 * getFan reuses the cache while the last fetch is fewer than this many seconds old.
	 */
	private static final int FETCH_FAN_INTERVAL = 30; // In seconds
	/**
	 * A two-minute window: after setFanLinked(true) it forces the cache, and after
	 * setMadridistaLinked(true) it marks the fan as an active paid fan.
	 */
	private static final int MEMBER_FETCH_FAN_INTERVAL = 120000; // In milliseconds

	/**
	 * Time of the last link call of each kind; null makes the matching window check false.
	 */
	private static Date mMemberDateLinked;
	private static Date mMadridistaLinked;

	private static String fanPartnerPIN = null;

	public static String getFanPartnerPIN() {
		return fanPartnerPIN;
	}

	public static void setFanPartnerPIN(String fanPartnerPIN) {
		FanDataHandler.fanPartnerPIN = fanPartnerPIN;
	}

	/**
	 * Uses the cache when the fan was fetched less than 30 seconds ago or a member link is under
	 * two minutes old. For example, a fetch 12 s ago gives 12 < 30, so the server is not asked.
	 * Otherwise it compares the server timestamp with the local last-update date.
	 */
	public static void getFan(final Context context,
			final ServiceResponseListener<Fan> listener) {
		Date localDateFanUpdated = SettingsHandler.getFanLastUpdate(context);
		Date lastTimeFanFetched = SettingsHandler.getFanLastFetched(context);
		if ((lastTimeFanFetched != null
				&& !hasToUpdatedFan(lastTimeFanFetched))
				|| hasToCacheFanFromMemberLink()) {
			loadFan(context, true, listener);
		} else {
			// Stamped before the network call, so calls made within the next 30 seconds, even
			// while this one is pending, take the cache path.
			SettingsHandler.setFanLastFetched(context, new Date());

			// Without a local update date there is nothing to compare against, so the fan is
			// loaded without cache.
			if (localDateFanUpdated != null) {
				DigitalPlatformClient
						.getInstance()
						.getConfigurationHandler()
						.getUserConfigurationGlobal(
								context,
								"LastTimeFanUpdated",
								new ServiceResponseListener<List<Configuration>>() {

									@Override
									public void onResponse(
											List<Configuration> configs) {
										boolean useCache = true;

										String lastFanUpdateConfig = null;
										// If several entries carry the setting, the last one wins.
										for (Configuration config : configs) {
											if (config.getSetting() != null
													&& config.getSetting()
															.equals("LastTimeFanUpdated")) {
												lastFanUpdateConfig = config
														.getAppConfiguration();
											}
										}

										if (lastFanUpdateConfig != null
												&& !lastFanUpdateConfig
														.isEmpty()) {
											// Uses the same pattern and UTC zone that
											// updateUserConfiguration writes, so values written
											// there parse here.
											SimpleDateFormat sd = new SimpleDateFormat(
													"dd/MM/yyyy HH:mm:ss",
													Locale.US);
											sd.setTimeZone(TimeZone.getTimeZone("UTC"));
											try {
												Date lastSystemDate = sd
														.parse(lastFanUpdateConfig);
												// Example: a server time of 12:00:10 against a local
												// stamp of 12:00:00 is later, so the cache is
												// bypassed; an equal time keeps it.
												if (lastSystemDate
														.after(localDateFanUpdated)) {
													useCache = false;
												}

											} catch (ParseException e) {
												// Unparseable server date: keep using the cache
											}
										}

										loadFan(context, useCache, listener);

									}

									@Override
									public void onError(
											DigitalPlatformClientException exception) {
										// If the server setting cannot be read, the fan is loaded
										// fresh rather than from the cache.
										loadFan(context, false, listener);
									}
								});
			} else {
				loadFan(context, false, listener);
			}

		}
	}

	/**
	 * Bypasses the cache unless a member link is under two minutes old; it makes neither the
	 * 30-second check nor the server timestamp check.
	 */
	public static void refreshFan(final Context context,
			final ServiceResponseListener<Fan> listener) {
		boolean useCache = hasToCacheFanFromMemberLink();
		loadFan(context, useCache, listener);
	}

	public static void setFanLinked(boolean isLinked) {
		mMemberDateLinked = isLinked ? new Date() : null;
	}

	public static void setMadridistaLinked(boolean isLinked) {
		mMadridistaLinked = isLinked ? new Date() : null;
	}

	/**
	 * useCache goes straight to the SDK fan handler. Only an uncached, non-null answer updates the
	 * local update date and fan type, which later getFan calls compare with the server value.
	 */
	private static void loadFan(final Context context, final boolean useCache,
			final ServiceResponseListener<Fan> listener) {
		DigitalPlatformClient.getInstance().getFanHandler()
				.getFan(context, new ServiceResponseListener<Fan>() {
					@Override
					public void onResponse(Fan response) {
						if (!useCache && response != null) {
							SettingsHandler.setFanLastUpdate(context,
									new Date());
							SettingsHandler.setFanType(context,
									response.getFanType());
						}

						// Shortly after a Madridista link, treat the fan as an active paid fan
						if (response != null
								&& hasToUpdateFieldFromMadridistaLink()) {
							response.setIsActivePaidFan(true);
						}

						// A null fan still reaches the listener's onResponse.
						listener.onResponse(response);
					}

					@Override
					public void onError(DigitalPlatformClientException exception) {
						listener.onError(exception);
					}
				}, useCache);
	}

	/**
	 * The gap is truncated to whole seconds, so 29.9 s becomes 29 and keeps the cache, while 30 s
	 * triggers a refresh. A fetch time in the future gives a negative gap and also keeps the
	 * cache.
	 */
	private static boolean hasToUpdatedFan(Date lastTimeFetched) {
		Date now = new Date();
		long millisBetween = now.getTime() - lastTimeFetched.getTime();
		long secondsBetween = TimeUnit.MILLISECONDS.toSeconds(millisBetween);
		return secondsBetween >= FETCH_FAN_INTERVAL;
	}

	/**
	 * True only within 120000 ms of the last setFanLinked(true); 90 s later it is true, 121 s
	 * later it is false.
	 */
	private static boolean hasToCacheFanFromMemberLink() {
		return mMemberDateLinked != null
				&& System.currentTimeMillis() - mMemberDateLinked.getTime() < MEMBER_FETCH_FAN_INTERVAL;
	}

	private static boolean hasToUpdateFieldFromMadridistaLink() {
		return mMadridistaLinked != null
				&& System.currentTimeMillis() - mMadridistaLinked.getTime() < MEMBER_FETCH_FAN_INTERVAL;
	}

	/**
	 * Puts the given fan into the SDK cache, sets the local last-update date to now and writes a
	 * server value ten seconds ahead. When shouldExitApp is set, every outcome, success or error
	 * on the read or the write, ends by navigating to SPLASH with from_system false.
	 */
	public static void updateUserConfiguration(final Context context,
			Fan fan, final boolean shouldExitApp) {
		
		DigitalPlatformClient.getInstance().getFanHandler().clearFanCache();
		DigitalPlatformClient.getInstance().getFanHandler().updateFanCache(fan);
		
		// Getting old value
		DigitalPlatformClient
				.getInstance()
				.getConfigurationHandler()
				.getUserConfigurationGlobal(
						context,
						"LastTimeFanUpdated",
						new ServiceResponseListener<List<Configuration>>() {

							@Override
							public void onResponse(
									List<Configuration> configurations) {
								String oldValue = null;

								for (Configuration configuration : configurations) {
									if (configuration.getSetting() != null
											&& configuration
													.getSetting()
													.equals("LastTimeFanUpdated")) {
										oldValue = configuration
												.getAppConfiguration();
									}
								}

								// The local stamp is taken here, before the server value is built.
								Date timeFetched = new Date();
								SettingsHandler.setFanLastUpdate(context,
										timeFetched);

								SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
								simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
								// Example: a local stamp of 12:00:00 and a server value of
								// 12:00:10 mean the next getFan past its 30-second window sees the
								// server date as later and loads without cache.
								Date dateUpdated = new Date(System.currentTimeMillis() + (10000L));
								String fanLastDataUpdated = simpleDateFormat
										.format(dateUpdated);
								
								ConfigurationUpdatable configuration = new ConfigurationUpdatable();
								configuration
										.setAppConfiguration(fanLastDataUpdated);

								// An existing non-empty value is updated with PUT; a missing or
								// empty one is created with POST.
								if (oldValue != null && !oldValue.isEmpty()) {
									DigitalPlatformClient
											.getInstance()
											.getConfigurationHandler()
											.putUserConfigurationGlobal(
													context,
													"LastTimeFanUpdated",
													configuration,
													new ServiceResponseListener<String>() {

														@Override
														public void onResponse(
																String data) {
															if (shouldExitApp) {
																Bundle bundle = new Bundle();
																bundle.putBoolean(
																		"from_system",
																		false);
																NavigationHandler
																		.navigateTo(
																				context,
																				"SPLASH",
																				bundle);
															}
														}

														@Override
														public void onError(
																DigitalPlatformClientException exception) {
															if (shouldExitApp) {
																Bundle bundle = new Bundle();
																bundle.putBoolean(
																		"from_system",
																		false);
																NavigationHandler
																		.navigateTo(
																				context,
																				"SPLASH",
																				bundle);
															}
														}
													});
								} else {
									DigitalPlatformClient
											.getInstance()
											.getConfigurationHandler()
											.postUserConfigurationGlobal(
													context,
													"LastTimeFanUpdated",
													configuration,
													new ServiceResponseListener<String>() {

														@Override
														public void onResponse(
																String data) {
															if (shouldExitApp) {
																Bundle bundle = new Bundle();
																bundle.putBoolean(
																		"from_system",
																		false);
																NavigationHandler
																		.navigateTo(
																				context,
																				"SPLASH",
																				bundle);
															}
														}

														@Override
														public void onError(
																DigitalPlatformClientException exception) {
															if (shouldExitApp) {
																Bundle bundle = new Bundle();
																bundle.putBoolean(
																		"from_system",
																		false);
																NavigationHandler
																		.navigateTo(
																				context,
																				"SPLASH",
																				bundle);
															}
														}
													});
								}
							}

							// When the old value cannot be read, no server value is written, but
							// the app still exits if asked.
							@Override
							public void onError(
									DigitalPlatformClientException exception) {
								if (shouldExitApp) {
									Bundle bundle = new Bundle();
									bundle.putBoolean("from_system",
											false);
									NavigationHandler.navigateTo(context,
											"SPLASH", bundle);
								}
							}
						});

	}
	
	/**
	 * Joins surname and second name with a space, so "Surname" and "Second" give "Surname Second";
	 * with no second name the surname is returned alone.
	 */
	public static String createComplexSurname(Fan fan){
		String complexSurname = fan.getSurname();
		if (fan.getSecondName() != null) {
			complexSurname = fan.getSurname() + " " + fan.getSecondName();
		}	
		return complexSurname;
	}

}
