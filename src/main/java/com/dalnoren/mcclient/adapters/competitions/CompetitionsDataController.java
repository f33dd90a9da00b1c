package com.dalnoren.mcclient.adapters.competitions;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.adapters.charging.ChargingController;
import com.dalnoren.mcclient.adapters.competitions.CompetitionPhase.CompetitionPhaseType;
import com.dalnoren.mcclient.adapters.competitions.CompetitionPhase.Group;
import com.dalnoren.mcclient.adapters.competitions.MatchEvent.EventType;
import com.dalnoren.mcclient.adapters.competitions.MatchSubscription.SubscriptionType;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.multimedia.MultimediaInfoFactory;
import com.dalnoren.mcclient.adapters.multimedia.MultimediaInfoI;
import com.dalnoren.mcclient.adapters.multimedia.beans.HighlightsVideoItem;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.GProtocolListener;
import com.dalnoren.mcclient.protocol.ProtocolInterface;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.protocol.error.GProtocolException;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents the model related with competitions interaction via
 * asynchronous native commands.
 * 
 */
public class CompetitionsDataController extends CommonAbstractDataController
		implements GProtocolListener {

	/**
	 * Used as the title of matches obtained through subscriptions.
	 */
	public static final String HIGHLIGHTS_COMPETITION_NAME = "Champions";

	private static final String LOG_TAG = "CompetitionsDataController";	
	
    /** Server message type meaning that the match forum has been closed */
    public static final int MATCH_FORUM_CLOSED_MSG_TYPE = 2;
    /**
     * Live match forum ids start with this prefix, followed by "." and the game id.
     */
    public static final String MATCH_FORUM_PREFIX = "football.livematch";

	/** Model instance (singleton) */
	private static CompetitionsDataController instance = new CompetitionsDataController();

	/**
	 * Cap on stored forum comments, read from resources in setApplicationContext.
	 */
	private int maxLiveMatchCommentsNumber = 0;

	/** Competition model maps indexed by sport name */
	protected Map<String, List<Competition>> competitionsMap = new HashMap<String, List<Competition>>();

	/** List with all competitions in all sports */
	protected List<Competition> allSportsCompetitionsList = new ArrayList<Competition>();

	/** List with all the previous matches for Home team */
	protected List<Map<String, List<MatchVO>>> previousHomeMatches = new ArrayList<Map<String, List<MatchVO>>>();
	/** List with all the previous matches for Visitor team */
	protected List<Map<String, List<MatchVO>>> previousVisitorMatches = new ArrayList<Map<String, List<MatchVO>>>();
	/** List with all the previous matches between teams */
	protected List<Map<String, List<MatchVO>>> matchesBetweenTeams = new ArrayList<Map<String, List<MatchVO>>>();
	/** List with all the competition evolution for each teams */
	protected List<Map<String, List<CompetitionEvolution>>> competitionEvolution = new ArrayList<Map<String, List<CompetitionEvolution>>>();
	/** List with all the stats for each teams */
	protected List<Map<String, TeamVO>> previousMatchesStats = new ArrayList<Map<String, TeamVO>>();
	/**
	 * List with all the stats for each teams in previous matches between teams
	 */
	protected List<Map<String, MatchVO>> previousMatchesBetweenTeamsStats = new ArrayList<Map<String, MatchVO>>();
	protected List<Map<String, List<TeamVO>>> scorers = new ArrayList<Map<String, List<TeamVO>>>();

	/** List of TeamVO objects for this competition */
	List<TeamVO> listTeams = new ArrayList<TeamVO>();
	/** List of Scorer objects for selected team home */
	List<Scorer> homeScorerList = new ArrayList<Scorer>();
	/** List of Scorer objects for selected team visit */
	List<Scorer> visitScorerList = new ArrayList<Scorer>();

	/** Stats for home selected team */
	TeamVO homeStatisticsTeam = new TeamVO();
	/** Stats for visitor selected team */
	TeamVO visitorStatisticsTeam = new TeamVO();
	/** Stats for both teams */
	List<TeamVO> statisticsBetweenTeams = new ArrayList<TeamVO>();

	/** Competitions team stats home */
	CompetitionTeamStats homeCompetitionsStats = new CompetitionTeamStats();
	/** Competitions team stats visitor */
	CompetitionTeamStats visitCompetitionsStats = new CompetitionTeamStats();

	/** Referee */
	public Referee referee;
	/**
	 * Referees by match id, filled by getRefereeInfo.
	 */
	private Map<Integer, Referee> refereeMap = new HashMap<Integer, Referee>();

	/**
	 * Brand team calendars by period value; the empty value holds the whole season.
	 */
	private Map<String, List<MatchVO>> brandTeamCalendar = new HashMap<String, List<MatchVO>>();
	Map<String, List<MatchVO>> currentMaches = new HashMap<String, List<MatchVO>>();
	/**
	 * Match cache keyed by game id. The -512 and -513 notifications update only matches found
	 * here. Some fetchers keep an existing entry, while the previous-match, between-teams and
	 * search fetchers replace it.
	 */
	protected HashMap<Integer, MatchVO> liveMatches = new HashMap<Integer, MatchVO>();

	private TimerTask matchTimeTask = null;

	List<MatchSubscription> matchSubscriptions = new ArrayList<MatchSubscription>();
	private MatchVO subscriptionCurrentMatch = null;
	private List<MatchVO> previousSubscribedMatches = new ArrayList<MatchVO>();

	/**
	 * Each entry maps a competition to video lists keyed by the id used in
	 * send_getHighlightsForMatch.
	 */
	List<Map<String, Map<String, List<HighlightsVideoItem>>>> generalListMap = new ArrayList<Map<String, Map<String, List<HighlightsVideoItem>>>>();
	Map<String, List<HighlightsVideoItem>> videoListMap = new HashMap<String, List<HighlightsVideoItem>>();

	/**
	 * Forum messages of the live match, newest first.
	 */
	private List<MatchForumMessage> comments = new ArrayList<MatchForumMessage>();

	/** Key CompetitionName + PhaseName + GroupName, List with team positions */
	HashMap<String, List<TeamVO>> classificationsCache = new HashMap<String, List<TeamVO>>();

	/** Key sportName, List with Brand Teams */
	Map<String, List<HashMap<String, String>>> teamsCache = new HashMap<String, List<HashMap<String, String>>>();

	private List<MatchVO> searchedMatches = new ArrayList<MatchVO>();

	/**
	 * Gets the model as a singleton
	 * 
	 * @return
	 */
	public static CompetitionsDataController getInstance() {
		// The instance is built at class load, and its constructor registers with AppController.
		// AppController.getInstance must therefore work by then.
		return instance;
	}

	/**
	 * Constructor
	 */
	protected CompetitionsDataController() {
		// register it as an asynchronous command listener
		AppController.getInstance().registerAsyncCommandListener(this);
	}

	@Override
	public void setApplicationContext(Context ctx) {
		this.ctx = ctx;

		this.maxLiveMatchCommentsNumber = ctx.getResources().getInteger(
				R.id.liveMatchMaxComments);

		if (ctx.getResources().getBoolean(
				R.id.getCompetitionsDataAfterLogin)) {

			// Polls from 1 s after scheduling, every 2 s, until a run finds the user logged in. It
			// then requests football competitions and cancels itself.
			TimerTask competitionTask = new TimerTask() {
				@Override
				public void run() {
					if (appController.isLogged()) {
						getCompetitionsFromServer("football");
						// Now that we have the competitions, we cancel
						this.cancel();
					}
				}
			};

			// once the user is logged in, competitions will be retrieved
			// from the server
			// the task will be executed every 2 sec
			appController.getTaskTimer().schedule(competitionTask, 1000, 2000);
		}
	}

	/**
	 * set statistics between teams
	 * 
	 * @param statisticsBetweenTeams
	 */
	public void setStatisticsBetweenTeams(List<TeamVO> statisticsBetweenTeams) {
		this.statisticsBetweenTeams = statisticsBetweenTeams;
	}

	/**
	 * get statistics between teams
	 * 
	 * @return
	 */
	public List<TeamVO> getStatisticsBetweenTeams() {
		return statisticsBetweenTeams;
	}

	/**
	 * Only the collections below are emptied, each under its own lock. Referee, brand-team
	 * calendar, previous-match, evolution, video and team caches keep their contents.
	 */
	public void clearCache() {
		// Clear competitions cache
		synchronized (competitionsMap) {
			competitionsMap.clear();
		}
		synchronized (allSportsCompetitionsList) {
			allSportsCompetitionsList.clear();
		}
		synchronized (currentMaches) {
			currentMaches.clear();
		}
		synchronized (liveMatches) {
			liveMatches.clear();
		}
		synchronized (matchSubscriptions) {
			matchSubscriptions.clear();
			previousSubscribedMatches.clear();
			subscriptionCurrentMatch = null;
		}
		synchronized (comments) {
			comments.clear();
		}
		synchronized (classificationsCache) {
			classificationsCache.clear();
		}
		synchronized (homeScorerList) {
			homeScorerList.clear();
		}
	}

	/**
	 * Get all previously retrieved competitions
	 * 
	 * @return
	 * @deprecated Use {@link CompetitionsDataController#getCompetitions(String)}
	 *             method instead
	 */
	@Deprecated
	public List<Competition> getCompetitions() {
		// by default we assume that we only have football competition in the
		// platform
		List<Competition> competitionList = competitionsMap
				.get("football");
		// Always returns a fresh list, empty when nothing is cached. Callers can iterate it while
		// the server update appends.
		List<Competition> list;
		if (competitionList != null) {
			list = new ArrayList<Competition>();
			// As the list could be being updating by a server call, we have to
			// synchronize the access. But it is important to do it
			// synchronizing the copy process to prevent cases where the update
			// runs in parallel
			synchronized (competitionList) {
				list.addAll(competitionList);
			}
		} else {
			list = new ArrayList<Competition>();
		}

		return list;
	}

	/**
	 * Get all previously retrieved competitions
	 * 
	 * @return
	 */
	public List<Competition> getCompetitions(String sportName) {
		// Same copy rule as the deprecated overload. An unknown sport gives an empty list, never
		// null.
		List<Competition> competitionList = competitionsMap.get(sportName);
		List<Competition> list;
		if (competitionList != null) {
			list = new ArrayList<Competition>();
			// As the list could be being updating by a server call, we have to
			// synchronize the access. But it is important to do it
			// synchronizing the copy process to prevent cases where the update
			// runs in parallel
			synchronized (competitionList) {
				list.addAll(competitionList);
			}
		} else {
			list = new ArrayList<Competition>();
		}

		return list;
	}

	/**
	 * Get a specific competition
	 * 
	 * @return
	 */
	public Competition getCompetition(String competitionName) {
		// Returns null when no competition has the name. If a name repeats across sports, the last
		// one in the list wins.
		Competition result = null;
		synchronized (allSportsCompetitionsList) {
			for (Competition competition : allSportsCompetitionsList) {
				if (competition.getName().equals(competitionName)) {
					result = competition;

				}

			}
			return result;
		}
	}

	/**
	 * Checks if the application has competitions data loaded
	 * 
	 * @return
	 */
	public boolean hasCompetitionsData(String sportName) {
		// Only the first competition is checked. Competitions loaded without phases count as no
		// data, so the next server call fetches phases.
		boolean hasData = false;
		List<Competition> competitions = getCompetitions(sportName);

		if (competitions.size() > 0) {
			Competition comp = competitions.get(0);
			if (comp.getPhases().size() > 0) {
				hasData = true;
			}
		}

		return hasData;
	}

	/**
	 * Obtains the competitions information from de server
	 * 
	 * @return
	 */
	public List<Competition> getCompetitionsFromServer(String sportName) {
		return getCompetitionsFromServer(sportName, true);
	}

	/**
	 * Obtains the competitions information from the server (the phase info
	 * only if getAllPhases is set)
	 * 
	 * @return
	 */
	public List<Competition> getCompetitionsFromServer(String sportName,
			boolean getAllPhases) {

		// The lock on competitionsMap is held for all server calls. A concurrent caller waits and
		// then usually gets the cached copy.
		synchronized (competitionsMap) {
			// check if we already had obtained this data
			if (hasCompetitionsData(sportName)) {
				return getCompetitions(sportName);
			}
			try {
				// With nothing cached, command 506 returns competitions of every sport. Phases are
				// fetched only for the requested sport and only when getAllPhases is set.
				if (allSportsCompetitionsList.isEmpty()) {
					Object[][] response = appController
							.getCommandResponseData(ProtocolInterface.C_CMD_CAL_GET_COMPETITIONS, (Object[][]) null);
					// Row layout: 0 name, 1 label, 2 current phase, 3 current week. Column 4
					// (current-competition flag) and column 5 (sport) are optional, and a missing
					// sport is stored as "football".
					for (Object[] row : response) {
						Competition competition = new Competition();
						String name = (String) row[0];
						competition.setName(name);
						String label = (String) row[1];
						competition.setLabel(label);
						String currentPhase = (String) row[2];
						competition.setCurrentPhase(currentPhase);
						int currentWeek = (Integer) row[3];
						competition.setCurrentWeek(currentWeek);
						// This attribute could not come if server does not
						// support it
						if (row.length > 4) {
							boolean isCurrentCompetition = (Boolean) row[4];
							competition.setCurrentCompetition(isCurrentCompetition);
						}

						if (row.length > 5) {
							String sport = (String) row[5];
							competition.setSport(sport);
						}

						String sport = competition.getSport();
						if (sport == null) {
							sport = "football";
						}

						if (sport.equalsIgnoreCase(sportName) && getAllPhases) {
							getCompetitionPhasesFromServer(competition);
						}

						List<Competition> competitionList = competitionsMap
								.get(sport);
						if (competitionList == null) {
							competitionList = new ArrayList<Competition>();
							competitionsMap.put(sport, competitionList);
						}
						// The competition goes into both the per-sport list and the all-sports
						// list, after its phases are loaded.
						synchronized (competitionList) {
							competitionList.add(competition);
						}
						synchronized (allSportsCompetitionsList) {
							allSportsCompetitionsList.add(competition);
						}
					}
				} else {
					// Competitions already stored, only their phases are
					// requested
					List<Competition> competitionList = getCompetitions(sportName);
					for (Competition competition : competitionList) {
						// Each competition has its own try, so one failing phase request does not
						// stop the others.
						try {
							getCompetitionPhasesFromServer(competition);
						} catch (Exception e) {
							Log.e(LOG_TAG,
									"Error getting phase for competition : "
											+ competition.getName(), e);
						}
					}
				}
			} catch (Exception e) {
				// Errors are logged, not thrown. The periodic login task cancels itself after its
				// first run while logged in, even when this fails.
				Log.e("Calendar", "Error reading competitions data", e);
			}
		}
		// Unlike the early return, this is the map's own list, not a copy. It is null when the
		// sport has no competitions.
		return competitionsMap.get(sportName);
	}

	/**
	 * Obtains the phases for a specific competition from de server
	 * 
	 * @return
	 */
	public void getCompetitionPhasesFromServer(Competition competition)
			throws GProtocolException {
		String name = competition.getName();
		Object[][] data = new Object[][] { { name } };

		Object[][] phaseResponse = appController
				.getCommandResponseData(ProtocolInterface.C_CMD_CAL_GET_COMP_PHASES, data);
		// Phases are ordered by their position in the server response, starting at 0.
		int phaseOrder = 0;
		for (Object[] phaseRow : phaseResponse) {
			CompetitionPhase phase = new CompetitionPhase();

			// Name
			String phaseName = (String) phaseRow[0];
			phase.setName(phaseName);
			// Label
			String phaseLabel = (String) phaseRow[1];
			phase.setLabel(phaseLabel);
			// Weeks
			int weeksNumber = (Integer) phaseRow[2];
			phase.setWeeksNumber(weeksNumber);
			// Type (LEAGUE, KO)
			int phaseType = (Integer) phaseRow[3];
			// Row layout: 0 name, 1 label, 2 number of weeks, 3 type code.
			CompetitionPhaseType type = CompetitionPhaseType.valueOf(phaseType);
			phase.setType(type);
			// Order
			phase.setOrder(phaseOrder++);

			competition.getPhases().add(phase);

			// Start to obtain divisions information (if it is supported,
			// KO does not have it)
			if (type.equals(CompetitionPhaseType.GROUPS_LEAGUE)) {
				Object[][] groupParams = new Object[][] { { name, phaseName } };
				Object[][] groupResponse = appController
						.getCommandResponseData(ProtocolInterface.C_CMD_CAL_GET_PHASE_GROUPS, groupParams);
				for (Object[] groupRow : groupResponse) {
					// Group is an inner class of CompetitionPhase, so it is created through the
					// phase instance.
					Group group = Objects.requireNonNull(phase).new Group();
					// Identifier
					String identifier = (String) groupRow[0];
					group.setGroupIdentifier(identifier);
					// Label
					String groupLabel = (String) groupRow[1];
					group.setLabel(groupLabel);
					// Brand team index
					int brandTeamIndex = (Integer) groupRow[3];
					group.setBrandTeamIndex(brandTeamIndex);
					// Obtain remaining values
					int size = groupRow.length;
					List<String> teamLabels = new ArrayList<String>();
					for (int i = 4; i < size; i++) {
						String team = (String) groupRow[i];
						teamLabels.add(team);
					}
					group.setTeamLabels(teamLabels);

					phase.addGroup(group);
				}

				// A failing team request is only logged; the phase and its groups stay stored.
				// Team rows: 0 group id, 1 label, 2 crest, 3 long label.
				try {
					Object[][] responseTeams = appController
							.getCommandResponseData(
									ProtocolInterface.C_CMD_CAL_GET_PHASE_GROUPS_TEAMS_INFO,
									groupParams);
					for (Object[] row : responseTeams) {
						TeamVO team = new TeamVO();
						// Assign label team
						team.setTeamLabel((String) row[1]);
						// Assign long label team
						team.setTeamLongLabel((String) row[3]);
						// Assign crest team
						team.setCrestImageUrl((String) row[2]);

						String groupId = (String) row[0];
						// Assigning to group
						Group groupCalendar = phase
								.getGroup(groupId);
						groupCalendar.addTeam(team);
					}
				} catch (Exception e) {
					Log.e(LOG_TAG,
							"Command not supported yet in server : ", e);
				}
			}
		}
	}

	/**
	 * Get the previous matches for teams
	 * 
	 * @return
	 */
	public void getPreviousMatchesFromServer(String homeOrVisitor,
			String teamId, String competitionId) throws GProtocolException {
		// Row layout for command 571: 0 game id, 1 date string, 2 and 3 labels, 4 and 5 crests, 6
		// and 7 scores, 8 title, 9 and 10 team ids, 11 short name.
		Object[][] data = new Object[][] { { teamId, competitionId } };

		Object[][] res = appController
				.getCommandResponseData(
						ProtocolInterface.C_CMD_GET_PREVIOUS_MATCHES, data);

		List<MatchVO> previousMatches = new ArrayList<MatchVO>();

		for (Object[] row : res) {
			MatchVO previousMatch = new MatchVO();

			int previousMatchID = (Integer) row[0];

			String previousMatchDate = (String) row[1];

			String previousMatchHomeTeamLabel = (String) row[2];
			String previousMatchVisitTeamLabel = (String) row[3];

			String previousMatchHomeTeamCrest = (String) row[4];
			String previousMatchVisitTeamCrest = (String) row[5];

			String previousMatchHomeTeamScore = (String) row[6];
			String previousMatchVisitTeamScore = (String) row[7];

			String matchInfoLabel = (String) row[8];

			String homeTeamId = (String) row[9];
			String visitTeamId = (String) row[10];
			String homeShortName = (String) row[11];
			String visitShortName = (String) row[11];

			previousMatch.setGameId(previousMatchID);

			previousMatch.setDate(previousMatchDate.toString());

			previousMatch.setHomeTeamLabel(previousMatchHomeTeamLabel);
			previousMatch.setVisitTeamLabel(previousMatchVisitTeamLabel);

			previousMatch.setHomeCrestUrl(previousMatchHomeTeamCrest);
			previousMatch.setVisitCrestUrl(previousMatchVisitTeamCrest);

			previousMatch.setHomeResult(previousMatchHomeTeamScore);
			previousMatch.setVisitResult(previousMatchVisitTeamScore);

			previousMatch.setMatchTitleLabel(matchInfoLabel);

			previousMatch.setHomeTeamId(homeTeamId);
			previousMatch.setVisitTeamId(visitTeamId);

			// Use the same for long and short
			previousMatch.setHomeShortName(homeShortName);
			previousMatch.setVisitShortName(visitShortName);

			previousMatches.add(previousMatch);
			// Add to cache to refer from notifications
			synchronized (liveMatches) {
				getLiveMatches().put(previousMatch.getGameId(), previousMatch);
			}
		}

		// Appends a new map for this competition; earlier results remain in the list.
		setPreviousMatches(homeOrVisitor, competitionId, previousMatches);
	}

	/**
	 * Get the team competition stats for teams
	 * 
	 * @return
	 */
	public void getTeamCompetitionStatsFromServer(String homeOrVisitor,
			String teamId, String competitionId) throws GProtocolException {
		Object[][] data = new Object[][] { { teamId, competitionId } };

		Object[][] res = appController
				.getCommandResponseData(
						ProtocolInterface.C_CMD_GET_TEAM_COMPETITION_STATS, data);

		// Stays null when the response has no rows. With several rows the last one is used.
		CompetitionTeamStats stats = null;

		for (Object[] row : res) {

			stats = new CompetitionTeamStats();

			int goalsScored = (Integer) row[0];
			int goalsAgainst = (Integer) row[1];
			int shots = (Integer) row[2];
			int attemptsOnTarget = (Integer) row[3];
			int shotsOut = (Integer) row[4];
			int shotsToPost = (Integer) row[5];
			int shotsAgainst = (Integer) row[6];
			int centersToArea = (Integer) row[7];
			int cornerKicks = (Integer) row[8];
			int cornerKicksAgainst = (Integer) row[9];
			int turnovers = (Integer) row[10];
			int lost = (Integer) row[11];
			int foulsSuffered = (Integer) row[12];
			int foulsCommitted = (Integer) row[13];
			int penalties = (Integer) row[14];
			int penaltiesAgainst = (Integer) row[15];
			int yellowCards = (Integer) row[16];
			int redCards = (Integer) row[17];
			int assists = (Integer) row[18];
			int assistsResultingGoal = (Integer) row[19];

			stats.setGoalsScored(goalsScored);
			stats.setGoalsAgainst(goalsAgainst);
			stats.setShots(shots);
			stats.setAttemptsOnTarget(attemptsOnTarget);
			stats.setShotsOut(shotsOut);
			stats.setShotsToPosts(shotsToPost);
			stats.setShotsAgainst(shotsAgainst);
			stats.setCentersToArea(centersToArea);
			stats.setCornerKicks(cornerKicks);
			stats.setCornerKicksAgainst(cornerKicksAgainst);
			stats.setTurnovers(turnovers);
			stats.setLost(lost);
			stats.setFoulsSuffered(foulsSuffered);
			stats.setFoulsCommitted(foulsCommitted);
			stats.setYellowCards(yellowCards);
			stats.setRedCards(redCards);
			stats.setAssists(assists);
			stats.setAssistsResultingGoal(assistsResultingGoal);
			stats.setPenalties(penalties);
			stats.setPenaltiesAgainst(penaltiesAgainst);

		}
		// Message 527 for "home" and 528 otherwise.
		setTeamCompetitionStats(homeOrVisitor, competitionId, stats);
	}

	public void setTeamCompetitionStats(String homeOrVisitor,
			String competitionId, CompetitionTeamStats stats) {
		// Any value other than "home" is treated as the visitor side. The same applies to every
		// homeOrVisitor check here.
		if (homeOrVisitor.equals("home")) {
			homeCompetitionsStats = stats;

			Message msg = composeMessage(
					MSG_GET_TEAM_STATISTICS_HOME, stats);
			notifyHandlers(msg);
		} else {
			visitCompetitionsStats = stats;

			Message msg = composeMessage(
					MSG_GET_TEAM_STATISTICS_VISIT,
					stats);
			notifyHandlers(msg);
		}
	}

	/**
	 * Get the team competition stats for teams
	 * 
	 * @param homeOrVisitor
	 * @return
	 */
	public CompetitionTeamStats getTeamCompetitionsStats(String homeOrVisitor) {
		CompetitionTeamStats competitionsStats = new CompetitionTeamStats();

		if (homeOrVisitor.equals("home")) {
			competitionsStats = homeCompetitionsStats;

		} else {
			competitionsStats = visitCompetitionsStats;
		}
		return competitionsStats;
	}

	/**
	 * Get the statistics (won, tied, lost matches) of previous matches for a
	 * team
	 * 
	 * @param teamId
	 * @param competitionId
	 * @throws GProtocolException
	 */
	public void getPreviousMatchesStatsFromServer(String homeOrVisitor,
			String teamId, String competitionId) throws GProtocolException {
		Object[][] data = new Object[][] { { teamId, competitionId } };

		Object[][] res = appController
				.getCommandResponseData(
						ProtocolInterface.C_CMD_GET_PREVIOUS_MATCHES_STATS,
						data);

		// An empty response throws here, so nothing is stored and the caller gets the exception.
		Object[] row = res[0];

		TeamVO team = new TeamVO();
		team.setTeamId(teamId);
		team.setHomeOrVisit(homeOrVisitor);
		int matchesWon = (Integer) row[0];
		int matchesLost = (Integer) row[1];
		int matchesDraw = (Integer) row[2];
		// Counts are stored as decimal strings, e.g. 3 becomes "3".
		team.setWonMatches("" + matchesWon);
		team.setLostMatches("" + matchesLost);
		team.setTiedMatches("" + matchesDraw);

		setPreviousMatchesStats(homeOrVisitor, competitionId, team);
	}

	public void setPreviousMatchesStats(String homeOrVisitor,
			String competitionId, TeamVO team) {
		TeamVO team2 = team;
		if (homeOrVisitor.equals("home")) {
			homeStatisticsTeam = team2;

		} else {

			visitorStatisticsTeam = team2;
		}

		// One message, 521, for both sides. Receivers tell them apart through the TeamVO's
		// home/visit value.
		Message msg = composeMessage(
				MSG_GET_PREVIOUS_MATCHES_STATS, team2);
		notifyHandlers(msg);
	}

	/**
	 * Get the statistics (won, tied, lost matches) for a team according its
	 * "location" (home, visitor)
	 * 
	 * @param homeOrVisitor
	 * @return
	 */
	public TeamVO getPreviousMatchesStats(String homeOrVisitor) {
		TeamVO team = new TeamVO();
		if (homeOrVisitor.equals("home")) {
			team = homeStatisticsTeam;
		} else {
			team = visitorStatisticsTeam;
		}
		return team;

	}

	/**
	 * Get the previous matches for teams
	 * 
	 * @return
	 */
	public List<MatchVO> getPreviousMatches(String homeOrVisitor,
			String competition) {
		List<MatchVO> matches = null;
		List<Map<String, List<MatchVO>>> previousMatches = null;
		if (homeOrVisitor.equals("home")) {
			previousMatches = previousHomeMatches;
		} else {
			previousMatches = previousVisitorMatches;
		}
		// The result comes from the last map in the list. It is null when that map lacks the
		// competition or the list is empty.
		if (previousMatches != null) {
			for (int i = 0; i < previousMatches.size(); i++) {
				Map<String, List<MatchVO>> mapMatches = previousMatches.get(i);
				matches = mapMatches.get(competition);

			}

		}

		return matches;

	}

	/**
	 * Set the previous matches for teams
	 */
	public void setPreviousMatches(String homeOrVisitor,
			String competitionId, List<MatchVO> previousMatches) {

		// Each call appends another single-entry map, and clearCache does not empty these lists.
		Map<String, List<MatchVO>> previousMatchesMap = new HashMap<String, List<MatchVO>>();

		previousMatchesMap.put(competitionId, previousMatches);
		if (homeOrVisitor.equals("home")) {
			previousHomeMatches.add(previousMatchesMap);
		} else {
			previousVisitorMatches.add(previousMatchesMap);
		}

		
	}

	/**
	 * Get the statistics (won, tied, lost matches) of matches between 2 teams
	 * 
	 * @param homeTeamId
	 * @param visitTeamId
	 * @param competitionName
	 * @throws GProtocolException
	 */
	public void getPreviousMatchesBetweenTeamsStats(String homeTeamId,
			String visitTeamId, String competitionName)
			throws GProtocolException {

		Object[][] data = new Object[][] { { homeTeamId, visitTeamId,
				competitionName } };

		Object[][] res = appController.getCommandResponseData(
				ProtocolInterface.C_CMD_GET_PREVIOUS_MATCHES_BETWEEN_TEAMS_STATS, data);

		List<TeamVO> teams = new ArrayList<TeamVO>();
		TeamVO homeTeam = new TeamVO();
		TeamVO visitTeam = new TeamVO();

		for (Object[] row : res) {
			Object[] betweenTeamsStats = res[0];

			homeTeam.setTeamId(homeTeamId);
			homeTeam.setHomeOrVisit("home");
			int matchesWon = (Integer) betweenTeamsStats[0];
			int matchesLost = (Integer) betweenTeamsStats[1];
			int matchesDraw = (Integer) betweenTeamsStats[2];

			homeTeam.setWonMatches("" + matchesWon);
			homeTeam.setLostMatches("" + matchesLost);
			homeTeam.setTiedMatches("" + matchesDraw);

			visitTeam.setTeamId(visitTeamId);
			visitTeam.setHomeOrVisit("visit");
			// The visitor's record mirrors the home one. Home 5 won, 2 lost, 3 drawn gives visitor
			// 5 lost, 2 won, 3 drawn.
			visitTeam.setWonMatches("" + matchesLost); // Invert won-lost matches
			visitTeam.setTiedMatches("" + matchesDraw);
			visitTeam.setLostMatches("" + matchesWon);

			teams.add(homeTeam);
			teams.add(visitTeam);
		}

		// An empty response still notifies, with an empty team list.
		setPreviousMatchesBetweenTeamsStats(competitionName, teams);

	}

	public void setPreviousMatchesBetweenTeamsStats(String competitionId,
			List<TeamVO> teams) {
		setStatisticsBetweenTeams(teams);

		// Message 522 carries the team list; the competition id is not used.
		Message msg = composeMessage(
				MSG_GET_PREVIOUS_MATCHES_BETWEEN_TEAMS_STATS,
				teams);
		notifyHandlers(msg);

	}

	/**
	 * Get the previous matches for team between home and visitor
	 */
	public void getPreviousMatchesBetweenTeamsFromServer(String homeTeamId,
			String visitTeamId, String competitionName)
			throws GProtocolException {
		Object[][] data = new Object[][] { { homeTeamId, visitTeamId,
				competitionName } };

		Object[][] res = appController
				.getCommandResponseData(
						ProtocolInterface.C_CMD_GET_PREVIOUS_MATCHES_BETWEEN_TEAMS,
						data);

		List<MatchVO> matchesBetweenTeams = new ArrayList<MatchVO>();

		for (Object[] row : res) {
			MatchVO previousMatch = new MatchVO();

			int previousMatchID = (Integer) row[0];

			// Unlike command 571, this command returns the date as a Date, stored via its
			// toString.
			Date previousMatchDate = (Date) row[1];

			String previousMatchHomeTeamLabel = (String) row[2];
			String previousMatchVisitTeamLabel = (String) row[3];

			String previousMatchHomeTeamCrest = (String) row[4];
			String previousMatchVisitTeamCrest = (String) row[5];

			String previousMatchHomeTeamScore = (String) row[6];
			String previousMatchVisitTeamScore = (String) row[7];

			String matchInfoLabel = (String) row[8];

			String matchHomeTeamId = (String) row[9];
			String matchVisitTeamId = (String) row[10];

			previousMatch.setGameId(previousMatchID);

			previousMatch.setDate(previousMatchDate.toString());

			previousMatch.setHomeTeamLabel(previousMatchHomeTeamLabel);
			previousMatch.setVisitTeamLabel(previousMatchVisitTeamLabel);

			previousMatch.setHomeCrestUrl(previousMatchHomeTeamCrest);
			previousMatch.setVisitCrestUrl(previousMatchVisitTeamCrest);

			previousMatch.setHomeResult(previousMatchHomeTeamScore);
			previousMatch.setVisitResult(previousMatchVisitTeamScore);

			previousMatch.setMatchTitleLabel(matchInfoLabel);

			previousMatch.setHomeTeamId(matchHomeTeamId);
			previousMatch.setVisitTeamId(matchVisitTeamId);

			matchesBetweenTeams.add(previousMatch);
			// Add to cache to refer from notifications
			synchronized (liveMatches) {
				getLiveMatches().put(previousMatch.getGameId(), previousMatch);
			}
		}

			setMatchesBetweenTeams(competitionName, matchesBetweenTeams);
	}

	/**
	 * Get the previous matches between teams
	 * 
	 * @param competition
	 * @return
	 */
	public List<MatchVO> getPreviousMatchesBetweenTeams(String competition) {
		List<MatchVO> matches = null;
		// The last map in the list decides the result, as with previous matches.
		if (matchesBetweenTeams != null) {
			for (int i = 0; i < matchesBetweenTeams.size(); i++) {
				Map<String, List<MatchVO>> mapMatches = matchesBetweenTeams
						.get(i);
				matches = mapMatches.get(competition);

			}

		}

		return matches;

	}

	/**
	 * Set the previous matches between teams
	 */
	public void setMatchesBetweenTeams(String competition,
			List<MatchVO> matchesBetweenTeams) {

		Map<String, List<MatchVO>> matchesBetweenTeamsMap = new HashMap<String, List<MatchVO>>();

		matchesBetweenTeamsMap.put(competition, matchesBetweenTeams);

		this.matchesBetweenTeams.add(matchesBetweenTeamsMap);

	}

	/**
	 * Get the goal scores (players who scored the most goals) of past matches
	 * by team
	 * 
	 * @param teamId
	 * @param competitionName
	 * @param homeOrVisit
	 * @throws GProtocolException
	 */
	public void getGoalScoresFromServer(String homeOrVisit, String teamId,
			String competitionName) throws GProtocolException {

		Object[][] data = new Object[][] { { teamId, competitionName } };
		Object[][] res = appController.getCommandResponseData(
				ProtocolInterface.C_CMD_GET_GOAL_SCORERS, data);

		List<Scorer> scorerList = new ArrayList<Scorer>();
		for (Object[] row : res) {
			// Row layout: 0 short name, 1 goals, 2 player image url, 3 dorsal.
			String shortName = (String) row[0];
			int goals = (Integer) row[1];
			String playerImageUrl = (String) row[2];
			int dorsal = (Integer) row[3];

			Scorer scorer = new Scorer();
			scorer.setShortName(shortName);
			scorer.setGoals(goals);
			scorer.setPlayerImageUrl(playerImageUrl);
			scorer.setDorsal(dorsal);
			scorerList.add(scorer);
		}

			setGoalScorers(homeOrVisit, competitionName, scorerList);
	}

	public void setGoalScorers(String homeOrVisit, String competitionName,
			List<Scorer> scorerList) {
		// Assign data by home/visitor
		if (homeOrVisit.equals("home")) {
			// The list reference is replaced, not merged. Message 526 carries a TeamVO with the
			// side and scorers.
			homeScorerList = scorerList;
		} else {
			visitScorerList = scorerList;
		}

		// Save and notify changes
		TeamVO teamVO = new TeamVO();
		teamVO.setHomeOrVisit(homeOrVisit);
		teamVO.setScorers(scorerList);

		Message msg = composeMessage(
				MSG_TOP_SCORERS,
				teamVO);
		notifyHandlers(msg);
	}

	/**
	 * Get the scorers of the selected team
	 * 
	 * @param homeOrVisit
	 * @param teamId
	 * @param competitionName
	 * @return
	 */
	public List<Scorer> getGoalScorers(String homeOrVisit, String teamId,
			String competitionName) {

		// teamId and competitionName are not used; the last list fetched for the side is returned.
		List<Scorer> resultList;
		if (homeOrVisit.equals("home")) {
			resultList = homeScorerList;
		} else {
			resultList = visitScorerList;
		}
		return resultList;
	}

	/**
	 * Get the Competition evolution position of the selected team
	 * 
	 * @param teamId
	 * @param competitionName
	 * @throws GProtocolException
	 */
	public void getClassificationEvolution(String homeOrVisitor, String teamId,
			String competitionName) throws GProtocolException {

		Object[][] data = new Object[][] { { teamId, competitionName } };
		Object[][] res = appController.getCommandResponseData(
				ProtocolInterface.C_CMD_GET_CLASSIFICATION_EVOLUTION, data);
		List<CompetitionEvolution> listEvolution = new ArrayList<CompetitionEvolution>();

		for (Object[] row : res) {
			CompetitionEvolution evolution = new CompetitionEvolution();
			// Each row is a week number and the team's position that week.
			int gameWeek = (Integer) row[0];
			int position = (Integer) row[1];

			evolution.setGameWeek(gameWeek);
			evolution.setPosition(position);
			// add evolution position of a team to list
			listEvolution.add(evolution);
		}

		setClassificationEvolution(homeOrVisitor, competitionName, listEvolution);
	}

	public void setClassificationEvolution(String homeOrVisitor,
			String competitionName, List<CompetitionEvolution> listEvolution) {
		Map<String, List<CompetitionEvolution>> competitionEvolutionMap = new HashMap<String, List<CompetitionEvolution>>();

		competitionEvolutionMap.put(competitionName, listEvolution);

		competitionEvolution.add(competitionEvolutionMap);

		
		// Message 523 for "home", 524 otherwise.
		if (homeOrVisitor.equals("home")) {

			Message msg = composeMessage(
					MSG_GET_CLASSIFICATION_EVOLUTION_HOME,
					listEvolution);
			notifyHandlers(msg);

		} else {
			Message msg = composeMessage(
					MSG_GET_CLASSIFICATION_EVOLUTION_VISIT,
					listEvolution);
			notifyHandlers(msg);

		}
	}

	/**
	 * Get the Competition evolution position of the selected team
	 * 
	 * @param competition
	 * @return
	 */
	public List<CompetitionEvolution> getClassificationEvolution(
			String competition) {
		List<CompetitionEvolution> evolution = null;
		// The last map in the list decides the result.
		if (competitionEvolution != null) {
			for (int i = 0; i < competitionEvolution.size(); i++) {
				Map<String, List<CompetitionEvolution>> mapEvolution = competitionEvolution
						.get(i);
				evolution = mapEvolution.get(competition);

			}

		}

		return evolution;

	}

	/**
	 * Get only the referee from a past match
	 * 
	 * @param matchId
	 * @param competitionName
	 * @throws GProtocolException
	 */
	public void getRefereeInfo(int matchId, String competitionName)
			throws GProtocolException {
		Object[][] data = new Object[][] { { matchId, competitionName } };

		Object[][] res = appController.getCommandResponseData(
				ProtocolInterface.C_CMD_GET_REFEREE_INFO, data);
		Referee referee = new Referee();

		// An empty response throws here. Row layout: 0 name, 1 matches, 2 yellow, 3 red, 4 double
		// yellow, 5 penalties, 6 fouls.
		Object[] row = res[0];
		String refereeName = (String) row[0];
		int matches = (Integer) row[1];
		int yellowCards = (Integer) row[2];
		int redCards = (Integer) row[3];
		int doubleYellowRedCards = (Integer) row[4];
		int penalties = (Integer) row[5];
		int fouls = (Integer) row[6];
		referee.setRefereeName(refereeName);
		referee.setMatches(matches);
		referee.setYellowCards(yellowCards);
		referee.setRedCards(redCards);
		referee.setDoubleYellowRedCards(doubleYellowRedCards);
		referee.setPenalties(penalties);
		referee.setFouls(fouls);

		// Save to cache to refer in other id on notifications
		refereeMap.put(matchId, referee);

		// Also stored in the single referee field and sent as message 525.
		setReferee(referee);

	}

	public void setReferee(Referee referee) {
		this.referee = referee;
		Message msg = composeMessage(
				MSG_GET_REFEREE, referee);
		notifyHandlers(msg);
	}

	/**
	 * Obtains the last obtained referee
	 * 
	 * @return
	 */
	@Deprecated
	public Referee getReferee() {
		return referee;
	}
	
	/**
	 * Obtains cached referee
	 * 
	 * @param matchId
	 * @return
	 */
	public Referee getRefereeFromCache(int matchId) {
		return refereeMap.get(matchId);
	}

	/**
	 * Obtains the competitions information from de server
	 * 
	 * @return
	 * @deprecated Use getCompetitionsFromServer(String sportName) method
	 */
	@Deprecated
	public List<Competition> getCompetitionsFromServer() {
		return getCompetitionsFromServer("football");
	}

	/**
	 * Obtains the matches of a single competition week from the server
	 * 
	 * @return
	 */
	public List<MatchVO> send_getCalendarWeekCmd(String competitionName,
			String phaseName, int gameWeek, String group) {
		// A one-week range always yields exactly one list, so index 0 exists.
		return send_getCalendarWeekCmd(competitionName, phaseName, gameWeek,
				gameWeek, group).get(0);
	}

	/**
	 * Obtains a full competition from the server
	 * 
	 * @return
	 */
	public List<List<MatchVO>> send_getCalendarWeekCmd(String competitionName,
			String phaseName, int initialGameWeek, int finalGameWeek,
			String group) {

		List<List<MatchVO>> result = new ArrayList<List<MatchVO>>();
		// One result list per requested week, so weeks 3 to 5 give 3 lists. A match in week 4 goes
		// into index 4 - 3 = 1.
		int totalWeeks = finalGameWeek - initialGameWeek + 1;
		for (int i = 0; i < totalWeeks; i++) {
			result.add(new ArrayList<MatchVO>());
		}

		try {

			// The server receives "" when there is no group.
			if (group == null) {
				group = "";
			}
			Object[][] params = new Object[][] { { competitionName, phaseName,
					group, initialGameWeek, finalGameWeek } };

			Object[][] response = appController
					.getCommandResponseData(ProtocolInterface.C_CMD_CAL_GET_CALENDAR, params);
			for (Object[] row : response) {
				MatchVO match = new MatchVO();
				match.setGameId((Integer) row[0]);

				match.setHomeTeamId((String) row[1]);
				match.setHomeTeamLabel((String) row[2]);
				match.setHomeTeamLongLabel((String) row[13]);
				match.setHomeCrestUrl((String) row[3]);

				match.setVisitTeamId((String) row[4]);
				match.setVisitTeamLabel((String) row[5]);
				match.setVisitTeamLongLabel((String) row[14]);
				match.setVisitCrestUrl((String) row[6]);

				match.setDate((String) row[7]);
				match.setStartingtime((String) row[8]);
				match.setMatchStatus((Integer) row[9]);
				// State
				String state;
				// Status 2 maps to "FT", 1 to "1T", and any other value to "-". Only "1T", "2T"
				// and "ET" make the minute counter run.
				if (match.getMatchStatus() == 2) {
					state = "FT";
				} else if (match.getMatchStatus() == 1) {
					state = "1T";
				} else {
					state = "-";
				}
				match.setState(state);

				match.setGameWeek((Integer) row[10]);
				match.setHomeResult((String) row[11]);
				match.setVisitResult((String) row[12]);

				// Search for already stored match in cache
				// When the game is already cached, the cached object is kept so every holder of it
				// sees later updates. Only its status, week, competition, phase and group are
				// refreshed. Labels, results and state from this row are not applied to it.
				match = cacheLiveMatchIfAbsent(match);
				// Update status
				match.setMatchStatus((Integer) row[9]);
				// Update week (could have been updated by a server event
				// during update of competitions)
				match.setGameWeek((Integer) row[10]);

				match.setCompetitionName(competitionName);
				match.setPhaseName(phaseName);
				match.setGroupId(group);

				// A week outside the requested range throws here. The catch block then ends
				// processing, and the remaining rows and the phase calendar update are skipped.
				result.get(match.getGameWeek() - initialGameWeek).add(match);
			}
			// Store calendar in phase
			Competition comp = getCompetition(competitionName);
			CompetitionPhase phase = comp.getCompetitionPhase(phaseName);
			for (List<MatchVO> week : result) {
				if (week.isEmpty()) {
					continue;
				}
				int weekNumber = week.get(0).getGameWeek();
				phase.getCalendar().put(weekNumber, week);
			}

		} catch (Exception e) {
			Log.e("Calendar", "Error reading matches for a competition week", e);
		}
		return result;
	}

	public List<MatchVO> getBrandTeamCalendarMatches(String string) {
		return brandTeamCalendar.get(string);
	}

	public List<MatchVO> send_getCalendarForTeam(String periodValue)
			throws GProtocolException {
		String periodTime = "MONTH";

		// An empty period asks for the whole season; otherwise the month given by periodValue is
		// requested.
		if (Utils.isStringVoid(periodValue)) {
			// If empty, the whole season is requested
			periodTime = "SEASON";
		}

		List<MatchVO> matches = new ArrayList<MatchVO>();

		String brandTeamId = HelpController.getInstance().getConfigurationProperty("brandTeamId");

		Object[][] params = new Object[][] { { brandTeamId, periodTime,
				periodValue } };

		Object[][] response = appController
				.getCommandResponseData(ProtocolInterface.C_CMD_CALENDAR_GET_CALENDAR_FOR_TEAM, params);
		SimpleDateFormat dateformatter = new SimpleDateFormat("yyyy-MM-dd");
		@SuppressWarnings("unused")
		SimpleDateFormat timeformatter = new SimpleDateFormat("HH:mm");

		for (Object[] row : response) {
			MatchVO match = new MatchVO();
			match.setGameId((Integer) row[0]);
			// Dates arrive as Date and are stored as "yyyy-MM-dd", e.g. "2014-03-09".
			java.util.Date date = (java.util.Date) row[1];
			String matchDate = dateformatter.format(date);
			match.setDate(matchDate);
			match.setMatchTitleLabel((String) row[2]);

			match.setHomeTeamId((String) row[3]);
			match.setHomeTeamLabel((String) row[4]);
			match.setHomeCrestUrl((String) row[5]);
			match.setHomeResult((String) row[6]);

			match.setVisitTeamId((String) row[7]);
			match.setVisitTeamLabel((String) row[8]);
			match.setVisitCrestUrl((String) row[9]);
			match.setVisitResult((String) row[10]);

			match.setStartingtime((String) row[11]);

			// Check whether it is already cached
			match = cacheLiveMatchIfAbsent(match);

			matches.add(match);
			// The calendar is stored under periodValue only when at least one row arrives. An
			// empty response leaves the earlier entry, or null.
			brandTeamCalendar.put(periodValue, matches);
		}

		return matches;
	}

	public Map<String, List<MatchVO>> getCurrentMaches() {
		return currentMaches;
	}

	public List<MatchVO> sendGetCurrentMatchesForCompetition(
			Competition competition) throws Exception {

		List<MatchVO> result = new ArrayList<MatchVO>();
		Object[][] params = new Object[][] { { competition.getName() } };

		Object[][] response = appController
				.getCommandResponseData((short) 528, params);
		SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm");

		for (Object[] row : response) {
			MatchVO match = new MatchVO();
			match.setGameId((Integer) row[0]);

			java.util.Date dateObj = (java.util.Date) row[1];
			String date = formatDate.format(dateObj);
			match.setDate(date);
			formatTime.format(dateObj);
			match.setMatchTitleLabel((String) row[2]);

			match.setHomeTeamLabel((String) row[3]);
			match.setVisitTeamLabel((String) row[4]);

			match.setHomeCrestUrl((String) row[5]);
			match.setVisitCrestUrl((String) row[6]);

			match.setHomeResult((String) row[7]);
			match.setVisitResult((String) row[8]);

			match.setMatchStatus((Integer) row[9]);
			if (row.length > 14) {
				match.setHomeTeamLongLabel((String) row[13]);
				match.setVisitTeamLongLabel((String) row[14]);
			}

			// State
			String state;
			if (match.getMatchStatus() == 2) {
				state = "FT";

			} else if (match.getMatchStatus() == 1) {
				state = "1T";
			} else {
				state = "-";

			}

			match.setState(state);

			// Team ids and starting time are read only from responses with more than 10 columns.
			if (row.length > 10) {
				match.setHomeTeamId((String) row[10]);
				match.setVisitTeamId((String) row[11]);
				match.setStartingtime((String) row[12]);
			}

			// Week and phase come from the competition's current values, not from the row.
			match.setGameWeek(competition.getCurrentWeek());
			match.setCompetitionName(competition.getName());
			match.setPhaseName(competition.getCurrentPhase());

			result.add(match);

			// Store in the cache to retrieve it when a notification arrives
			cacheLiveMatchIfAbsent(match);

		}

		// Replaces the whole list for the competition on every call.
		currentMaches.put(competition.getName(), result);

		return result;
	}

	public List<List<MatchVO>> getCalendarGroupFromServer(
			String competitionName, String phaseName, String groupId) {

		// Fetches weeks 1 to the phase's week count for one group. Throws if the competition or
		// phase is not loaded.
		Competition comp = getCompetition(competitionName);
		CompetitionPhase phase = comp.getCompetitionPhase(phaseName);
		List<List<MatchVO>> matches = send_getCalendarWeekCmd(competitionName,
				phaseName, 1, phase.getWeeksNumber(), groupId);

		Group group = phase.getGroup(groupId);
		group.setCalendar(matches);

		return matches;
	}

	/**
	 * Obtain the competitions information from the server and stores it
	 * 
	 * @param requestedByCalendar
	 * @param sportName
	 */
	public void obtainCompetitionsFromServer(boolean requestedByCalendar,
			final String sportName) {

		Thread thread = new Thread() {
			@Override
			public void run() {

				getCompetitionsFromServer(sportName);

				List<Competition> competitionList = competitionsMap
						.get(sportName);

				if (competitionList != null && competitionList.size() > 0) {
					// Now we obtain the first week so we can show it to the
					// user.

					Competition firstComp = competitionList.get(0);

					// Calendar path: uses the current phase. For a league only the current week is
					// fetched; for a knockout every week is fetched, one request each. Then
					// message 71 is sent with the sport.
					if (requestedByCalendar) {
						CompetitionPhase firstPhase = firstComp
								.getCompetitionPhase(firstComp
										.getCurrentPhase());

						// If the current phase is not among the loaded phases, this thread throws
						// before sending any message.
						if (firstPhase.getType().equals(
								CompetitionPhaseType.LEAGUE)) {

							send_getCalendarWeekCmd(firstComp.getName(),
									firstComp.getCurrentPhase(),
									firstComp.getCurrentWeek(), null);

						} else if (firstPhase.getType().equals(
								CompetitionPhaseType.KNOCKOUT)) {
							// We obtain the whole competition
							int weeksNumber = firstPhase.getWeeksNumber();
							for (int i = 1; i <= weeksNumber; i++) {
								send_getCalendarWeekCmd(firstComp.getName(),
										firstComp.getCurrentPhase(), i, null);
							}
						}

						Log.i(LOG_TAG,
								"Before notifying MSG_CALENDAR_GET_COMPETITIONS_CONF");
						notifyHandlers(composeMessage(
								MSG_CALENDAR_GET_COMPETITIONS_CONF,
								sportName));
					} else {
						// Only for classification, we only return the first
						// requested
						CompetitionPhase firstPhase = firstComp.getPhases()
								.get(0);

						// In order to navigate between weeks, control is moved
						// to activities
						// and to the previous and next buttons in this case
						if (firstPhase.getType().equals(
								CompetitionPhaseType.LEAGUE)) {
							getClassificationCmd(firstComp.getName(),
									firstPhase.getName(), "");

						} else if (firstPhase.getType().equals(
								CompetitionPhaseType.GROUPS_LEAGUE)) {
							Group group = firstPhase.getGroups().get(0);
							String groupId = group.getGroupIdentifier();
							getClassificationCmd(firstComp.getName(),
									firstPhase.getName(), groupId);
						}

						notifyHandlers(composeMessage(
								MSG_CLASSIFICATION_GET_COMPETITIONS_CONF,
								sportName));
					}
				} else {
					// With no competitions, the calendar path still sends 71 with the sport, while
					// the classification path sends 78 with null.
					if (requestedByCalendar) {
						notifyHandlers(composeMessage(
								MSG_CALENDAR_GET_COMPETITIONS_CONF,
								sportName));
					} else {
						notifyHandlers(composeMessage(
								MSG_CLASSIFICATION_GET_COMPETITIONS_CONF,
								null));
					}
				}
			}
		};

		// start the Thread
		thread.start();
	}

	/**
	 * Obtain the competitions information from the server and stores it
	 * 
	 * @param requestedByCalendar
	 * @deprecated Use obtainCompetitionsFromServer method
	 */
	@Deprecated
	public void obtainCompetitionsFromServer(boolean requestedByCalendar) {
		// By default we assume that football is the only sport available
		obtainCompetitionsFromServer(requestedByCalendar, "football");
	}

	/**
	 * Asks server for competition week so it reads it from its database.
	 */
	public void requestServerCalendarWeek(final String competitionName,
			final String phaseName, final int gameWeek, final String group,
			final boolean firstRequest) {
		// Obtain the calendar for this competition (without blocking)

		Log.i(LOG_TAG, "Calling command for week " + gameWeek);

		Thread thread = new Thread() {
			@Override
			public void run() {

				List<MatchVO> matches = send_getCalendarWeekCmd(competitionName,
						phaseName, gameWeek, group);

				// The first request sends 71 with no data. Later requests send 72 with the week's
				// matches.
				if (firstRequest) {
					Log.i(LOG_TAG,
							"Before notifying MSG_CALENDAR_GET_COMPETITIONS_CONF");
					notifyHandlers(composeMessage(
							MSG_CALENDAR_GET_COMPETITIONS_CONF,
							null));
				} else {
					notifyHandlers(composeMessage(
							MSG_CALENDAR_GET_WEEK,
							matches));
				}
			}
		};

		// start the Thread
		thread.start();

	}

	/**
	 * Asks server for competition week so it reads it from its database.
	 */
	public void requestServerCalendarWeek(final String competitionName,
			final String phaseName, final int gameWeek, final String group) {

		// By default this is not called when loading automatically the info for
		// a competition
		requestServerCalendarWeek(competitionName, phaseName, gameWeek, group,
				false);

	}

	/**
	 * Asks server for all the weeks of a knockout round.
	 */
	public void requestServerKnockoutRound(final String competitionName,
			final String phaseName, final int weeksNumber) {
		// Obtain the calendar for this competition (without blocking)

		Log.i(LOG_TAG, "Calling command for knockout round " + phaseName);

		Thread thread = new Thread() {
			@Override
			public void run() {

				List<List<MatchVO>> result = send_getCalendarWeekCmd(competitionName,
						phaseName, 1, weeksNumber, null);
				// Message 73 carries one list per week; the null group is sent as "".
				notifyHandlers(composeMessage(
						MSG_CALENDAR_GET_KNOCKOUT_ROUND,
						result));
			}
		};

		// start the Thread
		thread.start();

	}

	/**
	 * Asks server for the calendar of a group.
	 */
	public void requestServerCalendarGroup(final String competitionName,
			final String phaseName, final String groupId) {

		Log.i(LOG_TAG, "Calling command for knockout round " + phaseName);

		Thread thread = new Thread() {
			@Override
			public void run() {

				List<List<MatchVO>> result = getCalendarGroupFromServer(
						competitionName, phaseName, groupId);
				// Message 74 carries one list per week of the group's calendar.
				notifyHandlers(composeMessage(
						MSG_CALENDAR_GET_GROUP_LEAGUE,
						result));
			}
		};

		// start the Thread
		thread.start();

	}

	/**
	 * @return the liveMatches
	 */
	public HashMap<Integer, MatchVO> getLiveMatches() {
		// Returns the map itself, not a copy. clearCache and the minute counter task lock on it.
		return liveMatches;
	}

	/**
	 * Caches the match under its game id unless one is cached already, holding the lock the
	 * minute counter task holds.
	 *
	 * @return the cached match: the one that was there, else the given one
	 */
	public MatchVO cacheLiveMatchIfAbsent(MatchVO match) {
		synchronized (liveMatches) {
			MatchVO liveMatchStored = liveMatches.get(match.getGameId());
			if (liveMatchStored != null) {
				return liveMatchStored;
			}
			liveMatches.put(match.getGameId(), match);
			return match;
		}
	}

	/**
	 * Starts a background thread that activates the live match listener on
	 * the server
	 * 
	 * @param matchId
	 */
	public void activateLiveMatch(final int matchId) {

		Thread thread = new Thread() {
			@Override
			public void run() {
				// activate the match listener on the server --> initialize live
				// match with all matches info
				int eventIndex = 0;

				// The match must already be in liveMatches; otherwise this thread throws before
				// any request. The flag is set and the forum comments are cleared before the
				// server is asked.
				MatchVO match = liveMatches.get(matchId);
				match.setLiveMatchActivated(true);

				List<MatchEvent> events = match.getEvents();
				if (events != null) {
					eventIndex = events.size();
				}

				int imagesSize = 0;
				if (match.getImages() != null) {
					imagesSize = match.getImages().size();
				}
				synchronized (comments) {
					comments.clear();
				}
				// Sends "start" with the number of events and images the match already holds. Each
				// is 0 when the list is null.
				Object[][] params = new Object[][] { { matchId, "start",
						eventIndex, imagesSize } };
				try {
					Object[][] response = appController
							.getCommandResponseData(ProtocolInterface.C_CMD_CAL_GET_EXTENDED_MATCH_INFO, params);

					// Response row 0 holds state, minute and hashtag. A fourth column with the
					// video destination is optional.
					String matchState = (String) response[0][0];
					int minute = (Integer) response[0][1];
					// Retrieve hashtag
					String hashtag = (String) response[0][2];
					// Assign values to matchVO instance
					match.setMinute(minute);
					match.setState(matchState);
					match.setHashtag(hashtag);
					// Videos
					if (response[0].length > 3) {
						String dest = (String) response[0][3];
						match.setVideoDestination(dest);
					}

					// Message 75 carries the state in obj, the minute in arg1 and the match id in
					// arg2.
					Message msg = Message.obtain();
					msg.what = MSG_CALENDAR_START_LIVE_MATCH_INFO;
					msg.obj = matchState;
					msg.arg1 = minute;
					msg.arg2 = matchId;
					notifyHandlers(msg);
				} catch (Exception e) {
					Log.e("Calendar", "Error activating live match", e);
				}
			}
		};

		// start the Thread
		thread.start();

	}

	public void stopLiveMatchListener(final int matchId) {

		// Runs on the caller's thread before the "stop" request. It throws if the match is not
		// cached.
		liveMatches.get(matchId).setLiveMatchActivated(false);

		Thread thread = new Thread() {
			@Override
			public void run() {
				// stop the match listener on the server
				Object[][] params = new Object[][] { { matchId, "stop" } };
				try {
					appController
							.getCommandResponseData(ProtocolInterface.C_CMD_CAL_GET_EXTENDED_MATCH_INFO, params);

				} catch (Exception e) {
					Log.e("Calendar", "Error stopping live matchlistener ", e);
				}
			}

		};

		// start the Thread
		thread.start();

	}

	public TimerTask getMatchTimeTask() {
		return matchTimeTask;
	}

	/**
	 * Starts the task responsible of updating every minute the current minute
	 * of live matches
	 */
	public void startMatchMinutesCounterTask() {
		// Runs first after 60 s, then every 60 s. Each call schedules a new task, and only the
		// latest one is kept in matchTimeTask.
		this.matchTimeTask = new TimerTask() {
			@Override
			public void run() {
				Message msg = Message.obtain();
				msg.what = MSG_LIVE_MATCH_UPDATE_MINUTES_COUNTER;
				boolean mustNotify = false;
				synchronized (liveMatches) {

					// Every cached match whose state is "1T", "2T" or "ET" gains one minute.
					// Message 77 is sent only if at least one match changed.
					for (MatchVO match : liveMatches.values()) {
						// Only do it while the match clock is running
						if (isMinuteCounterActive(match.getState())) {

							int currentMinute = match.getMinute();
							match.setMinute(currentMinute + 1);
							mustNotify = true;
						}
					}
				}
				// Notify only if a minute change is done
				if (mustNotify) {
					notifyHandlers(msg);
				}
			}
		};
		// Run it every minute
		AppController.getInstance().getTaskTimer()
				.schedule(matchTimeTask, 60000, 60000);
	}

	/**
	 * A null state throws here.
	 */
	protected boolean isMinuteCounterActive(String matchState) {
		return matchState.equals("1T") || matchState.equals("2T")
				|| matchState.equals("ET");
	}

	/**
	 * Update match information
	 * 
	 * @param data
	 */
	private void updateLiveMatchInfoCmd(Object[][] data) {

		// Each row from a -512 notification has fixed columns: 0 game id, 1 state, 2 and 3
		// results, 4 event type, 5 minute, 6 player, 7 club id, 8 comment. After that come
		// optional columns: 9 index, 10 date (only if not null), 11 just-happened flag, 14 second
		// player, 15 ad data, 16 additional data. Columns 12 and 13 are not read. A failing row
		// ends the whole batch through the catch block.
		try {
			for (Object[] arrayData : data) {

				MatchEvent event = new MatchEvent();
				// Id the game
				event.setGameId((Integer) arrayData[0]);
				// State
				event.setState((String) arrayData[1]);
				// Result
				event.setHomeResult((String) arrayData[2]);
				event.setVisitResult((String) arrayData[3]);
				// Type of event
				event.setEventType((String) arrayData[4]);

				event.setMinute((Integer) arrayData[5]);

				event.setPlayer((String) arrayData[6]);

				event.setClubId((Integer) arrayData[7]);
				// String comment
				event.setComment((String) arrayData[8]);

				if (arrayData.length > 9) {

					event.setIndex((Integer) arrayData[9]);
				}

				if (arrayData.length > 10 && arrayData[10] != null) {

					// Date
					java.util.Date date = (java.util.Date) arrayData[10];
					event.setDate(date);
				}

				if (arrayData.length > 11) {
					event.setJustHappened((Boolean) arrayData[11]);
				}

				// second player (substitution)
				if (arrayData.length > 14) {
					event.setSecondPlayer((String) arrayData[14]);
				}
				// Ad data of the event
				if (arrayData.length > 15) {
					event.setAdData((String) arrayData[15]);
				}

				// Aditional data of the event
				if (arrayData.length > 16) {
					event.setAditionalData((String) arrayData[16]);
				}

				// Update cache only if corresponds to a match already stored
				// in the cache

				MatchVO matchData = liveMatches.get(event.getGameId());
				// Events for games not in liveMatches are dropped without notice. For cached games
				// the state and both results are overwritten by every event, before the duplicate
				// check.
				if (matchData != null) {

					// Game updates
					matchData.setState(event.getState());
					matchData.setHomeResult(event.getHomeResult());
					matchData.setVisitResult(event.getVisitResult());

					// Events
					// In case none event were added before
					if (matchData.getEvents() == null) {
						matchData.setEvents(new ArrayList<MatchEvent>());
					}

					// An event the match already holds is neither stored nor notified again. A
					// minute event (minute -1 and empty comment) still updates the match and sends
					// message 76, but is not added to the event list.
					if (!matchData.getEvents().contains(event)) {
						// Add event only when is not a minute event
						if (event.getMinute() != -1
								|| event.getComment().length() != 0) {
							addEventOrderedByIndex(event, matchData.getEvents());
						}
						notifyHandlers(composeMessage(
								MSG_CALENDAR_UPDATE_LIVE_MATCH_INFO, event));
					}
				}
			}

		} catch (Exception e) {
			Log.e("Updating  match event", "Error ", e);
		}

	}

	/**
	 * Adds an event ordered by the index
	 * 
	 * @param event
	 * @param events
	 */
	public void addEventOrderedByIndex(MatchEvent event, List<MatchEvent> events) {
		// Keeps the list in descending index order, highest index at position 0. A new event goes
		// to the front when its index is above the current head. Otherwise the list is scanned
		// from the tail towards the head and the event is inserted right after the first element
		// with a greater index. Example: indices [9, 7, 4] and a new event with index 5 stops at 7
		// and gives [9, 7, 5, 4]. An equal index lands behind the existing one, so [9, 7, 4] plus
		// 9 gives [9, 9, 7, 4].
		Boolean paintAtTheBeginning = false;

		// The first event in the list is the one with the highest index
		int currentHighestEventIndex = 0;
		// On an empty list the head index counts as 0. An event with a positive index then goes in
		// at position 0 through the front branch. Any other event also ends up at position 0,
		// because the insert position starts at -1.
		if (events.size() > 0) {
			currentHighestEventIndex = events.get(0).getIndex();
		}

		// If corresponds to minute event do not insert

		if (!event.getPlayer().equalsIgnoreCase("")
				|| event.getComment().length() != 0
				|| event.getEventType().equalsIgnoreCase("ad")) {

			if (!events.contains(event)) {
				// Adding at the correct place (in case that the event is the
				// latest
				// one we can directly add at the initial of the list, else we
				// have to search it)
				if (!event.getEventType().equals(EventType.comment.toString())
						|| !Utils.isStringVoid(event.getComment())) {

					// Only events with a player, a non-empty comment or the "ad" type get here.
					// Comment-type events also need comment text.
					int paintedchilds = events.size();

					if (event.getIndex() > currentHighestEventIndex) {
						paintAtTheBeginning = true;

						currentHighestEventIndex = event.getIndex();
					}

					if (paintAtTheBeginning) {
						// Add at the beginning of the list
						events.add(0, event);
					} else {

						int i = 0;
						int lastChildPosition = paintedchilds - 1;
						for (i = 0; i < paintedchilds; i++) {
							// The scan walks backwards from the last element. If no element has a
							// greater index, the loop ends at position 0 and the event is inserted
							// at position 1.
							lastChildPosition = events.size() - 1 - i;
							Object last = events.get(lastChildPosition);
							if (last instanceof MatchEvent) {
								MatchEvent lastView = events.get(lastChildPosition);
								int lastIndex = lastView.getIndex();
								if (lastIndex > event.getIndex()) {
									break;
								}
							}
						}

						events.add(lastChildPosition + 1, event);

					}
				}
			}
		}

	}

	/**
	 * Obtains the headers for a live match from the server
	 * 
	 * @return
	 */
	public String send_getLiveMatchHeaders(int matchId)
			throws GProtocolException {
		// The match id is sent as a string, and the match must be cached, or the header assignment
		// throws.
		Object[][] responseData = appController
				.getCommandResponseData(ProtocolInterface.C_CMD_MATCH_GET_HEADERS,
						new Object[][] { { matchId + "" } });

		String headers = (String) responseData[0][0];
		MatchVO match = liveMatches.get(matchId);
		match.setHeaders(headers);
		return headers;
	}

	/**
	 * Obtains the lineups for a live match from the server
	 * 
	 * @param matchId
	 * @throws GProtocolException
	 */
	public void send_getLiveMatchLineups(int matchId)
			throws GProtocolException {

		// Search the match in the cache
		MatchVO match = liveMatches.get(matchId);

		Object[][] responseData = appController
				.getCommandResponseData(ProtocolInterface.C_CMD_MATCH_GET_LINEUPS, new Object[][] { { matchId
						+ "" } });
		int i = 0;
		for (Object[] data : responseData) {

			// Row layout: 0 person id, 1 team id, 2 position, 3 name, 4 dorsal, 5 starter flag.
			// Each call appends to the match's lineups before they are ordered.
			String personId = (String) data[0];
			String teamId = (String) data[1];
			int position = (Integer) data[2];
			String name = (String) data[3];
			int dorsal = (Integer) data[4];
			boolean isInStartTeam = (Boolean) data[5];

			MatchLineups playerLineups = new MatchLineups();
			playerLineups.setDorsal(dorsal);
			playerLineups.setName(name);
			playerLineups.setPersonId(personId);
			playerLineups.setPosition(position);
			playerLineups.setTeamId(teamId);
			playerLineups.setInStartTeam(isInStartTeam);

			match.addToLineups(playerLineups);
			i++;

		}

		// once lineups ArrayList is filled, order them (use of comparators)
		match.orderPlayerLineUps();
	}

	/**
	 * Obtains the stats for a live match from the server
	 * 
	 * @param matchId
	 * @throws GProtocolException
	 */
	public void send_getLiveMatchStats(int matchId) throws GProtocolException {

		MatchVO match = liveMatches.get(matchId);
		Object[][] responseData = appController
				.getCommandResponseData(ProtocolInterface.C_CMD_MATCH_GET_STATS,
						new Object[][] { { matchId + "" } });
		int i = 0;
		for (Object[] data : responseData) {

			MatchTeamStats teamStats = new MatchTeamStats();
			teamStats.setPossession((String) data[0]);
			teamStats.setMinutes((Integer) data[1]);
			teamStats.setAttempts((Integer) data[2]);
			teamStats.setAttemptsOnTarget((Integer) data[3]);
			teamStats.setYellowCards((Integer) data[4]);
			teamStats.setRedCards((Integer) data[5]);
			teamStats.setAssists((Integer) data[6]);
			teamStats.setTurnovers((Integer) data[7]);
			teamStats.setRecoveredBalls((Integer) data[8]);
			teamStats.setFoulsCommitted((Integer) data[9]);
			teamStats.setCorners((Integer) data[10]);
			teamStats.setGoalkeeperClears((Integer) data[11]);
			teamStats.setGoalkeeperSaves((Integer) data[12]);
			teamStats.setPassesMade((Integer) data[13]);
			teamStats.setPassesCompleted((Integer) data[14]);
			// Add to a local and vistor
			if (i == 0) {
				match.setLocalStats(teamStats);
			} else {
				match.setVisitorStats(teamStats);
			}
			i++;

		}
	}

	/**
	 * Obtains the stats of a player's stats during a live match from the server
	 * 
	 * @param matchId
	 * @param playerId
	 * @throws GProtocolException
	 */
	public void send_getLivePlayerMatchStats(int matchId, String playerId)
			throws GProtocolException {
		MatchVO match = liveMatches.get(matchId);
		Object[][] responseData = appController
				.getCommandResponseData(ProtocolInterface.C_CMD_MATCH_GET_PLAYER_STATS,
						new Object[][] { { matchId + "", playerId } });

		for (Object[] data : responseData) {

			MatchPlayerStats playerStats = new MatchPlayerStats();

			// The player id comes from the argument, not the response. Each call appends to the
			// match's player stats.
			playerStats.setPersonId(playerId);
			playerStats.setGoals((Integer) data[0]);
			playerStats.setMinutes((Integer) data[1]);
			playerStats.setAttempts((Integer) data[2]);

			playerStats.setAttemptsOnTarget((Integer) data[3]);
			playerStats.setYellowCards((Integer) data[4]);
			playerStats.setRedCards((Integer) data[5]);

			playerStats.setAssists((Integer) data[6]);
			playerStats.setTurnovers((Integer) data[7]);
			playerStats.setRecoveredBalls((Integer) data[8]);

			playerStats.setFoulsCommitted((Integer) data[9]);
			playerStats.setFoulsReceived((Integer) data[10]);
			playerStats.setGoalkeeperClears((Integer) data[11]);

			playerStats.setGoalkeeperSaves((Integer) data[12]);
			playerStats.setPassesMade((Integer) data[13]);
			playerStats.setPassesCompleted((Integer) data[14]);

			match.addPlayerStats(playerStats);

		}

	}

	// ////////////////////// GProtocolListener methods

	@Override
	public void notifyError(GProtocolException e) {
		// nothing by the moment
	}

	@Override
	public void processCommand(Command cmd) {

		try {
			// Only -512, -513 and -903 are handled; other codes are ignored. Errors are logged
			// with the command name and not rethrown.
			switch (cmd.getCommandCode()) {
			case ProtocolInterface.C_CMD_CAL_UPDATE_MATCH_INFO:
				updateLiveMatchInfoCmd(cmd.getData());
				break;
			case ProtocolInterface.C_CMD_CAL_UPDATE_LIVE_MULTIMEDIA:
				updateLiveMatchNewMediaCmd(cmd.getData());
				break;
			case ProtocolInterface.C_CMD_CHAT_SEND_MSG:

				Object[][] data = cmd.getData();

				if (((String) data[0][0])
						.startsWith(CompetitionsDataController.MATCH_FORUM_PREFIX)) {

					// Only the first row's room id is checked against the forum prefix. All rows
					// of the batch are then handled as forum messages. Read from each row: 0 room,
					// 1, 2, 5 as an integer, and 6 as a date.
					for (Object[] msgtData : data) {
						MatchForumMessage msg = new MatchForumMessage(
								comments.size(), (String) msgtData[0],
								(String) msgtData[1], (String) msgtData[2],
								false, (Integer) msgtData[5],
								(java.util.Date) msgtData[6]);
						Log.i(LOG_TAG, "New Message arrived forum");
						// A message of the forum-closed type empties the list first and is then
						// itself added as the only entry.
						synchronized (comments) {
							// close forum
							if (msg.getServerMsgType() == MATCH_FORUM_CLOSED_MSG_TYPE) {
								// For the moment clean comments and send event
								// to show comments closed
								comments.clear();
							}

							// Delete last element when we have more comments
							// than a tunable limit
							if (comments.size() == maxLiveMatchCommentsNumber) {
								comments.remove(comments.size() - 1);
							}

							// This is executed directly since comments is
							// modified at another point
							comments.add(0, msg);

						}

						// Handlers are notified with message 500 outside the lock, once per forum
						// row.
						notifyHandlers(composeMessage(MSG_MATCH_FORUM_NEW_MSG, msg));
					}
				}
				break;

			default:
				break;
			}

		} catch (Exception e) {
			Log.e(LOG_TAG, "Error processing command " + Command.translateCommandCode(cmd.getCommandCode()), e);
		}
	}

	/**
	 * Implements the processing of an MSG_CALENDAR_LIVE_MATCH_new_media cmd
	 * 
	 * @param data
	 */
	protected void updateLiveMatchNewMediaCmd(Object[][] data) {
		// Only the first row is read. Games not in liveMatches are ignored.
		Object[] eventData = data[0];
		int gameId = (Integer) eventData[0];

		// Search for already stored match in cache
		MatchVO match = liveMatches.get(gameId);

		// If is not a live notification ignore it
		if (match != null) {
			String mimeType = (String) eventData[2];

			// If the media is an image, there is less information
			if (mimeType.startsWith("image")) {
				LiveMatchImage liveImage = new LiveMatchImage();

				// Id
				liveImage.setImageId((String) eventData[1]);

				// Image description
				liveImage.setImageText((String) eventData[4]);

				// Image URL
				liveImage.setImageUrl((String) eventData[5]);
				liveImage.setCreationDate((java.util.Date) eventData[6]);

				// Large image URL
				liveImage.setLargeImageUrl((String) eventData[8]);

				// Assign modified image to the match
				List<LiveMatchImage> matchImages = match.getImages();

				// Safe check in case first observer notifications are lost, the
				// first image event that arrives will create the initial
				// images list
				if (matchImages == null) {
					match.setImages(new ArrayList<LiveMatchImage>());
					matchImages = match.getImages();
				}

				// Only notify new images
				if (!matchImages.contains(liveImage)) {
					// Update list again
					matchImages.add(liveImage);
					// Message 120 for images and 121 for videos. obj is {gameId, item}, sent only
					// for items not already held.
					notifyHandlers(composeMessage(
							MSG_CALENDAR_UPDATE_LIVE_MATCH_IMAGE,
							new Object[] { gameId, liveImage }));
				}
			} else {
				// Videos
				String multimediaId = (String) eventData[1];

				String contentProperties = (String) eventData[3];

				String title = (String) eventData[4];

				String thumbnailUrl = (String) eventData[5];

				Date createDate = (Date) eventData[6];

				String creator = (String) eventData[7];

				String description = (String) eventData[8];

				Set<String> patterns = ChargingController.getInstance().getChargingPatterns();
				String videoPattern = ChargingController.getInstance().composeChargingPattern(519, multimediaId);
				boolean payPerView = false;
				// Pay-per-view when the pattern composed from 519 and the media id is among
				// ChargingController's charging patterns.
				if (patterns.contains(videoPattern)) {
					payPerView = true;
				}

				// Define media
				MultimediaInfoI videoInfo = MultimediaInfoFactory
						.create(multimediaId, mimeType, title, thumbnailUrl,
								createDate, creator, description, 0, 0,
								payPerView, contentProperties);

				if (match.getVideos() == null) {
					match.setVideos(new ArrayList<MultimediaInfoI>());
				}

				if (!match.getVideos().contains(videoInfo)) {
					match.getVideos().add(videoInfo);
					notifyHandlers(composeMessage(
							MSG_CALENDAR_UPDATE_LIVE_MATCH_VIDEO,
							new Object[] { gameId, videoInfo }));
				}
			}
		}
	}

	/**
	 * Obtains the classification of a competition phase from the server and
	 * stores it
	 * 
	 * @param competitionName
	 * @param phaseName
	 * @param group
	 * @param firstRequest
	 */
	public void requestServerClassificationWeek(final String competitionName,
			final String phaseName, final String group,
            final boolean firstRequest) {

		Log.i(LOG_TAG, "Calling command for classification " + competitionName);

		Thread thread = new Thread() {
			@Override
			public void run() {

				List<TeamVO> classification = getClassificationCmd(
						competitionName, phaseName, group);

				// The first request sends 78 with no data, others send 79 with the list. The list
				// may be empty or partial, since getClassificationCmd does not throw.
				if (firstRequest) {

					notifyHandlers(composeMessage(
							MSG_CLASSIFICATION_GET_COMPETITIONS_CONF,
							null));

				} else {
					notifyHandlers(composeMessage(
							MSG_GET_PHASE_CLASSIFICATION,
							classification));
				}
			}
		};

		// start the Thread
		thread.start();
	}

	// /////////// Competition Subscriptions methods & Match Subscriptions
	// methods
	/**
	 * Returns the competition subscriptions
	 * 
	 * @return
	 */
	public List<MatchSubscription> getMatchSubscriptions() {
		List<MatchSubscription> copy = new ArrayList<MatchSubscription>();
		// Copied under the list's lock, so callers can iterate while a fetch refills it.
		synchronized (matchSubscriptions) {
			copy.addAll(matchSubscriptions);
			return copy;
		}
	}

	public MatchVO getSubscriptionCurrentMatch() {
		return subscriptionCurrentMatch;
	}

	public List<MatchSubscription> send_getMatchSubscriptions(
			String competitionId, Date requestDate, int flaghl)
			throws GProtocolException {
		// The list is emptied before the request. If the request fails it stays empty.
		synchronized (matchSubscriptions) {
			matchSubscriptions.clear();
		}

		Object[][] params = new Object[][] { { competitionId, requestDate,
				flaghl } };

		Object[][] responseData = appController
				.getCommandResponseData((short) 530, params);
		boolean currentMatchFound = false;

		for (Object[] data : responseData) {
			// Row layout: 0 type code, 1 match id, 2 purchased flag, 3 date, 4 text, 5 product id.
			// Optional columns: 6 competition text, 7 image off, 8 image on.
			int subscriptionType = (Integer) data[0];
			int matchId = (Integer) data[1];
			boolean isPurchased = (Boolean) data[2];
			Date date = (Date) data[3];
			String text = (String) data[4];
			String productId = (String) data[5];

			// Define subscription
			MatchSubscription subsc = new MatchSubscription();
			subsc.setSubscriptionType(SubscriptionType.valueOf(subscriptionType));
			subsc.setPurchased(isPurchased);
			subsc.setMatchId(matchId);
			subsc.setProductId(productId);
			subsc.setPurchaseDate(date);
			subsc.setDisplayedText(text);
			// Competition text (not supported in all the platforms)
			if (data.length > 6) {
				subsc.setCompetitionText((String) data[6]);
			}

			if (data.length > 7) {
				String imageUrlOff = (String) data[7];
				subsc.setImageUrlOff(imageUrlOff);
			}

			if (data.length > 8) {
				String imageUrlOn = (String) data[8];
				subsc.setImageUrlOn(imageUrlOn);
			}

			synchronized (matchSubscriptions) {
				matchSubscriptions.add(subsc);
			}

			// Only the first MATCH subscription triggers the extra 509 request. With none,
			// subscriptionCurrentMatch keeps its earlier value.
			if (subsc.getSubscriptionType().equals(SubscriptionType.MATCH)
					&& !currentMatchFound) {
				// Get current match information

				// Found a match subscription, so we can request info to the
				// server
				currentMatchFound = true;

				Object[][] innerParams = new Object[][] { { matchId } };

				Object[] matchData = appController
						.getCommandResponseData((short) 509,
								innerParams)[0];

				MatchVO match = new MatchVO();

				match.setGameId(matchId);

				match.setHomeCrestUrl((String) matchData[0]);

				match.setVisitCrestUrl((String) matchData[1]);

				match.setHomeTeamLabel((String) matchData[2]);

				match.setVisitTeamLabel((String) matchData[3]);

				match.setHomeResult((String) matchData[4]);

				match.setVisitResult((String) matchData[5]);

				match.setDate((String) matchData[6]);

				if (matchData.length > 7) {
					match.setHomeTeamId((String) matchData[7]);
					match.setVisitTeamId((String) matchData[8]);
				}

				// Matches obtained through subscriptions get the highlights competition name as
				// title.
				match.setMatchTitleLabel(CompetitionsDataController.HIGHLIGHTS_COMPETITION_NAME);

				subscriptionCurrentMatch = match;
				// Store in cache to referenciate it when notifications arrive
				cacheLiveMatchIfAbsent(match);

			}
		}
		// Returns the internal list, not a copy.
		return matchSubscriptions;
	}

	/**
	 * Returns the previous subscribed matches
	 * 
	 * @return
	 */
	public List<MatchVO> getPreviousSubscribedMatches() {
		return previousSubscribedMatches;
	}

	/**
	 * Obtains the previous subscribed matches
	 * 
	 * @param matchIds
	 * @return
	 * @throws GProtocolException
	 */
	public List<MatchVO> send_getPreviousSubscribedMatches(
			List<Integer> matchIds) throws GProtocolException {

		// One parameter row per match id, e.g. ids [12, 40] give {{12}, {40}}.
		Object[][] params = new Object[matchIds.size()][1];
		int i = 0;
		for (int matchId : matchIds) {
			params[i++][0] = matchId;
		}

		Object[][] data = appController
				.getCommandResponseData((short) 509, params);

		List<MatchVO> matches = new ArrayList<MatchVO>();

		i = 0;
		for (Object[] row : data) {
			MatchVO match = new MatchVO();

			// Response rows are matched to ids by position, so they must arrive in request order
			// with at most one row per id.
			match.setGameId(matchIds.get(i++));

			match.setHomeCrestUrl((String) row[0]);

			match.setVisitCrestUrl((String) row[1]);

			match.setHomeTeamLabel((String) row[2]);

			match.setVisitTeamLabel((String) row[3]);

			match.setHomeResult((String) row[4]);

			match.setVisitResult((String) row[5]);

			match.setDate((String) row[6]);

			if (row.length > 7) {
				match.setHomeTeamId((String) row[7]);
				match.setVisitTeamId((String) row[8]);
			}

			match.setMatchTitleLabel(CompetitionsDataController.HIGHLIGHTS_COMPETITION_NAME);

			matches.add(match);

			// Store in cache if does not exist
			cacheLiveMatchIfAbsent(match);
		}

		// Keep the obtained matches so they can be retrieved later without
		// another query to the platform
		previousSubscribedMatches = matches;

		return matches;
	}

	// //// VIDEOS

	public Map<String, List<HighlightsVideoItem>> getGeneralListMap(
			String competition) {
		Map<String, List<HighlightsVideoItem>> result = null;

		for (int i = 0; i < generalListMap.size(); i++) {
			Map<String, List<HighlightsVideoItem>> item = generalListMap
					.get(i).get(competition);
			if (item != null) {
				result = item;
			}
		}
		return result;
	}

	/*
	 * Obtains the highlights for a match
	 */
	public List<HighlightsVideoItem> getHighlightsVideoItem(String competition,
			String matchId) {

		List<HighlightsVideoItem> result = null;

		for (int i = 0; i < generalListMap.size(); i++) {
			if (generalListMap.get(i) == null) {
				continue;
			}

			// Search the competition
			Map<String, List<HighlightsVideoItem>> videosMap = generalListMap
					.get(i).get(competition);

			if (videosMap == null) {
				continue;
			}

			// Search the matchId
			result = videosMap.get(matchId);
		}
		return result;

	}

	// Obtain the highlights for a match
	public List<HighlightsVideoItem> send_getHighlightsForMatch(
			String competition, int matchId) throws GProtocolException {

		Object[][] params = new Object[][] { { matchId } };

		Object[][] response = appController
				.getCommandResponseData(ProtocolInterface.C_CMD_MATCH_GET_HL_VIDEOS, params);
		List<HighlightsVideoItem> videoList = new ArrayList<HighlightsVideoItem>();
		String id = "";
		for (Object[] row : response) {

			HighlightsVideoItem videoItem = new HighlightsVideoItem();

			// Row layout: 0 id, 1 title, 2 description, 3 length as Long, 4 thumbnail, 5 video
			// url.
			id = (String) row[0];
			videoItem.setId(id);
			videoItem.setTitle((String) row[1]);
			videoItem.setDescription((String) row[2]);
			videoItem.setLength((Long) row[3]);
			videoItem.setThumbnailUrl((String) row[4]);
			videoItem.setVideoUrl((String) row[5]);

			videoList.add(videoItem);

		}

		videoListMap.put(matchId + "", videoList);

		Map<String, List<HighlightsVideoItem>> listMap = getGeneralListMap(competition);
		if (listMap == null) {
			// first time, create it
			Map<String, Map<String, List<HighlightsVideoItem>>> map = new HashMap<String, Map<String, List<HighlightsVideoItem>>>();
			map.put(competition, videoListMap);
			generalListMap.add(map);
		}

		return videoList;

	}

	public String getForumId(MatchVO matchData) {

		// Game 1234 gives "football.livematch.1234", which incoming -903 rows are matched against
		// by prefix.
		return CompetitionsDataController.MATCH_FORUM_PREFIX + "."
				+ matchData.getGameId();
	}

	/**
	 * Sends a new forum message for a specific conversation identified for its
	 * roomId
	 * 
	 * @param roomId
	 * @param msg
	 * @throws GProtocolException
	 */
	public void send_cmd_SendForumMsg(String roomId, String msg)
			throws GProtocolException {

		String userNick = PreferencesUtils.getNickname(ctx);
		// Sent without waiting for a reply. The row has the same layout as incoming forum rows:
		// room, text, nickname, -1, false, -1, current date.
		appController
				.sendCommand(
						ProtocolInterface.C_CMD_CHAT_SEND_MSG,
						new Object[][] { { roomId, msg, userNick, -1, false,
								-1, new java.util.Date() } });
	}

	/**
	 * Obtains the current list of messages of the live match forum. The
	 * matchForumId parameter is not used.
	 * 
	 * @return
	 */
	public List<MatchForumMessage> getComments(String matchForumId) {
		// Returns the live list. processCommand changes it under its own lock.
		return comments;
	}
	
	/**
	 * Gets the classification of a competition if it is stored in cache
	 * 
	 * @param competitionName
	 * @param phaseName
	 * @param group
	 * @return
	 */
	public List<TeamVO> getPhaseClassification(String competitionName,
			String phaseName, String group) {
		// Key is the plain concatenation, e.g. "Liga" + "Regular" + "" gives "LigaRegular".
		String key = competitionName + phaseName + group;
		return classificationsCache.get(key);
	}

	/**
	 * Obtain classification and store it in cache
	 * 
	 * @param competitionName
	 * @param phaseName
	 * @param group
	 * @return
	 */
	public List<TeamVO> getClassificationCmd(String competitionName,
			String phaseName, String group) {

		List<TeamVO> list = new ArrayList<TeamVO>();
		try {
			// A null group is sent and cached as "".
			if (group == null) {
				group = "";
			}
			Object[][] params = new Object[][] { { competitionName, phaseName,
					group } };

			Object[][] response = appController
					.getCommandResponseData(ProtocolInterface.C_CMD_CAL_GET_CLASSIFICATION, params);
			for (Object[] row : response) {
				TeamVO team = new TeamVO();
				// Column 0 is not read; the other columns are strings from label to short label.
				team.setTeamLabel((String) row[1]);
				team.setMatches((String) row[2]);
				team.setPoints((String) row[3]);
				team.setWonMatches((String) row[4]);
				team.setTiedMatches((String) row[5]);
				team.setLostMatches((String) row[6]);
				team.setScoredGoals((String) row[7]);
				team.setReceivedGoals((String) row[8]);
				team.setCrestImageUrl((String) row[9]);
				team.setShortTeamLabel((String) row[10]);

				list.add(team);
			}
			// Add to cache
			String key = competitionName + phaseName + group;
			// The cache is updated only when every row was read. On error a partial list is
			// returned and not cached.
			classificationsCache.put(key, list);

		} catch (Exception e) {
			Log.e("Calendar", "Error reading matches for a competition week", e);
		}
		return list;

	}

	// Map of teams, the key is the sport name, the value a list of maps with
	// the team "id" and "name"
	public Map<String, List<HashMap<String, String>>> getTeamsCache() {
		return teamsCache;
	}

	/*
	 * Get the team Brand teams for a specific sport
	 */
	public Map<String, List<HashMap<String, String>>> send_getBrandTeams(
			String sportName) throws GProtocolException {
		Object[][] response = appController
				.getCommandResponseData(ProtocolInterface.C_CMD_GET_BRAND_TEAMS,
						new Object[][] { { sportName } });

		// Prepare data for the listAdapter
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < response.length; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			// Each team becomes a map with keys "id" and "name". The sport's entry is replaced,
			// and the whole cache is returned.
			map.put("id", (String) response[i][0]);
			map.put("name", (String) response[i][1]);
			list.add(map);
		}

		// Store in cache
		teamsCache.put(sportName, list);
		return teamsCache;
	}

	/**
	 * Returns a list of searchedMatches
	 * 
	 * @return
	 */
	public List<MatchVO> getSearchedMatches() {
		return searchedMatches;
	}

	/**
	 * Obtains all matches that have the team1 and team2 (or just the team1 if
     * team2 is null) and are for the competition named as defined by the
     * competitionName parameter.
	 * 
	 * @param team1Id
	 * @param team2Id
     * @param competitionName
	 * @return
	 */
	public List<MatchVO> send_getSearchedMatches(String team1Id, String team2Id, String competitionName)
			throws GProtocolException {

		// Builds a JSON string with team1, team2 only when given, and competitionName.
		JSONObject json = new JSONObject();
		try {
			// Team 1
			json.put("team1", team1Id);
			// Team 2
			if (team2Id != null) {
				json.put("team2", team2Id);
			}
            // Competition name
            json.put("competitionName", competitionName);
		} catch (JSONException e) {
			// A JSON error is only printed; the request is still sent with the keys added so far.
			e.printStackTrace();
		}

		Object[][] param = new Object[][] { { json.toString() } };

		Object[][] response = appController
				.getCommandResponseData(ProtocolInterface.C_CMD_CAL_SEARCH_MATCHES, param);
		List<MatchVO> matches = new ArrayList<MatchVO>();
		for (Object[] row : response) {
			MatchVO match = new MatchVO();
			match.setGameId((Integer) row[0]);
			match.setDate(row[1].toString());
			match.setMatchTitleLabel((String) row[2]);

			match.setHomeTeamId((String) row[3]);
			match.setHomeTeamLabel((String) row[4]);
			// Long labels sit at columns 15 and 16, after competition (12) and phase (13); column
			// 14 is not read.
			match.setHomeTeamLongLabel((String) row[15]);
			match.setHomeCrestUrl((String) row[5]);
			match.setHomeResult((String) row[6]);

			match.setVisitTeamId((String) row[7]);
			match.setVisitTeamLabel((String) row[8]);
			match.setVisitTeamLongLabel((String) row[16]);
			match.setVisitCrestUrl((String) row[9]);
			match.setVisitResult((String) row[10]);

			match.setStartingtime((String) row[11]);

			match.setCompetitionName((String) row[12]);
			match.setPhaseName((String) row[13]);

			matches.add(match);

			// Add to cache
			synchronized (liveMatches) {
				getLiveMatches().put(match.getGameId(), match);
			}
		}

		return matches;
	}
}
