/*
 * Keeps the virtual ticket screen's match data and view state in one process-wide instance, so
 * tabs that are rebuilt can reuse what was already loaded. Callers set the competition match
 * first, then ask for match details, the next match status, videos, timeline, live match and team
 * or player statistics. Each getter either answers at once from a stored value or sends a request
 * through the digital platform client, storing the result in its callback before passing it on.
 * setVirtualTicketStatus and setRestoredState mark a restored screen, which turns some later
 * requests into cache hits. The nested VTLiveMatch, VTTeam and VTPlayer types flatten football and
 * basketball responses into one shape for the views.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers;

import android.content.Context;
import android.view.View;

import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.virtualticket.TokSocialSelfieDataProvider;
import com.dalnoren.mcclient.MyMadrid.virtualticket.VTFollowFeedView;
import com.dalnoren.mcclient.MyMadrid.virtualticket.VTFollowMatchStatsView;
import com.dalnoren.mcclient.MyMadrid.virtualticket.VTVideosView;
import com.microsoft.evs.sdk.network.model.Event;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.basketlivematch.BasketBoxScore;
import com.microsoft.mdp.sdk.model.basketlivematch.BasketLineUpPlayer;
import com.microsoft.mdp.sdk.model.basketlivematch.BasketLiveMatch;
import com.microsoft.mdp.sdk.model.basketlivematch.BasketLiveMatchPlayerStatistics;
import com.microsoft.mdp.sdk.model.basketlivematch.BasketLiveMatchTeamStatistics;
import com.microsoft.mdp.sdk.model.basketlivematch.BasketTeamData;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.calendar.MatchStatus;
import com.microsoft.mdp.sdk.model.footballlivematch.Booking;
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatch;
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatchPlayerStatistics;
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatchTeamStatistics;
import com.microsoft.mdp.sdk.model.footballlivematch.FootballMatchPlayer;
import com.microsoft.mdp.sdk.model.footballlivematch.FootballTeamData;
import com.microsoft.mdp.sdk.model.footballlivematch.Goal;
import com.microsoft.mdp.sdk.model.footballlivematch.Substitution;
import com.microsoft.mdp.sdk.model.match.Match;
import com.microsoft.mdp.sdk.model.match.Timeline;
import com.microsoft.mdp.sdk.model.player.KeyValueObject;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;
import com.microsoft.rmvideoplayer.VideoModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VirtualTicketHandler {

	/**
	 * Stored and returned as is; no method of the handler reads the URL.
	 */
	private String evsEndpointUrl;

	/**
	 * Created lazily by getInstance; init() replaces it, which drops every cached response, flag
	 * and request id at once.
	 */
	private static VirtualTicketHandler instance = null;

	/**
	 * Set by setRestoredState and cleared only by replacing the instance through init(); while
	 * true, timeline, live match and videos are requested only when nothing is cached.
	 */
	private boolean mHasRestoredState = false;

	/**
	 * Must be set through setCompetitionMatch before getMatch, getStatsPlayersFootball or
	 * getStatsPlayersBasket take their request path, since those read its season, competition and
	 * match ids without a null check.
	 */
	CompetitionMatch competitionMatch;

	private Match match;
	private MatchStatus matchStatus;
	/**
	 * Id of the timeline request in flight, kept so a new timeline request cancels the previous
	 * one through ServiceHandler.cancelTask.
	 */
	private String timeLineRequestId = null;

	private Timeline lastTimeline;

	/**
	 * Same role as timeLineRequestId for the live match request.
	 */
	private String liveMatchRequestId = null;
	private VTLiveMatch lastMatchResponse;

	private List<Event> events = new ArrayList<Event>();
	/**
	 * -1 until setAudioStatus is called; the handler only stores the value.
	 */
	private int audioStatus = -1;

	/**
	 * Line-ups built by getStatsPlayersFootball or getStatsPlayersBasket; once both are non-null
	 * they are reused for either sport.
	 */
	private List<VTPlayer> homeStatsPlayers = null;
	private List<VTPlayer> awayStatsPlayers = null;

	/**
	 * Selected row in the home and away player lists; -1 means no player is selected, which
	 * setVirtualTicketStatus turns into team-stats caching instead of player-stats caching.
	 */
	private int homePlayerPosition = -1;
	private int awayPlayerPosition = -1;

	/**
	 * Last player statistics per side, paired with idPlayerHome and idPlayerAway so a cache hit is
	 * used only for the same player.
	 */
	private FootballLiveMatchPlayerStatistics homePlayerStats = null;
	private FootballLiveMatchPlayerStatistics awayPlayerStats = null;

	private BasketLiveMatchPlayerStatistics homePlayerStatsBasket = null;
	private BasketLiveMatchPlayerStatistics awayPlayerStatsBasket = null;

	/**
	 * One-shot flags set by setVirtualTicketStatus; each is cleared by the first getter that
	 * serves the cached value, so only the first matching request after a restore skips the
	 * network.
	 */
	private boolean cacheAwayPlayerStats = false;
	private boolean cacheHomePlayerStats = false;
	private String idPlayerAway;
	private String idPlayerHome;

	private FootballLiveMatchTeamStatistics homeTeamStatsFootball = null;
	private FootballLiveMatchTeamStatistics awayTeamStatsFootball = null;

	private BasketLiveMatchTeamStatistics homeTeamStatsBasket = null;
	private BasketLiveMatchTeamStatistics awayTeamStatsBasket = null;

	private boolean cacheAwayTeamStats = false;
	private boolean cacheHomeTeamStats = false;

	/**
	 * -1 means no sub-tab recorded; setVirtualTicketStatus never writes -1 back, so the last real
	 * sub-tab survives a view that reports none.
	 */
	private int subTab = -1;

	/**
	 * Callback for getMatch and getNextMatchStatus; neither method is called when the request
	 * fails, because those errors are dropped.
	 */
	public interface VTViewInterface {
		void onMatch(Match match);

		void onNextMatchStatus(MatchStatus matchStatus);

	}

	/**
	 * Callback for the statistics getters; each football and basketball overload pair lets one
	 * listener take either sport's type, and the Error methods fire only from the team and player
	 * statistics requests, not from the line-up requests.
	 */
	public interface VTStatsInterface {
		void onPlayersLoaded(List<VTPlayer> homePlayers, List<VTPlayer> awayPlayers);

		void onHomePlayersLoaded(FootballLiveMatchPlayerStatistics footballLiveMatchPlayerStatistics);

		void onHomePlayersLoaded(BasketLiveMatchPlayerStatistics basketLiveMatchPlayerStatistics);

		void onHomePlayersLoadedError();

		void onAwayPlayersLoaded(FootballLiveMatchPlayerStatistics footballLiveMatchPlayerStatistics);

		void onAwayPlayersLoaded(BasketLiveMatchPlayerStatistics basketLiveMatchPlayerStatistics);

		void onAwayPlayersLoadedError();

		void onHomeTeamLoaded(FootballLiveMatchTeamStatistics footballLiveMatchTeamStatistics);

		void onHomeTeamLoaded(BasketLiveMatchTeamStatistics basketLiveMatchTeamStatistics);

		void onHomeTeamLoadedError();

		void onAwayTeamLoaded(FootballLiveMatchTeamStatistics footballLiveMatchTeamStatistics);

		void onAwayTeamLoaded(BasketLiveMatchTeamStatistics basketLiveMatchTeamStatistics);

		void onAwayTeamLoadedError();

	}

	private VirtualTicketHandler() {
	}

	/**
	 * Creates the shared instance on first use; later calls return the same object with its cached
	 * state.
	 */
	public static VirtualTicketHandler getInstance() {
		if (instance == null) {
			instance = new VirtualTicketHandler();
		}
		return instance;
	}

	/**
	 * Replaces the shared instance unconditionally, discarding every stored response, flag and
	 * request id; references already held by callers keep pointing at the old object.
	 */
	public static void init() {
		instance = new VirtualTicketHandler();
	}

	public void setEvsEndpointUrl(String evsUrl) {
		this.evsEndpointUrl = evsUrl;
	}

	public String getEvsEndpointUrl() {
		return evsEndpointUrl;
	}

	/**
	 * Copies state out of a tab view before it goes away; the three type checks are independent,
	 * and a null view changes nothing. Example for the stats view: home row 3 and away -1 give
	 * cacheHomePlayerStats true, cacheHomeTeamStats false, cacheAwayPlayerStats false and
	 * cacheAwayTeamStats true, so the home player and the away team are served from memory on the
	 * next load.
	 */
	public void setVirtualTicketStatus(View tabView) {
		if (tabView != null) {
			if (tabView instanceof VTVideosView) {
				VTVideosView vtVideosView = (VTVideosView) tabView;
				setVideoFullScreen(vtVideosView.isFullSize());
			}
			if (tabView instanceof VTFollowMatchStatsView) {
				homePlayerPosition = ((VTFollowMatchStatsView) tabView).getHomePlayerSelectedPos();
				awayPlayerPosition = ((VTFollowMatchStatsView) tabView).getAwayPlayerSelectedPos();

				cacheAwayPlayerStats = (awayPlayerPosition != -1);
				cacheHomePlayerStats = (homePlayerPosition != -1);
				cacheAwayTeamStats = (awayPlayerPosition == -1);
				cacheHomeTeamStats = (homePlayerPosition == -1);
			}
			if (tabView instanceof VTFollowFeedView) {
				if (-1 != ((VTFollowFeedView) tabView).getSubtab()) {
					subTab = ((VTFollowFeedView) tabView).getSubtab();
				}
			}

		}
	}

	public void setCompetitionMatch(CompetitionMatch competitionMatch) {
		this.competitionMatch = competitionMatch;

	}

	public void setAudioStatus(int status) {
		audioStatus = status;
	}

	public int getAudioStatus() {
		return audioStatus;
	}

	public int getSubTab() {
		return subTab;
	}

	/**
	 * Marks the screen as restored; nothing but init() undoes this.
	 */
	public void setRestoredState() {
		mHasRestoredState = true;

	}

	public boolean isRestoredState() {
		return mHasRestoredState;
	}

	/**
	 * -1 until setVideoSection is called; the handler stores it and never reads it.
	 */
	private int videoSection = -1;

	public void setVideoSection(int videoSection) {
		this.videoSection = videoSection;
	}

	public int getVideoSection() {
		return videoSection;
	}

	/**
	 * Last video chosen for playback; reset to null whenever setVideoPlaying(false) runs.
	 */
	private VideoModel videoPlayed = null;

	public VideoModel getVideoPlayed() {
		return videoPlayed;
	}

	public void setVideoPlayed(VideoModel videoPlayed) {
		this.videoPlayed = videoPlayed;
	}

	public boolean isVideoPlaying() {
		return videoPlaying;
	}

	/**
	 * Stopping playback also forgets the played video, so getVideoPlayed returns null until a new
	 * one is set.
	 */
	public void setVideoPlaying(boolean videoPlaying) {
		this.videoPlaying = videoPlaying;
		if (!videoPlaying) {
			setVideoPlayed(null);
		}
	}

	/**
	 * videoFullScreen is also written by setVirtualTicketStatus when a videos view reports its
	 * size.
	 */
	private boolean videoFullScreen = false;
	private boolean videoPlaying = false;

	public boolean isVideoFullScreen() {
		return videoFullScreen;
	}

	public void setVideoFullScreen(boolean videoFullScreen) {
		this.videoFullScreen = videoFullScreen;
	}

	/**
	 * Stored flag only; no request in the handler depends on it.
	 */
	private boolean isRealTimeEnabled = false;

	public void setRealTimeEnabled(boolean isRealTime) {
		this.isRealTimeEnabled = isRealTime;
	}

	public boolean isRealTimeEnabled() {
		return isRealTimeEnabled;
	}

	/**
	 * Answers from the stored status when present; otherwise requests the next match status for
	 * the configured team, the given sport and the app language. The response is stored before the
	 * listener is told, so later calls need no request; a failed request calls nothing and leaves
	 * the status null, so the next call tries again.
	 */
	public void getNextMatchStatus(Context ctx, final VTViewInterface interfaceListener, int sport) {
		if (matchStatus != null) {
			if (interfaceListener != null) {
				interfaceListener.onNextMatchStatus(matchStatus);
			}
		} else {
			DigitalPlatformClient
					.getInstance()
					.getCalendarHandler()
					.getNextMatchStatus(ctx, AppConfigurationHandler.getInstance().getTeamId(ctx), sport,
                            LanguageUtils.getLanguage(ctx), new ServiceResponseListener<MatchStatus>() {
                                @Override
                                public void onResponse(MatchStatus response) {
                                    matchStatus = response;
                                    if (interfaceListener != null) {
                                        interfaceListener.onNextMatchStatus(response);
                                    }
                                }

                                @Override
                                public void onError(DigitalPlatformClientException e) {
                                }
                            });
		}

	}

	/**
	 * Last video list fetched; cleared and refilled in place on each successful response, and
	 * handed out as is on cache hits.
	 */
	private List<Video> mVideos = new ArrayList<Video>();

	/**
	 * Example with the state not restored: last update at 0 s and a call at 20 s gives 20000 ms,
	 * not over 30000, so the stored list is returned if it has items; a call at 31 s sends a new
	 * request. When restored, the age is ignored and only an empty list leads to a request.
	 */
	public void getVideos(Context ctx, final CompetitionMatch match,
			final ServiceResponseListener<List<Video>> listServiceResponseListener) {
		// Request again unless the state was restored or the cache is still fresh; always request when nothing is cached
		if ((!mHasRestoredState && shouldRequestVideos()) || mVideos.isEmpty()) {
			// Cancels any earlier videos request still tracked by id before starting a new one.
			if (videosRequestId != null) {
				ServiceHandler.cancelTask(videosRequestId);
			}

			videosRequestId = DigitalPlatformClient.getInstance().getVideoHandler()
					.getVideosBySeasonCompetitionAndMatch(ctx, match.getIdSeason(), match.getIdCompetition(),
							match.getIdMatch(), new ServiceResponseListener<List<Video>>() {

								@Override
								public void onResponse(List<Video> response) {
									// The timestamp is taken when the response arrives, not when
									// the request was sent, so the 30 s window starts from
									// delivery.
									lastVideosUpdate = new Date();
									mVideos.clear();
									mVideos.addAll(response);
									// On a fresh response the listener gets the response list
									// itself, while a cache hit passes mVideos.
									listServiceResponseListener.onResponse(response);
								}

								@Override
								public void onError(DigitalPlatformClientException e) {
									listServiceResponseListener.onError(e);
								}
							});
		} else {
			listServiceResponseListener.onResponse(mVideos);
		}
	}

	private static final long VIDEOS_CACHE_TIME = 30000; // 30 seconds
	private String videosRequestId;
	private Date lastVideosUpdate;

	/**
	 * Checks if we must request the videos again. To do so we just check if the cache time has passed or not
	 * 
	 * @return true if we must request the videos again, false otherwise.
	 */
	private boolean shouldRequestVideos() {
		// Also true when no load has succeeded yet. Example: an update 10000 ms ago gives false
		// and 30001 ms ago gives true; exactly 30000 ms still counts as fresh because the test is
		// strictly greater.
		return lastVideosUpdate == null || System.currentTimeMillis() - lastVideosUpdate.getTime() > VIDEOS_CACHE_TIME;
	}

	/**
	 * Once loaded, the stored match is returned without a request; competitionMatch must be set
	 * before the first call. Failures are dropped, so match stays null, the listener is not called
	 * and the next call requests again.
	 */
	public void getMatch(Context ctx, final VTViewInterface interfaceListener) {
		if (match != null) {
			if (interfaceListener != null) {
				interfaceListener.onMatch(match);
			}
		} else {
			DigitalPlatformClient
					.getInstance()
					.getMatchesHandler()
					.getMatch(ctx, competitionMatch.getIdSeason(), competitionMatch.getIdCompetition(),
							competitionMatch.getIdMatch(), LanguageUtils.getLanguage(ctx),
							LanguageUtils.getCountry(ctx), new ServiceResponseListener<Match>() {

								@Override
								public void onResponse(Match response) {
									match = response;
									if (interfaceListener != null) {
										interfaceListener.onMatch(match);
									}
								}

								@Override
								public void onError(DigitalPlatformClientException e) {
								}
							});
		}
	}

	/**
	 * These three values are stored and returned as is; no method of the handler reads them.
	 */
	private Event evsEvent = null;
	private boolean fieldShowing = false;
	private List<Video> videosCameras = null;

	public void setEvsEvent(Event evsEvent) {
		this.evsEvent = evsEvent;
	}

	public Event getEvsEvent() {
		return evsEvent;
	}

	public boolean isFieldShowing() {
		return fieldShowing;
	}

	public void setFieldShowing(boolean fieldShowing) {
		this.fieldShowing = fieldShowing;
	}

	public void setVideosCameras(List<Video> videosCameras) {
		this.videosCameras = videosCameras;
	}

	public List<Video> getVideosCameras() {
		return videosCameras;
	}

	/**
	 * Serves the cached home football statistics only when setVirtualTicketStatus armed
	 * cacheHomeTeamStats and a previous response exists, then disarms the flag; otherwise it
	 * requests them. Returns the client's request id, or null when answered from memory.
	 */
	public String getHomeTeamStatsFootball(Context ctx, String idSeason, String idCompetition, String idMatch
			,String idTeam, String lang, final VTStatsInterface interfaceListener) {
		String id = null;
		if (cacheHomeTeamStats && homeTeamStatsFootball != null) {
			cacheHomeTeamStats = false;
			if (interfaceListener != null) {
				interfaceListener.onHomeTeamLoaded(homeTeamStatsFootball);
			}
		} else {
			id = DigitalPlatformClient
					.getInstance()
					.getFootballLiveMatchHandler()
					.getFootballLiveMatchTeamStatistics(ctx, idSeason, idCompetition, idMatch, idTeam, lang,
							new ServiceResponseListener<FootballLiveMatchTeamStatistics>() {

								@Override
								public void onResponse(FootballLiveMatchTeamStatistics response) {
									// Stored on every success, whether or not the flag is set, so
									// a later restore has a value to reuse.
									homeTeamStatsFootball = response;
									if (interfaceListener != null) {
										interfaceListener.onHomeTeamLoaded(response);
									}
								}

								@Override
								public void onError(DigitalPlatformClientException e) {
									if (interfaceListener != null) {
										interfaceListener.onHomeTeamLoadedError();
									}

								}
							});
		}
		return id;
	}

	/**
	 * Same flow as getHomeTeamStatsFootball with basketball data; both sports share the
	 * cacheHomeTeamStats flag, so a cache hit on one clears it for the other.
	 */
	public String getHomeTeamStatsBasket(Context ctx, String idSeason, String idCompetition, String idMatch
			,String idTeam, String lang, final VTStatsInterface interfaceListener) {
		String id = null;
		if (cacheHomeTeamStats && homeTeamStatsBasket != null) {
			cacheHomeTeamStats = false;
			if (interfaceListener != null) {
				interfaceListener.onHomeTeamLoaded(homeTeamStatsBasket);
			}
		} else {
			id = DigitalPlatformClient
					.getInstance()
					.getBasketLiveMatchHandler()
					.getBasketLiveMatchTeamStatistics(ctx, idSeason, idCompetition, idMatch, idTeam, lang,
							new ServiceResponseListener<BasketLiveMatchTeamStatistics>() {

								@Override
								public void onResponse(BasketLiveMatchTeamStatistics response) {
									homeTeamStatsBasket = response;
									if (interfaceListener != null) {
										interfaceListener.onHomeTeamLoaded(response);
									}
								}

								@Override
								public void onError(DigitalPlatformClientException e) {
									if (interfaceListener != null) {
										interfaceListener.onHomeTeamLoadedError();
									}

								}
							});
		}
		return id;
	}

	/**
	 * Away-side counterpart of getHomeTeamStatsFootball, driven by cacheAwayTeamStats and
	 * awayTeamStatsFootball.
	 */
	public String getAwayTeamStatsFootball(Context ctx, String idSeason, String idCompetition, String idMatch
			,String idTeam, String lang, final VTStatsInterface interfaceListener) {
		String id = null;
		if (cacheAwayTeamStats && awayTeamStatsFootball != null) {
			cacheAwayTeamStats = false;
			if (interfaceListener != null) {
				interfaceListener.onAwayTeamLoaded(awayTeamStatsFootball);
			}
		} else {
			id = DigitalPlatformClient
					.getInstance()
					.getFootballLiveMatchHandler()
					.getFootballLiveMatchTeamStatistics(ctx, idSeason, idCompetition, idMatch, idTeam, lang,
							new ServiceResponseListener<FootballLiveMatchTeamStatistics>() {

								@Override
								public void onResponse(FootballLiveMatchTeamStatistics response) {
									awayTeamStatsFootball = response;
									if (interfaceListener != null) {
										interfaceListener.onAwayTeamLoaded(response);
									}
								}

								@Override
								public void onError(DigitalPlatformClientException e) {
									if (interfaceListener != null) {
										interfaceListener.onAwayTeamLoadedError();
									}

								}
							});
		}
		return id;
	}
	
	/**
	 * Away-side basketball version, sharing cacheAwayTeamStats with getAwayTeamStatsFootball but
	 * keeping its own stored response.
	 */
	public String getAwayTeamStatsBasket(Context ctx, String idSeason, String idCompetition, String idMatch
			,String idTeam, String lang, final VTStatsInterface interfaceListener) {
		String id = null;
		if (cacheAwayTeamStats && awayTeamStatsBasket != null) {
			cacheAwayTeamStats = false;
			if (interfaceListener != null) {
				interfaceListener.onAwayTeamLoaded(awayTeamStatsBasket);
			}
		} else {
			id = DigitalPlatformClient
					.getInstance()
					.getBasketLiveMatchHandler()
					.getBasketLiveMatchTeamStatistics(ctx, idSeason, idCompetition, idMatch, idTeam, lang,
							new ServiceResponseListener<BasketLiveMatchTeamStatistics>() {

								@Override
								public void onResponse(BasketLiveMatchTeamStatistics response) {
									awayTeamStatsBasket = response;
									if (interfaceListener != null) {
										// awayTeamStatsBasket was just set to response, so the
										// listener gets the same object either way.
										interfaceListener.onAwayTeamLoaded(awayTeamStatsBasket);
									}
								}

								@Override
								public void onError(DigitalPlatformClientException e) {
									if (interfaceListener != null) {
										interfaceListener.onAwayTeamLoadedError();
									}

								}
							});
		}
		return id;
	}

	/**
	 * A cache hit needs a stored response, the armed cacheHomePlayerStats flag and idPlayerHome
	 * equal to the requested id. Example: stats are cached for player A and a restore arms the
	 * flag; asking for A answers from memory and clears the flag, while asking for B goes to the
	 * network and leaves the flag set.
	 */
	public String getHomePlayerStatsFootball(Context ctx, String idSeason, String idCompetition, String idMatch
			,final String idPlayer, String lang, final VTStatsInterface interfaceListener) {
		String id = null;
		if (homePlayerStats != null && cacheHomePlayerStats && idPlayerHome != null && idPlayerHome.equals(idPlayer)) {
			cacheHomePlayerStats = false;
			if (interfaceListener != null) {
				interfaceListener.onHomePlayersLoaded(homePlayerStats);
			}
		} else {
			id = DigitalPlatformClient
					.getInstance()
					.getFootballLiveMatchHandler()
					.getFootballLiveMatchPlayerStatistics(ctx, idSeason, idCompetition, idMatch, idPlayer, lang,
							new ServiceResponseListener<FootballLiveMatchPlayerStatistics>() {

								@Override
								public void onResponse(FootballLiveMatchPlayerStatistics response) {
									homePlayerStats = response;
									// The id is recorded only together with a successful response,
									// so the stored statistics and id describe the same player.
									idPlayerHome = idPlayer;
									if (interfaceListener != null) {
										interfaceListener.onHomePlayersLoaded(response);
									}
								}

								@Override
								public void onError(DigitalPlatformClientException e) {
									// Clearing both on failure stops a later armed flag from
									// serving statistics for a player whose reload failed.
									homePlayerStats = null;
									idPlayerHome = null;
									if (interfaceListener != null) {
										interfaceListener.onHomePlayersLoadedError();
									}

								}
							});
		}
		return id;
	}

	/**
	 * Basketball twin of getHomePlayerStatsFootball; it shares idPlayerHome and the flag with it
	 * but keeps its own statistics field, so a cache hit needs basketball statistics to be stored.
	 */
	public String getHomePlayerStatsBasket(Context ctx, String idSeason, String idCompetition, String idMatch,
			final String idPlayer, String lang, final VTStatsInterface interfaceListener) {
		String id = null;
		if (homePlayerStatsBasket != null && cacheHomePlayerStats && idPlayerHome != null && idPlayerHome.equals(idPlayer)) {
			cacheHomePlayerStats = false;
			if (interfaceListener != null) {
				interfaceListener.onHomePlayersLoaded(homePlayerStatsBasket);
			}
		} else {
			id = DigitalPlatformClient
					.getInstance()
					.getBasketLiveMatchHandler()
					.getBasketLiveMatchPlayerStatistics(ctx, idSeason, idCompetition, idMatch, idPlayer, lang,
							new ServiceResponseListener<BasketLiveMatchPlayerStatistics>() {

								@Override
								public void onResponse(BasketLiveMatchPlayerStatistics response) {
									homePlayerStatsBasket = response;
									idPlayerHome = idPlayer;
									if (interfaceListener != null) {
										interfaceListener.onHomePlayersLoaded(response);
									}
								}

								@Override
								public void onError(DigitalPlatformClientException e) {
									homePlayerStatsBasket = null;
									idPlayerHome = null;
									if (interfaceListener != null) {
										interfaceListener.onHomePlayersLoadedError();
									}

								}
							});
		}
		return id;
	}

	/**
	 * Away-side counterpart of getHomePlayerStatsFootball, using awayPlayerStats, idPlayerAway and
	 * cacheAwayPlayerStats.
	 */
	public String getAwayPlayerStatsFootball(Context ctx, String idSeason, String idCompetition, String idMatch
			,final String idPlayer, String lang, final VTStatsInterface interfaceListener) {
		String id = null;

		if (awayPlayerStats != null && cacheAwayPlayerStats && idPlayerAway != null && idPlayerAway.equals(idPlayer)) {
			cacheAwayPlayerStats = false;
			if (interfaceListener != null) {
				interfaceListener.onAwayPlayersLoaded(awayPlayerStats);
			}
		} else {
			id = DigitalPlatformClient
					.getInstance()
					.getFootballLiveMatchHandler()
					.getFootballLiveMatchPlayerStatistics(ctx, idSeason, idCompetition, idMatch, idPlayer, lang,
							new ServiceResponseListener<FootballLiveMatchPlayerStatistics>() {

								@Override
								public void onResponse(FootballLiveMatchPlayerStatistics response) {
									idPlayerAway = idPlayer;
									awayPlayerStats = response;
									if (interfaceListener != null) {
										interfaceListener.onAwayPlayersLoaded(response);
									}
								}

								@Override
								public void onError(DigitalPlatformClientException e) {
									awayPlayerStats = null;
									idPlayerAway = null;
									if (interfaceListener != null) {
										interfaceListener.onAwayPlayersLoadedError();
									}

								}
							});
		}
		
		
		return id;
	}

	/**
	 * Away-side basketball version; it shares idPlayerAway and cacheAwayPlayerStats with
	 * getAwayPlayerStatsFootball and keeps awayPlayerStatsBasket apart.
	 */
	public String getAwayPlayerStatsBasket(Context ctx, String idSeason, String idCompetition, String idMatch
			,final String idPlayer, String lang, final VTStatsInterface interfaceListener) {
		String id = null;
		
		if (awayPlayerStatsBasket != null && cacheAwayPlayerStats && idPlayerAway != null && idPlayerAway.equals(idPlayer)) {
			cacheAwayPlayerStats = false;
			if (interfaceListener != null) {
				interfaceListener.onAwayPlayersLoaded(awayPlayerStatsBasket);
			}
		} else {
			id = DigitalPlatformClient
					.getInstance()
					.getBasketLiveMatchHandler()
					.getBasketLiveMatchPlayerStatistics(ctx, idSeason, idCompetition, idMatch, idPlayer, lang,
							new ServiceResponseListener<BasketLiveMatchPlayerStatistics>() {

								@Override
								public void onResponse(BasketLiveMatchPlayerStatistics response) {
									idPlayerAway = idPlayer;
									awayPlayerStatsBasket = response;
									if (interfaceListener != null) {
										interfaceListener.onAwayPlayersLoaded(response);
									}
								}

								@Override
								public void onError(DigitalPlatformClientException e) {
									awayPlayerStatsBasket = null;
									idPlayerAway = null;
									if (interfaceListener != null) {
										interfaceListener.onAwayPlayersLoadedError();
									}

								}
							});
		}
		
		return id;
	}

	/**
	 * Line-ups are reused only when a listener is given and both lists exist; with a null listener
	 * a request is still sent, which fills the lists for later calls. competitionMatch must be set
	 * before the request path runs.
	 */
	public void getStatsPlayersFootball(Context ctx, final VTStatsInterface interfaceListener) {
		if (interfaceListener != null && homeStatsPlayers != null && awayStatsPlayers != null) {
			interfaceListener.onPlayersLoaded(homeStatsPlayers, awayStatsPlayers);
		} else {
			DigitalPlatformClient
					.getInstance()
					.getFootballLiveMatchHandler()
					.getFootballLiveMatchStatistics(ctx, competitionMatch.getIdSeason(),
							competitionMatch.getIdCompetition(), competitionMatch.getIdMatch(),
							LanguageUtils.getLanguage(ctx), new ServiceResponseListener<FootballLiveMatch>() {
								@Override
								public void onResponse(FootballLiveMatch response) {
									// A null response leaves the previous lists unchanged and
									// calls nothing; home and away team data are dereferenced
									// without a check.
									if (response != null) {
										// New lists replace the old ones rather than being
										// appended to, so repeated loads do not duplicate players.
										homeStatsPlayers = new ArrayList<VTPlayer>();
										awayStatsPlayers = new ArrayList<VTPlayer>();
										if (response.getHomeTeam().getPlayerLineUp() != null) {
											for (FootballMatchPlayer player : response.getHomeTeam().getPlayerLineUp()) {
												// Shirt numbers are turned into strings here so
												// football and basketball players share the String
												// field in VTPlayer.
												homeStatsPlayers.add(new VTPlayer(player.getIdPlayer(), player
														.getAlias(), player.getPlayerName(), String
														.valueOf(player.getShirtNumber())));
											}
										}
										if (response.getAwayTeam().getPlayerLineUp() != null) {
											for (FootballMatchPlayer player : response.getAwayTeam().getPlayerLineUp()) {
												awayStatsPlayers.add(new VTPlayer(player.getIdPlayer(), player
														.getAlias(), player.getPlayerName(), String
														.valueOf(player.getShirtNumber())));
											}

										}
										if (interfaceListener != null) {
											interfaceListener.onPlayersLoaded(homeStatsPlayers, awayStatsPlayers);
										}
									}
								}

								// Errors are dropped: no callback, and the stored lists stay as
								// they were.
								@Override
								public void onError(DigitalPlatformClientException e) {
								}
							});
		}
	}

	/**
	 * Basketball version of getStatsPlayersFootball; it fills the same homeStatsPlayers and
	 * awayStatsPlayers fields, so whichever sport loads first is what later calls for either sport
	 * receive.
	 */
	public void getStatsPlayersBasket(Context ctx, final VTStatsInterface interfaceListener) {
		if (interfaceListener != null && homeStatsPlayers != null && awayStatsPlayers != null) {
			interfaceListener.onPlayersLoaded(homeStatsPlayers, awayStatsPlayers);
		} else {
			DigitalPlatformClient
					.getInstance()
					.getBasketLiveMatchHandler()
					.getBasketLiveMatchStatistics(ctx, competitionMatch.getIdSeason(),
							competitionMatch.getIdCompetition(), competitionMatch.getIdMatch(),
							LanguageUtils.getLanguage(ctx), new ServiceResponseListener<BasketLiveMatch>() {
								@Override
								public void onResponse(BasketLiveMatch response) {
									if (response != null) {
										homeStatsPlayers = new ArrayList<VTPlayer>();
										awayStatsPlayers = new ArrayList<VTPlayer>();
										if (response.getHomeTeam().getLineUp() != null) {
											for (BasketLineUpPlayer player : response.getHomeTeam().getLineUp()) {
												// Basketball line-up entries carry no alias, so the
												// player name is passed for both alias and name.
												homeStatsPlayers.add(new VTPlayer(player.getPlayerId(), player
														.getPlayerName(), player.getPlayerName(), player.getShirtNumber()));
											}
										}
										if (response.getAwayTeam().getLineUp() != null) {
											for (BasketLineUpPlayer player : response.getAwayTeam().getLineUp()) {
												awayStatsPlayers.add(new VTPlayer(player.getPlayerId(), player
														.getPlayerName(), player.getPlayerName(), player.getShirtNumber()));
											}

										}
										if (interfaceListener != null) {
											interfaceListener.onPlayersLoaded(homeStatsPlayers, awayStatsPlayers);
										}
									}
								}

								@Override
								public void onError(DigitalPlatformClientException e) {
								}
							});
		}
	}

	/**
	 * Writes the same fields that setVirtualTicketStatus fills from the stats view, without
	 * touching the cache flags.
	 */
	public void setStatsHomePlayerPosition(int position) {
		homePlayerPosition = position;
	}

	public void setStatsAwayPlayerPosition(int position) {
		awayPlayerPosition = position;
	}

	public int getStatsHomePlayerPosition() {
		return homePlayerPosition;
	}

	public int getStatsAwayPlayerPosition() {
		return awayPlayerPosition;
	}

	/**
	 * Requests when no timeline is stored or the screen was not restored; a restored screen with a
	 * stored timeline sends nothing and does not call the listener, and the stored one stays
	 * available through getLastTimeline.
	 */
	public void getTimeline(Context ctx, final CompetitionMatch match, final ServiceResponseListener<Timeline> listener) {
		if (lastTimeline == null || !mHasRestoredState) {
			// Cancels the earlier timeline request, if any, before its id is overwritten by the
			// new one.
			if (timeLineRequestId != null) {
				ServiceHandler.cancelTask(timeLineRequestId);
			}

			timeLineRequestId = DigitalPlatformClient
					.getInstance()
					.getMatchesHandler()
					.getMatchTimeline(ctx, match.getIdMatch(), match.getIdSeason(), match.getIdCompetition(),
							LanguageUtils.getLanguage(ctx), new ServiceResponseListener<Timeline>() {

								@Override
								public void onResponse(Timeline response) {

									lastTimeline = response;
									if (listener != null) {
										listener.onResponse(response);
									}
								}

								@Override
								public void onError(DigitalPlatformClientException e) {
									if (listener != null) {
										listener.onError(e);
									}
								}
							});
		}
	}

	public Timeline getLastTimeline() {
		return lastTimeline;
	}

	/**
	 * Uses the same request rule as getTimeline. A sport value of 1 picks the football live match
	 * request and any other value picks basketball; either result is wrapped in VTLiveMatch and
	 * stored before the listener hears of it.
	 */
	public void getLiveMatch(Context ctx, final CompetitionMatch match, final ServiceResponseListener<VTLiveMatch> listener) {
		if (lastMatchResponse == null || !mHasRestoredState) {
			if (liveMatchRequestId != null) {
				ServiceHandler.cancelTask(liveMatchRequestId);
			}
			
			if(match.getSport().intValue() == 1)
			{liveMatchRequestId = DigitalPlatformClient

					.getInstance().getFootballLiveMatchHandler()
					.getFootballLiveMatchStatistics(ctx, match.getIdSeason(),
							match.getIdCompetition(), match.getIdMatch(),
							LanguageUtils.getLanguage(ctx), new ServiceResponseListener<FootballLiveMatch>() {

								public void onResponse(FootballLiveMatch response) {
									lastMatchResponse = new VTLiveMatch(response);
									// Only the football branch passes the live match to
									// TokSocialSelfieDataProvider.setLive; the basketball branch
									// stores it without that step.
									TokSocialSelfieDataProvider.setLive(lastMatchResponse);
									if (listener != null) {
										listener.onResponse(lastMatchResponse);
									}
								}

								@Override
								public void onError(DigitalPlatformClientException e) {
									if (listener != null) {
										listener.onError(e);
									}
								}
							});} else {
								liveMatchRequestId = DigitalPlatformClient

										.getInstance().getBasketLiveMatchHandler()
										.getBasketLiveMatchStatistics(ctx, match.getIdSeason(),
												match.getIdCompetition(), match.getIdMatch(),
												LanguageUtils.getLanguage(ctx), new ServiceResponseListener<BasketLiveMatch>() {

													public void onResponse(BasketLiveMatch response) {
														lastMatchResponse = new VTLiveMatch(response);
														if (listener != null) {
															listener.onResponse(lastMatchResponse);
														}
													}

													@Override
													public void onError(DigitalPlatformClientException e) {
														if (listener != null) {
															listener.onError(e);
														}
													}
												});
			}
		}

	}

	public VTLiveMatch getLastMatchResponse() {
		return lastMatchResponse;
	}

	/**
	 * Returns the list itself, not a copy, so callers that change it change the handler's state;
	 * setEvents replaces the list object.
	 */
	public List<Event> getEvents() {
		return events;
	}

	public void setEvents(List<Event> events) {
		this.events = events;
	}

	/**
	 * Inner, non-static class, so each instance keeps a reference to the handler that created it.
	 * sport is 1 for football and 2 for basketball, and boxScorePerQuarter stays null for
	 * football.
	 */
	public class VTLiveMatch {
		private List<BasketBoxScore> boxScorePerQuarter = null;
		private KeyValueObject liveMatchPeriod;
		private VTTeam homeTeam;
		private VTTeam awayTeam;
		private int sport;

		/**
		 * Reads the period directly from match, so match must be non-null; VTTeam copes with null
		 * team data by leaving its own fields null.
		 */
		public VTLiveMatch(FootballLiveMatch match) {
			this.liveMatchPeriod = match.getPeriod();
			this.homeTeam = new VTTeam(match.getHomeTeam());
			this.awayTeam = new VTTeam(match.getAwayTeam());
			this.sport =1;
		}
		
		public VTLiveMatch(BasketLiveMatch match) {
			this.liveMatchPeriod = match.getPeriod();
			this.homeTeam = new VTTeam(match.getHomeTeam());
			this.awayTeam = new VTTeam(match.getAwayTeam());
			this.boxScorePerQuarter = match.getBoxscorePerQuarter();
			this.sport =2;
		}

		public VTTeam getHomeTeam() {
			return homeTeam;
		}

		public VTTeam getAwayTeam() {
			return awayTeam;
		}

		public KeyValueObject getLiveMatchPeriod() {
			return liveMatchPeriod;
		}
		
		public List<BasketBoxScore> getBoxScorePerQuarter() {
			return boxScorePerQuarter;
		}
		
		public int getSport(){
			return sport;
		}

	}

	/**
	 * Common team shape for both sports; football fills bookings, goals and substitutions, which
	 * stay null for basketball, and score comes from score in football and from points in
	 * basketball.
	 */
	public class VTTeam {
		private String teamName;
		private String teamId;
		private Integer score;
		private List<Booking> bookings = null;
		private List<VTPlayer> lineUp;
		private List<Goal> goals = null;
		private List<Substitution> substitutions = null;

		/**
		 * With a null team every field stays null, including lineUp; with a team but no line-up,
		 * lineUp is an empty list.
		 */
		public VTTeam(BasketTeamData team) {
			if (team != null) {
				this.teamName = team.getTeamName();
				this.teamId = team.getIdTeam();
				this.score = team.getPoints();
				this.lineUp = new ArrayList<VTPlayer>();
				if (team.getLineUp() != null) {
					for (BasketLineUpPlayer player : team.getLineUp()) {
						lineUp.add(new VTPlayer(player));
					}
				}
			}
		}
		
		public VTTeam(FootballTeamData team) {
			if (team != null) {
				this.teamName = team.getTeamName();
				this.teamId = team.getIdTeam();
				this.score = team.getScore();
				this.lineUp = new ArrayList<VTPlayer>();
				if (team.getPlayerLineUp() != null) {
					for (FootballMatchPlayer player : team.getPlayerLineUp()) {
						lineUp.add(new VTPlayer(player));
					}
				}
				substitutions = team.getSubstitutions();
				goals = team.getGoals();
				bookings = team.getBookings();
			}
		}

		public String getTeamName() {
			return teamName;
		}

		public String getTeamId() {
			return teamId;
		}

		public List<VTPlayer> getLineUp() {
			return lineUp;
		}

		public Integer getScore() {
			return score;
		}

		public List<Booking> getBookings() {
			return bookings;
		}

		public List<Goal> getGoals() {
			return goals;
		}

		public List<Substitution> getSubstitutions() {
			return substitutions;
		}

	}

	/**
	 * Player row used by both the stats line-ups and the live match teams; every field is a
	 * string, including the shirt number.
	 */
	public class VTPlayer {
		private String idPlayer;
		private String alias;
		private String shirtNumber;
		private String playerName;

		/**
		 * Argument order is id, alias, name, shirt number, which differs from the field
		 * declaration order; callers pass values in this argument order.
		 */
		public VTPlayer(String idPlayer, String alias, String playerName, String shirtNumber) {
			this.idPlayer = idPlayer;
			this.alias = alias;
			this.shirtNumber = shirtNumber;
			this.playerName = playerName;

		}

		/**
		 * Football players keep their alias and convert the shirt number with String.valueOf.
		 */
		public VTPlayer(FootballMatchPlayer player) {
			this.idPlayer = player.getIdPlayer();
			this.alias = player.getAlias();
			this.shirtNumber = String.valueOf(player.getShirtNumber());
			this.playerName = player.getPlayerName();
		}

		/**
		 * Basketball players have no separate alias here, so the player name fills both alias and
		 * playerName.
		 */
		public VTPlayer(BasketLineUpPlayer player) {
			this.idPlayer = player.getPlayerId();
			this.alias = player.getPlayerName();
			this.shirtNumber = player.getShirtNumber();
			this.playerName = player.getPlayerName();
		}

		public String getIdPlayer() {
			return idPlayer;
		}

		public String getAlias() {
			return alias;
		}

		public String getShirtNumber() {
			return shirtNumber;
		}

		public String getPlayerName() {
			return playerName;
		}

	}
}
