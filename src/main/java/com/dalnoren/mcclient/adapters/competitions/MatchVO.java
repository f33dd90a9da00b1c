/*
 * Holds one football match's data for the competitions adapters: team ids and labels, scores,
 * state code, events, media, lineups and player and team stats. Lineup entries arrive one at a
 * time through addToLineups, which routes each by position id and by comparing its team id with
 * homeTeamId, so the home id must be set first and orderPlayerLineUps called after loading.
 * setState keeps the previous state code and derives the numeric matchStatus, which
 * hasMatchFinished and hasMatchNotStartedYet read together with the code. Matches sort by their
 * date string through compareTo, and collections stay null until something fills them.
 */
package com.dalnoren.mcclient.adapters.competitions;

import android.util.Log;

import com.dalnoren.mcclient.adapters.multimedia.MultimediaInfoI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchVO implements Comparable<MatchVO> {

	/**
	 * Short state codes held in state and previousState; setState and the status checks compare
	 * them with equals, so incoming codes must match these strings exactly.
	 */
	public static final String NOT_STARTED_ST = "-"; //$NON-NLS-1$
	public static final String FINISHED_ST = "FT"; //$NON-NLS-1$
	public static final String POSTPONED_ST = "Pst"; //$NON-NLS-1$
	public static final String SUSPENDED_ST = "Ssp"; //$NON-NLS-1$
	public static final String FIRST_HALF_ST = "1T"; //$NON-NLS-1$
	public static final String HALF_TIME_ST = "HT"; //$NON-NLS-1$
	public static final String SECOND_HALF_ST = "2T"; //$NON-NLS-1$
	public static final String EXTRATIME_ST = "ET"; //$NON-NLS-1$
	public static final String PENALTIES_ST = "11M"; //$NON-NLS-1$
	public static final String FINISHED_AFTER_EXTRATIME_ST = "AET"; //$NON-NLS-1$
	public static final String FINISHED_AFTER_PENALTIES_ST = "Pen"; //$NON-NLS-1$

	/**
	 * Numeric statuses kept in matchStatus; it is -1 until setState or setMatchStatus stores one
	 * of these.
	 */
	public static final int STATUS_NOT_STARTED = 0;
	public static final int STATUS_LIVE = 1;
	public static final int STATUS_FINISHED = 2;

	/**
	 * Created lazily by addToLineups as synchronized lists; each stays null until the first player
	 * of that side arrives.
	 */
	private List<MatchLineups> homeTeamLineups;
	private List<MatchLineups> visitingTeamLineups;
	/**
	 * Keyed by person id; null until the first addPlayerStats call.
	 */
	private Map<String, MatchPlayerStats> playersStats;
	private MatchTeamStats localMatchStats;
	private MatchTeamStats visitorMatchStats;
	private String refereeName;
	private String homeTeamCoachName;
	private String visitingCoachName;
	private String matchTitleLabel;
	private String headers;
	private String homeCrestUrl;
	private String visitCrestUrl;
	private String videoDestination;
	private int matchStatus;

	private int gameId = -1;
	private String homeTeamId;
	private String visitTeamId;
	private String homeTeamLabel;
	private String visitTeamLabel;
	private String homeTeamLongLabel;
	private String visitTeamLongLabel;
	private String homeResult;
	private String visitResult;
	private String date;
	private int gameWeek;
	private boolean liveState;
	private String previousState;
	private String state;
	private int minute;
	private List<MatchEvent> events;
	private String hashtag;

	private String startingtime;
	private List<LiveMatchImage> images;

	private List<MultimediaInfoI> videos;

	/**
	 * Both start at -1 and keep it until a setter stores a count.
	 */
	private int homePenaltiesResult;
	private int visitPenaltiesResult;

	private String groupId;
	private String phaseName;

	private String competitionName;

	private int matchesWonHomeTeam;
	private int matchesLostHomeTeam;
	private int matchesDrawHomeTeam;

	public String homeShortName;
	public String visitShortName;

	/**
	 * Kept apart from state: setState never changes it, only setLiveMatchActivated does.
	 */
	boolean liveMatchActivated = false;

	/**
	 * Text fields start as "" and state and previousState as NOT_STARTED_ST, so the equals checks
	 * in the status methods work before any setter runs; lists, stats, coach and referee names
	 * stay null.
	 */
	public MatchVO() {
		homePenaltiesResult = -1;
		visitPenaltiesResult = -1;
		gameId = -1;
		homeTeamId = ""; //$NON-NLS-1$
		visitTeamId = ""; //$NON-NLS-1$
		homeTeamLabel = ""; //$NON-NLS-1$
		visitTeamLabel = ""; //$NON-NLS-1$
		homeTeamLongLabel = ""; //$NON-NLS-1$
		visitTeamLongLabel = ""; //$NON-NLS-1$
		homeResult = ""; //$NON-NLS-1$
		visitResult = ""; //$NON-NLS-1$
		date = ""; //$NON-NLS-1$
		gameWeek = 1;
		liveState = false;
		previousState = NOT_STARTED_ST;
		state = NOT_STARTED_ST;
		minute = 0;
		events = null;
		hashtag = ""; //$NON-NLS-1$
		startingtime = ""; //$NON-NLS-1$

		images = null;

		homeTeamLineups = null;
		visitingTeamLineups = null;

		videos = null;

		playersStats = null;
		localMatchStats = null;
		visitorMatchStats = null;
		refereeName = null;
		homeTeamCoachName = null;
		visitingCoachName = null;
		videoDestination = ""; //$NON-NLS-1$
		matchTitleLabel = null;
		homeCrestUrl = null;
		visitCrestUrl = null;
		matchStatus = -1;
	}

	// Line UPS
	public void addToLineups(MatchLineups player) {
		// Position id 0 stores only the referee's name and 5 only a coach name; neither is added
		// to a lineup list.
		if (player.getPositionId() == 0) {
			refereeName = player.getName();
		} else if (player.getPositionId() == 5)/* Coaches */{
			// Any team id other than homeTeamId counts as visiting, so an unset or wrong home id
			// puts every coach and player on the visiting side; a null team id on the player
			// throws NullPointerException.
			if (player.getTeamId().equals(homeTeamId)) {
				homeTeamCoachName = player.getName();
			} else {
				visitingCoachName = player.getName();
			}
		} else if (player.getTeamId().equals(homeTeamId)) { // Home team
			// contains and remove rely on MatchLineups.equals, so a player sent again replaces the
			// old entry rather than duplicating it; the new one is appended at the end, which is
			// why sorting comes afterwards.
			if (homeTeamLineups == null) {
				homeTeamLineups = Collections.synchronizedList(new ArrayList<MatchLineups>());
			} else if (homeTeamLineups.contains(player)) {
				Log.i("MatchVO", "Removing player : " + player.getName()); //$NON-NLS-1$ //$NON-NLS-2$
				// Check if contains and remove, so that it's updated.
				homeTeamLineups.remove(player);
			}
			homeTeamLineups.add(player);
		} else {
			if (visitingTeamLineups == null) {
				visitingTeamLineups = Collections.synchronizedList(new ArrayList<MatchLineups>());
			} else if (visitingTeamLineups.contains(player)) {
				Log.i("MatchVO", "Removing player : " + player.getName()); //$NON-NLS-1$ //$NON-NLS-2$
				// Check if contains and remove, so that it's updated.
				visitingTeamLineups.remove(player);
			}
			visitingTeamLineups.add(player);
		}
	}

	/**
	 * Sorts each non-null list in place by the natural order of MatchLineups; a side that never
	 * received a player stays null.
	 */
	public void orderPlayerLineUps() {
		Log.i("MatchVO", //$NON-NLS-1$
				"Ordering line ups. Home elements :" + (homeTeamLineups == null ? 0 : homeTeamLineups.size()) + " . Visiting elements :" + (visitingTeamLineups == null ? 0 : visitingTeamLineups.size())); //$NON-NLS-1$ //$NON-NLS-2$

		if (homeTeamLineups != null) {
			Collections.sort(homeTeamLineups);
		}
		if (visitingTeamLineups != null) {
			Collections.sort(visitingTeamLineups);
		}
	}

	/**
	 * Returns the stored list itself, not a copy; iterating it while other threads add to it needs
	 * a synchronized block on the list.
	 */
	public List<MatchLineups> getHomeTeamLineups() {
		return homeTeamLineups;
	}

	public List<MatchLineups> getVisitingTeamLineups() {
		return visitingTeamLineups;
	}

	public String getRefereeName() {
		return refereeName;
	}

	public String getHomeTeamCoachName() {
		return homeTeamCoachName;
	}

	public String getVisitingCoachName() {
		return visitingCoachName;
	}

	// PLAYER STATS
	public MatchPlayerStats getPlayerStats(String playerId) {
		// Gives null both when no stats were ever added and when the id is unknown.
		return playersStats == null ? null : playersStats.get(playerId);
	}

	public void addPlayerStats(MatchPlayerStats stats) {
		if (playersStats == null) {
			playersStats = Collections.synchronizedMap(new HashMap<String, MatchPlayerStats>());
		}
		// A later entry with the same person id replaces the earlier one.
		playersStats.put(stats.getPersonId(), stats);
	}

	// TEAM STATS
	public void setLocalStats(MatchTeamStats matchStats) {
		this.localMatchStats = matchStats;
	}

	public MatchTeamStats getLocalStats() {
		return localMatchStats;
	}

	public void setVisitorStats(MatchTeamStats matchStats) {
		this.visitorMatchStats = matchStats;
	}

	public MatchTeamStats getVisitorStats() {
		return visitorMatchStats;
	}

	public String getHeaders() {
		return headers;
	}

	public void setHeaders(String headers) {
		this.headers = headers;
	}

	public String getMatchTitleLabel() {
		return matchTitleLabel;
	}

	public void setMatchTitleLabel(String matchTitleLabel) {
		this.matchTitleLabel = matchTitleLabel;
	}

	public String getHomeCrestUrl() {
		return this.homeCrestUrl;
	}

	public void setHomeCrestUrl(String homeCrestUrl) {
		this.homeCrestUrl = homeCrestUrl;
	}

	public String getVisitCrestUrl() {
		return this.visitCrestUrl;
	}

	public void setVisitCrestUrl(String vistCrestUrl) {
		this.visitCrestUrl = vistCrestUrl;
	}

	public String getVideoDestination() {
		return videoDestination;
	}

	public void setVideoDestination(String videoDestination) {
		this.videoDestination = videoDestination;
	}

	public String getDate() {
		return this.date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getHomeResult() {
		return this.homeResult;
	}

	public void setHomeResult(String homeResult) {
		this.homeResult = homeResult;
	}

	public String getHomeTeamId() {
		return this.homeTeamId;
	}

	public void setHomeTeamId(String homeTeam) {
		this.homeTeamId = homeTeam;
	}

	public String getVisitResult() {
		return this.visitResult;
	}

	public void setVisitResult(String visitResult) {
		this.visitResult = visitResult;
	}

	public String getVisitTeamId() {
		return this.visitTeamId;
	}

	public void setVisitTeamId(String visitTeam) {
		this.visitTeamId = visitTeam;
	}

	public int getGameWeek() {
		return this.gameWeek;
	}

	public void setGameWeek(int gameWeek) {
		this.gameWeek = gameWeek;
	}

	public int compareTo(MatchVO match) {

		// Orders by date alone: two games on the same date compare as 0, and a negative result
		// puts this match first.
		int result = dateToInt(this.date) - dateToInt(match.date);

		return result;
	}

	private int dateToInt(String date) {
		// Expects three dash-separated integers: parts a-b-c become a*10000 + b*100 + c, so 7-3-12
		// gives 70312, which orders correctly while the second and third parts stay below 100. The
		// default "" date throws NumberFormatException, and fewer than three parts throw
		// ArrayIndexOutOfBoundsException.
		String[] dateParts = date.split("-"); //$NON-NLS-1$
		int resultingDate = Integer.parseInt(dateParts[0]) * 10000
				+ Integer.parseInt(dateParts[1]) * 100
				+ Integer.parseInt(dateParts[2]);
		return resultingDate;
	}

	public String getHomeTeamLabel() {
		return this.homeTeamLabel;
	}

	public void setHomeTeamLongLabel(String homeTeamLongLabel) {
		this.homeTeamLongLabel = homeTeamLongLabel;
	}

	public String getHomeTeamLongLabel() {
		return this.homeTeamLongLabel;
	}

	public void setHomeTeamLabel(String homeTeamLabel) {
		this.homeTeamLabel = homeTeamLabel;
	}

	public String getVisitTeamLabel() {
		return this.visitTeamLabel;
	}

	public void setVisitTeamLabel(String visitTeamLabel) {
		this.visitTeamLabel = visitTeamLabel;
	}

	public String getVisitTeamLongLabel() {
		return this.visitTeamLongLabel;
	}

	public void setVisitTeamLongLabel(String visitTeamLongLabel) {
		this.visitTeamLongLabel = visitTeamLongLabel;
	}

	public List<MatchEvent> getEvents() {
		return events;
	}

	public void setEvents(List<MatchEvent> events) {
		this.events = events;
	}

	public void setHashtag(String hestag) {
		this.hashtag = hestag;
	}

	public String getHashtag() {
		return hashtag;
	}

	public String getState() {
		return state;
	}

	public void setState(String st) {
		// The old code is saved before it is overwritten, so callers can compare previous and
		// current state.
		previousState = state;
		state = st;
		// hasMatchFinished sees the new state but the old matchStatus: FT, AET or Pen give
		// STATUS_FINISHED, "-" gives 0 (not started), and any other code, Pst and Ssp included,
		// gives 1 (live). Once matchStatus is STATUS_FINISHED it stays so through later calls.
		// Example: from "-", setState("HT") leaves previousState "-" and matchStatus 1.
		matchStatus = hasMatchFinished() ? STATUS_FINISHED
				: getState().equals(NOT_STARTED_ST) ? 0 : 1;
	}

	public String getPreviousState() {
		return previousState;
	}

	public int getMinute() {
		return minute;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public String getStartingtime() {
		return startingtime;
	}

	public void setStartingtime(String startingtime) {
		this.startingtime = startingtime;
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public List<LiveMatchImage> getImages() {
		return images;
	}

	public void setImages(List<LiveMatchImage> images) {
		this.images = images;
	}

	public boolean isLiveMatch() {
		// True for 1T, 2T, ET, 11M and HT; postponed, suspended, not-started and finished codes
		// give false. Only the state code is read, not matchStatus.
		return isMinuteCounterActive(getState())
				|| getState().equals(HALF_TIME_ST)
				|| getState().equals(PENALTIES_ST);

	}

	private boolean isMinuteCounterActive(String st) {
		// True only for the codes 1T, 2T, ET and 11M; HT is not among them.
		return st.equals(FIRST_HALF_ST) || st.equals(SECOND_HALF_ST)
				|| st.equals(EXTRATIME_ST) || st.equals(PENALTIES_ST);
	}

	public int getVisitPenaltiesResult() {
		return visitPenaltiesResult;
	}

	public void setVisitPenaltiesResult(int penalties) {
		this.visitPenaltiesResult = penalties;
	}

	public int getHomePenaltiesResult() {
		return homePenaltiesResult;
	}

	public void setHomePenaltiesResult(int penalties) {
		this.homePenaltiesResult = penalties;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getPhaseName() {
		return phaseName;
	}

	public void setPhaseName(String phaseName) {
		this.phaseName = phaseName;
	}

	public String getCompetitionName() {
		return competitionName;
	}

	public void setCompetitionName(String competitionName) {
		this.competitionName = competitionName;
	}

	public List<MultimediaInfoI> getVideos() {
		return videos;
	}

	public void setVideos(List<MultimediaInfoI> videos) {
		this.videos = videos;
	}

	public int getMatchStatus() {
		return matchStatus;
	}

	/**
	 * Replaces the value setState derived; storing STATUS_FINISHED or STATUS_NOT_STARTED here
	 * makes the matching check below true whatever the state code says.
	 */
	public void setMatchStatus(int matchStatus) {
		this.matchStatus = matchStatus;
	}

	public boolean isLiveMatchActivated() {
		return liveMatchActivated;
	}

	public void setLiveMatchActivated(boolean liveMatchActivated) {
		this.liveMatchActivated = liveMatchActivated;
	}

	public void setMatchesWonHomeTeam(int matches_won) {
		this.matchesWonHomeTeam = matches_won;

	}

	public int getMachesWonHomeTeam() {
		return matchesWonHomeTeam;
	}

	public void setMatchesDrawHomeTeam(int matches_draw) {
		this.matchesDrawHomeTeam = matches_draw;

	}

	public int getMatchesDrawHomeTeam() {
		return matchesDrawHomeTeam;
	}

	public void setMatchesLostHomeTeam(int matches_lost) {
		this.matchesLostHomeTeam = matches_lost;
	}

	public int getMatchesLostHomeTeam() {
		return matchesLostHomeTeam;
	}

	public String getHomeShortName() {
		return homeShortName;
	}

	public void setHomeShortName(String homeShortName) {
		this.homeShortName = homeShortName;
	}

	public String getVisitShortName() {
		return visitShortName;
	}

	public void setVisitShortName(String visitShortName) {
		this.visitShortName = visitShortName;
	}

	public boolean hasMatchFinished() {
		// True on any of the three finished codes, or when matchStatus is STATUS_FINISHED even if
		// state still holds another code.
		return state.equals(FINISHED_ST)
				|| state.equals(FINISHED_AFTER_EXTRATIME_ST)
				|| state.equals(FINISHED_AFTER_PENALTIES_ST)
				|| matchStatus == STATUS_FINISHED;
	}

	public boolean hasMatchNotStartedYet() {
		// True when the code is "-" or matchStatus is STATUS_NOT_STARTED; the -1 that matchStatus
		// starts with does not count.
		return state.equals(NOT_STARTED_ST) || matchStatus == STATUS_NOT_STARTED;
	}

}
