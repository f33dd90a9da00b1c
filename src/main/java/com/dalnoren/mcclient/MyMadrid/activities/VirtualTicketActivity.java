/*
 * Hosts a full-screen virtual ticket screen for one competition match and drives its lifecycle.
 * onCreate prepares an empty frame and the TokTv social layer, then resolves the match from saved
 * state, from a match object in the intent, from season, competition and match ids looked up on
 * the platform, or from the team's next match. Each path that yields a match ends in
 * loadMatchArea, which builds the portrait or landscape view, and for sport 1 also starts the EVS
 * client and, on match day, binds the audio service. The pause, resume and destroy callbacks
 * forward to the view, TokTv and the EVS client. Audio commands reach the service as integer
 * messages through a Messenger once the binding has connected.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.facebook.AccessToken;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.notification.NotificationReceiver;
import com.dalnoren.mcclient.MyMadrid.social.SocialException;
import com.dalnoren.mcclient.MyMadrid.social.SocialHandler;
import com.dalnoren.mcclient.MyMadrid.social.SocialLoginListener;
import com.dalnoren.mcclient.MyMadrid.social.SocialUser;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.VirtualTicketHandler;
import com.dalnoren.mcclient.MyMadrid.virtualticket.MyTokTvInjectedAuthHandler;
import com.dalnoren.mcclient.MyMadrid.virtualticket.TokSocialSelfieDataProvider;
import com.dalnoren.mcclient.MyMadrid.virtualticket.VTAudioService;
import com.dalnoren.mcclient.MyMadrid.virtualticket.VirtualTicketView;
import com.dalnoren.mcclient.MyMadrid.virtualticket.VirtualTicketViewLandscape;
import com.dalnoren.mcclient.MyMadrid.virtualticket.VirtualTicketViewPortrait;
import com.microsoft.evs.sdk.EVSClient;
import com.microsoft.evs.sdk.network.model.Location;
import com.microsoft.evs.sdk.utils.LogInfoType;
import com.microsoft.evs.sdk.utils.LoggerI;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.match.Match;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import tv.tok.TokTv;
import tv.tok.TokTvAnalyticsEventsReceiver;

public class VirtualTicketActivity extends BaseActivity {

	/**
	 * Pager positions translated to section names by getSectionForPosition; right-to-left layouts
	 * mirror the order.
	 */
	public static final int POSITION_VIDEOS = 0;
	public static final int POSITION_FEEDS = 1;
	public static final int POSITION_STATS = 2;
	public static final int POSITION_PLAY = 3;
	/**
	 * Comes from the intent or saved state, or is set when a loaded sport-1 match starts within
	 * two hours or has already started; on sport 1 it decides whether the audio service is bound.
	 */
	boolean isMatchDay = false;
	int where = 3;
	/**
	 * Sport type passed to the view; only the value 1 enables the EVS client and the audio service
	 * in loadMatchArea.
	 */
	int sport = 1;
	boolean fromNotification = false;
	FrameLayout contentLayout;
	/**
	 * Set by the connection callbacks; sendMessage only sends while this is true.
	 */
	boolean mBound;
	/**
	 * Set right after bindService so that onDestroy and onBackPressed call unbindService only
	 * after a bind request, then cleared.
	 */
	boolean mBindRequested;
	CompetitionMatch match = null;
	/**
	 * The match may be resolved after the first onResume, so loadMatchArea checks this flag and
	 * resumes the new view itself.
	 */
	boolean doneOnResume = false;
	/**
	 * Pager position to open; -1 means none and falls into the default case of
	 * getSectionForPosition.
	 */
	int tab = -1;
	/**
	 * True when restoring from saved state; passed to the view so the restored screen skips its
	 * splash.
	 */
	private boolean hideSplash = false;

	protected IntentFilter filter;
	/**
	 * Registered in onResume and unregistered in onPause with the filter above, so it only
	 * receives while the activity is in the foreground.
	 */
	protected NotificationReceiver receiver;

	// mService es el messenger para enviarle mensajes al servicio, sin mService
	// no se puede controlar el reproductor dentro del servicio
	Messenger mService = null;

	/**
	 * These three are compared case-insensitively against TokTv analytics events to detect a tap
	 * on the social button.
	 */
	public static final String TOK_CATEGORY = "User";
	public static final String TOK_ACTION = "Social Button";
	public static final String TOK_LABEL = "Tap";

	/**
	 * Null until loadMatchArea runs, which is why most callbacks check it first.
	 */
	VirtualTicketView virtualTicketView;
	/**
	 * Created only when there is no Facebook access token; onActivityResult forwards results to
	 * SocialHandler only when it exists.
	 */
	MyTokTvInjectedAuthHandler injectedAuthHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Quita el titulo para ganar la toolbar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Y la barra de estado para ganar el tamaño del alto
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


		// An empty container; loadMatchArea clears it and adds the ticket view once a match is
		// known.
		contentLayout = new FrameLayout(this);
		contentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(contentLayout);

		// Variables que recogen las notificaciones
		filter = new IntentFilter("com.dalnoren.mcclient.MyMadrid");
		receiver = new NotificationReceiver(this);

		// TokTv is set up before match resolution on both fresh and restored starts, because it
		// needs the saved bundle.
		initializeTok(savedInstanceState);

		if (savedInstanceState == null){
			
			// A fresh start resets the shared handler, while a restore marks it as restored
			// instead.
			VirtualTicketHandler.init();
			
			// On a fresh start match day defaults to false when the extra is missing; the
			// two-hour check on the loaded match can then turn it on.
			isMatchDay = getIntent().getBooleanExtra("matchDay",
					false);
			match = (CompetitionMatch) getIntent().getSerializableExtra(
					"match");
			

			// Valor por si llega a virtual ticket desde la barra del mundo o desde fuera
			where = getIntent().getIntExtra("where",
					3);
			// Precedence is the intent extra, then the match's own sport, then 1; for example,
			// with no extra and a match whose sport is 2 the result is 2.
			sport = getIntent()
					.getIntExtra(
							"vt_sportType",
							match != null ? match.getSport() != null ? match
									.getSport() : 1
									: 1);
			fromNotification = getIntent().getBooleanExtra(
					"from_notification", false);

		}

		else {
			VirtualTicketHandler.getInstance().setRestoredState();
			hideSplash = true;
			match = (CompetitionMatch) savedInstanceState
					.getSerializable("match");
			isMatchDay = savedInstanceState.getBoolean("matchDay");
			
			// Valor por si llega a virtual ticket desde la barra del mundo o desde fuera
			where = savedInstanceState.getInt("where");
			
			sport = savedInstanceState
					.getInt("vt_sportType");
			// Holds the pager position that onSaveInstanceState stored under this key.
			tab = savedInstanceState.getInt("Tab");
		}

		// Three ways to get a match: use the one already known, fetch it by ids from the intent,
		// or fall back to the team's next match.
		if (match != null) {
			// A known match's own sport, when set, overrides the value from the intent or the saved state.
			sport = match.getSport() != null ? match.getSport() : sport;
			loadMatchArea();
		} else {
			// On a restore with no saved match, the launch intent's extras are read again here.
			if (getIntent().getExtras() != null) {

				String idSeason = getIntent().getExtras().getString(
						"IdSeason");
				String idCompetition = getIntent().getExtras().getString(
						"IdCompetition");
				String idMatch = getIntent().getExtras().getString(
						"IdMatch");
				
				// A missing Tab extra leaves -1, the no-position value.
				tab = getIntent().getExtras().getInt(
						"Tab",-1);

				getMatchFromIntentExtras(idMatch, idCompetition, idSeason);

			} else {
				loadDefaultData();
			}
		}

		// Rellena los datos 
		if(BITracker.getFromParams() == null || BITracker.getFromParams().isEmpty()){
			// Only filled when no from-params are set yet, so an earlier caller's value is kept.
			BITracker.setFromParams(Utils.getFormattedMatch(match));
		}
		
	}

	/**
	 * A current Facebook token becomes the Tok identity right away; without one, an injected
	 * handler sets the identity after a social login that returns a user, and login errors are
	 * ignored.
	 */
	private void initializeTok(Bundle savedInstanceState) {

		//
		// Check is is necessary to inject social auth handling instead of
		// default SDKs
		//
		if (AccessToken.getCurrentAccessToken() != null)
			TokTv.setUserIdentity("facebook", AccessToken.getCurrentAccessToken().getToken());
		else
		{
			injectedAuthHandler = new MyTokTvInjectedAuthHandler(this,
					new SocialLoginListener() {

						@Override
						public void onCompleted(final int provider,
								final SocialUser user,
								final SocialException error) {

							if (user != null) {							
								// The identity is labelled facebook whichever provider completed
								// the login.
								TokTv.setUserIdentity("facebook",user.getAuthToken().getAccessToken());
							}
						}
					});

			TokTv.setInjectedAuthHandler(injectedAuthHandler);

		}

		// Clears earlier selfie data before TokTv is attached to this activity.
		TokSocialSelfieDataProvider.clearData();

		TokTv.onActivityCreate(this, savedInstanceState);
		// Hides TokTv's own button.
		TokTv.setButtonVisibility(false);

		TokTv.setAnalyticsEventsReceiver(new TokTvAnalyticsEventsReceiver() {

			@Override
			public void trackEvent(Context context, String category,
					String action, String label, Long value) {

				// Only a tap on the social button, made while the social panel is still closed, is
				// forwarded as a navigation event to the current section.
				if (category.equalsIgnoreCase(TOK_CATEGORY) && action.equalsIgnoreCase(TOK_ACTION) && label.equalsIgnoreCase(TOK_LABEL)){
					if(!TokTv.isSocialPanelShown()){

						BITracker.trackBusinessNavigationAtOnce(
								"TokTV",
								"VirtualTicket",
								virtualTicketView.getSection(), null,
								null, null, null, null, null, null);
					}
				}
			}


		});

	}


	/**
	 * Asks the calendar for one next match of the configured team, using the sport type from
	 * settings, and shows the first result; an empty list or an error shows a generic dialog whose
	 * OK leaves the screen.
	 */
	private void loadDefaultData() {
		/*
		 * if an invalid match was passed or not received anything, clear view
		 * and load default data
		 */
		DigitalPlatformClient
		.getInstance()
		.getCalendarHandler()
		.getNextMatch(
				this,
				AppConfigurationHandler.getInstance().getTeamId(this),
				1,
				SettingsHandler.getSportType(this),
				LanguageUtils.getLanguage(this),
				LanguageUtils.getCountry(this),
				new ServiceResponseListener<List<CompetitionMatch>>() {
					@Override
					public void onResponse(
							List<CompetitionMatch> response) {
						// If there's a next match populates the layout
						// with its data
						if (response != null && !response.isEmpty()) {

							match = response.get(0);

							// Match-day rule: with a kickoff at 20:00 the threshold is 18:00, so a
							// check at 18:30 sets match day for sport 1 and a check at 17:59 does
							// not; there is no upper bound, so after kickoff it stays true.
							Date now = Calendar.getInstance().getTime();
							Calendar matchDate = Calendar
									.getInstance();
							matchDate.setTime(match.getDate());
							matchDate.add(Calendar.HOUR, -2);
							Date matchMinusTwoHours = matchDate
									.getTime();

							if (now.after(matchMinusTwoHours) && match.getSport() != null && match.getSport() == 1) {
								isMatchDay = true;
							}
							// Adopts the match's sport when present, otherwise keeps the current
							// value.
							sport = match.getSport() != null ? match.getSport() : sport;
							loadMatchArea();

						} else {

							com.dalnoren.mcclient.MyMadrid.utils.Utils
							.showDialog(
									VirtualTicketActivity.this,
									Utils.getResource(
											VirtualTicketActivity.this,
											"ErrorGeneric"),
											Utils.getResource(
													VirtualTicketActivity.this,
													"OK"),
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															// With no view built, onBackPressed goes straight to
															// tracking and finish.
															onBackPressed();
														}
													}, null, null,
													false);

						}
					}

					@Override
					public void onError(
							DigitalPlatformClientException e) {
						com.dalnoren.mcclient.MyMadrid.utils.Utils
						.showDialog(VirtualTicketActivity.this,Utils.getResource(VirtualTicketActivity.this,"ErrorGeneric"),Utils.getResource(VirtualTicketActivity.this,"OK"),new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface dialog,
									int which) {
								onBackPressed();
							}
						}, null, null,
						false);
					}
				});

	}

	/**
	 * Needs all three ids non-empty; otherwise, or when the lookup fails or returns nothing, it
	 * falls back to loadDefaultData.
	 */
	private void getMatchFromIntentExtras(String idMatch, String idCompetition,
			String idSeason) {

		if (!TextUtils.isEmpty(idMatch) && !TextUtils.isEmpty(idCompetition)
				&& !TextUtils.isEmpty(idSeason)) {

			DigitalPlatformClient
			.getInstance()
			.getMatchesHandler()
			.getMatch(
					this,
					idSeason,
					idCompetition,
					idMatch,
					LanguageUtils.getLanguage(this),
					LanguageUtils.getCountry(this),
					new ServiceResponseListener<Match>() {

						@Override
						public void onResponse(Match response) {

							if (response != null) {

								// Copies the returned Match into a CompetitionMatch, the type the
								// handler, the view and the saved state work with.
								match = new CompetitionMatch();
								match.setIdSeason(response.getIdSeason());
								match.setIdAwayTeam(response.getAwayTeam()
										.getIdTeam());
								match.setIdCompetition(response
										.getIdCompetition());
								match.setIdMatch(response.getIdMatch());
								match.setIdHomeTeam(response.getHomeTeam()
										.getIdTeam());
								match.setAwayTeamBadgeThumbnailUrl(response
										.getAwayTeam()
										.getBadgeThumbnailUrl());
								match.setHomeTeamBadgeThumbnailUrl(response
										.getHomeTeam()
										.getBadgeThumbnailUrl());
								match.setAwayTeamBadgeUrl(response
										.getAwayTeam().getBadgeUrl());
								match.setHomeTeamBadgeUrl(response
										.getHomeTeam().getBadgeUrl());
								match.setAwayTeamGoals(response.getAwayTeam()
										.getScore());
								match.setHomeTeamGoals(response.getHomeTeam()
										.getScore());
								match.setAwayTeamName(response.getAwayTeam()
										.getTeamName());
								match.setHomeTeamName(response.getHomeTeam()
										.getTeamName());
								match.setCompetitionName(response
										.getCompetitionName());
								match.setDate(response.getDate());
								match.setMatchDay(response.getMatchDay());
								match.setSport(response.getSportType());
								match.setSeasonName(response.getSeasonName());

								// Same two-hour match-day rule as in loadDefaultData.
								Date now = Calendar.getInstance().getTime();
								Calendar matchDate = Calendar.getInstance();
								matchDate.setTime(match.getDate());
								matchDate.add(Calendar.HOUR, -2);
								Date matchMinusTwoHours = matchDate.getTime();

								if (now.after(matchMinusTwoHours) && match.getSport() != null && match.getSport() == 1) {
									isMatchDay = true;
								}
								sport = match.getSport() != null ? match.getSport() : sport;
								loadMatchArea();

							} else {
								loadDefaultData();
							}

						}

						// Any lookup error falls back to the team's next match.
						public void onError(
								DigitalPlatformClientException exception) {
							loadDefaultData();
						}
					});

		}

		else {
			loadDefaultData();
		}

	}

	/**
	 * Runs once per resolved match, possibly from a service callback, so it rebuilds the view from
	 * the current fields each time.
	 */
	private void loadMatchArea() {

		// Publishes the match to the shared handler before the view is built.
		VirtualTicketHandler.getInstance().setCompetitionMatch(match);
		contentLayout.removeAllViews();
		// Tablets always get the landscape view; phones get it in any orientation other than
		// portrait.
		virtualTicketView = (Utils.isTablet(this) || getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) ?
				new VirtualTicketViewLandscape(this,match, isMatchDay, where, sport,  fromNotification, tab, hideSplash) :
					new VirtualTicketViewPortrait(this, match, isMatchDay, where, sport, fromNotification, tab, hideSplash);

				contentLayout.addView(virtualTicketView);				

				if(sport == 1){
					String ssid = Utils.getCurrentSsid(this);
					Location location = Location.OUTSIDE;
					String finalUrl = AppConfigurationHandler.getInstance().getEvsExternalUrl();
					// A case-insensitive match between the current Wi-Fi SSID and the configured
					// one selects the internal URL and the STADIUM location; otherwise the
					// external URL and OUTSIDE are used.
					if(ssid != null && ssid.equalsIgnoreCase(AppConfigurationHandler.getInstance().getSSID())){
						finalUrl = AppConfigurationHandler.getInstance().getEvsInternalUrl();
						location = Location.STADIUM;
					}

					// Stored even when empty; the EVS logger callbacks read the endpoint back from
					// the handler.
					VirtualTicketHandler.getInstance().setEvsEndpointUrl(finalUrl);

					// EVS is only started with a non-empty URL and a known match date.
					if(!TextUtils.isEmpty(finalUrl) && match.getDate() != null){
						// Final copy so the anonymous logger can report the location.
						final Location finalLocation = location;

						// Create an instance of the EVS Client
						EVSClient.init(finalUrl, location, match.getDate(), new LoggerI() {

							@Override
							public void info(LogInfoType infoType,  Map<String, String> data) {
								BITracker.trackEVSInfoEvent(VirtualTicketHandler.getInstance().getEvsEndpointUrl(),finalLocation,match.getIdMatch(),infoType, data);
							}

							@Override
							public void error(String error) {
								BITracker.trackEVSErrorEvent(VirtualTicketHandler.getInstance().getEvsEndpointUrl(),finalLocation,match.getIdMatch(),error);

							}

						}, AppConfigurationHandler.getInstance().getEvsPollingTime(),virtualTicketView.getVirtualTicketVideosView());
					}
					// Binds only on match day; mBound turns true later, when onServiceConnected
					// runs.
					if (isMatchDay) {
						bindService(new Intent(this, VTAudioService.class),
								mConnection, Context.BIND_AUTO_CREATE);
						mBindRequested = true;
					} 
				}

				// Catches up when onResume ran before the view existed.
				if (doneOnResume)
					virtualTicketView.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases TokTv, the EVS client, the view and the audio binding in turn; each step is
		// guarded so it also works when no match was ever loaded.
		TokTv.onActivityDestroy(this);
		if (EVSClient.getInstance() != null) {
			EVSClient.getInstance().destroy();
		}

		if (virtualTicketView != null) {
			virtualTicketView.onDestroy();
		}

		if (mBindRequested) {
			unbindService(mConnection);
			mBindRequested = false;
			mBound = false;
		}
	}



	/**
	 * Back first shrinks a full-screen video, then lets TokTv consume it; only when neither
	 * happens does it stop audio, record the navigation and finish.
	 */
	@Override
	public void onBackPressed() {

		if(virtualTicketView!=null && virtualTicketView.isFullScreen()){
			virtualTicketView.getVirtualTicketVideosView().toogleVideoSize();
		}
		else if (!TokTv.onActivityBackPressed(this)) {

			if (isMatchDay && sport == 1) {
				// The close message goes out before unbinding, while the Messenger is still set.
				closeAudioService();
				if (mBindRequested) {
					unbindService(mConnection);
					mBindRequested = false;
					mBound = false;
				}
			}

			// When there is no view, the section comes from the stored pager position instead.
			BITracker.setTriggeredBy(
					"Back",
					BITracker.getNavigationTagForClass(this.getClass()
							.getSimpleName()),
							virtualTicketView!=null? virtualTicketView.getSection() : getSectionForPosition(tab, Utils.isCurrentLanguageRTL(this)) != null ? getSectionForPosition(tab, Utils.isCurrentLanguageRTL(this)) : "Videos", null, null, null);

			// Reports a cancelled result to the caller.
			setResult(RESULT_CANCELED);
			finish();
		}

	}

	/**
	 * Returns true; back navigation is recorded explicitly in onBackPressed.
	 */
	public boolean doNotTrackBackEvents() {
		return true;
	}

	/**
	 * For right-to-left layouts the tabs run in reverse, so position 0 is Play and 3 is Videos;
	 * unknown positions, including -1, are treated like position 0.
	 */
	public static String getSectionForPosition(int position, boolean isRTL) {

		String section = null;

		switch (position) {
		case POSITION_VIDEOS:
			section = isRTL ? "Play"
					: "Videos";
			break;
		case POSITION_FEEDS:
			section = isRTL ? "Stats"
					: "Feeds";
			break;
		case POSITION_STATS:
			section = isRTL ? "Feeds"
					: "Stats";
			break;
		case POSITION_PLAY:
			section = isRTL ? "Videos"
					: "Play";
			break;
		default:
			section = isRTL ? "Play"
					: "Videos";
			break;
		}

		return section;

	}

	@Override
	public void onResume() {
		super.onResume();

		// Paired with the unregister in onPause.
		registerReceiver(receiver, filter);

		TokTv.onActivityResume(this);

		if (virtualTicketView != null){
			virtualTicketView.onResume();
		}

		// Paired with cancelRefresh in onPause, so EVS refreshing only runs while the screen is
		// visible.
		if (EVSClient.getInstance() != null){
			EVSClient.getInstance().refresh();
		}

		// -1 means no audio state was saved; otherwise the switcher is set back to the stored
		// state.
		if (-1 != VirtualTicketHandler.getInstance().getAudioStatus()) {
			virtualTicketView.getAudioSwitcher().setState(
					VirtualTicketHandler.getInstance().getAudioStatus());
		}
		doneOnResume = true;
	}

	/**
	 * Stores the view's current screen and audio state in the shared handler, then writes the
	 * bundle keys that onCreate reads back on restore.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {

		if (virtualTicketView != null) {
			VirtualTicketHandler.getInstance().setVirtualTicketStatus(
					virtualTicketView.getActualView());
			VirtualTicketHandler.getInstance().setAudioStatus(
					virtualTicketView.getAudioSwitcher().getState());
		}

		outState.putSerializable("match", match);
		outState.putBoolean("matchDay", isMatchDay);
		outState.putInt("where", where);
		outState.putInt("vt_sportType", sport);
		// Saves the live pager position when a view exists, otherwise the position received at
		// start.
		outState.putInt("Tab", virtualTicketView != null ? virtualTicketView.getmPagerPosition() : tab);

		super.onSaveInstanceState(outState);
	}

	@Override
	public void onPause() {

		super.onPause();
		unregisterReceiver(receiver);

		if (virtualTicketView != null)
			virtualTicketView.onPause();

		if (EVSClient.getInstance() != null) {
			EVSClient.getInstance().cancelRefresh();
		}

		TokTv.onActivityPause(this);
	}

	/**
	 * Permite detener por mensaje el sonido de la aplicacion (nota)
	 * */
	public void closeAudioService() {
		// Like stopAudio and startAudio, it sends nothing until the service connection is up.
		sendMessage(2);
	}

	/**
	 * Permite parar el audio del reproductor desde la Activity
	 * */
	public void stopAudio() {
		sendMessage(0);
	}

	/**
	 * Permite poner en marcha el audio del reproductor desde la Activity
	 * */
	public void startAudio() {
		sendMessage(1);
	}

	/*
	 * Coneccion al servicio, sin ella no podria controlar el audio
	 */
	private ServiceConnection mConnection = new ServiceConnection() {

		// Wraps the binder in a Messenger; setting mBound lets sendMessage start sending.
		public void onServiceConnected(ComponentName className, IBinder service) {

			mService = new Messenger(service);
			mBound = true;
		}

		public void onServiceDisconnected(ComponentName className) {

			// Clearing both fields makes later audio commands no-ops until a reconnect.
			mService = null;
			mBound = false;
		}
	};

	/**
	 * Permite enviar el mensaje al servicio para cerrar, parar o reanudar
	 * el audio desde la activity
	 * 
	 * @param action
	 *            parametro con el cual se tomara la referencia del caso
	 * */
	private void sendMessage(Integer action) {
		// The action becomes the message's what code with both arguments 0; a RemoteException is
		// printed and not rethrown.
		if (mBound) {

			Message msg = Message.obtain(null, action, 0, 0);

			try {

				mService.send(msg);
			} catch (RemoteException e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * Recibe la informacion del intent del notification receiver para accionar
	 * el intent del vod
	 * 
	 * @param extras
	 *            bundle con los datos del video a lanzar
	 */
	public void showNotification(Bundle extras) {
		// Notifications that arrive before the view exists are ignored.
		if (virtualTicketView != null) {
			virtualTicketView.showNotification(extras);
		}
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// TokTv gets the result first; SocialHandler only sees results TokTv did not consume, and
		// only when the injected login flow is active.
		if (!TokTv.onActivityResult(this, requestCode, resultCode, data)) {

			if (injectedAuthHandler != null) {
				SocialHandler.getInstance().onActivityResult(this, requestCode,
						resultCode, data);

			}
		}
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// The activity handles the change itself here; only TokTv is told, and the view is not
		// rebuilt.
		TokTv.onActivityConfigurationChanged(this, newConfig);
	}

	@Override
	public String getSection() {
		// Based on the stored tab position, not on the page the view is currently showing.
		return getSectionForPosition(tab, Utils.isCurrentLanguageRTL(this));
	}


}
